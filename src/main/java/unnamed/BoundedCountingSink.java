/*
 * Forwards writes to a ByteSink and tracks bytes: each write of length n lowers remaining by n and
 * raises written by n.
 */
package unnamed;

public final class BoundedCountingSink {
    public final ByteSink sink;
    public int remaining;
    public int written;

    public BoundedCountingSink(ByteSink sink, int remaining) {
        this.sink = sink;
        this.remaining = remaining;
    }

    public final void write(byte[] buffer, int offset, int length) {
        this.sink.write(buffer, offset, length);
        this.remaining -= length;
        this.written += length;
    }
}
