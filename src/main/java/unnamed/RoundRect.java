/*
 * Immutable rounded rectangle with four float edges and four corner radii, each radius packed into
 * a long. equals compares the edges with Float.compare and the radii with Assertions.radiusEquals,
 * and hashCode folds the same eight fields. toString shortens its output when the corners agree:
 * one radius if all four corners match and x equals y, an x/y pair if they match but differ in x
 * and y, otherwise each corner separately.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    /**
     * The packed radius longs are compared only through Assertions.radiusEquals, both in equals
     * and in toString.
     */
    public final long bottomLeft;
    public final long bottomRight;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeft;
    public final long topRight;

    static {
        // Runs once when the class loads, and the created value is discarded.
        RoundRectFactory.create(0.0F, 0.0F, 0.0F, 0.0F, 0L);
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RoundRect) {
                RoundRect rect = (RoundRect)other;
                // Float.compare makes NaN edges equal to NaN and 0.0 differ from -0.0.
                if (Float.compare(this.left, rect.left) != 0 || Float.compare(this.top, rect.top) != 0 || Float.compare(this.right, rect.right) != 0 || Float.compare(this.bottom, rect.bottom) != 0 || !Assertions.radiusEquals(this.topLeft, rect.topLeft) || !Assertions.radiusEquals(this.topRight, rect.topRight) || !Assertions.radiusEquals(this.bottomRight, rect.bottomRight) || !Assertions.radiusEquals(this.bottomLeft, rect.bottomLeft)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Float.hashCode(left) times 31 and folds in top, right, bottom, topLeft,
        // topRight and bottomRight through multiplier 31. It then adds Long.hashCode(bottomLeft),
        // so all eight fields used by equals contribute.
        return Long.hashCode(this.bottomLeft) + MiscUtils.combineHashLong(this.bottomRight, MiscUtils.combineHashLong(this.topRight, MiscUtils.combineHashLong(this.topLeft, StringBuildUtilsKt.hashFloat(this.bottom, StringBuildUtilsKt.hashFloat(this.right, StringBuildUtilsKt.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String rect = CommonUtils.formatDecimal(this.left) + ", " + CommonUtils.formatDecimal(this.top) + ", " + CommonUtils.formatDecimal(this.right) + ", " + CommonUtils.formatDecimal(this.bottom);
        long topLeft = this.topLeft;
        long topRight = this.topRight;
        boolean topEqual = Assertions.radiusEquals(topLeft, topRight);
        long bottomRight = this.bottomRight;
        long bottomLeft = this.bottomLeft;
        StringBuilder builder;
        // All four corners agree, so topLeft alone describes every corner.
        if (topEqual && Assertions.radiusEquals(topRight, bottomRight) && Assertions.radiusEquals(bottomRight, bottomLeft)) {
            // a radius packs x in the high 32 bits and y in the low 32 bits
            int xBits = (int)(topLeft >> 32);
            // The mask keeps the low 32 bits, the y component.
            int yBits = (int)(topLeft & 4294967295L);
            // With float ==, a NaN component never matches, so a NaN radius always takes the x/y
            // form. For example, x 4 and y 4 prints one radius, while x 4 and y 2 prints both.
            if (Float.intBitsToFloat(xBits) == Float.intBitsToFloat(yBits)) {
                builder = StringUtils3.builderOf("RoundRect(rect=", rect, ", radius=");
                builder.append(CommonUtils.formatDecimal(Float.intBitsToFloat(xBits)));
                builder.append(')');
                return builder.toString();
            }
            builder = StringUtils3.builderOf("RoundRect(rect=", rect, ", x=");

            builder.append(CommonUtils.formatDecimal(Float.intBitsToFloat(xBits)));
            builder.append(", y=");
            builder.append(CommonUtils.formatDecimal(Float.intBitsToFloat(yBits)));
            builder.append(')');
            return builder.toString();
        }

        // The corners differ, so each is printed through Assertions.radiusToString.
        builder = StringUtils3.builderOf("RoundRect(rect=", rect, ", topLeft=");
        builder.append((Object)Assertions.radiusToString(topLeft));
        builder.append(", topRight=");
        builder.append((Object)Assertions.radiusToString(topRight));
        builder.append(", bottomRight=");
        builder.append((Object)Assertions.radiusToString(bottomRight));
        builder.append(", bottomLeft=");
        builder.append((Object)Assertions.radiusToString(bottomLeft));
        builder.append(')');
        return builder.toString();
    }
}
