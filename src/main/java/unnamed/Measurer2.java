/*
 * Single-method contract that measures a lazy layout through its delegate under the given
 * constraints value and returns the result.
 */
package unnamed;

public interface Measurer2 {
    MeasureResult measure(LazyLayoutMeasureDelegate lazyLayoutMeasureDelegate, long constraints);
}
