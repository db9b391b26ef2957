package unnamed

/**
 * Used during the building up of a range; the end may be set later.
 */
public data class MutableRange(
    public val item: Any?,
    public val start: Int,
    public var end: Int = Int.MIN_VALUE,
    public val tag: String = ""
) {
    public fun toRange(end: Int): TaggedRange {
        // Int.MIN_VALUE means unset, and a stored end beats the argument: stored end 5 with
        // argument 9 yields 5.
        val resolvedEnd = if (this.end != Int.MIN_VALUE) this.end else end
        if (resolvedEnd == Int.MIN_VALUE) {
            ErrorHelpers.throwIllegalState("Item.end should be set first")
        }
        return TaggedRange(
            item = item,
            start = start,
            end = resolvedEnd,
            tag = tag
        )
    }
}
