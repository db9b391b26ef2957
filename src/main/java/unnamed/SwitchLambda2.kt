/*
 * Implements many unrelated one-argument callbacks in one Function1 class. The four captured
 * values and a tag byte are stored at construction, and invoke switches on the tag to pick a
 * branch, casts the captured values and its argument to that branch's types, and runs it. Branches
 * advance animation frames, fill lazy lists, start image loads, update a recent-files preference
 * store, end transport sessions, navigate and build ONNX Runtime sessions; other tags fall through
 * to a delegate call. A caller must pair each tag with arguments of the matching runtime types, or
 * a cast in invoke throws ClassCastException.
 */
package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import com.braze.storage.ICardStorageProvider
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.chat.transport.livekit.LiveKitConversationTransport
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class SwitchLambda2(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val tag: Byte,
) : Function1<Any?, Any?> {
    /**
     * Fixes tag 14. Parameters map to the primary constructor by name, so the second positional
     * argument lands in thirdArg and the third positional argument lands in secondArg.
     */
    constructor(
        firstArg: ReadableState,
        thirdArg: Function1<*, *>,
        secondArg: Function1<*, *>,
        fourthArg: Function1<*, *>,
    ) : this(firstArg, secondArg, thirdArg, fourthArg as Any?, 14.toByte())

    /**
     * Takes the fourth value third and the Function1 last, then reorders them into the primary
     * layout; the tag stays caller-chosen.
     */
    constructor(firstArg: Any?, secondArg: Any?, fourthArg: Any?, thirdArg: Function1<*, *>, tag: Byte) :
        this(firstArg, secondArg, thirdArg, fourthArg, tag)

    /**
     * Fixes tag 5 for the size-summing branch; the Int parameter i is accepted but not stored.
     */
    constructor(firstArg: ArrayList<Int>?, secondArg: Ref.IntRef, thirdArg: List<*>, i: Int, fourthArg: ScrollableListNode) :
        this(firstArg, secondArg, thirdArg, fourthArg, 5.toByte())

    /**
     * Fixes tag 10; the BooleanRef passed first is stored as fourthArg, the flag the navigation
     * branch sets.
     */
    constructor(
        fourthArg: Ref.BooleanRef,
        firstArg: NavigationHandler,
        secondArg: NavTarget,
        thirdArg: Bundle?,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 10.toByte())

    /**
     * Every branch returns Unit except 2 (a DisposedResult), 3 (null), 6 (a disposer), 11 (the
     * created session) and the fallback.
     */
    override fun invoke(p1: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                val item = firstArg as androidx.compose.animation.core.a<Any?, androidx.compose.animation.core.h>
                val state = secondArg as AnimatedState
                val onUpdate = thirdArg as Function1<Any?, Any?>?
                val clamped = fourthArg as Ref.BooleanRef

                val scope = p1 as AnimationRunScope
                androidx.compose.animation.core.e.i(scope, item.c)
                val current = scope.valueState as MutableValueState
                // When item.b gives a value different from the scope's current value, the result
                // is written into both value holders, onUpdate runs, the animation is cancelled
                // and clamped records it. Otherwise only onUpdate runs.
                val offset = item.b(current.getValue())
                if (offset != current.getValue()) {
                    (item.c.valueHolder as MutableValueState).setValue(offset)
                    (state.valueHolder as MutableValueState).setValue(offset)
                    onUpdate?.invoke(item)
                    scope.cancel()
                    clamped.element = true
                } else {
                    onUpdate?.invoke(item)
                }
                return Unit
            }

            1 -> {
                val items = firstArg as List<Any?>
                val onAppear = secondArg as Function0<Any?>
                val handler = fourthArg
                val onClick = thirdArg as Function1<Any?, Any?>

                val scope = p1 as LazyItemsScope
                // The leading item wraps onAppear in a dispatcher and is added before any entry of
                // items.
                val lifecycleCallback = ComposeLambdaDispatcher(onAppear, 0.toByte())
                LazyItemsScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, -315392995, lifecycleCallback), 3)
                val function4 = TaggedLambda(19.toByte())
                val size = items.size
                // Registers items.size entries whose key, type and content lambdas each capture
                // the same list.
                scope.addItems(
                    size,
                    ItemKeyLambda(function4, items, 0.toByte()),
                    ItemTypeLambda(items, 1.toByte()),
                    androidx.compose.runtime.internal.a(true, 802480018, ItemContentLambda(items, handler, onClick, 1.toByte())),
                )
                return Unit
            }

            2 -> {
                val node = firstArg as ImageRequestNode
                val slot = secondArg as ImageSlot
                val source = thirdArg as ImageSource
                val options = fourthArg as ImageOptions
                // A detached node starts no load, but a DisposedResult is still returned.
                if (node.isAttached()) {
                    val reference = node.loader
                    val onLoaded = node.onLoaded
                    val onFailed = node.onFailed
                    // ref starts empty and is filled with the ActiveImage only after
                    // sequence.start returns, so the callback built here reaches the image through
                    // it once assigned.
                    val ref = Ref.ObjectRef<Any?>()
                    val callback = ImageResultLambda(reference, onLoaded, ref, 0.toByte())
                    val sequence = slot.sequence
                    sequence.start(source, options, callback, onFailed)
                    val image = ActiveImage(slot, sequence)
                    // The slot, the ref and the node all end up pointing at the same ActiveImage.
                    slot.current.set(image)
                    ref.element = image
                    node.activeImage = image
                }
                return DisposedResult(1.toByte())
            }

            3 -> {
                val store = firstArg as RecentFilesStore
                val sess = secondArg as String
                val file = thirdArg as String
                val set = fourthArg as PrefKey
                val prefs = p1 as MutablePrefs
                val zero = 0L
                var history = RecentFilesStore.FILE_HISTORY
                // When the stored FILE_KEY already names sess, only a changed entry name does
                // anything: the entry is removed and sess is added to the set under set.
                if ((PrefsExt.getOrDefault(prefs, RecentFilesStore.FILE_KEY, "") as String) == sess) {
                    val version = store.entryFor(prefs, sess)
                    if (version != null && version.name != file) {
                        synchronized(store) {
                            store.removeEntry(prefs, sess)
                            // The stored set is copied into a new HashSet, and the copy with sess
                            // added is written back.
                            val a = HashSet<Any?>(PrefsExt.getOrDefault(prefs, set, HashSet<Any?>()) as Collection<Any?>)
                            a.add(sess)
                            prefs.set(set, a)
                        }
                    }
                } else {
                    // Otherwise sess becomes the current key. The history count defaults to 0, and
                    // eviction runs only when the count is exactly 29, so that 29 + 1 reaches 30.
                    var currentSize = PrefsExt.getOrDefault(prefs, history, zero) as Long
                    if (currentSize + 1L == 30L) {
                        synchronized(store) {
                            // The count is re-read under the lock and stored as that value minus
                            // 1. For example, 29 becomes 28, and the write at the end of the
                            // branch makes it 29 again.
                            val storedSize = PrefsExt.getOrDefault(prefs, history, zero) as Long
                            var oldest = ""
                            var latestAccess: Collection<*> = HashSet<Any?>()
                            var oldestKey: String? = null
                            // Finds the entry holding the smallest stored value.
                            for (e in prefs.asMap().entries) {
                                val value = e.value
                                if (value is Set<*>) {
                                    for (s in value as Set<String>) {
                                        // Strings compare lexicographically. With sets {"b","a"}
                                        // and {"c"}, oldestKey ends as "a" and oldest names the
                                        // key of the first set.
                                        if (oldestKey != null && oldestKey <= s) {
                                            continue
                                        }
                                        oldest = (e.key as PrefKey).name
                                        oldestKey = s
                                        latestAccess = value
                                    }
                                }
                            }
                            val newAccess = HashSet<Any?>(latestAccess)
                            newAccess.remove(oldestKey)
                            // The chosen set is written without that string under a new PrefKey
                            // built from the owning key's name.
                            prefs.set(PrefKey(oldest), newAccess)
                            history = RecentFilesStore.FILE_HISTORY
                            currentSize = storedSize - 1L
                            prefs.put(history, currentSize)
                        }
                    }
                    // sess is added to the set under set, the count grows by 1 and FILE_KEY is
                    // pointed at sess.
                    val fileSet = HashSet<Any?>(PrefsExt.getOrDefault(prefs, set, HashSet<Any?>()) as Collection<Any?>)
                    fileSet.add(sess)
                    prefs.set(set, fileSet)
                    prefs.set(history, currentSize + 1L)
                    prefs.put(RecentFilesStore.FILE_KEY, sess)
                }
                return null
            }

            4 -> {
                val targetValueState = firstArg as WritableState
                val animation = secondArg as androidx.compose.animation.core.c
                val durationScale = thirdArg as Ref.FloatRef
                val frameContext = fourthArg as FrameScope
                val currentTime = p1 as Long
                // p1 is the frame time; the target time falls back to it when targetValueState
                // holds null.
                val target = targetValueState.getValue() as ReadableState?
                val targetTimeNanos = if (target != null) (target.getValue() as Number).toLong() else currentTime
                val anims = animation.a

                // Timing restarts when the start field still holds Long.MIN_VALUE, or when the
                // value read from the frame's coroutine context differs from durationScale. The
                // start becomes the current time, every running animation is flagged needsRestart
                // and the new value is saved.
                if (animation.c == Long.MIN_VALUE || durationScale.element != androidx.compose.animation.core.e.h(frameContext.coroutineContext)) {
                    animation.c = currentTime
                    val content = anims.content
                    val count = anims.size
                    for (index in 0 until count) {
                        (content[index] as RunningAnimation).needsRestart = true
                    }
                    durationScale.element = androidx.compose.animation.core.e.h(frameContext.coroutineContext)
                }

                val scale = durationScale.element
                // A scale of 0 jumps each animation straight to its target value and flags it for
                // restart, so the division below never runs with a zero scale.
                if (scale == 0.0f) {
                    val content = anims.content
                    val count = anims.size
                    for (index in 0 until count) {
                        val anim = content[index] as RunningAnimation
                        (anim.valueState as MutableValueState).setValue(anim.animation.targetValue)
                        anim.needsRestart = true
                    }
                } else {
                    // Elapsed time is divided by the scale. With a target time of 3000 ns, a start
                    // of 1000 ns and a scale of 0.5, playTime is 4000 ns.
                    val playTime = ((targetTimeNanos - animation.c) / scale).toLong()
                    val content = anims.content
                    val count = anims.size
                    var allFinished = true

                    for (index in 0 until count) {
                        val anim = content[index] as RunningAnimation
                        var finished = anim.finished
                        if (!finished) {
                            (anim.transition.b as MutableValueState).setValue(false)
                            // A flagged animation takes the current playTime as its start, so its
                            // own duration counts from 0 at this frame.
                            if (anim.needsRestart) {
                                anim.needsRestart = false
                                anim.startTimeNanos = playTime
                            }
                            val duration = playTime - anim.startTimeNanos
                            (anim.valueState as MutableValueState).setValue(anim.animation.valueAt(duration))
                            // finished is stored on the animation; once true, later frames skip it
                            // and leave its value untouched.
                            finished = anim.animation.isFinishedAt(duration)
                            anim.finished = finished
                        }
                        if (!finished) {
                            allFinished = false
                        }
                    }
                    (animation.d as MutableValueState).setValue(!allFinished)
                }
                return Unit
            }

            5 -> {
                val sizes = firstArg as MutableList<Int>?
                val counter = secondArg as Ref.IntRef
                val items = thirdArg as List<Any?>
                val node = fourthArg as ScrollableListNode
                val placeables = p1 as MeasuredItem
                var indexOfStart = 0
                var indexOfOrientationDimen = 0
                val intProvider = placeables.packedSizes
                // A null packedSizes counts as zero entries, so the loop is skipped and 0 is
                // appended.
                val size = intProvider?.count() ?: 0
                while (indexOfStart < size) {
                    val packed = placeables.packedSizes?.sizeAt(indexOfStart) ?: 0L
                    // The packed value holds the width in the high and the height in the low 32 bits.
                    indexOfOrientationDimen += if (node.orientation == Orientation.Vertical) {
                        (packed and 0xffffffffL).toInt()
                    } else {
                        (packed shr 32).toInt()
                    }
                    indexOfStart++
                }
                // The sum of heights for a vertical list, or of widths otherwise, is appended;
                // heights 10 and 20 add 30. A null sizes list skips the append.
                sizes?.add(indexOfOrientationDimen)
                // counter grows by 1 per call until it equals items.size, after which it stays
                // unchanged.
                if (counter.element != items.size) {
                    counter.element++
                }
                return Unit
            }

            6 -> {
                val holder = firstArg as LayoutCallbackHolder
                val provider = secondArg as ItemProvider
                val layout = thirdArg as androidx.compose.ui.layout.l
                val target = fourthArg as PlacementTarget

                // Installs a PlacementCallback on holder and returns a disposer built around the
                // same holder.
                holder.callback = PlacementCallback(provider, layout, target)
                return CallbackDisposer(holder, 9.toByte())
            }

            7 -> {
                val active = firstArg as AtomicBoolean
                val transport = secondArg as LiveKitConversationTransport
                val session = thirdArg as TransportSession
                val scope = fourthArg as SessionScope
                // While active is true, the session is ended through the transport instance.
                // Otherwise the scope is cancelled first and the session is released through the
                // static helper.
                if (active.get()) {
                    LiveKitConversationTransport.DEFAULT_FLAGS
                    transport.endSession(session)
                } else {
                    ScopeUtils.cancel(scope, null)
                    LiveKitConversationTransport.releaseSession(session)
                }
                return Unit
            }

            8 -> {
                val onClick = thirdArg as Function0<Any?>
                val label = fourthArg as String
                val scope = p1 as LazyItemsScope
                // Adds one item whose content lambda captures firstArg, secondArg, onClick and
                // label in that order.
                LazyItemsScope.addItem(
                    scope,
                    null,
                    androidx.compose.runtime.internal.a(
                        true,
                        -1447082745,
                        ItemBodyLambda(firstArg, secondArg, onClick, label, 4.toByte())
                    ),
                    3
                )
                return Unit
            }

            9 -> {
                val lastT = firstArg as Ref.FloatRef
                val startDrag = secondArg as androidx.compose.foundation.gestures.j
                val dispatchScope = thirdArg as ScrollDispatchScope
                val stopCheck = fourthArg as StopCondition
                val scope = p1 as AnimationRunScope
                // acc1 is how far the animated value has moved past lastT, the running total
                // already dispatched.
                val targetValue = ((scope.valueState as MutableValueState).getValue() as Number).toFloat()
                val acc1 = targetValue - lastT.element
                if (!ViewUtils2.isNearZero(acc1)) {
                    // acc1 is passed to startDrag.c, and acc2 is what that call's result leaves of
                    // it. A remainder that is not near zero cancels the animation without
                    // advancing lastT.
                    val acc2 = acc1 - startDrag.c(dispatchScope, acc1)
                    if (!ViewUtils2.isNearZero(acc2)) {
                        scope.cancel()
                        return Unit
                    }
                    lastT.element = lastT.element + acc1
                }
                // stopCheck judges the updated total and cancels the animation when it returns
                // true.
                if (stopCheck.invoke(lastT.element) as Boolean) {
                    scope.cancel()
                }
                return Unit
            }

            10 -> {
                val launchParams = firstArg as NavigationHandler
                val client = secondArg as NavTarget
                val bundle = thirdArg as Bundle?
                val handled = fourthArg as Ref.BooleanRef
                val navScope = p1 as NavigationScope
                // handled is set before navigate runs, so the flag reads true even if navigate
                // throws.
                handled.element = true
                launchParams.navigate(client, bundle, navScope, emptyList())
                return Unit
            }

            11 -> {
                val env = firstArg as OrtEnvironment
                val entry = secondArg as ModelEntry
                val modelBytes = thirdArg as ByteArray
                val execProviders = fourthArg as ProviderSettings
                val provider = p1 as ExecutionProvider
                // retried allows one rebuild. A second failure is rethrown, and so is a failure
                // before any plan exists or one from a plan that did not use a cached graph.
                var retried = false
                while (true) {
                    var base: SessionPlan? = null
                    try {
                        // use closes the SessionOptions when the block ends, whether the session
                        // is returned or an exception escapes.
                        return OrtSession.SessionOptions().use { opts ->
                            val plan = OnnxSessionFactory.prepare(SessionOptionsHolder(opts), entry, provider, execProviders)
                            // base is set only after prepare succeeds, so an exception thrown by
                            // prepare leaves it null and is rethrown.
                            base = plan
                            OnnxSessionFactory.create(env, modelBytes, plan, opts)
                        }
                    } catch (t: Exception) {
                        // A cached optimized graph may be stale; drop it once and build again.
                        val failed = base
                        if (retried || failed == null || !failed.usedCachedGraph) {
                            throw t
                        }
                        LogHolder.logger.warn(t, "onnx: cached optimized graph for %s unusable; rebuilding", entry.name)
                        // The file held by the failed plan's slot is deleted before the loop tries
                        // again.
                        val slot = failed.slot
                        if (slot != null) {
                            (slot.file as File).delete()
                        }
                        retried = true
                    }
                }
            }

            12 -> {
                val messages = firstArg as List<Any?>
                val state = secondArg as ConversationState
                val onItem = thirdArg
                val onTail = fourthArg
                val scope = p1 as LazyItemsScope
                // Message rows come first, then an optional loading row keyed with loadingAudioId,
                // then a tail row with the fixed key conversation-tail that always closes the
                // list.
                scope.addItems(
                    messages.size,
                    ItemKeyLambda(KeyTypeLambda(29.toByte()), messages, 15.toByte()),
                    ItemTypeLambda(messages, 11.toByte()),
                    androidx.compose.runtime.internal.a(
                        true,
                        802480018, ItemContentLambda(messages, state, onItem, 4.toByte())),
                )
                val authorId = state.loadingAudioId
                if (authorId != null) {
                    LazyItemsScope.addItem(scope, "rentavo-audio-loading-$authorId", ConversationComposables.audioLoadingItem, 2)
                }
                LazyItemsScope.addItem(
                    scope,
                    "conversation-tail",
                    androidx.compose.runtime.internal.a(
                        true,
                        -872560185,
                        TailItemLambda(onTail, state, onItem, 9.toByte())),
                    2
                )
                return Unit
            }

            13 -> {
                val tab = firstArg as PronunciationFeedbackUi
                val scope = p1 as LazyItemsScope
                // After tab, the content lambda receives secondArg, fourthArg and thirdArg in that
                // order.
                LazyItemsScope.addItem(
                    scope,
                    null,
                    androidx.compose.runtime.internal.a(
                        true,
                        -1725099549,
                        FeedbackItemLambda(tab, secondArg, fourthArg, thirdArg, 0.toByte())
                    ),
                    3
                )
                return Unit
            }

            14 -> {
                val scope = p1 as LazyItemsScope
                // Passing thirdArg before secondArg undoes the swap made by the tag-14
                // constructor, so the lambda gets the values in the order the caller gave them.
                LazyItemsScope.addItem(
                    scope,
                    null,
                    androidx.compose.runtime.internal.a(
                        true,
                        -247000345,
                        ItemBodyLambda(firstArg, thirdArg, secondArg, fourthArg, 6.toByte())
                    ),
                    3
                )
                return Unit
            }

            else -> return com.braze.models.h.a(
                firstArg as com.braze.managers.h0,
                secondArg as ICardStorageProvider,
                thirdArg as com.braze.analytics.b,
                fourthArg as JSONArray,
                p1,
            )
        }
    }
}
