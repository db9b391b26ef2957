/*
 * Runs one of many behaviours behind a single Function1 object. Opcodes 0 to 28 each pick a branch
 * in invoke, and any other value falls to the styled-range branch at the end. Each branch casts
 * the three stored values and the call argument to the types it needs. The branches build
 * lazy-list content, update state, remove map entries when a job or request completes, drive
 * scroll and fling steps, draw text-field highlights, build menus, register lifecycle and
 * disposable effects, load model latents and rewrite styled ranges. The secondary constructors
 * fill the three slots in the order the matching branch reads them and fix its opcode, so slot
 * order and opcode must change together.
 */
package unnamed

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.gestures.Orientation
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.location.GooglePlayLocationUtils
import com.braze.storage.GeofenceDataStoreProvider
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.AvatarPhase
import com.rentavo.avatar.ml.core.impl.AvatarEngine
import com.rentavo.avatar.ml.runtime.impl.ModelAssetException
import com.rentavo.chat.core.data.network.RequestTracker
import com.rentavo.presentation.features.chat.PlaybackJobs
import com.rentavo.presentation.ui.core.TaskRegistry
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.PronunciationFeedbackType
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A single function object that runs one of several captured blocks, chosen by [opcode],
 * over the three captured values and the invocation argument.
 */
class MultiCaseLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val opcode: Byte,
) : Function1<Any?, Any?> {

    /**
     * Builds the opcode 22 instance. The view goes into the second slot and the callback into the
     * third, because branch 22 reads the second slot as a View and the third as the callback.
     * Swapping them here would make that cast fail at invoke time.
     */
    constructor(areaBounds: InsetsController?, callback: Function1<*, *>, view: View) :
        this(areaBounds, view, callback, 22.toByte())

    /**
     * Builds the opcode 7 instance. Branch 7 reads node, job and scope from the first, second and
     * third slots. The scrollable argument is not stored in any slot.
     */
    constructor(
        node: androidx.compose.foundation.gestures.a,
        scrollable: androidx.compose.foundation.gestures.v,
        job: CancellableJob,
        scope: ScrollingScope,
    ) : this(node, job, scope, 7.toByte())

    /**
     * Builds the opcode 3 instance. The two state holders take the first two slots and the text
     * callback takes the third, which is the order branch 3 casts them in.
     */
    constructor(callback: Function1<*, *>, valueState: MutableValue, textState: MutableValue) :
        this(valueState, textState, callback, 3.toByte())

    /**
     * Builds the opcode 9 instance. The two FloatRef holders must be the same objects across every
     * animation frame, because branch 9 reads and writes them on each call.
     */
    constructor(
        lastValue: Ref.FloatRef,
        consumer: ScrollConsumer,
        velocity: Ref.FloatRef,
        fling: androidx.compose.foundation.gestures.c,
    ) : this(lastValue, consumer, velocity, 9.toByte())

    /**
     * Casts every slot without checking, so a slot whose type does not match its opcode fails with
     * ClassCastException only when invoked. Most branches return Unit. Branches 1, 14, 19, 20, 22
     * and 25 and the final else branch return a computed value instead: a new state, a handle, a
     * table or a range.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (opcode) {
            // Builds lazy-list content: one item per list element, with content type derived from
            // the list and each row built from the list, the selection and the content callback.
            0.toByte() -> {
                val items: List<*> = this.firstArg as List<*>
                val key = this.secondArg as ItemSelection?
                val itemContent = this.thirdArg as Function1<*, *>
                val index = arg as LazyContentScope
                val size = items.size
                val contentType = IndexedListLambda(items, 0.toByte())
                val row = ListRowLambda(items, key, itemContent, 0.toByte())
                // The item count is read once here, so items added to the list later are not seen
                // until this lambda runs again.
                index.items(size, null, contentType, androidx.compose.runtime.internal.a(true, 802480018, row))
                Unit
            }

            1.toByte() -> {
                // Works out the next avatar state. The phase is always READY, and the avatar id is
                // read fresh from the repository on every call.
                val desiredMode = this.firstArg as AvatarController
                var pendingMode = this.secondArg as AvatarMode?
                val mutableAvatarState = this.thirdArg as AvatarEngine
                val previousState = arg as AvatarState
                val phase = AvatarPhase.READY
                val avatarId = desiredMode.repository.currentAvatar().id
                // Keeps the requested mode only when no switch is queued or running. Example: a
                // requested mode with an empty pendingSwitch and isSwitching false is kept. If
                // either condition shows a switch in progress, or no mode was requested, the
                // previous state's mode is kept instead.
                if (pendingMode != null) {
                    // A mode switch that is already queued or running wins over the requested one.
                    if (mutableAvatarState.pendingSwitch.get() != null || mutableAvatarState.isSwitching) {
                        pendingMode = null
                    }
                    if (pendingMode == null) {
                        pendingMode = previousState.mode
                    }
                } else {
                    pendingMode = previousState.mode
                }
                previousState.copy(phase = phase, mode = pendingMode, avatarId = avatarId)
            }

            2.toByte() -> {
                // On completion of a task, removes the registry entry only while that entry still
                // holds this exact job.
                val mutableFuture = this.firstArg as TaskRegistry
                val taskId = this.secondArg as String
                val averageRating = this.thirdArg as TaskJob?
                val completion = arg as Throwable?
                val entry = mutableFuture.tasks[taskId] as TaskEntry?
                if (entry?.job === averageRating) {
                    mutableFuture.tasks.remove(taskId)
                }
                Unit
            }

            3.toByte() -> {
                // Stores each new editor value, then mirrors its plain text into the second
                // holder.
                val onTextChange = this.thirdArg as (String) -> Unit
                val matchResult = this.firstArg as MutableValue
                val range = this.secondArg as MutableValue
                val value = arg as EditorValue
                matchResult.value = value
                // The comparison is made before the text holder is overwritten. Without that
                // order, sameText would always be true and the callback would never run.
                val sameText = (range.value as String?) == value.annotatedText.text
                val annotatedText = value.annotatedText
                range.value = annotatedText.text
                // Fires only on a real text change. Example: moving the cursor without typing
                // leaves the text equal, so onTextChange is not called, while the full value is
                // still stored.
                if (!sameText) {
                    onTextChange.invoke(annotatedText.text)
                }
                Unit
            }

            4.toByte() -> {
                // Adds one semantics action to the receiver, labelled with the descriptor string
                // and running the action built from the two captured objects.
                val descriptor = this.firstArg as String
                val adjacent = this.secondArg as TaskScope
                val elementNode = this.thirdArg as androidx.compose.material3.v
                val contentEncoder = arg as SemanticsReceiver
                val onAction = androidx.compose.material3.internal.g(adjacent, elementNode)
                contentEncoder.set(androidx.compose.ui.semantics.a.c, LabeledAction(descriptor, onAction))
                Unit
            }

            5.toByte() -> {
                // When a request finishes, with or without a Throwable, drops its pending entry
                // from the tracker.
                val canUseCompletionPath = this.firstArg as RequestTracker
                val expectedFieldName = this.secondArg as RequestKey?
                val upstreamComparator = this.thirdArg as PendingCall?
                val withAnchorPoint = arg as Throwable?
                canUseCompletionPath.pending.remove(expectedFieldName, upstreamComparator)
                Unit
            }

            6.toByte() -> {
                // Builds keyed lazy-list content. Keys come from a key factory applied through the
                // list, content types come from the list, and every row gets the list, the
                // selected entry and the selection callback.
                val explicitNodeState = this.firstArg as List<*>
                val probabilityWeightedFunction = this.secondArg as SelectedEntry?
                val endpoints = this.thirdArg as Function1<*, *>
                val firstState = arg as LazyContentScope
                val keyFactory = KeyFactoryLambda(5.toByte())
                val size = explicitNodeState.size
                val key = KeyedListLambda(keyFactory, explicitNodeState, 4.toByte())
                val contentType = IndexedListLambda(explicitNodeState, 2.toByte())
                val content = OptionItemLambda(explicitNodeState, probabilityWeightedFunction, endpoints, explicitNodeState)
                firstState.items(size, key, contentType, androidx.compose.runtime.internal.a(true, 2039820996, content))
                Unit
            }

            7.toByte() -> {
                // Handles one step of a scroll animation and cancels the animation job when the
                // scroll is not fully consumed.
                val coroutineContext = this.firstArg as androidx.compose.foundation.gestures.a
                val action = this.secondArg as CancellableJob
                val previousValue = this.thirdArg as ScrollingScope
                val scrollAmount: Float = arg as Float
                // When q is false the step is applied in the opposite direction. The consumed
                // amount is multiplied by the same sign afterwards, so it is compared in the
                // caller's direction.
                val direction = if (coroutineContext.q) 1.0f else -1.0f
                val delta = direction * scrollAmount
                val scrollingLogic = coroutineContext.p
                val offset = scrollingLogic.e(scrollingLogic.h(delta))
                val scopeLogic = previousValue.logic
                val consumed = scrollingLogic.g(scrollingLogic.e(scopeLogic.c(scopeLogic.k, offset, 1))) * direction
                // Example: a requested step of 10 that only consumes 4 gives 4 < 10, so the job is
                // cancelled with a message naming both numbers. An exact match does not cancel.
                if (abs(consumed) < abs(scrollAmount)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " +
                        scrollAmount + ")"
                    val cancellation = CancellationException(message)
                    cancellation.initCause(null)
                    action.cancel(cancellation)
                }
                Unit
            }

            8.toByte() -> {
                // Draws a text field's content onto the canvas. Only one highlight is drawn,
                // checked in this order: the preview range, then the deletion range, then the
                // current selection. Nothing is drawn at all when no layout result exists yet.
                val unspecified = UnspecifiedForeground
                val structType = this.firstArg as EditorState
                val constantBufferPool = this.secondArg as EditorValue
                val adjacent = this.thirdArg as OffsetTranslator
                val baseOffset = arg as DrawingScope
                val layoutResult = structType.layoutResult()
                if (layoutResult != null) {
                    val canvas = baseOffset.drawContext().canvas()
                    val previewRange = ((structType.previewRange as ObservableState).value as TextInterval).packed
                    val deletionRange = ((structType.deletionRange as ObservableState).value as TextInterval).packed
                    val layout = layoutResult.value
                    val paragraphs = layout.paragraphs
                    val input = layout.input
                    val paint = structType.highlightPaint
                    val highlightColor = structType.highlightColor
                    // The preview highlight uses the field's highlight colour. Its range ends are
                    // mapped through the offset translator before the path is built.
                    if (!TextInterval.isCollapsed(previewRange)) {
                        paint.setColor(highlightColor)
                        val start = adjacent.toTransformed(TextInterval.min(previewRange))
                        val end = adjacent.toTransformed(TextInterval.max(previewRange))
                        // Ranges that map to the same transformed offset are skipped, so no empty
                        // path is drawn.
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextInterval.isCollapsed(deletionRange)) {
                        val textColor = input.style.color()
                        // 16 is the packed value of an unspecified color.
                        val color: PackedColor? = if (textColor == 16L) null else PackedColor(textColor)
                        val colorValue = color?.value ?: PackedColor.UNSPECIFIED
                        // The deletion highlight uses the text colour at one fifth of its alpha.
                        // Example: a fully opaque text colour becomes a highlight at alpha 0.2.
                        paint.setColor(PackedColor.copy(colorValue, PackedColor.alpha(colorValue) * 0.2f))
                        val start = adjacent.toTransformed(TextInterval.min(deletionRange))
                        val end = adjacent.toTransformed(TextInterval.max(deletionRange))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    } else if (!TextInterval.isCollapsed(constantBufferPool.selection)) {
                        paint.setColor(highlightColor)
                        val selection = constantBufferPool.selection
                        val start = adjacent.toTransformed(TextInterval.min(selection))
                        val end = adjacent.toTransformed(TextInterval.max(selection))
                        if (start != end) {
                            canvas.drawPath(layout.pathForRange(start, end), paint)
                        }
                    }
                    // Clipping is applied only when the layout overflows its bounds and the
                    // input's overflow setting is not 3.
                    val clip = layout.hasVisualOverflow() && input.overflow != 3
                    if (clip) {
                        val layoutSize = layout.size
                        // Converts the integer layout size into a packed float size.
                        val packedSize = ((layoutSize shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                            ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
                        val bounds = Geometry.rectOf(0L, packedSize)
                        canvas.save()
                        DrawCanvas.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val spanDecoration = spanStyle.decoration
                    val foreground = spanStyle.foreground
                    // Missing span attributes fall back to no decoration, no shadow and a fill
                    // style, so the painter always gets non-null values.
                    val decoration = spanDecoration ?: Decoration.NONE
                    val spanShadow = spanStyle.shadow
                    val shadow = spanShadow ?: DropShadow.NONE
                    val spanDrawStyle = spanStyle.drawStyle
                    val drawStyle = spanDrawStyle ?: FillStyle
                    // The finally block restores the canvas only when it was saved for clipping.
                    // This keeps the save and restore calls balanced even if painting throws.
                    try {
                        val brush = foreground.brush()
                        // A brush foreground is painted with its own alpha, or 1.0 for the
                        // unspecified foreground. A solid foreground is painted with its colour,
                        // or the unspecified colour.
                        if (brush != null) {
                            ParagraphPainter.paint(
                                paragraphs,
                                canvas,
                                brush,
                                if (foreground !== unspecified) foreground.alpha() else 1.0f,
                                shadow,
                                decoration,
                                drawStyle,
                            )
                        } else {
                            val color = if (foreground !== unspecified) {
                                foreground.color()
                            } else {
                                PackedColor.UNSPECIFIED
                            }
                            paragraphs.paint(canvas, color, shadow, decoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }

            9.toByte() -> {
                // Runs once per animation frame. It feeds the change since the last frame to the
                // scroll consumer and records the new value and velocity in the shared refs.
                val lastValue = this.firstArg as Ref.FloatRef
                val consumer = this.secondArg as ScrollConsumer
                val velocity = this.thirdArg as Ref.FloatRef
                val animation = arg as AnimationRun
                val delta = ((animation.valueState as ObservableState).value as Number).toFloat() - lastValue.element
                val consumed = consumer.consume(delta)
                // lastValue is updated to the animated value even when the consumer takes less
                // than the delta. The next delta is therefore measured from the animation, not
                // from the consumed position.
                lastValue.element = ((animation.valueState as ObservableState).value as Number).toFloat()
                velocity.element = (animation.converter.fromVector.invoke(animation.velocityVector) as Number).toFloat()
                // Stop the animation once the scroll is no longer being consumed.
                if (abs(delta - consumed) > 0.5f) {
                    animation.cancel()
                }
                Unit
            }

            10.toByte() -> {
                // Fills a menu builder from the spec's entries in order. Labeled entries become
                // items, classification entries become items only when a context is present, and
                // divider entries add a divider. Entries of any other type are skipped.
                val domStorageAccess = this.firstArg as MenuSpec
                val parent = this.secondArg as Context?
                val arguments = this.thirdArg as MenuSession
                val argumentsToString = arg as MenuBuilder
                val entries = domStorageAccess.entries
                val size = entries.size
                for (i in 0 until size) {
                    val entry = entries[i] as MenuEntry
                    if (entry is LabeledEntry) {
                        val label = LabelLambda(entry, 28.toByte())
                        // An iconRes of 0 means the item is shown without an icon.
                        val icon = if (entry.iconRes == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.a(true, -1930700965, IconLambda(entry, 0.toByte()))
                        }
                        MenuBuilder.item(argumentsToString, label, icon, EntryClickLambda(entry, arguments, 6.toByte()), 6)
                    } else if (entry is ClassificationEntry) {
                        if (parent != null) {
                            val actionIndex = entry.actionIndex
                            val classification: TextClassification = entry.classification
                            // A negative action index builds an item from the classification
                            // itself, with its own label, optional icon and a click that uses the
                            // context.
                            if (actionIndex < 0) {
                                val label = TextLabelLambda(classification, 19.toByte())
                                val drawable: Drawable? = classification.icon
                                val icon = if (drawable != null) {
                                    androidx.compose.runtime.internal.a(true, -1123224187, IconLambda(drawable, 1.toByte()))
                                } else {
                                    null
                                }
                                MenuBuilder.item(
                                    argumentsToString,
                                    label,
                                    icon,
                                    ClassificationClickLambda(parent, classification, 2.toByte()),
                                    6,
                                )
                            } else {
                                // Otherwise the action at that index is used. The action at index
                                // 0 always gets an icon, and later actions get one only when
                                // shouldShowIcon returns true.
                                val action: RemoteAction = classification.actions[actionIndex]
                                val isFirst = actionIndex == 0
                                val label = TextLabelLambda(action, 20.toByte())
                                val icon = if (!isFirst && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    androidx.compose.runtime.internal.a(true, -1261173016, IconLambda(action, 2.toByte()))
                                }
                                MenuBuilder.item(argumentsToString, label, icon, RemoteActionLambda(action, 14.toByte()), 6)
                            }
                        }
                    } else if (entry is DividerEntry) {
                        argumentsToString.components.add(MenuParts.DIVIDER)
                    }
                }
                Unit
            }

            11.toByte() -> {
                // Places the measured child at the drag offset along the node's orientation, using
                // 0 on the other axis.
                val densityScale: LookaheadAware = this.firstArg as MeasuringScope
                val anchorNode = this.secondArg as AnchoredOffsetNode
                val uniqueHashCode = this.thirdArg as MeasuredChild
                val token = arg as PlacementBuilder
                val lookingAhead = densityScale.isLookingAhead()
                val dragState = anchorNode.dragState
                // During lookahead the offset is derived from the drag state's current value.
                // Otherwise it is read from the drag state directly.
                val offset = if (lookingAhead) {
                    dragState.d().d(anchorNode.dragState.h.value)
                } else {
                    dragState.f()
                }
                val orientation = anchorNode.orientation
                val x = if (orientation == Orientation.Horizontal) offset else 0.0f
                val y = if (orientation == Orientation.Vertical) offset else 0.0f
                // directManipulation is set to true only around the placeRelative call and reset
                // to false right after it.
                token.directManipulation = true
                PlacementBuilder.placeRelative(token, uniqueHashCode, Rounding.round(x), Rounding.round(y))
                token.directManipulation = false
                Unit
            }

            12.toByte() -> {
                // Adds a single lazy-list item holding the option row for the whole list, the
                // chosen option and the callback.
                val fileSet = this.firstArg as List<*>
                val charToTokenMap = this.secondArg as ChosenOption?
                val locationComparator = this.thirdArg as Function1<*, *>
                val matchLength = arg as LazyContentScope
                val row = OptionRowLambda(fileSet, charToTokenMap, locationComparator, 2.toByte())
                LazyContentScope.item(matchLength, null, androidx.compose.runtime.internal.a(true, -1116026613, row), 3)
                Unit
            }

            13.toByte() -> {
                // Adds a lifecycle observer for the fragment's view, but only when all three
                // conditions hold.
                val name = this.firstArg as FragmentTracker
                val fragment = this.secondArg as Fragment
                val constructorScopeKind = this.thirdArg as ScreenHost
                val operation = arg as LifecycleOwner?
                val pending = name.pending
                var alreadyPending = false
                // Scans the pending pairs for one whose first value equals the fragment's tag. A
                // match means the fragment is already pending, and nothing is added.
                if (!pending.isEmpty()) {
                    for (entry in pending) {
                        if ((entry as Pair<*, *>).first == fragment.tag) {
                            alreadyPending = true
                            break
                        }
                    }
                }
                // A null owner, a pending tag, or a view lifecycle below CREATED all skip adding
                // the observer. The observer itself comes from the tracker's observerFactory
                // applied to the screen host.
                if (operation != null && !alreadyPending) {
                    val lifecycle = fragment.viewLifecycleOwner.lifecycle
                    if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        lifecycle.addObserver(name.observerFactory.invoke(constructorScopeKind) as LifecycleObserver)
                    }
                }
                Unit
            }

            14.toByte() -> {
                // Passes the context, pending intent, data store provider and the received list
                // straight through, and returns that call's result.
                val serviceInfo = this.firstArg as Context
                val bindRequest = this.secondArg as PendingIntent
                val endpointDescriptor = this.thirdArg as GeofenceDataStoreProvider
                val channelInfo = arg as List<Nothing>
                GooglePlayLocationUtils.a(serviceInfo, bindRequest, endpointDescriptor, channelInfo)
            }

            15.toByte() -> {
                // Adds one lazy-list item per card. Each row gets the card, the query, the
                // actions, its index and the total count. Example: three cards produce rows with
                // index 0, 1 and 2, each given the size 3.
                val file = this.firstArg as ArrayList<*>
                val query = this.secondArg as String
                val project = this.thirdArg as CardActions
                val source = arg as LazyContentScope
                val size = file.size
                file.forEachIndexed { index, element ->
                    val row = CardRowLambda(element as CardEntry, query, project, index, size)
                    LazyContentScope.item(source, null, androidx.compose.runtime.internal.a(true, -1957628927, row), 3)
                }
                Unit
            }

            16.toByte() -> {
                // Adds a single item holding the option row for the list, the selected voice and
                // the callback. Branches 12, 17 and 18 follow the same pattern with a different
                // selection type and row opcode.
                val element = this.firstArg as List<*>
                val directChildTag = this.secondArg as SelectedVoice?
                val flattenedOffsets = this.thirdArg as Function1<*, *>
                val localSelectionOffset = arg as LazyContentScope
                val row = OptionRowLambda(element, directChildTag, flattenedOffsets, 4.toByte())
                LazyContentScope.item(localSelectionOffset, null, androidx.compose.runtime.internal.a(true, 1151224930, row), 3)
                Unit
            }

            17.toByte() -> {
                val predicate = this.firstArg as List<*>
                val evaluatedChecked = this.secondArg as EnglishType?
                val toggleableStateDescription = this.thirdArg as Function1<*, *>
                val checked = arg as LazyContentScope
                val row = OptionRowLambda(predicate, evaluatedChecked, toggleableStateDescription, 6.toByte())
                LazyContentScope.item(checked, null, androidx.compose.runtime.internal.a(true, 577385307, row), 3)
                Unit
            }

            18.toByte() -> {
                val asAccid = this.firstArg as List<*>
                val boneId = this.secondArg as SpeakingSpeed?
                val boneId1 = this.thirdArg as Function1<*, *>
                val i = arg as LazyContentScope
                val row = OptionRowLambda(asAccid, boneId, boneId1, 5.toByte())
                LazyContentScope.item(i, null, androidx.compose.runtime.internal.a(true, 1530804317, row), 3)
                Unit
            }

            19.toByte() -> {
                // Registers a lifecycle observer that shares eventRef with the disposer. It
                // returns a DisposeHandle holding the owner, the observer and that ref, which the
                // effect runs when it is disposed.
                val hovered = this.firstArg as LifecycleOwner
                val pressed = this.secondArg as LifecycleTrigger
                val onEvent = this.thirdArg as Function1<*, *>
                val effectScope = arg as EffectScope
                val eventRef = Ref.ObjectRef<Any?>()
                val observer = LifecycleEffectObserver(pressed, eventRef, onEvent)
                hovered.lifecycle.addObserver(observer)
                DisposeHandle(hovered, observer, eventRef, 1.toByte())
            }

            20.toByte() -> {
                // Loads the latents array from an npz asset and returns it as a table named by the
                // first slot.
                val expected = this.firstArg as String
                val location = this.secondArg as ModelAssets
                val content = this.thirdArg as String
                val actual = arg as String
                val bytes = location.reader.readBytes(content)
                val latents = NpzReader.parse(bytes)["latents"] as NpyArray?
                if (latents == null) {
                    throw ModelAssetException("$expected: npz missing 'latents'")
                }
                val shape = latents.shape
                // Only 2-D arrays are accepted. Example: shape [128, 64] gives 128 rows and 64
                // columns, while shape [3, 4, 5] throws with the shape listed in the message.
                if (shape.size != 2) {
                    val dimensions = shape.toList()
                    throw ModelAssetException("$expected: expected 2-D 'latents', got shape=$dimensions")
                }
                val values = latents.floats("latents")
                val rows = shape[0]
                val columns = shape[1]
                LatentTable(expected, values, rows, columns)
            }

            21.toByte() -> {
                // Draws with a horizontal clip band around the measured content when its width is
                // positive. Otherwise it draws without any clip.
                val sizeProvider = this.firstArg as () -> Any?
                val padding = this.secondArg as EdgeInsets
                val alignment = this.thirdArg as HorizontalAligner
                val scope = arg as androidx.compose.ui.node.i
                val packedSize = (sizeProvider.invoke() as PackedSize).packed
                // The provider returns a packed size: width in the high 32 bits and height in the
                // low 32, each stored as float bits.
                val width = Float.fromBits((packedSize shr 32).toInt())
                if (width > 0.0f) {
                    val gap = scope.n0(4.0f)
                    val canvasScope = scope.a
                    val startPadding = scope.n0(padding.start(scope.layoutDirection))
                    val endPadding = scope.n0(padding.end(scope.layoutDirection))
                    // Aligns the content width within the canvas width minus both paddings, then
                    // shifts the result right by the start padding.
                    val left = alignment.align(
                        Rounding.round(width),
                        Rounding.round(Float.fromBits((canvasScope.size() shr 32).toInt()) - startPadding - endPadding),
                        scope.layoutDirection,
                    ) + startPadding
                    val halfWidth = width / 2.0f
                    val center = left + halfWidth
                    // Example: with left 10, width 40 and a gap of 4, the center is 30, the clip
                    // runs from 6 to 54, and both ends are clamped to the range from 0 to the
                    // canvas width. A height of 20 gives a clip from -10 to 10.
                    val clipLeftRaw = center - halfWidth - gap
                    val clipLeft = if (clipLeftRaw < 0.0f) 0.0f else clipLeftRaw
                    val clipRightRaw = center + halfWidth + gap
                    val availableWidth = Float.fromBits((canvasScope.size() shr 32).toInt())
                    val clipRight = if (clipRightRaw > availableWidth) availableWidth else clipRightRaw
                    val height = Float.fromBits((packedSize and 0xffffffffL).toInt())
                    val clipTop = -height / 2.0f
                    val clipBottom = height / 2.0f
                    val context = canvasScope.context
                    val previousSize = context.currentSize()
                    context.canvas().save()
                    try {
                        (context.transform as CanvasTransform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0)
                        scope.a()
                    } finally {
                        // The finally block restores the canvas and its previous size even if
                        // drawing throws, so the clip does not leak into later drawing.
                        CanvasRestorer.restore(context, previousSize)
                    }
                } else {
                    scope.a()
                }
                Unit
            }

            22.toByte() -> {
                // Adds a view-callback listener to the insets controller and returns a disposer
                // for it.
                val areaBounds = this.firstArg as InsetsController?
                val callback = this.thirdArg as Function1<*, *>
                val screenBounds = this.secondArg as View
                arg as EffectScope
                var listener: ViewCallbackListener? = null
                // With no controller, no listener is created, and the disposer receives null for
                // both the listener and the controller.
                if (areaBounds != null) {
                    listener = ViewCallbackListener(callback, screenBounds)
                    areaBounds.listeners.add(listener)
                }
                ListenerDisposer(listener, areaBounds, 5.toByte())
            }

            23.toByte() -> {
                // Adds one lazy-list item per feedback type, each row built from that type, the
                // selected type and the callback.
                val scrollX = this.firstArg as Iterable<PronunciationFeedbackType>
                val a = this.secondArg as PronunciationFeedbackType?
                val b = this.thirdArg as Function1<*, *>
                val scope = arg as LazyContentScope
                for (type in scrollX) {
                    val row = OptionRowLambda(type, a, b, 11.toByte())
                    LazyContentScope.item(scope, null, androidx.compose.runtime.internal.a(true, -752329681, row), 3)
                }
                Unit
            }

            24.toByte() -> {
                // Builds a paged option list. It emits one item per entry, then a footer row only
                // while a next page exists, then a spacer item in every case.
                val mutableState = this.firstArg as PagedEntries
                val selectedState = this.secondArg as MutableValue
                val onSelect = this.thirdArg as Function1<*, *>
                val scope = arg as LazyContentScope
                // Entries are read once, so the item count is fixed for this run of the lambda.
                val entries = mutableState.entries
                val size = entries.size
                val contentType = IndexedListLambda(entries, 12.toByte())
                val content = OptionItemLambda(entries, selectedState, mutableState, onSelect)
                scope.items(size, null, contentType, androidx.compose.runtime.internal.a(true, 2039820996, content))
                if (mutableState.nextPage != null) {
                    val footer = OptionRowLambda(selectedState, mutableState, onSelect, 12.toByte())
                    LazyContentScope.item(scope, null, androidx.compose.runtime.internal.a(true, 800345326, footer), 3)
                }
                LazyContentScope.item(scope, null, ListFooters.spacer, 3)
                Unit
            }

            25.toByte() -> {
                // Registers a state registry under a key for the lifetime of an effect and returns
                // the handle that undoes it.
                val redundantSpecifics = this.firstArg as StateHolder
                val ifSpecifics = this.secondArg
                val repetitionSpecifics = this.thirdArg as StateRegistry
                val loopSpecifics = arg as EffectScope
                val registries = redundantSpecifics.registries
                var result: Any? = null
                // Any saved state for the key is removed before the registry is stored under it.
                // The returned handle receives the holder, the key and the registry.
                if (!registries.contains(ifSpecifics)) {
                    redundantSpecifics.savedStates.remove(ifSpecifics)
                    registries.set(ifSpecifics, repetitionSpecifics)
                    result = DisposeHandle(redundantSpecifics, ifSpecifics, repetitionSpecifics, 2.toByte())
                } else {
                    // A key that is already registered goes to the illegal-argument helper with a
                    // message naming the key, and result stays null.
                    Failures.illegalArgument(StringHelpers.wrap(ifSpecifics, "Key ", " was used multiple times "))
                }
                result
            }

            26.toByte() -> {
                // Extends the text selection to the pointer position and then marks the change as
                // consumed.
                val id = this.firstArg as SelectionGestureHandler
                val data = this.secondArg as SelectionMode
                val consumedRef = this.thirdArg as Ref.BooleanRef
                val change = arg as PointerChange
                val position = change.position
                val manager = id.manager as androidx.compose.foundation.text.selection.f
                var handled = false
                // Selection is extended only when manager.j() returns true, the text is non-empty,
                // and both the manager state and its layout result are present.
                if (manager.j() && manager.m().annotatedText.text.length != 0) {
                    val state = manager.d
                    if (state != null && state.layoutResult() != null) {
                        id.extendSelection(manager.m(), position, false, data)
                        handled = true
                    }
                }
                // Consuming the change and setting the shared flag happen only after a successful
                // extend. The caller can read consumedRef to see whether any change was handled.
                if (handled) {
                    change.consume()
                    consumedRef.element = true
                }
                Unit
            }

            27.toByte() -> {
                // Calls the close handler with the cause before closing the channel with that same
                // cause.
                val messageCard = this.firstArg as CloseHandler
                val owner = this.secondArg as ChannelHolder
                val isPlaying = this.thirdArg as UndeliveredHandler
                val isError = arg as Throwable?
                messageCard.invoke(isError)
                val channel = owner.channel as kotlinx.coroutines.channels.a
                channel.f(isError, false)
                // Hand every element still buffered in the closed channel to the undelivered handler.
                while (true) {
                    val element = ChannelResults.valueOrNull(channel.d()) ?: break
                    isPlaying.invoke(element, isError)
                }
                Unit
            }

            28.toByte() -> {
                // On completion of a playback job, removes the map entry only while it still holds
                // this exact job.
                val isoCode = this.firstArg as PlaybackJobs
                val markup = this.secondArg as MessageKey?
                val job = this.thirdArg as PendingCall?
                arg as Throwable?
                val activeJobs = isoCode.activeJobs as HashMap<Any?, Any?>
                // Uses identity, so a newer job stored under the same key survives the end of an
                // older one.
                if (activeJobs[markup] === job) {
                    activeJobs.remove(markup)
                }
                Unit
            }

            else -> {
                // Must be called over ranges in their order, because previousWasTarget carries
                // state from one call to the next.
                val previousWasTarget = this.firstArg as Ref.BooleanRef
                val target = this.secondArg as StyledRange
                val replacement = this.thirdArg as TextSpanStyle?
                val range = arg as StyledRange
                val result: StyledRange
                // Only the range that immediately follows a range equal to target can be replaced.
                // It is replaced only if it is a TextSpanStyle with the same start and end as
                // target.
                if (previousWasTarget.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    result = if (item is TextSpanStyle && start == target.start && end == target.end) {
                        // A null replacement style becomes a default TextSpanStyle. Example: for
                        // ranges A, target, B, where B has target's bounds and a span style, B
                        // gets the replacement and A is returned unchanged.
                        StyledRange(start, end, replacement ?: TextSpanStyle())
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                // The flag is set from this range after the decision is made, so it always
                // describes the previous range when the next call runs.
                previousWasTarget.element = target == range
                result
            }
        }
    }
}
