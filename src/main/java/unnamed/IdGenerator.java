/*
 * Holds one static AtomicLong counter shared by every instance; the constructor stores nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator {
    public static final AtomicLong counter = new AtomicLong();

    public IdGenerator(GeneratorOptions options) {
    }
}
