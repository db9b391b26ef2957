package unnamed

import kotlinx.serialization.Serializable

/** One entry of the article and scenario lists. */
@Serializable
data class ArticlePreviewDto(
    @kotlinx.serialization.SerialName("item_id") val itemId: String,
    val title: String,
    @kotlinx.serialization.SerialName("image_url") val imageUrl: String,
)
