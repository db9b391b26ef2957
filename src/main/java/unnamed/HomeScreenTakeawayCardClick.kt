package unnamed

data class HomeScreenTakeawayCardClick(
    val type: String,
) : AnalyticsEvent {
    /**
     * The event name ends in "_tap" although the class says Click.
     */
    override val eventName = "home_screen_takeaway_card_tap"
    override val properties = mapOfPair("type", type)
}
