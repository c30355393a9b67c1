/*
 * Percent-encodes a string byte by byte over its UTF-8 form, keeping ASCII letters, digits and the
 * KEEP characters as they are.
 */
package com.sylavio;

import java.nio.charset.StandardCharsets;

/** Makes a URL safe to send: characters a URL may not hold are percent-encoded as UTF-8; the rest stay. */
public class UrlEscapeUtils {
    private static final String KEEP = "-._~:/?#[]@!$&'()*+,;=%";

    public static String escape(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Every byte of a multi-byte character is 128 or more, so each one is encoded: "é"
            // becomes "%C3%A9", and a space becomes "%20".
            char c = (char) (b & 0xff);
            if (c < 128 && (Character.isLetterOrDigit(c) || KEEP.indexOf(c) >= 0)) sb.append(c);
            else sb.append('%').append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
