// Stands in for Mixpanel Session Replay (MPSessionReplay, not served by a registry): it logs the
// distinct id that recordings would be filed under, and when recording would start and be
// flushed, and records nothing.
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

    /** Returns once the recording is flushed; with nothing recorded that is at once. */
    @JvmStatic
    suspend fun awaitSessionReplay() {
        Log.i("SessionReplay", "recording flushed")
    }
}
