/*
 * Parses a fixed or bounded-width run of digits between start and end into an Int and passes it to
 * valueCodec for the target. Length is checked before digits are read, and a too-long input is
 * rejected before a too-short one.
 */
package unnamed

// Matches a run of decimal digits whose count lies between minLength and maxLength.
class NumericFieldPattern(
    val minLength: Int?,
    val maxLength: Int?,
    val valueCodec: FieldBinding,
    label: String,
    val signed: Boolean,
) : TextMatcher(
    length = if (minLength == maxLength) minLength else null,
    label = label,
) {
    init {
        val n = if (minLength == maxLength) minLength else null
        // A fixed length must be 1 to 9 digits. Any 9-digit value fits in an Int.
        require(n == null || n in 1..9) {
            "Invalid length for field $label: $n"
        }
    }

    override fun parse(target: Any?, input: CharSequence, start: Int, end: Int): PatternResult? {
        // Too long returns LengthError with the bound and code 8. A null maxLength skips this
        // check.
        maxLength?.takeIf { end - start > it }?.let { return LengthError(it, 8) }

        val length = end - start
        // A null minLength throws NullPointerException here.
        if (length < minLength!!) return LengthError(minLength, 7)

        // Parse the digits as an unsigned integer.
        var value = 0
        var isValid = true
        for (i in start until end) {
            val digit = input[i] - '0'
            value = value * 10 + digit
            // Signed overflow turns value negative, and the loop stops at that point.
            if (value < 0) { // int overflow check
                isValid = false
                break
            }
        }
        if (!isValid) return AppUtil.QUINARY

        // Example: "0042" with signed true gives value 42 and passes -42.
        val signedValue = if (signed) -value else value
        // A non-null result from assign is wrapped in OverwriteMessage. A null result is returned
        // as null.
        return valueCodec.assign(target, signedValue)?.let { OverwriteMessage(it) }
    }
}
