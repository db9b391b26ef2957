/*
 * Immutable holder for one NetworkTimeoutPolicy given at construction.
 */
package unnamed;

public final class Wrapper {
    public final NetworkTimeoutPolicy inner;

    public Wrapper(NetworkTimeoutPolicy inner) {
        this.inner = inner;
    }
}
