/*
 * Request body that forwards everything to the wrapped body, but writes through a stream that
 * reports progress to the listener.
 */
package com.fenratia.mobile.event.bus;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * Wraps a request body and reports the share written so far to the listener, in percent.
 */
public class ProgressTypedOutput implements TypedOutput {

    private final TypedOutput output;
    private final ProgressListener listener;

    public ProgressTypedOutput(TypedOutput output, ProgressListener listener) {
        this.output = output;
        this.listener = listener;
    }

    @Override
    public String fileName() {
        // Name, type and length are passed through unchanged, so the request headers match the
        // wrapped body.
        return output.fileName();
    }

    @Override
    public String mimeType() {
        return output.mimeType();
    }

    @Override
    public long length() {
        return output.length();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The total from length() goes to the wrapping stream; a body whose length is unknown
        // reports -1, and the stream receives that -1.
        output.writeTo(new ProgressOutputStream(out, length(), listener));
    }
}
