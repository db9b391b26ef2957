/*
 * Mutable value of an optional sign and three optional numbers. Equality compares all four, and
 * toString renders them as sign, then colon-separated parts.
 */
package unnamed

class SignedScoreTriple(
    var sign: Boolean?,
    var first: Int?,
    var second: Int?,
    var third: Int?
): PairLike {

    /**
     * Builds a new instance with the same four values, so later changes to one do not affect the
     * other.
     */
    override fun copy(): Any = SignedScoreTriple(sign, first, second, third)

    /**
     * Equal instances have equal components and therefore equal hashCode sums.
     */
    override fun equals(other: Any?): Boolean =
        other is SignedScoreTriple && sign == other.sign && first == other.first &&
            second == other.second && third == other.third

    // Plain sum of the component hashes, absent components count as 0.
    override fun hashCode(): Int =
        (sign?.hashCode() ?: 0) + (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0) + (third?.hashCode() ?: 0)

    override fun toString(): String {
        // true gives "-", false gives "+", and null gives a space.
        val signStr = sign?.let { if(it) "-" else "+" } ?: " "

        return buildString {
            // For example, sign true with 1, 2, null renders "-1:2:??".
            append(signStr).append(first ?: "??").append(':')
            append(second ?: "??").append(':')
            append(third ?: "??")
        }
    }
}
