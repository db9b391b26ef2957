/*
 * A ThreadLocal that lazily gives each thread its own new java.util.Random on the first get.
 */
package unnamed;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    public RandomThreadLocal() {
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new Random();
    }

    public RandomThreadLocal(int unused) {
    }
}
