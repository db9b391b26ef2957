/*
 * Clock whose millisecond reading is derived from a nanosecond source.
 */
package unnamed;

public interface TimeSource {
    default long now() {
        // Integer division truncates, so 1,999,999 ns gives 1 ms.
        return nowNanos() / 1000000;
    }

    long nowNanos();
}
