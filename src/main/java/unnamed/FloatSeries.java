/*
 * Base for indexed float storage with get, set and reset. It is single-component by default, and
 * newDefault yields a zero constant series.
 */
package unnamed;

public abstract class FloatSeries {

    public int getComponentCount() {
        return 1;
    }

    /**
     * Returns a new series filled with zero.
     */
    public FloatSeries newDefault() {
        return new ConstantFloatSeries(0.0f);
    }

    public abstract float getValue(int index);

    public abstract void setValue(int index, float value);

    public abstract void reset();
}
