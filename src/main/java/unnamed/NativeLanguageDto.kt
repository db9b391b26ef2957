/*
 * A serializable pair of language code and name, compared, hashed and printed by both fields.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class NativeLanguageDto(public val code: String, public val name: String) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeLanguageDto) return false
        // The fields are checked one at a time and the first mismatch returns false; both are
        // non-null Strings, so no null case arises.
        if (code != other.code) return false
        if (name != other.name) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (name.hashCode())
        return result
    }

    public override fun toString(): String = "NativeLanguageDto(code=$code, name=$name)"
}
