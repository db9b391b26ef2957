/*
 * Cross-axis aligner that offsets a child so its alignment line lands at the position given as the
 * last argument, and mirrors that offset for right-to-left layout. It also reports the line's
 * position inside the child.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AlignmentLineOffsetPolicy extends CrossAxisAligner {

    public final AlignmentLineValue alignmentLineValue;

    public AlignmentLineOffsetPolicy(AlignmentLineValue alignmentLineValue) {
        this.alignmentLineValue = alignmentLineValue;
    }

    @Override
    public final int align(int i, int i2, LayoutDirection layoutDirection, Dimensions dimensions, int i3) {
        int linePosition = dimensions.alignmentLinePosition(this.alignmentLineValue.alignmentLine);
        // Integer.MIN_VALUE means the alignment line is not provided
        if (linePosition == Integer.MIN_VALUE) {
            return 0;
        }
        int i4 = i3 - linePosition;
        // Worked example: i=100, i2=20, i3=30 and a line at 10 give an offset of 20 left-to-right,
        // and (100-20)-20 = 60 right-to-left.
        return layoutDirection == LayoutDirection.Rtl ? (i - i2) - i4 : i4;
    }

    @Override
    public final Integer calculateAlignmentLinePosition(Dimensions dimensions) {
        // Returns the raw position, so a missing line comes back as Integer.MIN_VALUE rather than
        // null.
        return Integer.valueOf(dimensions.alignmentLinePosition(this.alignmentLineValue.alignmentLine));
    }
}
