/*
 * Suspend action that releases requestId on chatController at most once among all actions sharing
 * the same started flag.
 */
package unnamed

import com.rentavo.presentation.features.chat.ServerVadCoordinator
import java.util.concurrent.atomic.AtomicBoolean

class GuardedSuspendAction(
    val started: AtomicBoolean,
    val chatController: ServerVadCoordinator,
    val requestId: Int,
) : SuspendAction {
    override suspend fun run() {
        if (started.compareAndSet(false, true)) {
            chatController.release(requestId)
        }
    }
}
