/*
 * Function0 that produces a value from a stored float: kinds 0 and 1 build a new DimensionValue on
 * each invoke, and any other kind returns the float boxed as Float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatFactory implements Function0 {
    public final byte kind;
    public final float value;

    public FloatFactory(float value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return new DimensionValue(this.value);
            }
            case 1: {
                return new DimensionValue(this.value);
            }
            default: {
                return this.value;
            }
        }
    }
}
