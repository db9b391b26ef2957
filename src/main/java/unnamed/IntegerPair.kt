/*
 * Holds two nullable, settable Ints with value equality, a copy method and a dash-joined string
 * form.
 */
package unnamed

class IntegerPair(
    private var first: Int?,
    private var second: Int?
) : MutablePair, PairLike {

    override fun copy(): Any = IntegerPair(first, second)

    override fun getFirst() = first
    override fun setFirst(first: Int?) {
        this.first = first
    }

    override fun getSecond() = second
    override fun setSecond(second: Int?) {
        this.second = second
    }

    override fun equals(other: Any?): Boolean {
        if (other !is IntegerPair) return false
        return first == other.first && second == other.second
    }

    override fun hashCode(): Int {
        // For (3, 4) this gives 3 * 31 + 4 = 97; a null side counts as 0.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Null sides print as ??, so (3, null) gives 3-??.
        return "${first ?: "??"}-${second ?: "??"}"
    }
}
