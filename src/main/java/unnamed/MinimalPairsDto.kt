/*
 * Serializable card DTO with a title and items; @EncodeDefault writes type, MINIMAL_PAIRS by
 * default, even when left unchanged.
 */
package unnamed

import com.rentavo.data.network.entities.dto.CardType
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class MinimalPairsDto @OptIn(ExperimentalSerializationApi::class)
constructor(
    @EncodeDefault val type: CardType = CardType.MINIMAL_PAIRS,
    val title: String,
    val items: List<MinimalPairItem>
) : BaseCardDto()
