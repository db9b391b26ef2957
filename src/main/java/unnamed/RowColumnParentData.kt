/*
 * Mutable per-child layout data compared by value over weight, fill and crossAxisAlignment, with
 * equals and hashCode built from the same fields.
 */
package unnamed

internal class RowColumnParentData {
    var weight: Float = 0f
    var fill: Boolean = true
    var crossAxisAlignment: AsyncResultBase? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RowColumnParentData) return false
        // compareTo treats NaN weights as equal to each other and tells 0f and -0f apart, which
        // matches Float.hashCode below, so equal objects hash alike.
        if (weight.compareTo(other.weight) != 0) return false
        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + (crossAxisAlignment?.hashCode() ?: 0)
        // flowLayoutData is always null and adds 0
        return result * 31
    }

    override fun toString(): String =
        "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment" +
            ", flowLayoutData=null)"
}
