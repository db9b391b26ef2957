/*
 * Serializable slide whose name defaults to SKILLS and whose value may be null.
 */
package unnamed

import com.rentavo.data.network.entities.dto.SlideType
import kotlinx.serialization.Serializable

@Serializable
data class SkillsSlideDto(
	val name: SlideType = SlideType.SKILLS,
	val value: SkillsValueDto? = null
) : SlideDto()
