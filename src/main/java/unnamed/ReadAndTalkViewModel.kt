/*
 * Abstract contract over the navigation-capable base view model: the read-and-talk screen calls
 * these actions and a subclass implements them all.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl

/** What the read-and-talk screen (ReadAndTalkFragment) asks of its view model, ReadAndTalkViewModelImpl. */
abstract class ReadAndTalkViewModel : NavDirectionsViewModelImpl() {
    abstract fun onListenClicked()

    abstract fun onSpeedClicked()

    abstract fun onWordSelected(word: String)

    /**
     * Receives both page indices and the swipe direction together, for one analytics swipe event.
     */
    abstract fun trackSwipeAnalytics(currentPage: Int, targetPage: Int, direction: AnalyticsEvent.ReadAndTalkSwipe.SwipeDirection)

    abstract fun onLetsTalkButtonClicked()

    abstract fun onSavedClicked()

    abstract fun onSelectedWordDismissed()

    abstract fun onWordAudioPlay()
}
