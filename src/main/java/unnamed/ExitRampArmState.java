/*
 * Value object holding rows, decodeNanos and armed, with equals, hashCode and toString all
 * covering the three fields.
 */
package unnamed;

public final class ExitRampArmState {
    public final int rows;
    public final long decodeNanos;
    public final boolean armed;

    public ExitRampArmState(int rows, long decodeNanos, boolean armed) {
        this.rows = rows;
        this.decodeNanos = decodeNanos;
        this.armed = armed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitRampArmState)) {
            return false;
        }
        ExitRampArmState exitRampArmState = (ExitRampArmState) obj;
        if (this.rows != exitRampArmState.rows || this.decodeNanos != exitRampArmState.decodeNanos) {
            return false;
        }
        return this.armed == exitRampArmState.armed;
    }

    @Override
    public final int hashCode() {
        // The hash of rows times 31 goes with decodeNanos to MiscUtils.combineHashLong, with 31 as
        // its last argument, and the hash of armed is added to that result.
        int hashCode = Integer.hashCode(this.rows);
        return Boolean.hashCode(this.armed) + MiscUtils.combineHashLong(this.decodeNanos, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        return "ExitRampArm(rows=" + this.rows + ", decodeNanos=" + this.decodeNanos + ", armed=" + this.armed + ")";
    }
}
