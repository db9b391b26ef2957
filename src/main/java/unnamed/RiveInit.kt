/*
 * Runs Rive's init once per process with double-checked locking; later calls return the stored
 * outcome without retrying, even after a failure.
 */
package unnamed

import android.content.Context
import app.rive.runtime.kotlin.core.Rive

/**
 * The app's one-time start of the Rive runtime.
 */
object RiveInit {
    @Volatile
    @JvmField
    var riveInitDone: Boolean = false

    @Volatile
    @JvmField
    var riveInitOk: Boolean = false

    fun initRive(context: Context): Boolean {
        if (riveInitDone) return riveInitOk
        synchronized(this) {
            if (riveInitDone) return riveInitOk
            val result = runCatching { Rive.init(context.applicationContext) }
            if (result.isSuccess) {
                riveInitOk = true
                LogHolder.logger.debug("Rive initialized on thread ${Thread.currentThread().name}")
            }
            result.onFailure { throwable ->
                LogHolder.logger.error(throwable, "Failed to initialize Rive")
            }
            // Set last, after riveInitOk, so a thread that sees done as true through the volatile
            // read also sees the outcome.
            riveInitDone = true
        }
        return riveInitOk
    }
}
