/*
 * Wraps a suspend release step so that a shared AtomicBoolean lets it take effect once.
 */
package unnamed

import com.rentavo.presentation.features.chat.ServerVadCoordinator
import java.util.concurrent.atomic.AtomicBoolean

// Runs the wrapped action only on the first invocation.
internal class OnceSuspendAction(
    private val onceFlag: AtomicBoolean,
    private val chatViewModel: ServerVadCoordinator,
    private val action: SuspendAction?,
) : SuspendAction {
    /**
     * compareAndSet lets one caller win even when calls race; that caller clears the coordinator's
     * atomicCounter before releasing, and a null action throws IllegalStateException.
     */
    public override suspend fun release() {
        if (onceFlag.compareAndSet(false, true)) {
            chatViewModel.atomicCounter.set(false)
            checkNotNull(action).release()
        }
    }
}
