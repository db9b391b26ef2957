/*
 * Measures content so that, when the node is enabled and the composition supplies a positive
 * minimum size, the reported layout is at least that size in both directions. It also publishes
 * two alignment-line offsets that center the content in the extra space. The minimum is read again
 * on every measure, while the offsets map stays on the node between passes.
 */
package unnamed;

import androidx.compose.material3.j;
import androidx.compose.ui.node.LayoutModifierNode;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class BaselinePaddingNode extends ModifierNode implements CompositionLocalConsumer, LayoutModifierNode {
    public LinkedHashMap alignmentLines;

    @Override
    public final MeasureResult measure(final MeasureScope measureScope, final ValueMapper valueMapper, final long constraints) {
        final FloatUtils floatUtils = (FloatUtils)CompositionLocalConsumerModifierNodeKt.currentValueOf((BaselinePaddingNode)this, j.c);
        float value;
        // Negative values are clamped to zero, and zero then turns enforcement off because the
        // check needs a value above zero.
        if ((value = floatUtils.value) < 0.0f) {
            value = 0.0f;
        }
        final Dimensions duration = valueMapper.toDuration(constraints);
        final boolean enabled = this.enabled;
        int enforce = 0;
        if (enabled && !Float.isNaN(value) && FloatUtils.compare(value, 0.0f) > 0) {
            enforce = 1;
        }
        int minSize = 0;
        if (!Float.isNaN(value)) {
            minSize = measureScope.roundToPx(value);
        }
        final int width = duration.width;
        int max = width;
        // Without enforcement the layout keeps the measured width and height as they are.
        if (enforce != 0) {
            max = Math.max(width, minSize);
        }
        final int height = duration.height;
        int max2 = height;
        if (enforce != 0) {
            max2 = Math.max(height, minSize);
        }
        if (enforce != 0) {
            LinkedHashMap alignmentLines;
            if ((alignmentLines = this.alignmentLines) == null) {
                alignmentLines = new LinkedHashMap(2);
                this.alignmentLines = alignmentLines;
            }
            final WidthAlignmentLine widthLine = j.b;
            int round;
            // Each offset is half the extra space, rounded and floored at zero. With minSize 48,
            // width 30 gives round(9.0) = 9, while height 50 gives round(-1.0) = -1, stored as 0.
            if ((round = Math.round((minSize - duration.width) / 2.0f)) < 0) {
                round = 0;
            }
            alignmentLines.put(widthLine, round);
            final HeightAlignmentLine heightLine = j.a_2;
            int round2;
            if ((round2 = Math.round((minSize - duration.height) / 2.0f)) < 0) {
                round2 = 0;
            }
            alignmentLines.put(heightLine, round2);
        }
        Map lines;
        // The map is created on the first enforced pass and reused afterwards, so entries written
        // earlier are still passed on later passes that skip enforcement.
        if ((lines = this.alignmentLines) == null) {
            lines = kotlin.collections.b.c();
        }
        return measureScope.layout(max, max2, lines, new SelectionHighlighter(max, duration, max2));
    }
}
