/*
 * Wraps a stream whose total length is known and throws when end of stream arrives before that
 * many bytes were read. Every read path feeds its count into recordRead.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthCheckingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthCheckingInputStream(InputStream base, long length) {
        super(base);
        this.expectedLength = length;
    }

    /**
     * Non-negative counts are added to the total. A negative count means end of stream: with 100
     * expected and 60 read, it throws an IOException reporting 100 and 60.
     */
    public final void recordRead(int step) throws IOException {
        if (step >= 0) {
            this.bytesRead += step;
        } else {
            long l = this.bytesRead;
            long l2 = this.expectedLength;
            if (l2 - l > 0) {
                throw new IOException("Failed to read all expected data, expected: " + l2 + ", but read: " + this.bytesRead);
            }
        }
    }

    /**
     * Reports the larger of the bytes still expected and what the wrapped stream has available.
     * With 100 expected, 60 read and 10 available, it returns 40.
     */
    @Override
    public final synchronized int available() throws IOException {
        return (int)Math.max((long)this.expectedLength - (long)this.bytesRead, (long)this.in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        int n = -1;
        if (read >= 0) {
            n = 1;
        }
        this.recordRead(n);
        return read;
    }

    /**
     * Goes through the three-argument read, so each byte is counted exactly once.
     */
    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int off, int len) throws IOException {
        int read = super.read(buffer, off, len);
        this.recordRead(read);
        return read;
    }
}
