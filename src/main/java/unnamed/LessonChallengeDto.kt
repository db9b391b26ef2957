package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One lesson challenge as the server sends it: its kind and level by name, its place and points,
 * whether it is on, its title, its free-form content (the daily word, a list of words or a list of
 * example messages) and its parameters.
 */
@Serializable
data class LessonChallengeDto(
    val id: String,
    val type: String,
    val level: String? = null,
    val order: Int = 0,
    val points: Int = 0,
    @SerialName("is_enabled") val isEnabled: Boolean = true,
    val title: String,
    val content: JsonElement? = null,
    val params: Map<String, String>? = null,
    val extra: Map<String, String>? = null,
    val gems: Int = 0,
    val stars: Int = 0,
    val owned: Boolean = false,
    @SerialName("title_male") val maleVariants: Map<String, String>? = null,
    @SerialName("title_female") val femaleVariants: Map<String, String>? = null,
)
