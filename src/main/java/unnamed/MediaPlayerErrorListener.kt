/*
 * Turns a MediaPlayer error callback into a failed Result for a waiting coroutine, and sets a
 * shared flag so the caller can tell that an error happened.
 */
package unnamed

import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class MediaPlayerErrorListener(
  private val errorOccurred: Ref.BooleanRef,
  private val continuation: CancellableContinuation<Result<Unit>>
) : MediaPlayer.OnErrorListener {
  override fun onError(
    mp: MediaPlayer?,
    what: Int,
    extra: Int
  ): Boolean {
    errorOccurred.element = true
    // Resumes only while the continuation is still waiting, so a completed or cancelled one is
    // skipped; the flag is set either way.
    if (continuation.isActive) {
      continuation.resume(Result.failure(Exception("MediaPlayer error: $what, $extra")))
    }
    // Returning true marks the error as handled, so MediaPlayer does not go on to call its
    // completion listener.
    return true
  }
}
