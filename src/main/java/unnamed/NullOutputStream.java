/*
 * OutputStream that discards all data; the array writes only call getClass on the array, so a null
 * array throws, and the ranged form also passes its bounds to Preconditions.checkPositionIndexes.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(byte[] b, int off, int len) {
        b.getClass();
        Preconditions.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] b) {
        b.getClass();
    }
}
