package unnamed

/** The app went to the background (AppForegroundedEvent's counterpart). */
object AppBackgroundedEvent : AnalyticsEvent2 {
    override val name: String get() = "app_backgrounded"

    override fun toString() = "AppBackgrounded"
}
