/*
 * Callback contract that writes a pair of strings and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface StringPairWriter {
    void write(String str, String str2) throws IOException;
}
