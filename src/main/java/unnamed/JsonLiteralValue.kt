/*
 * JSON primitive that stores any value as its toString text, with isString deciding whether
 * toString prints it quoted through JsonEscapes. A non-null descriptor must be inline, otherwise
 * construction reaches failRequirement. Equality and hashing use only the flag and the text and
 * ignore descriptor, so an Int 1 and a String "1" are equal when both have isString false.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive

public class JsonLiteralValue(
    value: Any,
    override val isString: Boolean,
    private val descriptor: SerialDescriptor?,
) : JsonPrimitive() {
    private val contentValue: String = value.toString()

    init {
        if (descriptor != null && !descriptor.isInline) {
            failRequirement("Failed requirement.")
        }
    }

    override val content: String
        get() = contentValue

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteralValue

        if (isString != other.isString) return false
        if (contentValue != other.contentValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + contentValue.hashCode()
        return result
    }

    override fun toString(): String {
        val content = content
        return if (isString) buildString { JsonEscapes.appendQuoted(content, this) } else content
    }
}
