/*
 * Serializable article payload whose snake_case JSON keys, such as item_id and image_url_small,
 * map onto camelCase properties.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key present.
 */
@Serializable
data class ArticleResponse(
    @SerialName("item_id") val itemId: String,
    val title: String,
    val text: String,
    @SerialName("image_url") val imageUrl: String,
    val opener: String,
    @SerialName("image_url_small") val imageUrlSmall: String,
    @SerialName("english_levels") val englishLevels: List<String?>,
    val interests: List<String?>,
    @SerialName("extracted_topics") val extractedTopics: List<String?>,
    @SerialName("audio_info") val audioInfo: AudioInfoDto,
)
