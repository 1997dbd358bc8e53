/*
 * Output stream wrapper that forwards bytes to the target and reports percent written to a
 * listener after each chunk. Percent is bytes written so far over the total given at construction,
 * times 100; a total of 0 always reports 100.
 */
package com.fenratia.mobile.event.bus;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream {

    private static final int BUFFER_SIZE = 4096;

    private final ProgressListener listener;

    /**
     * Denominator for progress; writing more bytes than this reports values above 100.
     */
    private final long totalBytes;

    private long bytesWritten;

    public ProgressOutputStream(OutputStream target, long totalSize, ProgressListener progressListener) {
        super(target);
        listener = progressListener;
        totalBytes = totalSize;
        bytesWritten = 0;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    /**
     * Overridden so each slice reaches the target in one call instead of FilterOutputStream's
     * default of one write per byte.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        int end = offset + count;
        // Sends whole 4096-byte slices, then the remainder; 10000 bytes against a total of 10000
        // go as 4096, 4096 and 1808, reporting about 40.96, 81.92 and 100.
        while (offset + BUFFER_SIZE <= end) {
            out.write(buffer, offset, BUFFER_SIZE);
            bytesWritten += BUFFER_SIZE;
            if (listener != null)
                listener.onProgress((totalBytes == 0) ? 100f : (float)bytesWritten / totalBytes * 100f);
            offset += BUFFER_SIZE;
        }
        if (offset < end) {
            out.write(buffer, offset, end - offset);
            bytesWritten += (end - offset);
            if (listener != null)
                listener.onProgress((totalBytes == 0) ? 100f : (float)bytesWritten / totalBytes * 100f);
        }
    }

    @Override
    public void write(int value) throws IOException {
        out.write(value);
        bytesWritten += 1;
        if (listener != null)
            listener.onProgress((totalBytes == 0) ? 100f : (float)bytesWritten / totalBytes * 100f);
    }
}
