/*
 * Analytics event recording which article and interest category a user selected, sent under a
 * fixed event name.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent

data class ArticlesSelectionItem(
    val articleId: String,
    val category: String,
) : AnalyticsEvent {
    override val properties = mapOf("article_id" to articleId, "interest_category" to category)
    override val name = "cbc_selection_scrn_selection"
}
