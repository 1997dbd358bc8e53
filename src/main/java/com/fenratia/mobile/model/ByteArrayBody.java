package com.fenratia.mobile.model;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedByteArray;

/**
 * Retrofit typed body backed by a byte array. The length stays 0 when bytes is null.
 */
public class ByteArrayBody extends TypedByteArray {

    private long length = 0;

    private static final int BUFFER_SIZE = 1024 * 4;

    /**
     * Creates a body with {@code mimeType} and binary {@code bytes}.
     *
     * @param mimeType the mime type for which this request is created
     * @param bytes    the body
     */
    public ByteArrayBody(final String mimeType, final byte[] bytes) {
        super(mimeType, bytes);
        if (bytes != null) {
            this.length = bytes.length;
        }
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Writes the whole array in one call and neither flushes nor closes the stream.
        out.write(getBytes());
    }
}
