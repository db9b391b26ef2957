package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

/**
 * A named single action of BaseViewModel that is running: its job, and the flag its handlers
 * check before they run (cleared when a relaunch replaces it).
 */
class RunningAction(
    @JvmField val job: Job,
    @JvmField val completeSubscription: AtomicBoolean,
)
