/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The constructor stores two
 * captured values and a case number. Each invoke call branches on that number, casts the captured
 * values and the incoming argument to the types that branch expects, and runs its body. Bodies
 * cover paywall flow setup, checkbox and translate callbacks, voice viseme lookup, lazy-list item
 * building, recomposer shutdown, insets, drag and scroll deltas, text styling and clipping, user
 * attribute steps, permission requests and tracker registration. Several bodies create nested
 * LambdaDispatcher2, ComposeContentLambda, SettingItemLambda or DisposableAction objects, each of
 * which picks its own body by a case number. A case paired with values of the wrong type fails
 * with a ClassCastException.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Recomposer
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.SetCustomUserAttributeStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.rentavo.presentation.ui.screens.home.takeaways.StartRecordAction
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayFragment
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import com.rentavo.presentation.ui.screens.onboarding.quiz.QuizViewModel
import com.rentavo.presentation.ui.screens.onboarding.timeGoalSocialProof.TimeGoalSocialProofData
import com.rentavo.presentation.ui.screens.subscription.paywalls.PaywallViewModel
import com.rentavo.presentation.ui.screens.subscription.paywalls.`PaywallViewModel$paywallScreenContent$lambda$0$$inlined$flatMapLatest$1`
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * Shared single-argument lambda; [caseId] selects which body runs, using the
 * two captured values [owner] and [argument].
 */
class LambdaDispatcher2(
    val owner: Any?,
    val argument: Any?,
    val caseId: Byte
) : Function1<Any?, Any?> {

    /**
     * The first parameter is discarded, so this builds the same object as the three-argument
     * constructor.
     */
    constructor(dummy: Any?, owner: Any?, argument: Any?, caseId: Byte) :
        this(owner, argument, caseId)

    /**
     * Cases that perform side effects return Unit. Others return a computed value, a new callback
     * object, or null after an unexpected branch. Several cases never read p1.
     */
    override fun invoke(p1: Any?): Any? {
        // Every byte outside 0 to 28, including negative values, falls through to the final else
        // branch.
        when (caseId.toInt()) {
            0 -> {
                val viewModel = owner as PaywallViewModel
                val config = argument as RevenueDependencies
                val paywallKey = p1 as String
                // Unlike most cases, this one returns a value: the flow call's result built from
                // paywallKeyFlow and a flatMapLatest transform that captures config, the incoming
                // key and the view model.
                return kotlinx.coroutines.flow.m.c(
                    viewModel.paywallKeyFlow,
                    `PaywallViewModel$paywallScreenContent$lambda$0$$inlined$flatMapLatest$1`(null, config, paywallKey, viewModel)
                )
            }
            1 -> {
                val onChanged = owner as Function2<Any?, Any?, Any?>
                val currentLists = argument as Function0<Any?>
                val isChecked = p1 as Boolean
                // currentLists is invoked on every call, so onChanged gets the value current at
                // check time rather than one fixed when this lambda was built.
                onChanged.invoke(currentLists.invoke(), isChecked)
                return Unit
            }
            2 -> {
                val callback = owner as Function1<Any?, Any?>
                val item = argument as PersonalizationConversationEntry
                // p1 is ignored; only the captured entry's text is wrapped and passed on.
                callback.invoke(TranslateMessage(item.text))
                return Unit
            }
            3 -> {
                val job = owner as Job
                val cont = argument as Continuation
                // p1 is ignored; the job gets a ResumeOnCompletion built with case 7 around the
                // captured continuation as its completion handler.
                job.invokeOnCompletion(ResumeOnCompletion(cont, 7.toByte()))
                return Unit
            }
            4 -> {
                val viewModel = owner as QuizViewModel
                val speed = argument as SpeakingSpeed
                // The selected voice is read at each call, so a voice chosen later changes the
                // result without rebuilding this lambda.
                val selectedCard = viewModel.selectedVoice.value as SelectedVoice?
                // Without a selected voice the default voice's viseme resources are used.
                return when (speed.ordinal) {
                    // The speed's ordinal picks the variant: for example, ordinal 1 with no
                    // selected voice returns the relaxed default resource.
                    0 -> selectedCard?.normalVisemes ?: com.rentavo.app.R.raw.matilda_elevenlabs_speaking_speed_normal_visemes
                    1 -> selectedCard?.relaxedVisemes ?: com.rentavo.app.R.raw.matilda_elevenlabs_speaking_speed_relaxed_visemes
                    2 -> selectedCard?.slowVisemes ?: com.rentavo.app.R.raw.matilda_elevenlabs_speaking_speed_slow_visemes
                    else -> {
                        // Any ordinal beyond 2 is reported as an unexpected branch, and null is
                        // returned instead of a resource.
                        ComposeErrors.unexpectedBranch()
                        null
                    }
                }
            }
            5 -> {
                val state = owner as ReachedStreakGoalScreenState
                val states = argument as ReachedStreakGoalScreenCallbacks
                val scope = p1 as ComposeScope
                // Adds exactly one item whose content is a case 11 ComposeContentLambda holding
                // the screen state and its callbacks.
                ComposeScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, 298437707,
                    ComposeContentLambda(state, states, 11.toByte())), 3)
                return Unit
            }
            6 -> {
                // The holder is cast again to MutableStateHolderImpl before the update, so it must
                // be that implementation.
                val handler = owner as MutableStateHolder
                val update = argument as BaseListener?
                (handler as MutableStateHolderImpl).update(p1)
                // The listener runs only after the holder has stored p1, and it is skipped when no
                // listener was captured.
                update?.onUpdate(p1)
                return Unit
            }
            7 -> {
                val recomposer = owner as androidx.compose.runtime.i
                val throwable1 = argument as Throwable?
                val rawError = p1 as Throwable?
                return synchronized(recomposer.c) {
                    // The incoming cause is added as suppressed to the captured throwable only
                    // when both exist and the cause is not a CancellationException. A cancellation
                    // is dropped.
                    if (throwable1 != null && rawError != null) {
                        val securedError = if (rawError is CancellationException) null else rawError
                        securedError?.let { ThrowableUtils.addSuppressed(throwable1, it) }
                    }
                    recomposer.e = throwable1
                    // The ShutDown state is set after the throwable is stored, inside the same
                    // synchronized block.
                    recomposer.u.j(null, Recomposer.State.ShutDown)
                    Unit
                }
            }
            8 -> {
                val signals = owner as InsetsStateHolder
                val prev = argument as WindowInsetsValues
                // prev stays fixed for the life of this instance, so each call stores a new
                // difference between that captured value and the latest insets.
                val current = p1 as WindowInsetsValues
                (signals.state as SnapshotMutableState<Any?>).setValue(WindowInsetsDifference(prev, current))
                return Unit
            }
            9 -> {
                val holder = owner as OffsetHolder
                val state = argument as androidx.compose.foundation.gestures.s
                val delta = p1 as Offset2
                // A reversed delta is negated by scaling the copied offset by -1f.
                val sign = if (delta.isReversed) -1f else 1f
                val raw = delta.value
                // Horizontal orientation selects Offsets.copy with argument 1, and any other
                // orientation selects it with argument 2, before the delta is dispatched.
                holder.dispatchDelta(1, Offsets.times(
                    if (state.d == Orientation.Horizontal) Offsets.copy(raw, 0f, 1) else Offsets.copy(raw, 0f, 2),
                    sign
                ))
                return Unit
            }
            10 -> {
                val selectionState = owner as MutableState<Any?>
                val callbackState = argument as MutableState<Any?>
                val result = p1 as TextSelectionResult
                // A result whose source is disabled clears the selection before the callback runs.
                // Enabled results leave the selection as it is.
                if (!result.source.enabled) {
                    selectionState.setValue(null)
                }
                (callbackState.getValue() as Function1<Any?, Any?>?)?.invoke(result)
                return Unit
            }
            11 -> {
                val stepData = owner as StepData
                // The step argument is passed on uncast, with whatever type the caller captured.
                val attributeStep = argument
                val user = p1 as BrazeUser
                return SetCustomUserAttributeStep.a(stepData, attributeStep, user)
            }
            12 -> {
                val screenContent = owner as StateHolder6<*>
                val onAction = argument as Function1<*, *>
                val scope = p1 as ComposeScope
                // Items are emitted in list order, each type mapped to its own content lambda and
                // case number.
                for (item in (screenContent.getValue() as SettingsScreenContent).items) {
                    when {
                        item is SettingButton -> {
                            ComposeScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, 2071339227,
                                ComposeContentLambda(onAction, item, 13.toByte())), 3)
                        }
                        item is SettingButtonAlt -> {
                            ComposeScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, 1534406532,
                                SettingItemLambda(onAction, item, 0.toByte())), 3)
                        }
                        // A group adds one row per button and then one divider. For example, a
                        // list holding one SettingButton and a two-button SettingGroup adds four
                        // items here, plus the header below, for five in total.
                        item is SettingGroup -> {
                            for (buttonAlt in item.buttons) {
                                ComposeScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, -1746464210,
                                    SettingItemLambda(onAction, buttonAlt, 1.toByte())), 3)
                            }
                            ComposeScope.addItem(scope, null, SettingsComposables.groupDivider, 3)
                        }
                        else -> {
                            // An unknown item type stops the loop and returns null, so items
                            // already added stay in the scope and no header is added.
                            ComposeErrors.unexpectedBranch()
                            return null
                        }
                    }
                }
                // The header is added only after every item, so it comes last in the scope.
                ComposeScope.addItem(scope, null, androidx.compose.runtime.internal.a(true, 511460309,
                    HeaderLambda(screenContent, 1.toByte())), 3)
                return Unit
            }
            13 -> {
                val fragment = owner as TakeawayFragment
                val recorder = argument as LauncherCallback
                val action = p1 as Indexed
                // StartRecordAction holding the fragment and the incoming action is passed as the
                // step to run for the microphone permission request.
                PermissionHelpers.requestPermission(fragment, recorder, "android.permission.RECORD_AUDIO",
                    StartRecordAction(fragment, action))
                return Unit
            }
            14 -> {
                val metadata = owner as ResumeOnCompletion
                val node = p1 as TraverseKeyNode
                // Only TextContextMenuDataNode instances have their menu data passed to the
                // captured handler, and then the result is true. Any other node goes to
                // ErrorUtils.fail and yields null.
                return if (node is TextContextMenuDataNode) {
                    metadata.invoke(node.menuData)
                    true
                } else {
                    ErrorUtils.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                    null
                }
            }
            15 -> {
                val configuration = owner as StateHolder6<*>
                val availableSize = argument as MutableState<Any?>
                val canvasSize = p1 as Size8
                // The configuration value is read as a number and used to scale both dimensions.
                val density = (configuration.getValue() as Number).toFloat()
                // Width and height are packed as two float bit patterns in one long.
                val adjustedWidth = Float.fromBits((canvasSize.packedValue shr 32).toInt()) * density
                val adjustedHeight = Float.fromBits((canvasSize.packedValue and 0xffffffffL).toInt()) * density
                // State is written only when a dimension differs. For example, a 100 by 50 canvas
                // with factor 2 gives 200 by 100, and nothing is written if 200 by 100 is already
                // stored.
                if (Float.fromBits(((availableSize.getValue() as Size8).packedValue shr 32).toInt()) != adjustedWidth ||
                    Float.fromBits(((availableSize.getValue() as Size8).packedValue and 0xffffffffL).toInt()) != adjustedHeight) {
                    // Repacks with width in the high 32 bits and height in the low 32 bits,
                    // matching how the values were read.
                    availableSize.setValue(Size8(
                        adjustedHeight.toRawBits().toLong() and 4294967295L or (adjustedWidth.toRawBits().toLong() shl 32)
                    ))
                }
                return Unit
            }
            16 -> {
                val animation = owner as ClipShape
                val target = argument as PendingState
                val canvas = p1 as androidx.compose.ui.draw.c
                // The outline is created once per call here and captured by a case 17 dispatcher,
                // which draws it when that dispatcher is invoked.
                val draw = animation.createOutline(canvas.a.g(), canvas.a.getLayoutDirection(), canvas)
                return canvas.a(LambdaDispatcher2(draw, target, 17.toByte()))
            }
            17 -> {
                val painter = owner as ShapeOutline
                val invalidate = argument as PendingState
                val scope = p1 as DrawScope
                // The color function is invoked at draw time, so the latest color is used rather
                // than one captured earlier.
                DrawExtensions.drawOutline(scope, painter, (invalidate.color.invoke() as ColorValue2).value)
                return Unit
            }
            // p1 is ignored; the captured state and picker are wrapped in a case 6
            // DisposableAction.
            18 -> return DisposableAction(
                owner as MutableState<Any?>,
                argument as SubchannelPicker,
                6.toByte()
            )
            19 -> {
                val kw = owner as AnnotatedRange
                val origin = argument as GradientHolder
                val ghHolder = p1 as AnnotationScope
                val interactionState = origin.interactionState
                val self = kw.item as ClickTarget
                val self2 = self.styles()
                val center = self2?.style
                // Each set interaction flag merges its style on top of the previous one.
                var origin2 = if (((interactionState as InteractionTracker).activeFlags() and 1) != 0) self.styles()?.focusedStyle else null
                if (center != null) {
                    origin2 = center.merge(origin2)
                }
                // Merging runs in the order base, focused, hovered, pressed. For example, active
                // flags 5 merge the focused style onto the base, merge a null hovered style, then
                // merge the pressed style last.
                var endPoint = if (((interactionState as InteractionTracker).activeFlags() and 2) != 0) self.styles()?.hoveredStyle else null
                if (origin2 != null) {
                    endPoint = origin2.merge(endPoint)
                }
                val span = if (((interactionState as InteractionTracker).activeFlags() and 4) != 0) self.styles()?.pressedStyle else null
                val callbackSpan = if (endPoint != null) endPoint.merge(span) else span
                // A fresh BooleanRef, starting false, is made for each call and shared only with
                // the callback built below.
                val pending = Ref.BooleanRef()
                // The handle returned by addStyle replaces any handle the scope held before.
                ghHolder.handle = ghHolder.builder.addStyle(TextSelectionCallback(pending, kw, callbackSpan, 29.toByte()))
                return Unit
            }
            20 -> {
                val selectionStore = owner as androidx.compose.foundation.text.g
                val origin = argument as AnnotatedRange
                val textHolder = p1 as TextHolder
                // The clip is computed only when the stored text equals the text in the current
                // layout. Otherwise the holder's shape and clip stay unchanged.
                val stableText = selectionStore.b
                val value = (selectionStore.a as SnapshotMutableState<Any?>).getValue() as TextLayoutData?
                // Clip to the text path of the range, moved so its start sits at the origin.
                val text = if (stableText == value?.input?.text) {
                    ((selectionStore.a as SnapshotMutableState<Any?>).getValue() as TextLayoutData?)?.let { layout ->
                        val paragraphs = layout.paragraphs
                        androidx.compose.foundation.text.g.c(origin, layout)?.let { range ->
                            val path = layout.pathForRange(range.start, range.end)
                            val start2 = layout.boundingBox(range.start)
                            // The range end is exclusive, so the last character's box is taken at
                            // end - 1.
                            val end2 = layout.boundingBox(range.end - 1)
                            // When the range starts and ends on the same line, the x offset is the
                            // smaller of the two left edges. Across lines it is 0.
                            val width = if (paragraphs.lineForOffset(range.start) == paragraphs.lineForOffset(range.end - 1)) min(end2.left, start2.left) else 0f
                            // The x offset is packed into the high 32 bits and the start box's top
                            // into the low 32 bits before translating the path.
                            path.translate(
                                (start2.top.toRawBits().toLong() and 0xffffffffL or (width.toRawBits().toLong() shl 32)) xor -0x7fffffff80000000L
                            )
                            path
                        }
                    }
                } else null
                // A null path leaves both shape and clip untouched.
                text?.let {
                    textHolder.setShape(ShaderBrushProvider(it))
                    textHolder.setClip(true)
                }
                return Unit
            }
            21 -> {
                val scope = owner as TimeGoalSocialProofData
                val items = argument as List<*>
                val composeScope = p1 as ComposeScope
                // Adds a single item whose content is a case 17 ComposeContentLambda holding the
                // data and the list.
                ComposeScope.addItem(composeScope, null, androidx.compose.runtime.internal.a(true, -2117726718,
                    ComposeContentLambda(scope, items, 17.toByte())), 3)
                return Unit
            }
            22 -> {
                val tracker = owner as TrackerNode
                val item = argument as TrackerNode
                // The child is registered when the callback runs, and the returned case 8 action
                // captures the same pair.
                tracker.childNodes.add(item)
                return DisposableAction(tracker, item, 8.toByte())
            }
            23 -> {
                val tracker = owner as TrackerNode
                val item = argument as DeferredItem
                // Unlike the neighboring cases, nothing is added to the tracker; only a case 9
                // action is returned.
                return DisposableAction(tracker, item, 9.toByte())
            }
            24 -> {
                val tracker = owner as TrackerNode
                val item = argument as TrackedItem
                tracker.trackedItems.add(item)
                // The item is added to trackedItems when the callback runs, and a case 10 action
                // with the same pair is returned.
                return DisposableAction(tracker, item, 10.toByte())
            }
            25 -> {
                val collection = owner as RevenueHolder
                val key = argument as EntryKey
                val value = p1 as EntryState
                // Under the lock, an active value is stored under its key and an inactive one
                // removes the key. After each call, the key is present only if the latest value
                // was active.
                synchronized(collection.lock as SyncLock) {
                    if (value.isActive()) {
                        (collection.entries as EntryMap).put(key, value)
                    } else {
                        (collection.entries as EntryMap).remove(key)
                    }
                }
                return Unit
            }
            26 -> {
                val scrollState = owner as androidx.compose.foundation.gestures.v
                val onScrolled = argument as (Float) -> Any?
                val pendingDelta = scrollState.e
                // The field is zeroed before the callback runs, so each accumulated amount is
                // handed over once, and a repeat call with no new writes passes 0f.
                scrollState.e = 0f
                onScrolled.invoke(pendingDelta)
                return Unit
            }
            27 -> {
                val method = owner as String?
                val parameters = argument as Int?
                val appboyUser = p1 as BrazeUser
                // The nullable method string and parameter are forwarded unchanged along with the
                // user.
                return UserJavascriptInterfaceBase.F(method, parameters, appboyUser)
            }
            28 -> {
                val attribute = owner as String?
                val paths = argument as Array<String?>?
                val appboyUser = p1 as BrazeUser
                // The nullable attribute and array are forwarded unchanged along with the user.
                return UserJavascriptInterfaceBase.v(attribute, paths, appboyUser)
            }
            else -> {
                // Besides any case not listed above, this branch also handles bytes 29 and up and
                // negative bytes. It attaches the view first, then returns a case 12 action
                // holding the same pair.
                val handle = owner as ViewAttacher
                val json = argument as View
                handle.attach(json)
                return DisposableAction(handle, json, 12.toByte())
            }
        }
    }
}
