package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens a page outside the app (SettingsFragment's legal pages and SSO logout page) in the
 * device's browser; answers whether one took it.
 */
class CustomTabsLauncher {
    fun launch(activity: Activity, url: String): Boolean =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
}
