/*
 * Serializable slide whose name defaults to TAKEAWAY_TEASER; value is optional, null by default.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
data class TakeawayTeaserDto(
    override val name: SlideType = SlideType.TAKEAWAY_TEASER,
    val value: Boolean? = null,
) : SerializableBase()
