package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the system lets the app show notifications (the user may have turned them off). */
object NotificationUtils {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
