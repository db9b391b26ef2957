/*
 * Wraps an AtomicLong that starts at a caller-given value, and the constructor checks that the
 * value is positive.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public final class PositiveLongCounter {
    public static final Logger LOGGER = Logger.getLogger(PositiveLongCounter.class.getName());
    public final AtomicLong value = new AtomicLong();

    public PositiveLongCounter(long initialValue) {
        // The condition is false for 0 or any negative start, and it is evaluated before the value
        // is stored.
        Assertions.check("value must be positive", initialValue > 0);
        this.value.set(initialValue);
    }
}
