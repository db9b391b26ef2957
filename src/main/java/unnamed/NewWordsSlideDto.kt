/*
 * Serializable slide holding an optional integer value, named NEW_WORDS by default.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
data class NewWordsSlideDto(
    val name: SlideType = SlideType.NEW_WORDS,
    val value: Int? = null,
) : SlideDto()
