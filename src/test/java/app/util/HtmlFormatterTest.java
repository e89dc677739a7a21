/*
 * normalizeHtml turns rgb span colours into hex font tags (rgb 255, 0, 16 becomes #ff0010),
 * resolves entities, drops comments and trailing whitespace, and turns null into an empty string.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HtmlFormatterTest {

    @Test
    public void questionHtmlBecomesFontTagsTheTextViewShows() {
        String html = "<p><span style=\"color: rgb(255, 0, 16);\">&ldquo;A&rdquo;&nbsp;B</span><!-- x --></p> ";
        assertEquals("<p><font color=\"#ff0010\">\"A\" B</font></p>", HtmlFormatter.normalizeHtml(html));
        assertEquals("", HtmlFormatter.normalizeHtml(null));
    }
}
