package unnamed

import com.rentavo.analytics.AnalyticsEvent

/** How long the splash stood before it navigated on, in milliseconds. */
data class SplashDurationEvent(val durationMillis: Long) : AnalyticsEvent {
    override val name: String get() = "splash_duration"
    override val properties: Map<String, Any?> get() = mapOf("duration_ms" to durationMillis)
}

/** One second more on the splash screen; `tick` counts from 0. */
data class SplashTimerTickEvent(val tick: Int) : AnalyticsEvent {
    override val name: String get() = "splash_timer_tick"
    override val properties: Map<String, Any?> get() = mapOf("tick" to tick)
}
