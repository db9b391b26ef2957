package unnamed

/** Tells the backend this device's push token and whether the user gets push notifications. */
interface NotificationGateway {
    suspend fun updateNotificationStatus(token: String, value: Boolean): Result<Unit>
}
