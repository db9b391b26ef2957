/*
 * Runs one deferred callback chosen by kind. Kind 0 passes the int ref, session id and revision to
 * BrazeImageUtils.x. Any other kind treats target as an engine lifecycle: under its state lock it
 * confirms the lease and revision still match, then sets every session event flag. When the state
 * is stopped or terminally stopping, it also clears the engine's speaking state.
 */
package unnamed

import com.braze.support.BrazeImageUtils
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import com.rentavo.avatar.ml.core.impl.lifecycle.EngineLifecycle
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/** Runs one deferred callback, chosen by [kind]. */
internal class StateUpdateTask(val target: Any?, val sessionId: Long, val revision: Long, val kind: Byte) : () -> Any? {
  override fun invoke(): Any? = when (kind.toInt()) {
    0 -> BrazeImageUtils.x(target as Ref.IntRef, sessionId, revision)
    else -> {
      val d = target as EngineLifecycle
      val sessionId = sessionId
      val stateRevision = revision
      // null when the lease or the revision no longer matches; nothing is applied then.
      val owned: Boolean? = d.stateLock.withLock {
        // A different current lease or a changed revision marks this task stale.
        if (OperationLease(sessionId) != d.currentLease) return@withLock null
        val currentRevision = d.currentId()
        if (currentRevision == null || currentRevision != stateRevision) return@withLock null
        val state = d.state
        state is StoppedState || (state is StoppingState && state.isTerminal)
      }
      if (owned != null) {
        // Each flag becomes true only for the event whose lease value equals this session id.
        d.sessionEvents.forEach { (eventLease, events) -> events.setValue(eventLease.value == sessionId) }
        if (owned) {
          val engine = d.backend.primary as AvatarEngineImpl
          val sh = engine.splines.secondary as SplineTable
          (sh.engine as AvatarEngineImpl).isSpeaking = false
          (sh.engine as AvatarEngineImpl).updateSpeaking(false)
        }
      }
      Unit
    }
  }
}
