/*
 * Creates a RobolectricInstance once, only when the build fingerprint, lowercased, equals
 * robolectric; otherwise null.
 */
package unnamed

import android.os.Build
import java.util.Locale

object RobolectricDetector {
    val robolectricInstance: RobolectricInstance? =
        if (Build.FINGERPRINT?.lowercase(Locale.ROOT) == "robolectric") {
            RobolectricInstance()
        } else {
            null
        }
}
