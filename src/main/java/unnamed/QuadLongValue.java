/*
 * Immutable value of four longs. Equality compares each field with ColorUtils.equalsValue, and the
 * hash folds all four fields with factor 31.
 */
package unnamed;

public final class QuadLongValue {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public QuadLongValue(long j, long j2, long j3, long j4) {
        this.first = j;
        this.second = j2;
        this.third = j3;
        this.fourth = j4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadLongValue)) {
            return false;
        }
        QuadLongValue other = (QuadLongValue) obj;
        long j = other.first;
        int i = ColorValue2.DEFAULT;
        // Fields are compared in order from first to fourth, and the first mismatch returns false.
        return ColorUtils.equalsValue(this.first, j) && ColorUtils.equalsValue(this.second, other.second) && ColorUtils.equalsValue(this.third, other.third) && ColorUtils.equalsValue(this.fourth, other.fourth);
    }

    @Override
    public final int hashCode() {
        // static reads kept for class initialization
        int i = ColorValue2.DEFAULT;
        ColorUtilsCompanion companion = ColorUtils.COMPANION;
        // Folds first, second and third through combineHashLong with factor 31, then adds the
        // plain hash of fourth.
        return Long.hashCode(this.fourth) + MiscUtils.combineHashLong(this.third, MiscUtils.combineHashLong(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
