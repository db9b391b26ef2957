/*
 * Pairs a delta with a value list; hashing folds values first, then delta.
 */
package unnamed

data class Directive(
    val delta: Int,
    val values: List<Any?>,
) {
    override fun hashCode(): Int = values.hashCode() * 31 + delta.hashCode()

    override fun toString(): String = "Directive(values=$values, delta=$delta)"
}
