package unnamed

import kotlinx.serialization.Serializable

/**
 * Elements of englishLevels, interests and extractedTopics may decode as null.
 */
@Serializable
data class ArticleResponse(
    val itemId: String,
    val title: String,
    val text: String,
    val imageUrl: String,
    val opener: String,
    val imageUrlSmall: String,
    val englishLevels: List<String?>,
    val interests: List<String?>,
    val extractedTopics: List<String?>,
    val audioInfo: AudioInfoDto,
)
