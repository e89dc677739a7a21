package server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a multipart/form-data body (RFC 7578): its text fields and its files. */
class Multipart {

    /** The text fields (parts without a filename). */
    static Map<String, String> parse(byte[] body, String contentType) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, Part> e : parts(body, contentType).entrySet()) {
            if (e.getValue().filename == null) {
                out.put(e.getKey(), new String(e.getValue().data, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The file parts' contents, by field name. */
    static Map<String, byte[]> files(byte[] body, String contentType) {
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (Map.Entry<String, Part> e : parts(body, contentType).entrySet()) {
            if (e.getValue().filename != null) {
                out.put(e.getKey(), e.getValue().data);
            }
        }
        return out;
    }

    private static final class Part {
        String filename;
        byte[] data;
    }

    private static Map<String, Part> parts(byte[] body, String contentType) {
        Map<String, Part> out = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return out;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            String name = attr(head, "name");
            part.filename = attr(head, "filename");
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            part.data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
            // A repeated field name keeps only its last part here, whereas RFC 7578 lets a form
            // send several parts under one name.
            if (name != null) {
                out.put(name, part);
            }
            pos = next;
        }
        return out;
    }

    private static String attr(String head, String key) {
        // Only the form ; key="value" with exactly one space is matched, so an unquoted value,
        // other spacing or a filename* parameter, all allowed in a Content-Disposition header,
        // gives null here.
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 4;
        int to = head.indexOf('"', from);
        return to < 0 ? null : head.substring(from, to);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
