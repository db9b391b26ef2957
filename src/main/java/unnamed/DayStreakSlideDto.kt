/*
 * Serializable slide with name defaulting to DAY_STREAK and an optional value.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
data class DayStreakSlideDto(
    val name: SlideType = SlideType.DAY_STREAK,
    val value: DayStreakValue? = null,
) : SlideDto()
