/*
 * Closeable source contract: read moves up to byteCount bytes into the sink and returns a long,
 * and timeout returns its timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ReadableSource extends Closeable {
    long read(DataBuffer sink, long byteCount);

    SourceTimeout timeout();
}
