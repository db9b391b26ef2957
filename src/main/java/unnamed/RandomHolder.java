/*
 * A DelegatingRandom whose getRandom returns the calling thread's own Random from a per-instance
 * RandomThreadLocal.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends DelegatingRandom {

    public final RandomThreadLocal randomThreadLocal = new RandomThreadLocal(0);

    public RandomHolder() {
        super(0);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.randomThreadLocal.get();
        // getClass fails fast with NullPointerException if the thread-local ever yields null.
        obj.getClass();
        return (Random) obj;
    }
}
