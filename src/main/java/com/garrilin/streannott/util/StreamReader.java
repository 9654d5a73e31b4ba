package com.garrilin.streannott.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader {
    InputStream inputStream;

    public StreamReader(InputStream is) {
        this.inputStream = is;
    }

    /**
     * Reads the stream to its end and decodes with the platform default charset. Returns null on
     * IOException.
     */
    public String convertToString() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = this.inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
