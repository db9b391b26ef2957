package unnamed

/** The app was opened; the backend hears of it as an application launch. */
object AppOpenEvent : AnalyticsEvent2, GrpcEvent {
    override val name: String get() = "app_open"
}
