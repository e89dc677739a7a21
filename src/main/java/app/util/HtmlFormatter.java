/*
 * Rewrites an HTML fragment so that inline rgb color styles become hex color attributes and span
 * tags become font tags. It also strips comments, replaces a few entities and trims the result;
 * null or empty input gives "".
 */
package app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlFormatter {

    // 将 style="color:rgb(r,g,b);" 转换成 color="#RRGGBB"
    public static String normalizeHtml(String html) {
        if (html == null || html.isEmpty()) return "";

        Pattern p = Pattern.compile("style\\s*=\\s*\"color:\\s*rgb\\(\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*,\\s*(\\d{1,3})\\s*\\)\\s*;?\\s*\"");
        Matcher m = p.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int r = Integer.parseInt(m.group(1));
            int g = Integer.parseInt(m.group(2));
            int b = Integer.parseInt(m.group(3));
            // Each decimal channel becomes two lowercase hex digits, so rgb(255, 0, 16) gives
            // color="#ff0010".
            String hex = String.format("#%02x%02x%02x", r, g, b);
            m.appendReplacement(sb, "color=\"" + hex + "\"");
        }
        m.appendTail(sb);

        // Runs after the color rewrite, so converted attributes end up on the new font tags.
        String processed = sb.toString()
                .replaceAll("<span\\s+", "<font ")
                .replaceAll("</span>", "</font>")
                .replaceAll("<!--.*?-->", "")
                .replaceAll("&nbsp;", " ")  // 替换 &nbsp; 为普通空格
                .replaceAll("&ldquo;", "\"")
                .replaceAll("&rdquo;", "\"")
                .trim();

        return processed;
    }

}
