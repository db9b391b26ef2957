package unnamed

import kotlinx.serialization.Serializable

/** One entry of the article and scenario lists. */
@Serializable
class ArticlePreviewDto
