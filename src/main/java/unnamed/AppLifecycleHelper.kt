package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Joins the application's foreground and background callbacks to the process lifecycle: built
 * once (AppComponent keeps one), on the main thread, it registers [observer], the App, whose
 * onStart and onStop run the heartbeat, the app-open tracking and the foreground events.
 */
class AppLifecycleHelper(observer: DefaultLifecycleObserver) {
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
