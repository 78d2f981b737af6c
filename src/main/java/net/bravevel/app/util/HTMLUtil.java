package net.bravevel.app.util;

/**
 * Plain text of a tweet's body (copied to the clipboard): its HTML tags dropped.
 */
public class HTMLUtil {

    public static String delHTMLTag(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
    }
}
