// Stands in for Mixpanel Session Replay (MPSessionReplay, not served by a registry): it logs the
// distinct id that recordings would be filed under and records nothing.
package unnamed

import android.util.Log

object ScreenRecorder {
    @JvmStatic
    fun setCurrentSession(distinctId: String?) {
        Log.i("SessionReplay", "recordings now go to $distinctId")
    }
}
