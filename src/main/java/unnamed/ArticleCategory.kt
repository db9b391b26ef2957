package unnamed

/** A category of the content library's articles, by its name. */
@JvmInline
value class ArticleCategory(
    val name: String,
)
