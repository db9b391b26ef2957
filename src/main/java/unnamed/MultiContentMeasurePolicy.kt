/*
 * Adapts a MeasurePolicyDelegate to MeasurePolicy. Each of the five measuring calls ignores its
 * own measurables list and passes the delegate the list that getChildrenOfVirtualChildren returns
 * for the current scope. The constraints, width or height are passed along unchanged. Equality and
 * hash depend only on the wrapped delegate, so two wrappers around equal delegates are equal.
 */
package unnamed

class MultiContentMeasurePolicy(
    val measurePolicy: MeasurePolicyDelegate
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ) = measurePolicy.run {
        // The measurables argument goes unused, and the delegate runs with this scope as its
        // receiver.
        measure(getChildrenOfVirtualChildren(this@measure), constraints)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurePolicy.run {
        minIntrinsicWidth(getChildrenOfVirtualChildren(this@minIntrinsicWidth), height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ) = measurePolicy.run {
        maxIntrinsicWidth(getChildrenOfVirtualChildren(this@maxIntrinsicWidth), height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurePolicy.run {
        minIntrinsicHeight(getChildrenOfVirtualChildren(this@minIntrinsicHeight), width)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ) = measurePolicy.run {
        maxIntrinsicHeight(getChildrenOfVirtualChildren(this@maxIntrinsicHeight), width)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MultiContentMeasurePolicy) return false

        if (measurePolicy != other.measurePolicy) return false

        return true
    }

    override fun hashCode(): Int = measurePolicy.hashCode()

    override fun toString(): String = "MultiContentMeasurePolicyImpl(measurePolicy=$measurePolicy)"
}
