package unnamed

/**
 * The app's one wall clock (AppComponent's `ioDispatcherProvider`), handed to consumers that
 * take it under three types: the caches' and the paywall's [TimeProvider], the avatar
 * fallback's [Clock] and the daily word's `kotlinx.datetime.Clock` (TodayChecker). All read
 * the system clock.
 */
object WallClock : kotlinx.datetime.Clock, TimeProvider, Clock {
    override fun now(): kotlinx.datetime.Instant = kotlinx.datetime.Clock.System.now()

    override fun nowMs(): Long = System.currentTimeMillis()
}
