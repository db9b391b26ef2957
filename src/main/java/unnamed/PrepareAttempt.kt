package unnamed

import com.rentavo.avatar.ml.core.api.PrepareResult
import kotlinx.coroutines.CompletableDeferred

/** What a lease's prepare got from the lifecycle: a result at once, or a build to await. */
sealed interface PrepareAttempt

/** The result is known at once. */
data class PrepareOutcome(val result: PrepareResult) : PrepareAttempt

/**
 * The lease is an owner of a build in flight; [callback] completes with the build's outcome.
 * Only the lease that started the build is [fresh].
 */
class Acquired(val callback: CompletableDeferred<BuildOutcome>, val fresh: Boolean) : PrepareAttempt
