/*
 * Serializable pair of an optional picture filename and image URL, with value equality over both
 * fields. hashCode counts a null as 0, and toString labels the object Picture.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class Picture2(
	val filename: String? = null,
	val imageUrl: String? = null
) {
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Picture2) return false

        if (filename != other.filename) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }
	
	override fun hashCode(): Int {
        var result = filename?.hashCode() ?: 0
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }
	override fun toString(): String = "Picture(filename=$filename, imageUrl=$imageUrl)"
}
