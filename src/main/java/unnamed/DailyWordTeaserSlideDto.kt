/*
 * Serializable slide whose name defaults to DAILY_WORD_TEASER and whose optional float value
 * defaults to null.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
internal data class DailyWordTeaserSlideDto(
    val name: SlideType = SlideType.DAILY_WORD_TEASER,
    val value: Float? = null,
) : ScreenSlideDto()
