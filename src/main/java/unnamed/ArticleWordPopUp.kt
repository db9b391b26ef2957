/*
 * Analytics event for a word lookup in an article, sent under the name
 * "cbc_article_word_lookup_scrn" with the article, the word and its position.
 */
package unnamed

public data class ArticleWordPopUp(
    val articleId: String,
    val articleTitle: String,
    val word: String,
    val wordIndex: Int,
) : TrackedEvent {
    override val eventName: String = "cbc_article_word_lookup_scrn"
    
    /**
     * The map is built once, when the object is created; "word_pos" carries the raw wordIndex.
     */
    override val properties: Map<String, Any> = mapOf(
        "article_id" to articleId,
        "article_title" to articleTitle,
        "word" to word,
        "word_pos" to wordIndex,
    )
}
