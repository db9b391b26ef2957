// Stands in for Mixpanel Session Replay (MPSessionReplay, not served by a registry): it logs the
// distinct id that recordings would be filed under, and the starts and flushes it is asked for,
// and records nothing.
package unnamed

import android.util.Log

object ScreenRecorder {
    @JvmStatic
    fun setCurrentSession(distinctId: String?) {
        Log.i("SessionReplay", "recordings now go to $distinctId")
    }

    @JvmStatic
    fun startSessionReplay() {
        Log.i("SessionReplay", "recording started")
    }

    /** Flushes what was recorded; nothing is recorded here, so it returns at once. */
    @JvmStatic
    suspend fun awaitSessionReplay() {
        Log.i("SessionReplay", "recording stopped, data flushed")
    }
}
