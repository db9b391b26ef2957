package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so either may be absent when decoding.
 */
@Serializable
data class WordSlideDto(
    val name: SlideType = SlideType.WORD,
    val value: String? = null,
) : SlideDto()
