package com.garrilin.streannott.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamReader {
    InputStream inputStream;

    public StreamReader(InputStream is) {
        this.inputStream = is;
    }

    /**
     * Reads only what available() reports, which may be less than the whole stream, and decodes
     * with the platform default charset. Returns null on IOException.
     */
    public String convertToString() {
        try {
            int aux = this.inputStream.available();
            byte[] buffer = new byte[aux];
            this.inputStream.read(buffer, 0, aux);
            return new String(buffer);
        } catch (IOException e) {
            return null;
        }
    }
}
