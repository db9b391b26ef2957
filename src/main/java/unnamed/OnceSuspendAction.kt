package unnamed

import com.rentavo.presentation.features.chat.ServerVadCoordinator
import java.util.concurrent.atomic.AtomicBoolean

// Runs the wrapped action only on the first invocation.
public class OnceSuspendAction(
    private val onceFlag: AtomicBoolean,
    private val chatViewModel: ServerVadCoordinator,
    private val action: SuspendAction?,
) : SuspendAction {
    public override suspend operator fun invoke() {
        // Only the first caller to flip the flag runs the body, even under concurrent calls.
        if (onceFlag.compareAndSet(false, true)) {
            chatViewModel.started.set(false)
            // Throws if action is null; the flag is already set, so later calls do nothing.
            checkNotNull(action)()
        }
    }
}
