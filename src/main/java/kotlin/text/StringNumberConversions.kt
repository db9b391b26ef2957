/*
 * Parses decimal strings into unsigned integer types, and formats an Int as unsigned hexadecimal.
 * d and f do the parsing and return null on failure. b, c and g call d, and e calls f, passing any
 * null to numberFormatError. b and g also reject values above their own type's maximum.
 */
@file:JvmName("h")

package kotlin.text

/**
 * Reinterprets the bits as unsigned before formatting, so -1 becomes ffffffff rather than -1.
 */
public fun Int.a(): String = this.toUInt().toString(16)

public fun String.b(): UByte {
    val value = d()
    // Range check on the parsed UInt: 255 converts, while 256 yields null and goes to
    // numberFormatError.
    val byteValue = if (value != null && value <= UByte.MAX_VALUE) value.toUByte() else null
    return byteValue ?: numberFormatError(this)
}

public fun String.c(): UInt = d() ?: numberFormatError(this)

// Parses a decimal unsigned int; null on bad input or overflow.
public fun String.d(): UInt? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    val start: Int
    val firstChar = this[0]
    // Only a leading '+' is allowed, and not on its own: '-5' and '+' return null, while '+12'
    // starts parsing at index 1.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    } else {
        start = 0
    }

    // First overflow bound is UInt.MAX_VALUE / 36; it is narrowed to the radix-10 bound when reached.
    var limitBeforeMul = 119304647u
    var result = 0u
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        // Character.digit also accepts non-ASCII Unicode decimal digits.
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul == 119304647u) {
                limitBeforeMul = UInt.MAX_VALUE / 10u
                if (result > limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= 10u
        val beforeAdding = result
        result += digit.toUInt()
        // The add can wrap: for 4294967296, result is 4294967290 before adding 6, which wraps
        // below that value and returns null.
        if (result < beforeAdding) return null
    }
    return result
}

public fun String.e(): ULong = f() ?: numberFormatError(this)

// Parses a decimal unsigned long; null on bad input or overflow.
public fun String.f(): ULong? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null

    var start = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        start = 1
    }

    // First overflow bound is ULong.MAX_VALUE / 36; it is narrowed to the radix-10 bound when reached.
    var limitBeforeMul = 512409557603043100uL
    var result = 0uL
    for (i in start until length) {
        val digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result > limitBeforeMul) {
            if (limitBeforeMul == 512409557603043100uL) {
                limitBeforeMul = ULong.MAX_VALUE / 10uL
                if (result > limitBeforeMul) return null
            } else {
                return null
            }
        }
        result *= 10uL
        val beforeAdding = result
        result += digit.toUInt().toULong()
        if (result < beforeAdding) return null
    }
    return result
}

public fun String.g(): UShort {
    val value = d()
    val shortValue = if (value != null && value <= UShort.MAX_VALUE) value.toUShort() else null
    return shortValue ?: numberFormatError(this)
}
