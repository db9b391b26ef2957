package unnamed

import android.content.Context

/**
 * Hands out the application context to the classes that need one to set up an SDK.
 */
interface ContextFactory {
    val context: Context
}
