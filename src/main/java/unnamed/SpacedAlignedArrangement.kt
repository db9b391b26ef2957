/*
 * Places items along one axis with a fixed gap between them, then moves the whole run by an
 * optional alignment when space is left over; one class serves both horizontal and vertical
 * layouts. Gaps shrink when items would not fit, and in right-to-left layouts with relative set,
 * items are placed from the far end. arrange is the left-to-right case of arrangeWithDirection.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max
import kotlin.math.min

public class SpacedAlignedArrangement(
    public val spacingDp: Float,
    public val relative: Boolean,
    public val arrangement: HorizontalAlignment?,
) : HorizontalArrangement, VerticalArrangement {
    public override val spacing: Float = spacingDp

    public override fun arrangeWithDirection(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray,
    ) {
        if (sizes.isEmpty()) return
        // The gap is rounded to whole pixels once, so every full gap has the same size.
        val spacePx: Int = density.roundToPx(spacingDp)
        val isRtlAndRelative: Boolean = relative && layoutDirection == LayoutDirection.Rtl
        var nextSpacePx: Int = 0
        val freeSpace: Int
        if (isRtlAndRelative) {
            // Items are placed from the end of the available space towards the start.
            var spaceRemaining: Int = totalSize
            var i: Int = 0
            while (i < sizes.size) {
                // For example, with totalSize 100, a 10px gap and sizes [20, 30], the positions
                // come out as 80 and then 40, leaving spaceRemaining at 30.
                outPositions[i] = max(0, spaceRemaining - sizes[i])
                // The gap after an item is cut to the room left before it, so spaceRemaining never
                // goes below zero, and items that do not fit are clamped at 0.
                nextSpacePx = min(spacePx, outPositions[i])
                spaceRemaining = outPositions[i] - nextSpacePx
                i++
            }
            // The last gap has nothing after it and is added back, so in the example freeSpace is
            // 30 + 10 = 40.
            freeSpace = spaceRemaining + nextSpacePx
        } else {
            var position: Int = 0
            var i: Int = 0
            while (i < sizes.size) {
                val size: Int = sizes[i]
                // With the same example, left to right, the positions are 0 and 30 and position
                // ends at 70; an item is clamped so that it ends at totalSize at the latest.
                outPositions[i] = min(position, totalSize - size)
                nextSpacePx = min(spacePx, totalSize - outPositions[i] - size)
                position = outPositions[i] + size + nextSpacePx
                i++
            }
            // This drops the trailing gap: 100 - (70 - 10) = 40 pixels are free.
            freeSpace = totalSize - (position - nextSpacePx)
        }
        // With no alignment, or with no free space, the items stay packed.
        if (arrangement != null && freeSpace > 0) {
            var alignmentOffset: Int = arrangement.align(freeSpace, layoutDirection)
            if (isRtlAndRelative) {
                // Right-to-left positions are measured from the far edge, so the offset is taken
                // relative to it; an alignment returning freeSpace leaves the items where they
                // are, and one returning 20 moves 80 and 40 to 60 and 20.
                alignmentOffset -= freeSpace
            }
            if (alignmentOffset != 0) {
                for (index: Int in outPositions.indices) {
                    outPositions[index] += alignmentOffset
                }
            }
        }
    }

    public override fun hashCode(): Int {
        var result: Int = spacingDp.hashCode()
        result = 31 * result + (relative.hashCode())
        result = 31 * result + (arrangement?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
            "${if (relative) "" else "Absolute"}Arrangement#spacedAligned(${Dp(spacingDp)}, $arrangement)"

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpacedAlignedArrangement) return false
        return Dp(spacingDp) == Dp(other.spacingDp)
                && relative == other.relative
                && arrangement == other.arrangement
    }

    public override fun arrange(density: Density, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        arrangeWithDirection(density, totalSize, sizes, LayoutDirection.Ltr, outPositions)
    }
}
