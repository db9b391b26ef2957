/*
 * Analytics event for a tapped push notification. Its properties are built once at construction,
 * and app_status holds the enum constant's name.
 */
package unnamed

import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.AnalyticsEvent.AppStatus

data class PushNotificationTapped(
    val appStatus: AppStatus,
    val userId: String
) : AnalyticsEvent {

    override val name = "push_notification_tapped"
    override val properties = mapOf(
        "app_status" to appStatus.name,
        "user_id" to userId
    )
}
