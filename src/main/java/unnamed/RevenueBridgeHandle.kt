package unnamed

/** The paywall's running video as its view model holds it: paused when the screen closes, released when the view model is cleared. */
interface RevenueBridgeHandle {
    fun pause()

    fun release()
}
