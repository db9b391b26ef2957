/*
 * Adapts a buffered ts7 source to java.io.InputStream. Each operation except close first checks
 * the source's c flag, and when it is set it throws through SwitchAdapter.throwIo with "closed".
 * Otherwise data is served from the buffer b_2. When the buffer is empty, C is called on the
 * source's a with the buffer and 8192, and -1 from C is treated as end of data.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SourceInputStream extends InputStream {
    public final ts7 source;

    public SourceInputStream(ts7 source) {
        super();
        this.source = source;
    }

    public final int available() {
        ts7 source = this.source;
        if (!source.c) {
            // Reports only what is already buffered, capped at Integer.MAX_VALUE because the count
            // is a long.
            return (int)Math.min(source.b_2.b_2, 2147483647L);
        } else {
            SwitchAdapter.throwIo("closed");
            return 0;
        }
    }

    public final void close() {
        this.source.close();
    }

    public final int read(byte[] bytes, int offset, int count) {
        bytes.getClass();
        ts7 source = this.source;
        s01 buffer = source.b_2;
        if (!source.c) {
            k11.E(bytes.length, offset, count);
            // Bounds are checked by k11.E before any refill; an empty buffer that cannot be
            // refilled yields -1.
            if (buffer.b_2 == 0L && source.a.C(buffer, 8192L) == -1L) {
                return -1;
            } else {
                return buffer.read(bytes, offset, count);
            }
        } else {
            SwitchAdapter.throwIo("closed");
            return 0;
        }
    }

    public final String toString() {
        return this.source + ".inputStream()";
    }

    public final long transferTo(OutputStream out) throws IOException {
        out.getClass();
        ts7 source = this.source;
        s01 buffer = source.b_2;
        if (!source.c) {
            long total = 0L;

            // Each pass writes out everything buffered and adds its size to the total, so the
            // result is the byte count moved until end of data.
            while(buffer.b_2 != 0L || source.a.C(buffer, 8192L) != -1L) {
                long size = buffer.b_2;
                total += size;
                buffer.v0(out, size);
            }

            return total;
        } else {
            SwitchAdapter.throwIo("closed");
            return 0L;
        }
    }

    public final int read() {
        ts7 source = this.source;
        s01 buffer = source.b_2;
        if (!source.c) {
            if (buffer.b_2 == 0L && source.a.C(buffer, 8192L) == -1L) {
                return -1;
            } else {
                // Masking with 255 maps the signed byte to 0 through 255, keeping -1 for end of
                // stream.
                return buffer.readByte() & 255;
            }
        } else {
            SwitchAdapter.throwIo("closed");
            return 0;
        }
    }
}
