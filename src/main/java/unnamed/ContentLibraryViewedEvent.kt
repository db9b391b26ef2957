package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** The articles (content-based chat) selection screen shown; its selection is "cbc_selection_scrn_selection". */
object ContentLibraryViewedEvent : AnalyticsEvent {
    override val name: String get() = "cbc_selection_scrn"
}
