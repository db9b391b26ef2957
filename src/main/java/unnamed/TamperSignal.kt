/*
 * Value object recording a tamper signal as its TamperSignalType plus a free-text details string;
 * equality, hash and toString all use both fields.
 */
package unnamed

import com.rentavo.security.api.TamperSignalType

public class TamperSignal(@JvmField public val type: TamperSignalType, public val details: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TamperSignal) {
            return false
        }
        val that = other
        if (type != that.type) {
            return false
        }
        if (details != that.details) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int = type.hashCode() * 31 + details.hashCode()

    public override fun toString(): String = "TamperSignal(type=" + ("" + type) + ", details=" +
        ("" + details) + ")"
}
