/*
 * Measures a box layout that stacks its children, sizing it from the incoming constraints and the
 * children. The measured placeables, the sizes and the policy itself are passed to a placement
 * lambda through MeasureScope.layout. A child whose parent data is BoxChildData with
 * matchParentSize set is measured to the box's size and does not add to it. Equality and hashing
 * use only alignment and propagateMinConstraints.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.math.max

class BoxMeasurePolicy2(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : MeasurePolicy {

    override fun measure_3p2s80s(
        scope: MeasureScope,
        measurables: List<*>,
        constraints: Long,
    ): MeasureResult {
        // With no children, the box takes the minimum width and height of the constraints, and
        // nothing is measured.
        if (measurables.isEmpty()) {
            val minWidth = Constraints.minWidth(constraints)
            val minHeight = Constraints.minHeight(constraints)
            return MeasureScope.layout(
                scope,
                minWidth,
                minHeight,
                OrdinalActionFunction(26),
            )
        }

        // Children that don't match the parent size are measured with these constraints. When
        // propagateMinConstraints is true, they are the box's own constraints unchanged; otherwise
        // they are a masked copy.
        val effectiveConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                // Clears bits 2 to 32 of the packed constraints.
                constraints and 0x1fffffffcL.inv()
            }

        return if (measurables.size == 1) {
            val measurable = measurables[0] as Measurable
            val boxChildData = measurable.parentData as? BoxChildData
            // A lone matchParentSize child does not size the box. The box keeps its minimum width
            // and height, and the child is measured with constraints built from those same values,
            // each passed twice.
            if (boxChildData != null && boxChildData.matchParentSize) {
                val boxWidth = Constraints.minWidth(constraints)
                val boxHeight = Constraints.minHeight(constraints)
                val width = Constraints.minWidth(constraints)
                val height = Constraints.minHeight(constraints)
                if (!(height >= 0 && width >= 0)) {
                    Preconditions.throwIllegalArgument("width and height must be >= 0")
                }
                val placeable = measurable.measure(ConstraintsKt.createConstraints(width, width, height, height))
                MeasureScope.layout(
                    scope,
                    boxWidth,
                    boxHeight,
                    PlacementLambda(placeable, measurable, scope, boxWidth, boxHeight, this@BoxMeasurePolicy2),
                )
            } else {
                // The box grows to fit the child but never shrinks below its minimum: with a
                // minimum width of 0, a 120-wide child gives a 120-wide box, and with a minimum of
                // 200 the box stays 200.
                val placeable = measurable.measure(effectiveConstraints)
                val width = max(Constraints.minWidth(constraints), placeable.width)
                val height = max(Constraints.minHeight(constraints), placeable.height)
                MeasureScope.layout(
                    scope,
                    width,
                    height,
                    PlacementLambda(placeable, measurable, scope, width, height, this@BoxMeasurePolicy2),
                )
            }
        } else {
            // The size is held in IntRef holders because the same holders are handed to
            // MultiModeLambda for placement.
            val boxWidth = Ref.IntRef()
            boxWidth.element = Constraints.minWidth(constraints)
            val boxHeight = Ref.IntRef()
            boxHeight.element = Constraints.minHeight(constraints)
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            var hasMatchParentSizeChildren = false
            // In the first pass, each child without matchParentSize is measured and the box grows
            // to the largest width and height seen. For example, children of 100x50 and 80x70 with
            // zero minimums give a 100x70 box.
            for (index in measurables.indices) {
                val measurable = measurables[index] as Measurable
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData == null || !boxChildData.matchParentSize) {
                    val placeable = measurable.measure(effectiveConstraints)
                    placeables[index] = placeable
                    boxWidth.element = maxOf(boxWidth.element, placeable.width)
                    boxHeight.element = maxOf(boxHeight.element, placeable.height)
                } else {
                    hasMatchParentSizeChildren = true
                }
            }
            // The second pass runs only if some child matches the parent. Those children are
            // measured against the box size found above, so they never enlarge it.
            if (hasMatchParentSizeChildren) {
                val maxWidth = boxWidth.element
                // An unbounded side (Int.MAX_VALUE) gets a minimum of 0, while a bounded side is
                // fixed to the box size.
                val minWidth = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth
                val maxHeight = boxHeight.element
                val minHeight = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight
                val childConstraints = ConstraintsKt.constraints(minWidth, maxWidth, minHeight, maxHeight)
                for (index in measurables.indices) {
                    val measurable = measurables[index] as Measurable
                    val boxChildData = measurable.parentData as? BoxChildData
                    if (boxChildData != null && boxChildData.matchParentSize) {
                        placeables[index] = measurable.measure(childConstraints)
                    }
                }
            }
            MeasureScope.layout(
                scope,
                boxWidth.element,
                boxHeight.element,
                MultiModeLambda(placeables, measurables, scope, boxWidth, boxHeight, this@BoxMeasurePolicy2, 0),
            )
        }
    }

    override fun toString(): String = "BoxMeasurePolicy(alignment=" + alignment + ", propagateMinConstraints=" + propagateMinConstraints + ')'

    /**
     * Compares the same two properties that hashCode combines, so equal policies hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxMeasurePolicy2) return false
        return alignment == other.alignment && propagateMinConstraints == other.propagateMinConstraints
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + propagateMinConstraints.hashCode()
        return result
    }
}
