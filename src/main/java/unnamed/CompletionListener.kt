package unnamed

import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Marks the sound as played and resumes awaitCompletion with success, once, while it still waits.
 */
class CompletionListener(
    private val completed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Result<Unit>>,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        completed.element = true
        if (continuation.isActive) {
            continuation.resume(Result.success(Unit))
        }
    }
}
