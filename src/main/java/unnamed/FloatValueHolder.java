/*
 * Holds a boxed, possibly null Float together with an AnimationSpecHolder, both set once in the
 * constructor.
 */
package unnamed;

public final class FloatValueHolder {
    public final Float value;
    public final AnimationSpecHolder source;

    public FloatValueHolder(Float f, AnimationSpecHolder source) {
        this.value = f;
        this.source = source;
    }
}
