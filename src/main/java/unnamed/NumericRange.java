/*
 * Declares a current, minimum and maximum value as Integers, each with its own setter, on top of
 * MutablePair. Nothing here ties the three together.
 */
package unnamed;

public interface NumericRange extends MutablePair {
    Integer getCurrentValue();

    Integer getMaxValue();

    Integer getMinValue();

    void setCurrentValue(Integer value);

    void setMaxValue(Integer value);

    void setMinValue(Integer value);
}
