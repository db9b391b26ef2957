/*
 * Analytics event named firebase_user_present that reports the given user id under the user_id
 * property.
 */
package unnamed

data class FirebaseUserPresent(
    val userId: String
) : com.rentavo.analytics.AnalyticsEvent {
    override val name: String = "firebase_user_present"

    override val properties: Map<String, Any?> = mapOf(
        "user_id" to userId
    )
}
