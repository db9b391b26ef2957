/*
 * Measures and places children in a vertical stack, with height as the main axis and width as the
 * cross axis. measure_3p2s80s passes itself, the incoming constraints and the arrangement's
 * spacing in pixels to RowColumnMeasureHelper. The overridden hooks hold the column-specific
 * pieces: child constraints, positions from verticalArrangement, and a final layout of
 * crossAxisSize by mainAxisSize. The four intrinsic methods estimate sizes without measuring and
 * share one weight rule: weight 0 marks a fixed child, a positive weight shares leftover height,
 * and a negative weight leaves the child out. The class holds no mutable state.
 */
package unnamed

data class ColumnMeasurePolicy(
    val verticalArrangement: VerticalArrangement,
    val horizontalAlignment: MeasuredBothTrackRenderer
) : LayoutMeasurePolicy, TrackRendererFactory {

    override fun placeChildren(
        totalSize: Int,
        sizes: IntArray,
        outPositions: IntArray,
        measureScope: LayoutMeasureScope
    ) {
        // The arrangement fills outPositions with one offset per entry of sizes, given totalSize
        // as the available height; it is the same arrangement whose spacing the intrinsic methods
        // read.
        verticalArrangement.arrange(measureScope, totalSize, sizes, outPositions)
    }

    override fun childConstraints(
        mainAxisMin: Int,
        mainAxisMax: Int,
        crossAxisMax: Int,
        isPrioritizing: Boolean
    ): Long {
        // Width may shrink to 0 but is capped at crossAxisMax, while height keeps the caller's
        // main-axis range; isPrioritizing only chooses between PrioritizedConstraints and
        // PlainConstraints built from the same four values.
        if (!isPrioritizing) {
            return PlainConstraints.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        return PrioritizedConstraints.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    override fun layoutChildren(
        placeables: Array<AlignmentConstants?>,
        measureScope: LayoutMeasureScope,
        mainAxisLayoutSize: Int,
        childrenMainAxisSize: IntArray,
        mainAxisSize: Int,
        crossAxisSize: Int,
        crossAxisOffset: IntArray?,
        currentLineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureOutcome {
        // Width is crossAxisSize and height is mainAxisSize, because a column's main axis is
        // vertical.
        return LayoutMeasureScope.layout(
            measureScope,
            crossAxisSize,
            mainAxisSize,
            ColumnPlacementBlock(placeables, this, crossAxisSize, mainAxisLayoutSize, measureScope, childrenMainAxisSize)
        )
    }

    override fun getWidth2(placeable: AlignmentConstants): Int {
        return placeable.width
    }

    override fun getHeight2(placeable: AlignmentConstants): Int {
        return placeable.height
    }

    override fun hashCode(): Int {
        return verticalArrangement.hashCode() * 31 + horizontalAlignment.bias.hashCode()
    }

    // Unweighted children add their full height; weighted ones are scaled to the largest height per weight unit.
    override fun maxIntrinsicHeight(scope: IntrinsicsScope, measurables: List<*>, width: Int): Int {
        val spacing = scope.roundToPixels(verticalArrangement.spacing())
        // An empty list returns 0 before the gap formula could yield (0 - 1) * spacing, a negative
        // height.
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            val size = child.maxHeightFor(width)
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                // size / weight is float division, so a child of height 50 with weight 2 needs 25
                // per weight unit; keeping the largest unit lets every weighted child reach its
                // height once space is shared by weight.
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        // Example: spacing 8, a fixed child of 40, and weighted children of weight 1 at 30 and
        // weight 2 at 50 give unit sizes 30 and 25, so 30 * 3 = 90, plus 40 is 130, and the two
        // gaps make 146.
        val contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + contentSize
    }

    // Unweighted children are measured first; the remaining height is then shared among weighted ones.
    override fun maxIntrinsicWidth(scope: IntrinsicsScope, measurables: List<*>, height: Int): Int {
        val spacing = scope.roundToPixels(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        // Gaps are charged first and capped at height, so a large spacing cannot push the starting
        // free space below zero.
        var usedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossSize = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            if (weight == 0.0f) {
                // Int.MAX_VALUE means unbounded and is kept rather than reduced, so every fixed
                // child is also measured against unbounded height.
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                // A fixed child takes its unconstrained max height, trimmed to what is left, and
                // its width is then queried at that height; usedSpace grows so later fixed
                // children see less room.
                val mainSize = Math.min(child.maxHeightFor(Int.MAX_VALUE), remaining)
                usedSpace += mainSize
                crossSize = Math.max(crossSize, child.maxWidthFor(mainSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace: Int
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0
        } else if (height == Int.MAX_VALUE) {
            weightUnitSpace = Int.MAX_VALUE
        } else {
            // Leftover height is split per weight unit and never drops below 0. Example: height
            // 200, spacing 10, a fixed child of max height 60, and weights 1 and 3 give usedSpace
            // 20 + 60 = 80, a leftover of 120 and a unit of 30, so the weighted children are
            // queried at heights 30 and 90.
            weightUnitSpace = Math.round(Math.max(height - usedSpace, 0) / totalWeight)
        }
        // This second pass has to wait until every fixed child is counted, because the unit size
        // depends on their total.
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            if (weight > 0.0f) {
                crossSize = Math.max(
                    crossSize,
                    child.maxWidthFor(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossSize
    }

    override fun measure_3p2s80s(
        measureScope: LayoutMeasureScope,
        measurables: List<*>,
        constraints: Long
    ): MeasureOutcome {
        // Each min/max pair lists height before width, matching the vertical main axis. Placeables
        // start as an array of nulls the size of the list, and the whole range 0 until size is
        // measured with no cross-axis offsets and line index 0.
        return RowColumnMeasureHelper.measure(
            this,
            ConstantsHolder3.minHeight(constraints),
            ConstantsHolder3.minWidth(constraints),
            ConstantsHolder3.maxHeight(constraints),
            ConstantsHolder3.maxWidth(constraints),
            measureScope.roundToPixels(verticalArrangement.spacing()),
            measureScope,
            measurables,
            arrayOfNulls<AlignmentConstants>(measurables.size),
            0,
            measurables.size,
            null,
            0,
        )
    }

    /**
     * This is the same sum as maxIntrinsicHeight, built from each child's minimum height at width;
     * empty input, weights and gaps are handled identically.
     */
    override fun minIntrinsicHeight(scope: IntrinsicsScope, measurables: List<*>, width: Int): Int {
        val spacing = scope.roundToPixels(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWeightUnitSize = 0
        var fixedSpace = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            val size = child.minHeightFor(width)
            if (weight == 0.0f) {
                fixedSpace += size
            } else if (weight > 0.0f) {
                totalWeight += weight
                maxWeightUnitSize = Math.max(maxWeightUnitSize, Math.round(size / weight))
            }
        }
        val contentSize = Math.round(maxWeightUnitSize * totalWeight) + fixedSpace
        return (measurables.size - 1) * spacing + contentSize
    }

    /**
     * This follows maxIntrinsicWidth step for step: fixed children are still sized by their
     * unconstrained max height, and only the width queries switch to minWidthFor.
     */
    override fun minIntrinsicWidth(scope: IntrinsicsScope, measurables: List<*>, height: Int): Int {
        val spacing = scope.roundToPixels(verticalArrangement.spacing())
        if (measurables.isEmpty()) {
            return 0
        }
        var usedSpace = Math.min((measurables.size - 1) * spacing, height)
        var crossSize = 0
        var totalWeight = 0.0f
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            if (weight == 0.0f) {
                val remaining = if (height == Int.MAX_VALUE) Int.MAX_VALUE else height - usedSpace
                val mainSize = Math.min(child.maxHeightFor(Int.MAX_VALUE), remaining)
                usedSpace += mainSize
                crossSize = Math.max(crossSize, child.minWidthFor(mainSize))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace: Int
        if (totalWeight == 0.0f) {
            weightUnitSpace = 0
        } else if (height == Int.MAX_VALUE) {
            weightUnitSpace = Int.MAX_VALUE
        } else {
            weightUnitSpace = Math.round(Math.max(height - usedSpace, 0) / totalWeight)
        }
        for (index in 0 until measurables.size) {
            val child = measurables[index] as MeasurableChild
            val weight = RowColumnSupport.weightOf(RowColumnSupport.parentDataOf(child))
            if (weight > 0.0f) {
                crossSize = Math.max(
                    crossSize,
                    child.minWidthFor(
                        if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE
                    )
                )
            }
        }
        return crossSize
    }
}
