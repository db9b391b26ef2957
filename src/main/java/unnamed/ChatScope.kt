package unnamed

/**
 * The coroutine scope the chat's long-running work runs in.
 */
typealias ChatScope = kotlinx.coroutines.CoroutineScope
