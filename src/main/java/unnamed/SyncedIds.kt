package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The users whose RevenueCat purchase was handed to the backend in this process, so each is
 * synced at most once; a failed sync takes its user out again.
 */
class SyncedIds {
    val ids: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun remove(userId: String) {
        ids.remove(userId)
    }
}
