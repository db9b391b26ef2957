/*
 * Kotlin Random whose values all come from the java.util.Random returned by the subclass's
 * getRandom. getRandom is called again on every draw.
 */
package unnamed;

import kotlin.random.Random;

public abstract class DelegatingRandom extends Random {
    public DelegatingRandom() {
        super(0);
    }

    @Override
    public final int a(int i) {
        // Upper i bits of the next int; 0 when i is 0.
        return (getRandom().nextInt() >>> (32 - i)) & (-i >> 31);
    }

    @Override
    public final int b() {
        return getRandom().nextInt();
    }

    @Override
    public final int c(int i) {
        // java.util.Random.nextInt(bound) throws for a bound of zero or less.
        return getRandom().nextInt(i);
    }

    @Override
    public final long e() {
        return getRandom().nextLong();
    }

    public abstract java.util.Random getRandom();

    public DelegatingRandom(int i) {
        super(0);
    }
}
