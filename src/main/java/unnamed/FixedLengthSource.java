/*
 * Wraps a ReadableSource and counts bytes in bytesRead across read calls. It throws an IOException
 * as soon as that count passes the expected length, or when the delegate ends before reaching it.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads from the delegate and fails when the number of bytes read differs from the expected length.
 */
public final class FixedLengthSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean enforceLength;
    public long bytesRead;

    public FixedLengthSource(ReadableSource delegate, long expectedLength, boolean enforceLength) {
        super(delegate);
        this.expectedLength = expectedLength;
        this.enforceLength = enforceLength;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            // Once past the limit, the delegate is asked for zero bytes, and the check below then
            // throws.
            if (this.bytesRead > this.expectedLength) {
                byteCount = 0;
            } else if (this.enforceLength) {
                long remainingLength = this.expectedLength - this.bytesRead;
                // With enforcement, end of stream is reported at exactly the expected length
                // without calling the delegate. Requests are also capped, so a delegate that
                // honours byteCount cannot overshoot.
                if (remainingLength == 0L) return -1L;
                byteCount = Math.min(byteCount, remainingLength);
            }
            long read = delegate.read(sink, byteCount);
            if (read != -1L) this.bytesRead += read;
            if ((this.bytesRead < this.expectedLength && read == -1L) || this.bytesRead > this.expectedLength) {
                if (read > 0 && this.bytesRead > this.expectedLength) {
                    // Drop the surplus bytes from the sink before failing
                    long bytesToTruncate = this.bytesRead - this.expectedLength;
                    // Example: expected 10, 8 bytes read, then 5 more arrive, leaving 3 surplus.
                    // The whole sink moves into a temporary buffer and only its first size - 3
                    // bytes are written back.
                    long truncateAt = sink.size - bytesToTruncate;
                    SegmentBuffer truncateSource = new SegmentBuffer();
                    truncateSource.writeAll(sink);
                    sink.write(truncateSource, truncateAt);
                    truncateSource.clear();
                }
                throw new IOException("expected " + this.expectedLength + " bytes but got " + this.bytesRead);
            }
            return read;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets the checked IOException pass through a method without a throws clause
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
