/*
 * Reads a stream to its end in 1 KB chunks and decodes the bytes with the platform default
 * charset; the stream stays open, and calls are serialised on the class.
 */
package com.telrozo.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamConverter {

    public static synchronized String readFullyString(InputStream in) throws IOException, OutOfMemoryError {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        try {
            byte[] buffer = new byte[1024];
            int amountRead;
            while ((amountRead = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, amountRead);
            }
            return bytes.toString();
        } finally {
            bytes.close();
        }
    }

}
