/*
 * A serializable slide record whose type defaults to SlideType.PERFECT and whose optional value
 * defaults to null; it extends SerializableBase.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
public class PerfectSlideDto(public val type: SlideType = SlideType.PERFECT, public val value: String? = null) :
        SerializableBase() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerfectSlideDto) return false
        if (type != other.type) return false
        if (value != other.value) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = type.hashCode()
        // A null value adds 0 to the hash, which agrees with equals, where two null values count
        // as equal.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String = "PerfectSlideDto(name=$type, value=$value)"
}
