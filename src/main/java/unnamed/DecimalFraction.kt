package unnamed

import kotlin.math.max

/**
 * Represents an exact fraction significand/10^scale.
 *
 * @param significand the numerator of the fraction (number scaled by 10^scale)
 * @param scale the number of digits to treat as a fractional part in a decimal representation
 */
internal class DecimalFraction(val significand: Int, val scale: Int) : Comparable<DecimalFraction> {

    init {
        require(scale >= 0) { "Digits must be non-negative, but was $scale" }
    }

    /**
     * Scaling down truncates toward zero. With significand 1234 and scale 2, rescale(3) is 12340
     * and rescale(1) is 123.
     */
    fun rescale(digits: Int): Int {
        return if (digits == scale) {
            significand
        } else if (digits > scale) {
            significand * PowersOfTen.values[digits - scale]
        } else {
            significand / PowersOfTen.values[scale - digits]
        }

    }

    /**
     * Compares at the larger scale, so 15 at scale 1 equals 150 at scale 2.
     */
    override fun compareTo(other: DecimalFraction): Int {
        val maxDigits = max(scale, other.scale)
        return this.rescale(maxDigits).compareTo(other.rescale(maxDigits))
    }

    /**
     * Two fractions are equal when they have the same value after rescaling both
     * to the larger of their scales.
     */
    override fun equals(other: Any?): Boolean = other is DecimalFraction
            && other.compareTo(this) == 0

    /**
     * Always throws, so instances cannot be hash keys.
     */
    override fun hashCode(): Int {
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val divisor = PowersOfTen.values[scale]
        val whole = significand / divisor
        // Adding divisor keeps leading zeros. With significand 1205 and scale 2, the remainder 5
        // becomes "105", giving "12.05".
        val fraction = (significand % divisor + divisor).toString().removePrefix("1")
        return "$whole.$fraction"
    }

}
