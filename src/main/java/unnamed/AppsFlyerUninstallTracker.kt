package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * AppsFlyer's uninstall measurement: the SDK client and the context its token updates go with.
 */
class AppsFlyerUninstallTracker(
    val appsFlyer: AppsFlyerLib,
    val context: Context,
) {
    /** AppsFlyer's silent uninstall-measurement pushes carry this key in their data. */
    fun isUninstallTrackingMessage(data: Map<String, String>): Boolean = data.containsKey("af-uinstall-tracking")
}
