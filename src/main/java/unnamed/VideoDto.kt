/*
 * Serializable card whose type defaults to VIDEO, with a title and a Video.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType

@Serializable
data class VideoDto(
    override val type: CardType = CardType.VIDEO,
    override val title: String,
    val video: Video,
) : BaseCardDto() {
  companion object
}
