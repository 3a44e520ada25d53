/*
 * Collects a whole input stream into a string: bytes are gathered in memory chunk by chunk and
 * decoded only once at the end.
 */
package com.evberel.mobileflow_plugin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamUtil {

    private StreamUtil() {
    }

    // Reads the stream to its end as UTF-8 text and closes it
    public static String readString(InputStream inputStream) throws IOException {
        // The resource block closes the stream even when a read throws.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding the complete byte array at once keeps a UTF-8 character that was split
            // across two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
