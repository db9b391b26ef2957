/*
 * Analytics event for an article screen's start button. The article title and id are sent as
 * string parameters, and the map is built once when the event is created.
 */
package unnamed

data class ReadAndTalkStartBtnEvent(
    val articleTitle: String,
    val articleId: String,
) : AnalyticsEvent {

    override val eventName = "cbc_article_scrn_start_btn"
    override val params: Map<String, String> =
        mapOf(
            "article_title" to articleTitle,
            "article_id" to articleId,
        )

    override fun toString(): String = "ReadAndTalkStartBtn(articleTitle=$articleTitle, articleId=$articleId)"
}
