/*
 * Supplies indexed items via a continuation, their count, and scale, columns, spacing, style.
 */
package unnamed;

public interface TimedValueSource {
    Object getItemAt(int index, ResultContinuation continuation);

    int getCount();

    float getScale();

    int getColumnCount();

    float getLineSpacing();

    StyleSpec getStyle();
}
