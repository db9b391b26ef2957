/*
 * Acts as a one-argument function whose behaviour is chosen by the arg byte, with each branch
 * casting p1 to the type that branch expects. A p1 of the wrong type throws ClassCastException.
 * The branches cover combining two 500-length tween specs with shared easing, notifying observers
 * under a lock, predicates for emptiness and non-null, copying ChatMessageData into avatar phases,
 * and falling back to default session config on DataStore corruption. Others rebuild a PagerState
 * from a saved list, set semantics, or just return Unit. Any byte without its own branch tests a
 * SwitchItem.
 */
package unnamed

import android.util.Log
import androidx.datastore.core.CorruptionException
import com.rentavo.avatar.ml.core.api.AvatarPhase
import java.io.File

class OpcodeDispatcher(
  val arg: Byte,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
    when (arg) {
      28.toByte() -> {
        p1 as androidx.compose.animation.c
        val easing = Easings.defaultEasing
        androidx.compose.animation.a.n(
          androidx.compose.animation.i.b(AnimationSpecs.tween(500, 0, easing, 2), 2),
          androidx.compose.animation.i.c(AnimationSpecs.tween(500, 0, easing, 2), 2),
        )
      }

      27.toByte() -> {
        // Forwards the value to every registered observer while holding the registry lock
        synchronized(SnapshotRegistry.lock) {
          // The size is read once, and every observer receives p1 while the lock is held.
          val observers = SnapshotRegistry.writeObservers
          val size: Int = observers.size
          var index: Int = 0
          while (index <
            size
          ) {
            val observer: Any? = observers[index]
            index += 1
            (observer as Function1<Any?, Any?>).invoke(p1)
          }
        }
        Unit
      }

      26.toByte() -> {
        (p1 as List<*>).isNotEmpty()
      }

      25.toByte() -> {
        p1 != null
      }

      24.toByte() -> {
        (p1 as ByteArray).isNotEmpty()
      }

      23.toByte() -> {
        ItemState.Initial()
      }

      22.toByte() -> {
        (p1 as Pair<*, *>).first as String
      }

      21.toByte() -> {
        Unit
      }

      20.toByte() -> {
        Unit
      }

      19.toByte() -> {
        // Logs the corruption, then substitutes SessionConfigData.DEFAULT as the value.
        val exception = p1 as CorruptionException
        Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
        SessionConfigData.DEFAULT
      }

      18.toByte() -> {
        // Uses the canonical path so different paths to one file give the same value.
        androidx.datastore.core.i((p1 as File).canonicalFile.absolutePath)
      }

      17.toByte() -> {
        p1 as SemanticsTarget
        p1.set(androidx.compose.ui.semantics.d.h, Unit)
        Unit
      }

      16.toByte() -> {
        (p1 as FlagHolder).isSet = true
        Unit
      }

      // Branches 15, 14, 13 and 12 copy the message, changing phase and speaking or listening
      // flags. 13 resets to IDLE with both flags cleared.
      15.toByte() -> {
        (p1 as ChatMessageData).copy(
          phase = AvatarPhase.PREPARING,
        )
      }

      14.toByte() -> {
        (p1 as ChatMessageData).copy(isSpeaking = false, isListening = false)
      }

      13.toByte() -> {
        (p1 as ChatMessageData).copy(
          phase = AvatarPhase.IDLE,
          isSpeaking = false,
          isListening = false,
        )
      }

      12.toByte() -> {
        (p1 as ChatMessageData).copy(
          phase = AvatarPhase.FAILED,
        )
      }

      11.toByte() -> {
        Unit
      }

      10.toByte() -> {
        Unit
      }

      9.toByte() -> {
        // The cast only checks the type, and any non-String input throws.
        p1 as String
        Unit
      }

      8.toByte() -> {
        true
      }

      7.toByte() -> {
        Unit
      }

      6.toByte() -> {
        Unit
      }

      5.toByte() -> {
        null
      }

      4.toByte() -> {
        p1 as SemanticsTarget
        androidx.compose.ui.semantics.f.q(p1)
        Unit
      }

      3.toByte() -> {
        p1 as List<*>
        // Expects [page, fraction], so [2, 0.5f] gives page 2 and fraction 0.5. The whole list
        // also goes to PageCountProvider.
        val page = p1[0] as Int
        val pageOffsetFraction = p1[1] as Float
        PagerState(pageOffsetFraction, page, PageCountProvider(p1, 0.toByte()))
      }

      2.toByte() -> {
        Unit
      }

      1.toByte() -> {
        p1 as SemanticsTarget
        val value = RangeValueLambda(12.toByte())
        val maxValue = RangeValueLambda(13.toByte())
        androidx.compose.ui.semantics.f.g(p1, AxisRange(value, maxValue, false))
        Unit
      }

      0.toByte() -> {
        Unit
      }

      else -> {
        val item = p1 as SwitchItem
        // Gives false when the type is "CUSTOM" or the item is not a SingleChoiceParam.
        item is SingleChoiceParam && item.type != "CUSTOM"
      }
    }
}
