package unnamed

/** One article of the content library, with its read-aloud audio. */
data class Article(
    val id: String,
    val title: String,
    val text: String,
    val imageUrl: String,
    val opener: String,
    val imageUrlSmall: String,
    val englishLevels: List<String?>,
    val interests: List<String?>,
    val extractedTopics: List<String?>,
    val audio: ArticleAudio,
)
