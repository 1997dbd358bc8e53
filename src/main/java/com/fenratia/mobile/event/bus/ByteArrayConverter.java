/*
 * Retrofit converter that reads any reply body into a byte array, whatever target type is asked
 * for, and wraps an outgoing byte array as an octet-stream body.
 */
package com.fenratia.mobile.event.bus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Reads a reply body as raw bytes (PDFs, images) and sends a byte[] body as is.
 */
public class ByteArrayConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Each read takes at most 4096 bytes, so a 10000-byte body may arrive as 4096, 4096
            // and 1808 before read returns -1.
            byte[] buffer = new byte[4096];
            for (int count; (count = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, count);
            }
            in.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            // The method may only throw ConversionException, so the checked IOException is
            // wrapped.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // Any object that is not a byte[] fails this cast with a ClassCastException.
        return new TypedByteArray("application/octet-stream", (byte[]) object);
    }
}
