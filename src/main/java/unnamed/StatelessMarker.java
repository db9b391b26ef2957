/*
 * Every instance equals every other, and all share hash code 1.
 */
package unnamed;

public final class StatelessMarker {
    @Override
    public final boolean equals(Object o) {
        return o instanceof StatelessMarker;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}
