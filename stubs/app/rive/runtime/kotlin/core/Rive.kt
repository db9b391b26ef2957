// Stands in for the Rive animation runtime's entry point (app.rive:rive-android). Maven Central
// serves the library, but its POM imports a Compose BOM that the mirror lacks, so Maven can't take
// it as a dependency. init only records that the runtime was asked to start and logs it; it loads
// no native renderer.
package app.rive.runtime.kotlin.core

import android.content.Context
import android.util.Log

object Rive {
    /** Whether init has run in this process. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    fun init(context: Context) {
        Log.i("Rive", "runtime initialized for ${context.packageName}")
        isInitialized = true
    }
}
