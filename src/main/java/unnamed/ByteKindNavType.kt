/*
 * Adapts one navigation argument type to boolean, float, integer, long, reference or string
 * values, choosing the behaviour from the byte kind fixed at construction. Each method switches on
 * that kind. parseValue turns route text into a value, putValue writes it into a Bundle, and
 * readValue reads it back, telling a stored value apart from a missing one. Only kind 5 changes
 * serializeValue; every other kind defers to the supertype.
 */
package unnamed

// kind selects the value type: 0 boolean, 1 float, 2 integer, 3 long, 4 reference, anything else string.
class ByteKindNavType : NavArgType {
    constructor(kind: Byte, nullable: Boolean) : super(nullable) {
        this.kind = kind
    }

    val kind: Byte

    /**
     * Kind 5 URI-encodes the string and writes a null value as the literal text "null".
     */
    override fun serializeValue(value: Any?): String {
        return when (this.kind) {
            5.toByte() -> {
                val str = value as String?
                if (str != null) android.net.Uri.encode(
                    str,
                    null
                ) else "null"
            }

            else -> super.serializeValue(value)
        }
    }

    public override fun readValue(bundle: android.os.Bundle, key: String?): Any? {
        when (this.kind) {
            0.toByte() -> {
                // A missing key and a key holding null both read as null before any typed read is
                // tried.
                if (!bundle.containsKey(key) || AbstractValueEncoder.containsNullValue(
                        bundle,
                        key
                    )
                ) return null
                // Reading twice with opposite defaults shows whether a boolean is really stored:
                // only an absent or non-boolean entry gives false with the false default and true
                // with the true default, and that case throws.
                val z = bundle.getBoolean(key, false)
                if (!z && bundle.getBoolean(key, true)) {
                    AppUtils6.throwMissingSavedState(key)
                }
                return java.lang.Boolean.valueOf(z)
            }

            1.toByte() -> {
                // Float.MIN_VALUE is only a sentinel; a stored Float.MIN_VALUE passes because the
                // second read, with Float.MAX_VALUE as default, returns the stored value. Only
                // when both defaults come back does the read throw.
                val f = bundle.getFloat(key, Float.MIN_VALUE)
                if (f == Float.MIN_VALUE) {
                    if (bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
                        AppUtils6.throwMissingSavedState(key)
                    }
                }
                return java.lang.Float.valueOf(f)
            }

            2.toByte() -> return java.lang.Integer.valueOf(
                AbstractValueEncoder.getRequiredInt(
                    bundle,
                    key
                )
            )

            3.toByte() -> {
                // Uses the same two-default check as the float branch, with Long.MIN_VALUE and
                // Long.MAX_VALUE.
                val j = bundle.getLong(key, Long.MIN_VALUE)
                if (j == Long.MIN_VALUE) {
                    if (bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
                        AppUtils6.throwMissingSavedState(key)
                    }
                }
                return java.lang.Long.valueOf(j)
            }

            4.toByte() -> return java.lang.Integer.valueOf(
                AbstractValueEncoder.getRequiredInt(
                    bundle,
                    key
                )
            )

            else -> {
                // Missing or null entries give null, but a present entry that getString cannot
                // return as a String throws.
                val bundleString = if (bundle.containsKey(key) && !AbstractValueEncoder.containsNullValue(bundle, key)) {
                    val string = bundle.getString(key)
                    if (string == null) {
                        AppUtils6.throwMissingSavedState(key)
                    }
                    string
                } else {
                    null
                }
                return bundleString
            }
        }
    }

        override val name: String
        get() {
        when (this.kind) {
            0.toByte() -> return "boolean"
            1.toByte() -> return "float"
            2.toByte() -> return "integer"
            3.toByte() -> return "long"
            4.toByte() -> return "reference"
            else -> return "string"
        }
    }

        public override fun parseValue(value: String): Any? {
        when (this.kind) {
            // The match is exact, so "True" or "1" reaches ArgumentChecks.fail; null is returned
            // only if that call returns.
            0.toByte() -> if (value == "true") {
                return java.lang.Boolean.TRUE
            } else {
                if (value == "false") {
                    return java.lang.Boolean.FALSE
                }
                ArgumentChecks.fail("A boolean NavType only accepts \"true\" or \"false\" values.")
                return null
            }

            1.toByte() -> return java.lang.Float.valueOf(value.toFloat())
            2.toByte() -> {
                // The prefix check is case-sensitive: "0x1F" parses as hex 31, while "0X1F" goes
                // to toInt and throws NumberFormatException.
                return java.lang.Integer.valueOf(
                    if (value.startsWith(
                            "0x",
                            false
                        )
                    ) value.substring(2).toInt(16) else value.toInt()
                )
            }

            3.toByte() -> {
                // A trailing "L" is stripped first and the hex test uses the unstripped text, so
                // "0x10L" becomes "0x10", then "10" in base 16, giving 16.
                val substring = if (value.endsWith(
                        "L",
                        false
                    )
                ) value.substring(
                    0,
                    value.length - 1
                ) else value
                if (value.startsWith("0x", false)) {
                    val substring2: String = substring.substring(2)
                    return java.lang.Long.valueOf(java.lang.Long.parseLong(substring2, 16))
                }
                return java.lang.Long.valueOf(java.lang.Long.parseLong(substring))
            }

            4.toByte() -> {
                return java.lang.Integer.valueOf(
                    if (value.startsWith(
                            "0x",
                            false
                        )
                    ) value.substring(2).toInt(16) else value.toInt()
                )
            }

            else -> if (value == "null") {
                return null
            } else {
                return value
            }
        }
    }

        /**
         * A null bundle throws at the !! assertion. Values go through Number, so an Int given to
         * the float kind is stored as a float, while a wrong type throws ClassCastException.
         */
        public override fun putValue(bundle: android.os.Bundle?, key: String, value: Any?) {
        when (this.kind) {
            0.toByte() -> bundle!!.putBoolean(
                key,
                (value as Boolean)
            )

            1.toByte() -> bundle!!.putFloat(key, ((value) as Number).toFloat())
            2.toByte() -> bundle!!.putInt(key, ((value) as Number).toInt())
            3.toByte() -> bundle!!.putLong(key, ((value) as Number).toLong())
            4.toByte() -> bundle!!.putInt(key, ((value) as Number).toInt())
            else -> bundle!!.putString(key, value as String?)
        }
    }
}
