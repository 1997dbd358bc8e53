/*
 * Wraps another HttpEntity so that writing its body reports upload progress to a listener as a
 * percentage. Every method except writeTo forwards to the wrapped entity. writeTo routes the
 * output through a counting filter that tallies bytes against the wrapped entity's content length.
 */
package com.fenratia.mobile.service.transport;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public class CountingEntity implements HttpEntity {

    /**
     * Receives a percentage, where 100 means all bytes of the declared length have been written.
     */
    public interface ProgressListener {
        void onProgressUpdate(float progress);
    }

    /**
     * A new instance is created on each writeTo call, so the count restarts from zero when a
     * repeatable entity is written again.
     */
    private static class CountingOutputStream extends FilterOutputStream {
        /**
         * Large writes are split into pieces of this size so that the listener fires at least once
         * per 4096 bytes passed to the wrapped stream.
         */
        private static final int CHUNK_SIZE = 4096;

        private final ProgressListener listener;
        private final long totalSize;
        private long count;

        public CountingOutputStream(OutputStream out, long totalSize, ProgressListener listener) {
            super(out);
            this.listener = listener;
            this.totalSize = totalSize;
            this.count = 0;
        }

        @Override
        public void write(byte[] b) throws IOException {
            write(b, 0, b.length);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            int end = off + len;
            int i = off;

            // For example, one 10000-byte write with totalSize 10000 sends two full chunks,
            // reporting 40.96 and then 81.92, and the 1808-byte tail then reports 100.
            while(i + CHUNK_SIZE <= end) {
                out.write(b, i, CHUNK_SIZE);
                count += CHUNK_SIZE;

                // A total size of zero reports 100 directly, which avoids a division by zero.
                listener.onProgressUpdate((totalSize == 0) ? 100 : (float)count / (float)totalSize * 100);
                i += CHUNK_SIZE;
            }

            if(i < end){
                int lastChunkSize = end - i;
                out.write(b, i, lastChunkSize);
                count += lastChunkSize;

                listener.onProgressUpdate((totalSize == 0) ? 100 : (float)count / (float)totalSize * 100);
            }
        }
        
        @Override
        public void write(int b) throws IOException {
            // A single-byte write updates the listener on every byte.
            out.write(b);
            count++;
            listener.onProgressUpdate((totalSize == 0) ? 100 : (float)count / (float)totalSize * 100);
        }
    }

    private final HttpEntity decoratedEntity;
    private final ProgressListener listener;

    public CountingEntity(HttpEntity decoratedEntity, ProgressListener listener) {
        this.decoratedEntity = decoratedEntity;
        this.listener = listener;
    }

    @Override
    public void consumeContent() throws IOException {
        decoratedEntity.consumeContent();

    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
        return decoratedEntity.getContent();
    }

    @Override
    public Header getContentEncoding() {
        return decoratedEntity.getContentEncoding();
    }

    @Override
    public long getContentLength() {
        return decoratedEntity.getContentLength();
    }

    @Override
    public Header getContentType() {
        return decoratedEntity.getContentType();
    }

    @Override
    public boolean isChunked() {
        return decoratedEntity.isChunked();
    }

    @Override
    public boolean isRepeatable() {
        return decoratedEntity.isRepeatable();
    }

    @Override
    public boolean isStreaming() {
        return decoratedEntity.isStreaming();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // Uses the wrapped entity's content length as the total, so the percentage stays accurate
        // only when that length matches the bytes actually written.
        decoratedEntity.writeTo(new CountingOutputStream(out, decoratedEntity.getContentLength(), listener));
    }
}
