/*
 * Runs one of many single-argument actions, chosen by a byte code. Each branch casts the captured
 * target and the argument to the types it needs, then does one small job, such as building serial
 * descriptors, clamping scroll deltas, tracking snapshot reads, updating paywall state or drawing
 * a Drawable. Most branches return Unit. Kinds 4, 15, 16, 17, 25 and the fallback return a
 * computed value, and kinds 11, 13 and 14 pass on whatever their call returns.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Recomposer
import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.rentavo.chat.core.data.network.ChatConnection
import com.rentavo.presentation.ui.screens.home.stories.StoriesFragment
import com.rentavo.presentation.ui.screens.home.stories.StoriesViewModel
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordFragment
import com.rentavo.presentation.ui.screens.main.userprofile.praticeWord.PracticeWordViewModel
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallViewModel
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
 */
public class ActionLambda2(
  @JvmField public val target: Any?,
  @JvmField public val kind: Byte,
) : Function1<Any?, Any?> {
  /**
   * Only the pager is kept as the target, with kind 2; scrollHost is accepted but not stored.
   */
  public constructor(
    pager: androidx.compose.foundation.pager.e,
    scrollHost: PagerScrollHost,
  ) : this(target = pager, kind = 2)

  /**
   * Kinds 0 through 28 each have a branch, and any other value falls to the final branch. Every
   * branch casts target and arg without checking, so a mismatched pair throws ClassCastException.
   */
  public override fun invoke(arg: Any?): Any? = when (kind) {
        0.toByte() -> {
          val serializer = target as AnnotatedSerializer

          val builder = arg as ClassDescriptorBuilder

          // Copies the serializer's class annotations onto the descriptor being built.
          builder.annotations = serializer.classAnnotations as List<Annotation>
          Unit
        }
        1.toByte() -> {
          val formatter = target as kotlinx.datetime.internal.format.b

          // Assigns each entry's default value into arg, in list order.
          for (entry: FieldDefault in formatter.c as ArrayList<FieldDefault>) {
            entry.field.assign(arg, entry.defaultValue)
          }
          Unit
        }
        2.toByte() -> {
          val pager = target as androidx.compose.foundation.pager.e

          val floatValue = arg as Float

          val pagerState = pager.b

          // Divides the float by o() and rounds, using 0 when o() is zero so there is no division
          // by it. For example, 240 / 100 gives 2.4, which rounds to 2; that is added to d.c(),
          // passed through j, and the result is stored in q.
          val pageDelta = FloatRounding.roundToInt((if (pagerState.o() != 0) floatValue / pagerState.o() else 0.0f))
          val targetPage = pagerState.j(pagerState.d.c() + pageDelta)
          (pagerState.q as IntStateHolder).updateIntValue(targetPage)
          Unit
        }
        3.toByte() -> {
          val viewModel = target as PaywallViewModel

          val uiState = arg as PaywallUiState

          val screenState = viewModel.screenState

          // Compare-and-set retry loop: each pass re-reads the current state and writes only if no
          // other writer changed it in between. The write keeps openingContext and takes the
          // offering from uiState.
          do {
            val current = screenState.value as PaywallScreenState
            val offering = uiState.offering
            val openingContext = current.openingContext
          } while (!screenState.compareAndSet(current, PaywallScreenState(openingContext, offering)))
          val selectedPlan = uiState.selectedPlanType
          // lastPlanType records every change, null included, but the flow only receives non-null
          // plans. After a null, choosing the same plan again pushes it again.
          if (selectedPlan != viewModel.lastPlanType) {
            viewModel.lastPlanType = selectedPlan
            if (selectedPlan != null) {
              val planTypeFlow = viewModel.planTypeFlow
              planTypeFlow.value = selectedPlan
            }
          }
          Unit
        }
        4.toByte() -> {
          val descriptor = target as SerialDescriptor


          val intValue = arg as Int


          "${descriptor.g(intValue)}: ${descriptor.i(intValue).a()}"
        }
        5.toByte() -> {
          val source = target as PolymorphicDescriptorSource

          val builder = arg as ClassDescriptorBuilder

          run {
            BuiltinSerializers.stringSerializer(String.Companion)
            builder.element("type", StringDescriptors.descriptor, listOf(), false)
            // The value element is a contextual descriptor named after the base class; for
            // example, a base class Shape gives kotlinx.serialization.Polymorphic<Shape>. Together
            // with the type element this makes a two-element descriptor whose annotations come
            // from source.
            builder.element("value", DescriptorBuilders.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + source.baseClass.simpleName + ">", SerialKind.CONTEXTUAL, arrayOf<SerialDescriptor>()), listOf(), false)

            builder.annotations = source.annotations
            Unit
          }
        }
        6.toByte() -> {
          val praticeWordFragment = target as PracticeWordFragment

          val word = arg as String

          val viewModel = praticeWordFragment.viewModel as PracticeWordViewModel
          viewModel.onWordEntered(word)
          Unit
        }
        7.toByte() -> {
          val continuation: kotlinx.coroutines.c = target as ResumableContinuation

          // Passes Unit to the continuation's O; arg is ignored.
          continuation.O(Unit)
          Unit
        }
        8.toByte() -> {
          (target as ValueConsumer).consume(arg)
          Unit
        }
        9.toByte() -> {
          val recomposer = target as androidx.compose.runtime.i

          val cause = arg as Throwable?

          val effectCancelled = CancellationException("Recomposer effect job completed")
          effectCancelled.initCause(cause)
          synchronized(recomposer.c) {
            val job = recomposer.d
            // If d is present, state moves to ShuttingDown, d is cancelled, and a completion
            // handler is attached to it. If d is absent, the exception is stored in e and state
            // goes straight to ShutDown.
            if (job != null) {
              val state = recomposer.u
              state.value = Recomposer.State.ShuttingDown


              job.cancel(effectCancelled)

              recomposer.r = null
              job.invokeOnCompletion(PairedActionLambda(recomposer, cause, 7.toByte()))
            } else {
              recomposer.e = effectCancelled
              val state = recomposer.u
              state.value = Recomposer.State.ShutDown
            }
          }
          Unit
        }
        10.toByte() -> {
          (target as EventSink).send(arg as SinkEvent)
          Unit
        }
        11.toByte() -> {
          RemoveFromCustomAttributeArrayStep.a(target as StepData, arg as BrazeUser)
        }
        12.toByte() -> {
          val holder = target as NodeHolder

          holder.node = arg as HeldNode
          Unit
        }
        13.toByte() -> {
          val database = target as androidx.room.d
          database.g(arg as RoomConnection)
        }
        14.toByte() -> {
          val deferred = target as DeferredValue

          deferred.invoke()
        }
        15.toByte() -> {
          val owner = target as FilterOwner

          val filter = owner.filter
          // A missing filter accepts every argument.
          if (filter != null) filter.test(arg) else true
        }
        16.toByte() -> {
          val scrollState = target as ScrollPositionState

          val floatValue = arg as Float

          // Adds the leftover fraction from earlier calls, clamps to 0..maxPosition, moves by the
          // rounded amount and carries the new fraction forward. Example: position 10, accumulator
          // 0.3, delta 5.4 and max 100 give 15.7; consumed is 5.7, rounded to 6, so position
          // becomes 16 and accumulator -0.3. It returns 5.4 because nothing was clamped.
          val absolute = scrollState.position() + floatValue + scrollState.accumulator
          val clamped = RangeMath.coerceIn(absolute, 0.0f, (scrollState.maxPositionState as IntStateHolder).intValue().toFloat())

          val changed = absolute != clamped
          val consumed = clamped - scrollState.position()
          val rounded = Math.round(consumed)
          val newPosition = scrollState.position() + rounded
          val positionState = scrollState.positionState as IntStateHolder
          positionState.updateIntValue(newPosition)

          scrollState.accumulator = consumed - rounded
          // When clamped, only the used part is returned: position 98, delta 7 and max 100 give 2.
          if (changed) consumed else floatValue
        }
        17.toByte() -> {
          val scrollable = target as androidx.compose.foundation.gestures.s


          val offset = arg as PackedOffset

          // Passes k, the packed offset and j to c, then wraps the packed result in a PackedOffset
          // again.
          val packed = scrollable.c(scrollable.k, offset.packedValue, scrollable.j)

          PackedOffset(packed)
        }
        18.toByte() -> {
          val connection = target as ChatConnection


          val signal = connection.pendingSignal
          if (signal != null) {
            while (true) {
              // Repeats while the counter value read before each update is positive, releasing the
              // signal once per pass. A null signal skips the counter entirely.
              val previous = connection.pendingCount.getAndUpdate(CounterUpdateOperator(0.toByte()))

              if (!(previous > 0)) break


              signal.release()
            }

          }
          Unit
        }
        19.toByte() -> {
          val observer = target as TextSelectionDragObserver

          val change = arg as PointerChange

          val position = change.position

          val manager = observer.selectionManager as androidx.compose.foundation.text.selection.f

          // All three checks must pass before the selection is updated and the pointer change
          // consumed; otherwise the change is left unconsumed.
          val handled = manager.j() && manager.m().a.b.isNotEmpty() && manager.d?.layoutResult() != null

          if (handled) {
            observer.updateSelection(manager.m(), position, false, SelectionAdjustments.defaultAdjustment)
          }

          if (handled) {
            change.consume()
          }
          Unit
        }
        20.toByte() -> {
          val manager = target as SnapshotWatchManager


          val subscription = manager.subscription!!
          if (manager.subscription != subscription) {
            RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
          }
          val watchSet = manager.workingWatchSet
          val soleObject = manager.workingSoleWatchedObject
          // A single watched object is kept in a field without creating a set. The second call
          // moves both objects into a WatchSet, and later calls add to that set. The sole object
          // must be null whenever the set exists.
          if (watchSet == null) {
            if (soleObject == null) {
              manager.workingSoleWatchedObject = arg
            } else {
              val newSet = WatchSet()
              newSet.add(soleObject)
              newSet.add(arg)
              manager.workingWatchSet = newSet
              manager.workingSoleWatchedObject = null
            }
          } else {
            if (soleObject != null) {
              RuntimeChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
            }
            watchSet.add(arg)
          }
          Unit
        }
        21.toByte() -> {
          val observer = target as StateReadObserver
          // Under scopeMapsLock, requires a current scope map and a current scope, and each !!
          // throws if one is missing. When currentScopeReads is null, a new read map is created
          // and registered in scopeToValues before the read is recorded with the current token.
          synchronized(observer.scopeMapsLock) {
            val scopeMap = observer.currentScopeMap!!
            val scope = scopeMap.currentScope!!
            val token = scopeMap.currentToken
            var reads = scopeMap.currentScopeReads
            if (reads == null) {
              reads = ReadCountMap()
              scopeMap.currentScopeReads = reads
              scopeMap.scopeToValues.set(scope, reads)
            }
            scopeMap.recordRead(arg, token, scope, reads)
          }
          Unit
        }
        22.toByte() -> {
          val source = target as ProgressSource
          val listener = arg as ProgressListener

          val count = source.count

          var index = 1
          // Walks items from index 1 to count - 1 and stops as soon as the listener is closed.
          // Each progress value is published under the listener's lock, and signalAll wakes every
          // thread waiting on its condition.
          while (index < count) {
            if (listener.closed) {
              break
            }

            val progress = source.progressOf(source.itemAt(index))

            val lock = listener.lock

            lock.lock()
            try {
              listener.progress = progress
              listener.condition.signalAll()
            } finally {
              lock.unlock()
            }

            index++
          }
          Unit
        }
        23.toByte() -> {
          (target as ProgressPublisher).listeners.remove(arg as ProgressListener)
          Unit
        }
        24.toByte() -> {
          ((target as StoriesFragment).viewModel as StoriesViewModel).onEvent()
          Unit
        }
        25.toByte() -> {
          val counter = target as Ref.IntRef

          val match = arg as MatchResult


          // The counter is incremented before formatting, so the first match is numbered 1; group
          // 2 holds the specifier.
          counter.element += 1

          val specifier = match.groupValues[2]

          // Turns "%@" and "%lld" into positional "%N$s" / "%N$d" placeholders.
          if (specifier == "@") {
            StringConcat.intBetween(counter.element, "%", "\$s")
          } else if (specifier == "lld") {
            StringConcat.intBetween(counter.element, "%", "\$d")
          } else {
            StringConcat.intBetweenWithSeparator(counter.element, "%", "\$", specifier)
          }
        }
        26.toByte() -> {
          val layoutCallback = target as androidx.compose.foundation.layout.a

          val frame = arg as TransitionFrame

          val animatedValue = (frame.animatedState as ValueState).value
          val holder = frame.targetHolder as BoxedValue

          layoutCallback.invoke(animatedValue, holder.content)
          Unit
        }
        27.toByte() -> {
          val drawable = target as Drawable

          val drawScope = arg as DrawingScope

          val canvas = drawScope.drawContext().canvas()

          // In packedSize, the upper 32 bits give the right edge and the lower 32 bits the bottom,
          // each stored as float bits and truncated to Int for setBounds.
          drawable.setBounds(0, 0, Float.fromBits((drawScope.packedSize() shr 32).toInt()).toInt(), Float.fromBits((drawScope.packedSize() and 0xffffffff).toInt()).toInt())
          drawable.draw(CanvasInterop.nativeCanvas(canvas))
          Unit
        }
        28.toByte() -> {
          val configTarget = target as ConfigTarget

          (arg as (ConfigTarget) -> Any?).invoke(configTarget)
          Unit
        }
        else -> {
          val scrollState = target as ScrollOffsetState

          val delta = arg as Float

          val offset = scrollState.offset
          val newOffset = offset.floatValue() + delta

          val maxOffset = scrollState.maxOffset
          // Consumes only as much of delta as keeps offset within 0..maxOffset, and returns that
          // amount. Offset 90, max 100 and delta 15 consume 10; offset 5 and delta -20 consume -5.
          val consumed = if (newOffset > maxOffset.floatValue()) {
          maxOffset.floatValue() - offset.floatValue()
          } else if (newOffset < 0.0f) {
          -offset.floatValue()
          } else {
          delta
          }

          offset.updateFloatValue(offset.floatValue() + consumed)

          consumed
        }
      }
}
