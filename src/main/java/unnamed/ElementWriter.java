/*
 * Callback that writes one int value to an OutputTarget and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ElementWriter {
    void write(OutputTarget target, int value) throws IOException;
}
