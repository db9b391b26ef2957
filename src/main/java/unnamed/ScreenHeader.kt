/*
 * A serializable, nullable title and subtitle pair with value equality. toString labels it Header.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class ScreenHeader(
    public val title: String?,
    public val subtitle: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenHeader) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so two headers with both fields null are equal and hash the same.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Header(title=$title, subtitle=$subtitle)"
    }
}
