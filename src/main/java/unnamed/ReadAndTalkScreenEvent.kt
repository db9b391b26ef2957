/*
 * Analytics event for an article screen, reported under a fixed name with the article id, title
 * and screen kind as string properties. Equality and hash use the three constructor values.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

class ReadAndTalkScreenEvent(
        val articleId: String,
        val articleTitle: String,
        val screenType: AnalyticsEvent.ReadAndTalkScreen.ScreenType,
) : AnalyticsEvent2 {

    override val name: String
        get() = "cbc_article_scrn"

    /**
     * Built once at construction. num_of_sub_scrns is always sent as an empty string, and
     * scrn_type takes the screen type's kind rather than its toString.
     */
    override val properties: Map<String, String> =
            mapOf(
                    "article_id" to articleId,
                    "article_title" to articleTitle,
                    "num_of_sub_scrns" to "",
                    "scrn_type" to screenType.kind
            )

    /**
     * This text starts with ReadAndTalkScreen and labels screenType as fromScreen, so it doesn't
     * match the class or property names.
     */
    override fun toString(): String =
            "ReadAndTalkScreen(articleId=" +
                    articleId +
                    ", articleTitle=" +
                    articleTitle +
                    ", fromScreen=" +
                    screenType +
                    ")"

    /**
     * Combines the fields in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = result * 31 + articleTitle.hashCode()
        result = result * 31 + screenType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadAndTalkScreenEvent) return false
        if (articleId != other.articleId) return false
        if (articleTitle != other.articleTitle) return false
        if (screenType != other.screenType) return false
        return true
    }
}
