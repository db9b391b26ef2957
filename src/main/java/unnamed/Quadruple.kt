/*
 * Holds four nullable SpanStyleSpec values with value equality. Two instances are equal when every
 * slot matches its counterpart in order, and null matches only null.
 */
package unnamed

class Quadruple(val first: SpanStyleSpec?, val second: SpanStyleSpec?, val third: SpanStyleSpec?, val fourth: SpanStyleSpec?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Quadruple) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        if (fourth != other.fourth) return false
        return true
    }

    override fun hashCode(): Int {
        // Null slots count as 0, so four nulls hash to 0; each later slot is added after
        // multiplying the running result by 31.
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        result = 31 * result + (fourth?.hashCode() ?: 0)
        return result
    }
}
