package unnamed

/**
 * The user whose notification status was last synced to the backend in this process, so a user
 * switch syncs again even when the enabled state did not change.
 */
class NotificationSyncStatusStore {
    @Volatile
    var lastSyncedUserId: String? = null
}
