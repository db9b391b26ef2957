/*
 * Packs many unrelated zero-argument callbacks into one callable class. Each instance stores three
 * untyped arguments and a case index, and invoke() casts the arguments to the types the chosen
 * branch expects and runs that branch. The branches compute an audio-driven rendering delay,
 * release a pooled buffer, check permissions, resume scroll requests, swap composition state,
 * toggle UI state, or forward the arguments to Braze helpers. Instances share no state, and
 * caseIndex never changes, so a caller must pass arguments in the order and types its branch casts
 * to, or invoke() throws ClassCastException.
 */
package unnamed

import android.content.Context
import com.braze.Braze
import com.braze.configuration.CachedConfigurationProvider
import com.braze.enums.GeofenceTransitionType
import com.braze.models.inappmessage.InAppMessageBase
import com.rentavo.avatar.ml.core.impl.AvatarPipeline
import com.rentavo.avatar.ml.core.impl.scheduling.SpliceScheduler
import com.rentavo.media.playback.impl.PlaybackManager
import com.rentavo.presentation.features.chat.ChatFragment
import com.rentavo.presentation.features.personalization.PersonalizationViewModel
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import kotlin.collections.CollectionsKt
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * The meaning of firstArg, secondArg and thirdArg depends entirely on caseIndex, which picks the
 * branch run by invoke().
 */
class DispatchFunction0(
    @JvmField public val firstArg: Any?,
    @JvmField public val secondArg: Any?,
    @JvmField public val thirdArg: Any?,
    @JvmField public val caseIndex: Byte,
) : () -> Any? {

    /**
     * Builds an instance for case 8, which runs pending work against the given change buffer and
     * slot store.
     */
    constructor(session: ComposeSession, changes: ChangeBuffer, slots: SlotStore, owner: SessionOwner) :
        this(session, changes, slots, 8)

    /**
     * Returns the branch's value: a Double for case 0, Unit for side-effect branches, or whatever
     * the forwarded call returns.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0.toByte() -> {
                // Estimated extra delay in ms for audio at 16000 samples per second rendered at 24 frames per second
                val renderer = firstArg as AvatarRenderer
                val pipeline = secondArg as AvatarPipeline
                val sampleCount = (thirdArg as AudioChunk).samples.size
                // For example, 8000 samples are 0.5 s and give 12 frames; 666 or fewer samples
                // truncate to 0 and are raised to 1 below.
                var numFrames = (sampleCount / 16000.0 * 24.0).toInt()
                if (numFrames < 1) {
                    numFrames = 1
                }
                // Mean duration of the TRANSITION kind from the splice scheduler's timings,
                // indexed by the enum's ordinal.
                val transitionMs =
                    pipeline.spliceTimer.timings[SpliceScheduler.Kind.TRANSITION.ordinal].meanDurationMs()
                val timing = renderer.timing
                val frameDurationMs = timing.frameDurationMs
                val fps = timing.fps
                val stride = timing.stride
                var totalDelayMs = 0.0
                if (numFrames > 0) {
                    val framesPerChunk = timing.chunking.framesPerChunk
                    // Ceiling division: 12 frames at 5 frames per chunk give (12 + 4) / 5 = 3
                    // chunks.
                    val chunkCount = (numFrames + framesPerChunk - 1) / framesPerChunk
                    val fpsDouble = fps.toDouble()
                    // Each chunk after the first adds the amount by which the transition outlasts
                    // one chunk's playback, floored at 0; e.g. 5 frames at 25 fps last 200 ms, so
                    // a 250 ms transition over 3 chunks adds 50 × 2 = 100 ms.
                    val spliceDelayMs =
                        Math.max(0.0, (transitionMs - framesPerChunk * 1000.0 / fpsDouble) * (chunkCount - 1))
                    val strideMs = stride * 1000.0 / fpsDouble
                    // The kernel's half-width is taken off the chunk size; e.g. a 5-tap kernel
                    // leaves 5 - 2 = 3 frames, also capped by numFrames.
                    val maxLeadingPad = Math.min(
                        numFrames,
                        framesPerChunk - (timing.smoothing.kernel.size - 1) / 2,
                    )
                    // frameDurationMs is a function, so the current duration is read at call time
                    // rather than once per timing object.
                    val currentFrameMs = (frameDurationMs.invoke() as Number).toDouble()
                    val currentStride = timing.stride
                    // Leading steps are capped at maxLeadingPad / stride (integer division) and
                    // then raised to at least 1, so at least one step always counts as leading.
                    var leadingSteps = Math.min(
                        TimingMath.leadingSteps(
                            currentFrameMs,
                            currentStride * 1000.0 / fps,
                            numFrames,
                            currentStride,
                            timing.latency,
                        ),
                        maxLeadingPad / stride,
                    )
                    if (leadingSteps < 1) {
                        leadingSteps = 1
                    }
                    // Steps left after the leading ones, counting a partial stride as a whole
                    // step; e.g. 12 frames at stride 2 give 6 steps, minus 1 leading step, so 5.
                    val remainingSteps = (numFrames + stride - 1) / stride - leadingSteps
                    // Each remaining step adds how much the frame duration exceeds one stride's
                    // playback time; e.g. stride 2 at 25 fps is 80 ms, so a 100 ms frame duration
                    // over 5 steps adds 100 ms.
                    val streamingDelayMs =
                        Math.max(0.0, ((frameDurationMs.invoke() as Number).toDouble() - strideMs) * remainingSteps)
                    // Only the streaming part is capped at 500 ms, and only when uncapped returns
                    // false; e.g. 600 ms becomes 500 ms, while the splice delay is always added in
                    // full.
                    totalDelayMs = spliceDelayMs +
                        if (!(timing.uncapped.invoke() as Boolean) && streamingDelayMs > 500.0) 500.0 else streamingDelayMs
                }

                totalDelayMs
            }

            1.toByte() -> {
                val handle = firstArg as BufferHandle
                val pool = secondArg as BufferPool
                val generation = thirdArg as Ref.IntRef
                // The handle is released before the pool's packed counter is touched.
                handle.release()
                val packedState = pool.packedState
                val expected = generation.element
                var current: Int
                // Decrement the packed value only while its bits 27..30 match the expected generation
                do {
                    // When the generation bits no longer match, the same value is written back, so
                    // compareAndSet succeeds and the loop ends with no change; retrying covers
                    // concurrent writers between get and compareAndSet.
                    current = packedState.get()
                } while (!packedState.compareAndSet(
                        current,
                        if ((current ushr 27 and 0xf) == expected) current - 1 else current,
                    )
                )

                Unit
            }

            2.toByte() -> {
                // The three arguments are cast and forwarded unchanged, and the call's result
                // becomes this branch's result, as in case 4, cases 19 to 22 and the final branch.
                Braze.q0(firstArg as String, secondArg as GeofenceTransitionType, thirdArg as Braze)
            }

            3.toByte() -> {
                val responder = firstArg as androidx.compose.foundation.relocation.b
                val bounds = androidx.compose.foundation.relocation.b.Z0(
                    responder,
                    secondArg as androidx.compose.ui.node.m,
                    thirdArg as Function0<*>,
                )
                var result: Any? = null
                // A null from Z0 makes this branch return null; otherwise the bounds are shifted
                // by an offset computed from the node.
                if (bounds != null) {
                    val scrollNode = responder.o
                    // A v of -1 counts as not yet placed, and StateChecks.throwIllegalState is
                    // called with the message below.
                    if (PackedValues.equal(scrollNode.v, -1L)) {
                        StateChecks.throwIllegalState(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }

                    result = bounds.offsetBy(
                        scrollNode.d1(bounds, scrollNode.a1(), 0L) xor -9223372034707292160L
                    )
                }

                result
            }

            4.toByte() -> {
                CachedConfigurationProvider.c(
                    firstArg as com.braze.configuration.d,
                    secondArg as String,
                    thirdArg,
                )
            }

            5.toByte() -> {
                val fragment = firstArg as ChatFragment
                val requester = secondArg as PermissionRequester
                val onPermissionResult = thirdArg as (Any?) -> Any?
                if (PermissionUtils.checkSelfPermission(
                        fragment.requireContext(),
                        "android.permission.RECORD_AUDIO",
                    ) == 0
                ) {
                    onPermissionResult.invoke(RecordPermissionGranted)
                } else {
                    requester.launch("android.permission.RECORD_AUDIO")
                }

                Unit
            }

            6.toByte() -> {
                val scrollNode = firstArg as androidx.compose.foundation.gestures.a
                val scrollResult = secondArg as androidx.compose.foundation.gestures.v
                val scrollSpec = thirdArg as ScrollSpec
                val queue = scrollNode.t

                // Resume every pending request, newest first, whose bounds are already visible
                while (true) {
                    val requests = queue.requests as ObjectVector
                    var size = requests.size
                    // The loop ends when the queue is empty or the newest request is not visible,
                    // so older requests behind it stay suspended.
                    if (size == 0) {
                        break
                    }

                    if (size == 0) {
                        CollectionErrors.throwNoSuchElement("MutableVector is empty.")
                        return null
                    }

                    size--
                    val bounds = (requests.content[size] as BringRequest).currentBounds.invoke() as LayoutBounds?
                    val visible: Boolean
                    // A request whose bounds function returns null counts as visible and is
                    // resumed.
                    if (bounds == null) {
                        visible = true
                    } else {
                        visible = androidx.compose.foundation.gestures.a.b1(scrollNode, bounds, 0L, 0L, 3)
                    }

                    if (!visible) {
                        break
                    }

                    val remaining = queue.requests as ObjectVector
                    // Removes the same last element that was just checked and resumes its
                    // suspended caller with Unit.
                    val continuation = (remaining.removeAt(remaining.size - 1) as BringRequest).continuation
                    continuation.resumeWith(Result.success(Unit))
                }

                // u is cleared only when s yields non-null bounds that b1 accepts with the same
                // arguments used for the requests.
                if (scrollNode.u) {
                    val focusedBounds = scrollNode.s.invoke() as LayoutBounds?
                    if (focusedBounds != null &&
                        androidx.compose.foundation.gestures.a.b1(scrollNode, focusedBounds, 0L, 0L, 3)
                    ) {
                        scrollNode.u = false
                    }
                }

                // The value from Z0 is handed back through the caller-supplied scrollResult, since
                // the branch itself returns Unit.
                scrollResult.e = scrollNode.Z0(scrollSpec, 0L)
                Unit
            }

            7.toByte() -> {
                (firstArg as PlaybackManager).dispatcher.dispatch(
                    secondArg as PlaybackItem,
                    thirdArg as PlaybackUpdate,
                )
                Unit
            }

            8.toByte() -> {
                // Runs the pending work against the given buffer and slots, restoring the previous state afterwards
                val session = firstArg as ComposeSession
                val changes = secondArg as ChangeBuffer
                val slots = thirdArg as SlotStore
                val recorder = session.changeRecorder
                val origChanges = recorder.changes
                try {
                    // Each override is undone in its own finally block, innermost first, so the
                    // recorder and session get their original values back even if runPending
                    // throws.
                    recorder.changes = changes
                    val origSlots = session.slots
                    val origGroupCounts = session.groupCounts
                    val origGroupCountMap = session.groupCountMap
                    // Group counts are cleared while the swapped slots are in use and are restored
                    // together with the original slots.
                    session.groupCounts = null
                    session.groupCountMap = null
                    try {
                        session.slots = slots
                        val origDeferred = recorder.deferred
                        try {
                            // Deferral is off only while runPending runs, then set back to its
                            // previous value.
                            recorder.deferred = false
                            session.runPending(null, null)
                        } finally {
                            recorder.deferred = origDeferred
                        }
                    } finally {
                        session.slots = origSlots
                        session.groupCounts = origGroupCounts
                        session.groupCountMap = origGroupCountMap
                    }
                } finally {
                    recorder.changes = origChanges
                }

                Unit
            }

            9.toByte() -> {
                val activeChat = firstArg as ActiveChat?
                val onAction = secondArg as (Any?) -> Any?
                val text = thirdArg as String
                // Nothing is sent without an active chat; the text is passed on as is, an empty
                // string included.
                if (activeChat != null) {
                    onAction.invoke(SendTextMessage(text))
                }

                Unit
            }

            10.toByte() -> {
                val contentHolder = firstArg as ValueHolder
                val listScope = secondArg as androidx.compose.foundation.lazy.b
                val itemScope = thirdArg as ItemScope
                val content = contentHolder.value as ItemContent
                // Built from the IntRange held in listScope.e.f and the current item content, then
                // bundled with the scopes into the returned LazyListItems.
                val keyIndexMap = androidx.compose.foundation.lazy.layout.j(
                    listScope.e.f.value as IntRange,
                    content,
                )
                LazyListItems(listScope, content, itemScope, keyIndexMap)
            }

            11.toByte() -> {
                val shown = firstArg as MutableValue
                val items = secondArg as List<*>
                val onEmpty = thirdArg as () -> Any?
                shown.value = java.lang.Boolean.TRUE
                if (items.isEmpty()) {
                    onEmpty.invoke()
                }

                Unit
            }

            12.toByte() -> {
                val point = firstArg as TimePoint?
                val timeline = secondArg as Timeline
                val source = thirdArg as IntervalSource
                // With a null point the cursor stays put; otherwise the timeline advances by
                // positionOf(point) minus the current cursor.
                if (point != null) {
                    timeline.advance(timeline.positionOf(point) - timeline.cursor)
                }

                val intervals = IntervalBuilder.build(timeline, null, timeline.cursor, null)
                val lastInterval = CollectionsKt.S(intervals) as Interval?
                val lastEnd: Int? = if (lastInterval != null) lastInterval.end else null
                var pending: List<*> = source.intervalsFrom(lastEnd)
                if (lastEnd != null && !pending.isEmpty()) {
                    val firstPending = CollectionsKt.M(pending) as Interval
                    val restPending = CollectionsKt.I(1, pending)
                    val start = firstPending.start
                    // The replacement Interval keeps the first pending interval's start and takes
                    // lastEnd as its third argument; the rest of the pending list follows it.
                    pending = CollectionsKt.W(kotlin.collections.a.c(Interval(start, null, lastEnd)), restPending)
                }

                // Pairs the combined interval list with the source's current state.
                IntervalResult(CollectionsKt.W(intervals, pending), source.currentState())
            }

            13.toByte() -> {
                val beforeRequest = firstArg as () -> Any?
                val requester = secondArg as PermissionRequester
                val permission = thirdArg as String
                // beforeRequest always runs before the launcher starts, and the permission string
                // is passed on unchecked.
                beforeRequest.invoke()
                requester.launch(permission)
                Unit
            }

            14.toByte() -> {
                val handled = firstArg as Ref.BooleanRef
                val viewModel = secondArg as PersonalizationViewModel
                val option = thirdArg as TopicOption
                // handled is set to true before the update, whatever the outcome.
                handled.element = true
                val stateFlow = viewModel.state
                // Toggle the topic in the current state until the update is applied atomically
                do {
                    val current = stateFlow.value
                    val uiState = current as PersonalizationUiState
                } while (!stateFlow.a(
                        current,
                        PersonalizationUiState.copyWith(
                            uiState,
                            null,
                            null,
                            null,
                            null,
                            0,
                            0,
                            null,
                            false,
                            0,
                            false,
                            false,
                            null,
                            false,
                            SelectionLists.toggle(uiState.selectedTopics, option.topic),
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            1023999,
                        ),
                    )
                )

                // Runs once, after the loop has stored the state with the toggled topic.
                viewModel.onSelectionChanged()
                Unit
            }

            15.toByte() -> {
                val onAction = firstArg as (Any?) -> Any?
                val word = secondArg as PronunciationFeedbackUi.WordUi
                val index = thirdArg as Int?
                onAction.invoke(WordTapped(word, index))
                Unit
            }

            16.toByte() -> {
                val pending = firstArg as Ref.BooleanRef
                val action = secondArg as () -> Any?
                val active = thirdArg as Ref.BooleanRef
                // The action runs only while pending is set and clears it afterwards; active is
                // cleared in both cases, though neither flag is cleared if the action throws.
                if (pending.element) {
                    action.invoke()
                    pending.element = false
                }

                active.element = false
                Unit
            }

            17.toByte() -> {
                val screenState = firstArg as ChatScreenState
                val onAction = secondArg as (Any?) -> Any?
                val toggled = thirdArg as MutableValue
                // When input is disabled nothing happens; otherwise the action is sent and the
                // local flag flips, e.g. false becomes true.
                if (screenState.isInputEnabled.value as Boolean) {
                    onAction.invoke(ToggleInputMode)
                    toggled.value = !(toggled.value as Boolean)
                }

                Unit
            }

            18.toByte() -> {
                val first = firstArg as ReadableValue
                val second: ReadableValue = secondArg as MutableValue
                val third: ReadableValue = thirdArg as MutableValue
                ((second.value as Boolean) || (first.value as Boolean)) && (third.value as Boolean)
            }

            19.toByte() -> {
                com.braze.storage.b1.a(
                    firstArg as Context,
                    secondArg as String,
                    thirdArg as String,
                )
            }

            20.toByte() -> {
                com.braze.events.d.a(
                    firstArg as com.braze.events.d,
                    secondArg as Class<*>,
                    thirdArg,
                )
            }

            21.toByte() -> {
                com.braze.requests.d.a(
                    firstArg as com.braze.requests.d,
                    secondArg as com.braze.models.response.c,
                    thirdArg as String,
                )
            }

            22.toByte() -> {
                com.braze.requests.d.a(
                    firstArg as com.braze.requests.d,
                    secondArg as InAppMessageBase,
                    thirdArg as String,
                )
            }

            else -> {
                // Reached by every caseIndex outside 0 to 22, negative values included.
                com.braze.communication.e.a(
                    firstArg as com.braze.requests.util.c,
                    secondArg as Map<String, String>,
                    thirdArg as JSONObject,
                )
            }
        }
    }
}
