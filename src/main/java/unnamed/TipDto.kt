/*
 * Represents a serializable tip card with a title and a description. Its type defaults to
 * CardType.TIP, so the field may be absent from the input.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.Serializable

@Serializable
data class TipDto(
    val type: CardType = CardType.TIP,
    val title: String,
    val description: String
) : BaseCardDto()
