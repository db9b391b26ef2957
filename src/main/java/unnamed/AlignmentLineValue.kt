/*
 * Wraps one alignment line reference; equality, hashing and the string form all depend only on
 * that reference.
 */
package unnamed

class AlignmentLineValue(val alignmentLine: AlignmentLineRef) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlignmentLineValue) return false
        if (alignmentLine != other.alignmentLine) return false

        return true
    }

    override fun hashCode(): Int {
        return alignmentLine.hashCode()
    }

    override fun toString(): String =
        "Value(alignmentLine=$alignmentLine)"
}
