/*
 * Gathers unrelated helpers behind one abstract callback type. Subclasses implement failure and
 * event handling, and the companion object holds shared static values plus stateless functions for
 * text layout, colors and shadows, datetime format builders, audio resampling, window and focus
 * setup, flow combination and constraint-layout grouping. Most other functions are Compose UI
 * functions that drive the composer by hand. Each one opens a restart group, folds per-argument
 * change bits into a dirty word, and then either emits its layout nodes or skips to the group end.
 * At the end it stores a restart block that calls it again with the same arguments. Larger screens
 * call the smaller ones and shift their own change bits into the callee's slots, so argument order
 * and bit positions must stay in step across these functions.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.fragment.app.FragmentActivity
import com.rentavo.app.R
import com.rentavo.presentation.ui.sso.SsoSignInError
import java.util.WeakHashMap
import kotlin.text.StringsKt

/**
 * Subclasses supply the two abstract callbacks, and all shared state lives in the companion. Its
 * JvmField and JvmStatic annotations expose those fields and functions to Java as statics of this
 * class.
 */
abstract class GradientUtils {

    /**
     * Abstract hook: each subclass decides what to do with a Throwable handed to it. None of the
     * companion functions call it.
     */
    abstract fun handleFailure(throwable: Throwable)

    /**
     * Abstract hook for an EventPayload, implemented by each subclass. None of the companion
     * functions call it.
     */
    abstract fun handleEvent(event: EventPayload)

    companion object {
        // Mutable static slot that starts as null and is not assigned anywhere in the companion,
        // so every reader must handle null.
        @JvmField
        var firstCachedVector: VectorImage? = null

        // Like firstCachedVector, starts as null and must be null-checked by readers.
        @JvmField
        var secondCachedVector: VectorImage? = null

        // The two HorizontalArrangementImpl instances differ only in their byte argument. Each is
        // created once when the companion initializes and is then shared.
        @JvmField
        val primaryArrangement = HorizontalArrangementImpl(0.toByte())

        @JvmField
        val secondaryArrangement = HorizontalArrangementImpl(1.toByte())

        // Created once during companion initialization, each with its own fixed integer key and
        // its own ComposableSingletonLambda variant. The instance is reused wherever the field is
        // read.
        @JvmField
        val firstComposableLambda =
            androidx.compose.runtime.internal.a(false, -1108445822, ComposableSingletonLambda(3.toByte()))

        @JvmField
        val secondComposableLambda =
            androidx.compose.runtime.internal.a(false, -662908511, ComposableSingletonLambda(4.toByte()))

        init {
            androidx.compose.runtime.internal.a(false, 654163513, ComposableSingletonLambda(5.toByte()))
        }

        @JvmField
        val sharedLambda = StaticLambda(19.toByte())

        // A single zero-length array; having no elements, it can be handed out repeatedly without
        // a fresh allocation.
        @JvmField
        val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

        // A single IntSizedPool instance, shared by every user of the companion.
        @JvmField
        val sharedPool = IntSizedPool(1022)

        // An offset sitting exactly on a line boundary belongs to the previous line when upstream.
        @JvmStatic
        fun getLineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
            if (offset <= 0) {
                return 0
            }
            // At or past the end of the text, the last line is returned, so an offset equal to the
            // text length never asks the layout for a line beyond the text.
            if (offset >= layout.text.length) {
                return layout.lineCount - 1
            }
            // The layout reports the line that holds offset. The upstream flag matters only when
            // offset falls exactly on that line's start or end.
            var lineIndex = layout.getLineForOffset(offset)
            val lineStartIndex = layout.getLineStart(lineIndex)
            val lineEndIndex = layout.getLineEnd(lineIndex)
            if (lineStartIndex == offset || lineEndIndex == offset) {
                if (lineStartIndex == offset) {
                    if (upstream) {
                        lineIndex--
                        return lineIndex
                    }
                } else if (!upstream) {
                    // When offset equals the line end, a downstream caller gets the next line and
                    // an upstream caller keeps the current line.
                    lineIndex++
                    return lineIndex
                }
            }
            return lineIndex
        }

        @JvmStatic
        fun defaultShadow(modifier: UiModifier): UiModifier {
            // Black at 0.12 alpha with a blur of 1. The four dp offsets are passed through
            // unchanged to ShadowDrawer.
            val offsets = Quadruple(DpValue(-0.5f), DpValue(-0.5f), DpValue(-2.0f), DpValue(1.0f))
            return shadow(modifier, ColorValue.copy(ColorValue.black, 0.12f, 0.0f, 0.0f, 0.0f, 14), 1.0f, offsets)
        }

        // Adds the shadow as a draw-behind element, so it is painted before the content of
        // whatever modifier chain it is appended to.
        @JvmStatic
        fun shadow(modifier: UiModifier, color: Long, blurRadius: Float, offsets: Quadruple): UiModifier {
            return drawBehind(modifier, ShadowDrawer(blurRadius, color, offsets))
        }

        // Unlike shadow, this starts from the empty root modifier rather than extending a caller's
        // chain. It draws with ElevationShadowDrawer, using black at 0.08 alpha and the given
        // radius.
        @JvmStatic
        fun subtleShadow(radius: Float): UiModifier {
            val color = ColorValue.copy(ColorValue.black, 0.08f, 0.0f, 0.0f, 0.0f, 14)
            val drawer = ElevationShadowDrawer(color, radius)
            return drawBehind(UiModifierRoot.INSTANCE, drawer)
        }

        @JvmStatic
        fun withAlphaMultiplied(color: Long, alphaFactor: Float): Long {
            // A NaN factor, or one of 1 or above, leaves the color as it is, so the alpha can only
            // shrink. Example: alpha 0.8 with factor 0.5 gives 0.4, and factor 0 gives alpha 0.
            if (!alphaFactor.isNaN() && !(alphaFactor >= 1.0f)) {
                return ColorValue.copy(color, ColorValue.alpha(color) * alphaFactor, 0.0f, 0.0f, 0.0f, 14)
            }
            return color
        }

        // Builds the optional part on a fresh empty builder of the same kind, so block's calls
        // never touch the outer builder. The inner formats are concatenated into one format and
        // added to the outer builder together with onZero. Any builder that is not an
        // AbstractFormatBuilder ends in Errors.fail.
        @JvmStatic
        fun optional(builder: FormatBuilder, onZero: String, block: (Any?) -> Unit) {
            if (builder is AbstractFormatBuilder) {
                val outer = builder.actualBuilder()
                val inner = builder.createEmpty()
                block.invoke(inner)
                val innerStructure = inner.actualBuilder()
                val format = ConcatenatedFormat(innerStructure.formats)
                outer.add(kotlinx.datetime.internal.format.b(onZero, format))
                return
            }
            Errors.fail("impossible")
        }

        @JvmStatic
        fun errorMessageOrDefault(message: String?): String {
            var text = message
            if (text != null) {
                // A message that StringsKt.K accepts is discarded just like null, and both fall
                // back to "Unknown error". Any other message is returned unchanged.
                if (StringsKt.K(text)) {
                    text = null
                }
                if (text != null) {
                    return text
                }
            }
            return "Unknown error"
        }

        @JvmStatic
        fun pressedAlpha(modifier: UiModifier, pressed: ObservableState): UiModifier {
            // Reads pressed.value as a Boolean on every composition, so the alpha follows the
            // state: 0.5 while it is true and 1 otherwise. A non-Boolean value throws
            // ClassCastException.
            return UiUtils.alpha(modifier, if (pressed.value as Boolean) 0.5f else 1.0f)
        }

        @JvmStatic
        fun putStringList(bundle: Bundle, key: String, values: List<String>) {
            // Bundle accepts only an ArrayList here. An ArrayList argument is passed as it is, and
            // any other List is first copied into a new ArrayList.
            bundle.putStringArrayList(key, if (values is ArrayList<String>) values else ArrayList(values))
        }

        @JvmStatic
        fun putNormalizedValue(map: HashMap<String, String>, key: String, value: String) {
            var normalized = value
            // Only keys r3, r4, r5 and r6 are rewritten. Any other key is stored with its value
            // unchanged, and an existing entry under the same key is overwritten.
            when (key) {
                "r3" -> {
                    // r3 collapses to one of two codes: "m" when any of the three kotlin.text.d.q
                    // checks against "m", "b" or "ge" passes, and "f" otherwise.
                    normalized = if (!kotlin.text.d.q(value, "m", false) && !kotlin.text.d.q(value, "b", false)
                        && !kotlin.text.d.q(value, "ge", false)
                    ) {
                        "f"
                    } else {
                        "m"
                    }
                }
                "r4", "r5" -> normalized = Regex("[^a-z]+").replace(value, "")
                "r6" -> if (StringsKt.D(value, "-", false)) {
                    // Keeps only the text before the first dash, so "12345-6789" becomes "12345".
                    // A value that starts with a dash becomes an empty string, because the first
                    // split element is empty.
                    normalized = Regex("-").split(value, 0).toTypedArray()[0]
                }
            }
            // By this point, r4 and r5 values have lost every character outside lowercase a to z,
            // so "O'Neil 2" is stored as "eil".
            map[key] = normalized
        }

        // Linearly resamples interleaved frames [fromFrame, toFrame) of source into target.
        @JvmStatic
        fun resampleLinear(
            source: FloatArray,
            sourceFrames: Int,
            channels: Int,
            targetFrames: Int,
            fromFrame: Int,
            toFrame: Int,
            target: FloatArray
        ) {
            // The target must hold exactly targetFrames frames of channels interleaved samples.
            // Any other size goes to ArgumentChecks.failWith with the size message, and nothing is
            // resampled.
            if (target.size == targetFrames * channels) {
                // With equal frame counts, each frame maps to itself, so the requested range is
                // copied directly, at the same offset in both arrays.
                if (targetFrames == sourceFrames) {
                    val offset = fromFrame * channels
                    System.arraycopy(source, offset, target, offset, (toFrame - fromFrame) * channels)
                    return
                }
                // Only frames in [fromFrame, toFrame) are written, which lets callers fill the
                // target in chunks. Frames outside that range keep whatever they held before.
                for (frame in fromFrame until toFrame) {
                    val sourceCount = sourceFrames.toDouble()
                    // Maps frame centers onto each other: position = (frame + 0.5) * sourceFrames
                    // / targetFrames - 0.5. Example with 4 source and 8 target frames: frame 3
                    // gives 3.5 * 0.5 - 0.5 = 1.25, which blends source frames 1 and 2 with
                    // weights 0.75 and 0.25.
                    var position = (frame + 0.5) * sourceCount / targetFrames - 0.5
                    // Edge frames land slightly outside the source. In the same example, frame 0
                    // gives -0.25. Positions are therefore clamped to the range 0 to sourceFrames
                    // - 1.
                    if (position < 0.0) {
                        position = 0.0
                    }
                    val lastPosition = sourceCount - 1.0
                    if (position > lastPosition) {
                        position = lastPosition
                    }
                    val lower = Math.floor(position).toInt()
                    // Capping upper keeps the last position from reading one frame past the end of
                    // the source. At position sourceFrames - 1 the fraction is 0, so only the
                    // lower sample contributes.
                    val upper = Math.min(lower + 1, sourceFrames - 1)
                    val fraction = (position - lower).toFloat()
                    // The bases are frame index times channels because samples are interleaved:
                    // channel c of frame f sits at f * channels + c in both arrays.
                    val lowerBase = lower * channels
                    val upperBase = upper * channels
                    val targetBase = frame * channels
                    for (channel in 0 until channels) {
                        val weighted = (1.0f - fraction) * source[lowerBase + channel]
                        target[targetBase + channel] = source[upperBase + channel] * fraction + weighted
                    }
                }
                return
            }
            ArgumentChecks.failWith(
                channels,
                OutlinedCode.sizeMismatchMessage("out size ", target.size, " != ", targetFrames, "*")
            )
        }

        @JvmStatic
        fun applyEdgeToEdge(activity: FragmentActivity, lightStatusBars: Boolean, mask: Int) {
            var light = lightStatusBars
            // When bit 2 of mask is set, the lightStatusBars argument is overridden and light
            // status bars are forced.
            if ((mask and 4) != 0) {
                light = true
            }
            val window: Window = activity.window
            val decorView = activity.window.decorView
            val keyboardController = KeyboardController(decorView)
            val sdkInt = Build.VERSION.SDK_INT
            // Picks the insets controller by API level: one for 35 and up, one for 30 to 34, and a
            // fallback below 30. All three get the same window and keyboard controller.
            val controller: InsetsControllerImpl = if (sdkInt >= 35) {
                InsetsControllerApi35(window, keyboardController)
            } else if (sdkInt >= 30) {
                InsetsControllerApi30(window, keyboardController)
            } else {
                InsetsControllerApi20(window, keyboardController)
            }
            controller.setLightStatusBars(light)
            // Both bar colors are set to 0, which is fully transparent, after their light
            // appearance has been chosen. Navigation bars always get the light appearance,
            // whatever the arguments say.
            activity.window.statusBarColor = 0
            controller.setLightNavigationBars(true)
            activity.window.navigationBarColor = 0
            controller.setSystemBarsBehavior(2)
            controller.applyBarsVisibility()
        }

        @JvmStatic
        fun createShadowPaint(scope: DrawingScope, blurRadius: Float, color: Long): PaintWrapper {
            val paint = PaintFactory.create()
            val frameworkPaint = paint.nativePaint as Paint
            // The packed color is converted to an ARGB int for the framework paint.
            frameworkPaint.color = ColorConversions.toArgb(color)
            frameworkPaint.isAntiAlias = true
            // A zero blur radius leaves the paint without a mask filter, so edges stay sharp. Any
            // other value is converted from dp to pixels through scope and applied as a NORMAL
            // blur.
            if (!DpValue.isEqual(blurRadius, 0.0f)) {
                frameworkPaint.maskFilter = BlurMaskFilter(scope.toPx(blurRadius), BlurMaskFilter.Blur.NORMAL)
            }
            return paint
        }

        @JvmStatic
        fun startFocusTracking(activity: Activity) {
            // Trackers are keyed by the activity's hashCode, so a second call for the same
            // activity reuses its tracker instead of creating another one.
            val key = activity.hashCode()
            // CrashShield guards every step. Once FocusChangeTracker, or a specific tracker, is in
            // the disabled set, the related work is skipped. Any Throwable is passed to
            // CrashShield.handleThrowable instead of propagating to the caller.
            val disabled = CrashShield.disabledObjects.contains(FocusChangeTracker::class.java)
            var trackers: MutableMap<Any?, Any?>? = null
            if (!disabled) {
                try {
                    trackers = FocusChangeTracker.trackers
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(FocusChangeTracker::class.java, e)
                }
            }
            // Without a tracker map, because the class is disabled or reading the map failed,
            // nothing is registered.
            if (trackers == null) {
                return
            }
            var existing = trackers[key]
            if (existing == null) {
                existing = FocusChangeTracker(activity)
                trackers[key] = existing
            }
            val tracker = existing as FocusChangeTracker
            val crashingObjects = CrashShield.disabledObjects
            if (!crashingObjects.contains(FocusChangeTracker::class.java)) {
                try {
                    if (!crashingObjects.contains(tracker)) {
                        try {
                            // getAndSet(true) lets only the first call per tracker try to register
                            // the listener. The flag stays set even if no view is found below, so
                            // later calls for that tracker do not retry.
                            if (!tracker.started.getAndSet(true)) {
                                val view = ViewFinder.rootView(tracker.activityRef.get() as Activity?)
                                if (view != null) {
                                    val viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
                                    // Adding a listener to a ViewTreeObserver that is no longer
                                    // alive throws, so registration happens only while it is
                                    // alive.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalFocusChangeListener(tracker)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(tracker, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(FocusChangeTracker::class.java, e)
                }
            }
        }

        @JvmStatic
        fun expandBounds(scope: DrawingScope, offsets: Quadruple): Quadruple {
            // Returns left, right, top and bottom in pixels around the drawing area. The offsets
            // are read as first = left, second = right, third = top and fourth = bottom, and
            // positive values grow the box outward. Example at density 2, with a 100 by 50 px area
            // and offsets (-0.5, -0.5, -2, 1): left 1, right 99, top 4, bottom 52.
            val left = -scope.toPx((offsets.first as DpValue).value)
            val top = -scope.toPx((offsets.third as DpValue).value)
            // packedSize holds the width in its high 32 bits and the height in its low 32 bits,
            // each as raw float bits.
            val width = Float.fromBits((scope.packedSize() shr 32).toInt())
            val right = scope.toPx((offsets.second as DpValue).value) + width
            val height = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt())
            val bottom = scope.toPx((offsets.fourth as DpValue).value) + height
            return Quadruple(left, right, top, bottom)
        }

        @JvmStatic
        fun toDebugString(continuation: CoroutineContinuation): String {
            // Dispatched continuations use their own toString. Others become "<toString>@<hex
            // identity>", and if toString throws, the class name takes its place, for example
            // "Cont@1b6d3586".
            if (continuation is DispatchedContinuationImpl) {
                return continuation.toString()
            }
            return runCatching { "$continuation@" + hexIdentity(continuation) }
                .getOrElse { continuation.javaClass.name + "@" + hexIdentity(continuation) }
        }

        @JvmStatic
        fun tokenDescription(token: Byte): String {
            // Codes without a message here, such as 0 or 3, fall into the else branch and are
            // described as "valid token".
            return when (token.toInt()) {
                1 -> "quotation mark '\"'"
                2 -> "string escape sequence '\\'"
                4 -> "comma ','"
                5 -> "colon ':'"
                6 -> "start of the object '{'"
                7 -> "end of the object '}'"
                8 -> "start of the array '['"
                9 -> "end of the array ']'"
                10 -> "end of the input"
                127 -> "invalid token"
                else -> "valid token"
            }
        }

        @JvmStatic
        fun validInGroup(
            layoutHorizontal: DimensionBehaviour,
            layoutVertical: DimensionBehaviour,
            widgetHorizontal: DimensionBehaviour,
            widgetVertical: DimensionBehaviour
        ): Boolean {
            val matchParent = DimensionBehaviour.MATCH_PARENT
            val wrapContent = DimensionBehaviour.WRAP_CONTENT
            val fixed = DimensionBehaviour.FIXED
            // Either axis can qualify the widget. An axis qualifies when the widget is FIXED or
            // WRAP_CONTENT on it, or when it is MATCH_PARENT while the layout is not WRAP_CONTENT
            // on that axis. Example: MATCH_PARENT width in a WRAP_CONTENT-wide layout, with
            // MATCH_CONSTRAINT height, fails both tests and returns false.
            return (widgetHorizontal == fixed || widgetHorizontal == wrapContent
                    || (widgetHorizontal == matchParent && layoutHorizontal != wrapContent))
                    || (widgetVertical == fixed || widgetVertical == wrapContent
                    || (widgetVertical == matchParent && layoutVertical != wrapContent))
        }

        @JvmStatic
        fun ActionChips(
            enabled: Boolean,
            suggestions: SuggestionSet,
            onSelect: (Any?) -> Unit,
            modifier: UiModifier?,
            composerApi: ComposerApi,
            changed: Int
        ) {
            // The cast throws ClassCastException for any ComposerApi that is not a
            // DefaultComposer. Every composable in this class makes the same cast.
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(475667208)
            // Bit flags recording which arguments changed since the last composition.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            // Each argument owns a three-bit slot starting at bit 1: enabled at bits 1-3,
            // suggestions at 4-6 and onSelect at 7-9. When the caller leaves a slot's low bits at
            // 0, the composer is asked and writes 4 for changed or 2 for unchanged. Any nonzero
            // value from the caller is trusted.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(suggestions)) 32 else 16)
            }
            // The modifier's slot, at bits 10-11, is always filled by 0xc00, so the modifier
            // argument never counts as changed.
            val flags = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onSelect)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            val usedModifier: UiModifier?
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                val root = UiModifierRoot.INSTANCE
                // Chips flow across rows at full width, with 12 dp between items on both axes. The
                // content lambda is remembered under a fixed key and captures onSelect,
                // suggestions and enabled.
                FlowLayout.FlowRow(
                    SizeModifiers.fillMaxWidth(root, 1.0f),
                    SpacedArrangement(12.0f, true, SpacingAlignment(25.toByte())),
                    SpacedArrangement(12.0f, true, SpacingAlignment(25.toByte())),
                    null, 0, 0,
                    ComposeHelpers.rememberLambda(
                        -1804546131,
                        ChipsContent(1.toByte(), onSelect, suggestions, enabled),
                        composer
                    ),
                    composer, 1573296, 56
                )
                // The restart block gets the modifier that was actually used: the root modifier
                // after emitting, or the caller's value after a skip.
                usedModifier = root
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block holds the original changed word, so a restart re-enters with
                // the same bits the caller supplied.
                scope.block = ActionChipsRestart(enabled, suggestions, onSelect, usedModifier, changed)
            }
        }

        @JvmStatic
        fun PlayPauseButton(
            changed: Int,
            composerApi: ComposerApi,
            modifier: UiModifier,
            pause: ObservableState,
            updatePause: () -> Unit
        ) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(-888474903)
            // Slots here run modifier (bits 1-3), pause (4-6), updatePause (7-9), which differs
            // from the declared parameter order. Callers such as LessonHeader build their changed
            // words in this slot order.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(pause)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(updatePause)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the unchanged bit of each of the three slots. A value of 146
            // means all three are unchanged and there is no force bit.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val remembered = composer.rememberedValue()
                // The remembered slot is reused when it holds something. While it still holds
                // EMPTY, a new interaction source is obtained from InteractionHelpers.
                val interactionSource = (if (remembered === ComposerConstants.EMPTY) {
                    InteractionHelpers.createInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                val pressed = androidx.compose.foundation.interaction.a.b(interactionSource, composer, 6)
                // The button is 32 dp tall and wraps its width. Its shadow, surface background,
                // clip and click handler all use the theme's rounded shape, and a click calls
                // updatePause.
                val sized = SizeModifiers.wrapContentWidth(SizeModifiers.height(modifier, 32.0f), null, 3)
                val shapeLocal = ShapeLocals.LOCAL
                val clickableModifier = ClickableModifiers.clickable(
                    ModifierExtras.clip(
                        BackgroundModifiers.background(
                            ShadowModifiers.shadow(
                                sized, 1.0f, (composer.consume(shapeLocal) as AppShapes).rounded, 0L, 28
                            ),
                            (composer.consume(ColorLocals.LOCAL) as AppColors).surface,
                            (composer.consume(shapeLocal) as AppShapes).rounded
                        ),
                        (composer.consume(shapeLocal) as AppShapes).rounded
                    ),
                    interactionSource, null, false, null, null, updatePause, 28
                )
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, clickableModifier)
                val constructor = androidx.compose.ui.node.d.b
                // Emits the row node. A new node is created while the composer is inserting, and
                // the existing one is reused otherwise. Then measure policy, composition locals,
                // key hash and modifier are written in a fixed sequence. composer.end(true) below
                // closes the node, and every later node block in this class has the same shape.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                // The icon follows pause: the pause drawable while pause.value is true, and the
                // speaker drawable otherwise.
                val icon = VectorResources.vectorResource(
                    if (pause.value as Boolean) R.drawable.ic_pause else R.drawable.ic_fluent_speaker,
                    composer, 6
                )
                val root = UiModifierRoot.INSTANCE
                // Icon and label both go through pressedAlpha with the same pressed state, so they
                // dim to half opacity together while the button is pressed.
                IconComposables.VectorIcon(
                    icon, pressedAlpha(LayoutHelpers.paddingAll(root, 7.0f), pressed), null, null, composer, 48, 120
                )
                val label = UiUtils.stringResource(composer, R.string.listen)
                val labelStyle = (composer.consume(TypographyLocals.LOCAL) as AppTypography).labelSmall
                TextComposables.Text(
                    label, pressedAlpha(LayoutHelpers.paddingEdges(root, 0.0f, 0.0f, 7.0f, 0.0f, 11), pressed),
                    0L, null, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, labelStyle, composer, 0, 0, 131068
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PlayPauseButtonRestart(modifier, pause, updatePause, changed)
            }
        }

        @JvmStatic
        fun ValueTextField(
            value: FieldValue,
            onValueChange: (Any?) -> Unit,
            modifier: UiModifier,
            lineLimit: Int,
            textStyle: TextStyleSpec?,
            shape: CornerShape?,
            colors: FieldColors?,
            expanded: Boolean,
            contentPadding: PaddingSpec?,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(1420258796)
            // Slots in order: value, onValueChange, modifier, lineLimit, textStyle, shape, colors,
            // a constant false, and expanded. Slot 9 (contentPadding, bits 28-30) is always filled
            // by 0x30000000, so it never causes recomposition.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(lineLimit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(textStyle)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 8388608 else 4194304)
            }
            val flags = (if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.changedBoolean(expanded)) 67108864 else 33554432)
            } else {
                dirty
            }) or 0x30000000
            val usedPadding: PaddingSpec?
            if (composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
                // Defaults block. If bit 0 of changed is set and the composer still holds valid
                // defaults, the group is skipped and the caller's contentPadding is kept.
                // Otherwise contentPadding is replaced by PaddingSpecImpl(12, 2, 12, 2).
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedPadding = contentPadding
                } else {
                    usedPadding = PaddingSpecImpl(12.0f, 2.0f, 12.0f, 2.0f)
                }
                composer.endDefaults()
                composer.startReplaceGroup(1208202710)
                composer.end(false)
                // The field gets a 1 dp gray border in the given shape. The child's changed words
                // are built by moving this function's slots to the positions the child expects.
                // For example, flags and 0x7e passes the value and onValueChange slots through
                // unchanged.
                TextFieldComposables.OutlinedValueField(
                    value, onValueChange, BorderUtils.border(modifier, 1.0f, Palette.borderGray, shape),
                    false, textStyle, null, null, null, lineLimit, 0, shape, colors, composer,
                    (flags and 0x7e) or ((flags shl 3) and 0x70000),
                    (0x1c00000 and flags) or ((flags shl 15) and 0xe000000),
                    (flags shr 12) and 0x3f0
                )
            } else {
                composer.skipToGroupEnd()
                usedPadding = contentPadding
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ValueTextFieldRestart(
                    value, onValueChange, modifier, lineLimit, textStyle, shape, colors, expanded, usedPadding, changed
                )
            }
        }

        @JvmStatic
        fun StringTextField(
            text: String,
            onValueChange: (Any?) -> Unit,
            modifier: UiModifier,
            lineLimit: Int,
            textStyle: TextStyleSpec?,
            shape: CornerShape?,
            colors: FieldColors?,
            enabled: Boolean,
            expanded: Boolean,
            contentPadding: PaddingSpec?,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(-706487329)
            // Same slot layout as ValueTextField, except that slot 7 tracks enabled instead of a
            // constant.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(lineLimit)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(textStyle)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 8388608 else 4194304)
            }
            val flags = (if ((0x6000000 and changed) == 0) {
                dirty or (if (composer.changedBoolean(expanded)) 67108864 else 33554432)
            } else {
                dirty
            }) or 0x30000000
            var scope: RestartScope?
            val usedPadding: PaddingSpec?
            if (composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedPadding = contentPadding
                } else {
                    usedPadding = PaddingSpecImpl(12.0f, 2.0f, 12.0f, 2.0f)
                }
                composer.endDefaults()
                // Only when expanded and enabled are both true does the field become a padded,
                // bordered box around a BasicTextField that uses the palette cursor color. Any
                // other combination falls through to OutlinedStringField below.
                if (expanded && enabled) {
                    composer.startReplaceGroup(-1623691299)
                    // The box modifier applies background, then border, then padding. Background
                    // and border therefore cover the padded area, and the text is inset by
                    // usedPadding.
                    val boxModifier = LayoutHelpers.paddingValues(
                        BorderUtils.border(
                            BackgroundModifiers.background(modifier, Palette.fieldBackground, shape),
                            1.0f, Palette.borderGray, shape
                        ),
                        usedPadding
                    )
                    val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.centerStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = androidx.compose.ui.b.c(composer, boxModifier)
                    val constructor = androidx.compose.ui.node.d.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f)
                    NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                    NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                    NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                    NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                    val cursorBrush = SolidBrush(Palette.cursorColor)
                    BasicFields.BasicTextField(
                        text, onValueChange, SizeModifiers.fillMaxWidth(UiModifierRoot.INSTANCE, 1.0f), false,
                        textStyle, null, null, true, 1, 0, null, null, null, cursorBrush, null, composer,
                        (flags and 0xe) or 0x36000180 or (flags and 0x70) or ((flags shl 3) and 0x70000),
                        0, 48344
                    )
                    // Closes the box node, then the replace group, then the restart group. The
                    // function returns right after, so the outlined branch below never runs in the
                    // same composition.
                    composer.end(true)
                    composer.end(false)
                    scope = composer.endRestartGroup()
                    if (scope != null) {
                        // The restart block on this branch is built with byte 0, and the one at
                        // the end of the function with byte 1. Both capture the padding that was
                        // actually used.
                        scope.block = StringTextFieldRestart(
                            text, onValueChange, modifier, lineLimit, textStyle, shape, colors,
                            enabled, expanded, usedPadding, changed, 0.toByte()
                        )
                        return
                    }
                    return
                }
                // The two branches use different replace group keys. Switching between box and
                // outlined field therefore replaces one subtree with the other instead of reusing
                // its slots.
                composer.startReplaceGroup(-1623039741)
                composer.end(false)
                TextFieldComposables.OutlinedStringField(
                    text, onValueChange, BorderUtils.border(modifier, 1.0f, Palette.borderGray, shape),
                    false, textStyle, null, null, null, enabled, lineLimit, 0, shape, colors, composer,
                    (flags and 0x7e) or ((flags shl 3) and 0x70000),
                    (flags and 0x1c00000) or ((flags shl 15) and 0xe000000),
                    (flags shr 12) and 0x3f0
                )
            } else {
                composer.skipToGroupEnd()
                usedPadding = contentPadding
            }
            scope = composer.endRestartGroup()
            if (scope == null) {
                return
            }
            scope.block = StringTextFieldRestart(
                text, onValueChange, modifier, lineLimit, textStyle, shape, colors,
                enabled, expanded, usedPadding, changed, 1.toByte()
            )
        }

        @JvmStatic
        fun ValueInputRow(
            value: FieldValue,
            onValueChange: (Any?) -> Unit,
            onSend: () -> Unit,
            modifier: UiModifier,
            lineLimit: Int,
            textStyle: TextStyleSpec?,
            shape: CornerShape?,
            colors: FieldColors?,
            focusHandle: FocusHandle,
            onFocusChange: () -> Unit,
            sendEnabled: Boolean,
            composerApi: ComposerApi,
            changed: Int
        ) {
            // Kept in local copies because the defaults block below may replace lineLimit and
            // sendEnabled.
            var usedLineLimit = lineLimit
            var usedSendEnabled = sendEnabled
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(1974873365)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSend)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // lineLimit's slot (bits 13-14) is always marked static by 0x6000. textStyle, shape
            // and colors are marked unchanged whenever the caller leaves their slots blank. Only
            // value, the callbacks, modifier and focusHandle are actually compared by the
            // composer.
            var flags = dirty or 0x6000
            if ((0x30000 and changed) == 0) {
                flags = 0x16000 or dirty
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or 0x80000
            }
            if ((changed and 0xc00000) == 0) {
                flags = flags or 0x400000
            }
            if ((0x6000000 and changed) == 0) {
                flags = flags or (if (composer.changed(focusHandle)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                flags = flags or (if (composer.changedInstance(onFocusChange)) 536870912 else 268435456)
            }
            val usedStyle: TextStyleSpec?
            val usedShape: CornerShape?
            val usedColors: FieldColors?
            if (composer.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378)) {
                composer.startDefaults()
                val innerFlags: Int
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedStyle = textStyle
                    usedShape = shape
                    usedColors = colors
                    // Clearing bits 16-24 drops the textStyle, shape and colors slots before the
                    // flags reach children. The same mask is applied in both branches.
                    innerFlags = flags and 0xfe00ffff.toInt()
                } else {
                    // Defaults are bodyLarge text, a 24 dp rounded shape, the form's default
                    // colors, four lines and an enabled send button. They replace whatever
                    // lineLimit and sendEnabled were passed in.
                    usedStyle = (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyLarge
                    usedShape = CornerShapes.rounded(24.0f)
                    usedColors = FormComposables.defaultColors(composer)
                    innerFlags = flags and 0xfe00ffff.toInt()
                    usedLineLimit = 4
                    usedSendEnabled = true
                }
                composer.endDefaults()
                // An int state is remembered once and handed to SizeTracker below. That tracker is
                // attached to the send button's layout callback.
                var rememberedHeight = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (rememberedHeight === empty) {
                    rememberedHeight = androidx.compose.runtime.l.d(0)
                    composer.updateRememberedValue(rememberedHeight)
                }
                val heightState = rememberedHeight as IntStateHolder
                (composer.consume(androidx.compose.ui.platform.o.h) as DensityScope)
                    .toDp((heightState as SnapshotIntState).intValue())
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, modifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                val fieldModifier = ModifierExtras.focusRequester(WeightElement(1.0f, true), focusHandle)
                // Bits 28-30 hold onFocusChange's slot, and a value of 0x20000000 there means it
                // changed. The remembered FocusCallback is rebuilt for a new callback and reused
                // otherwise.
                val focusChanged = (0x70000000 and innerFlags) == 536870912
                var focusCallback = composer.rememberedValue()
                if (focusChanged || focusCallback === empty) {
                    focusCallback = FocusCallback(onFocusChange, 5.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                // ValueTextField receives the value and onValueChange slots as they are.
                // lineLimit's slot is shifted from bits 13-15 down to 10-12, and its slot 7 is
                // marked static by 0xc00000.
                ValueTextField(
                    value, onValueChange,
                    LayoutModifiers.onLayoutChanged(fieldModifier, focusCallback as (Any?) -> Unit),
                    usedLineLimit, usedStyle, usedShape, usedColors, false, null, composer,
                    (innerFlags and 0x7e) or ((innerFlags shr 3) and 0x1c00) or 0xc00000
                )
                val root = UiModifierRoot.INSTANCE
                LayoutModifiers.Spacer(composer, SizeModifiers.size(root, 16.0f))
                // SizeTracker is created only on first composition. It keeps the heightState it
                // was built with, which stays the same object because that state is remembered
                // too.
                var sizeTracker = composer.rememberedValue()
                if (sizeTracker === empty) {
                    sizeTracker = SizeTracker(heightState, 1.toByte())
                    composer.updateRememberedValue(sizeTracker)
                }
                // onSend's slot moves from bits 7-9 to bits 1-3 for SendButton, and 0x1b0 fills
                // SendButton's next two slots.
                SendButtons.SendButton(
                    ((innerFlags shr 6) and 0xe) or 0x1b0, composer,
                    LayoutModifiers.onLayoutChanged(root, sizeTracker as (Any?) -> Unit), onSend, usedSendEnabled
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                usedStyle = textStyle
                usedShape = shape
                usedColors = colors
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ValueInputRowRestart(
                    value, onValueChange, onSend, modifier, usedLineLimit, usedStyle, usedShape, usedColors,
                    focusHandle, onFocusChange, usedSendEnabled, changed
                )
            }
        }

        @JvmStatic
        fun StringInputRow(
            text: String,
            onValueChange: (Any?) -> Unit,
            onSend: () -> Unit,
            modifier: UiModifier?,
            lineLimit: Int,
            textStyle: TextStyleSpec?,
            shape: CornerShape?,
            colors: FieldColors?,
            focusHandle: FocusHandle,
            onFocusChange: (() -> Unit)?,
            enabled: Boolean,
            sendEnabled: Boolean,
            expandable: Boolean,
            composerApi: ComposerApi,
            changed: Int,
            changed1: Int
        ) {
            var usedLineLimit = lineLimit
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(360409090)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSend)) 256 else 128)
            }
            // Slots 3 (modifier) and 4 (lineLimit) are always marked static by 0x6c00. textStyle,
            // shape and colors count as unchanged when the caller leaves them blank, and slot 9 is
            // filled by 0x30000000.
            var defaultsFlags = dirty or 0x6c00
            if ((changed and 0x30000) == 0) {
                defaultsFlags = 0x16c00 or dirty
            }
            if ((0x180000 and changed) == 0) {
                defaultsFlags = defaultsFlags or 0x80000
            }
            if ((0xc00000 and changed) == 0) {
                defaultsFlags = defaultsFlags or 0x400000
            }
            val flags = 0x30000000 or (if ((0x6000000 and changed) == 0) {
                defaultsFlags or (if (composer.changed(focusHandle)) 67108864 else 33554432)
            } else {
                defaultsFlags
            })
            // A second changed word covers enabled, sendEnabled and expandable in slots 0 to 2.
            // The skip test below lets the body be skipped only when both words report every slot
            // unchanged.
            var extraDirty = if ((changed1 and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed1
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                extraDirty = extraDirty or (if (composer.changedBoolean(sendEnabled)) 32 else 16)
            }
            val extraFlags = if ((changed1 and 0x180) == 0) {
                // The inverted test still yields 256 for changed and 128 for unchanged, the same
                // as the other slots.
                extraDirty or (if (!composer.changedBoolean(expandable)) 128 else 256)
            } else {
                extraDirty
            }
            val usedModifier: UiModifier?
            val usedFocusChange: (() -> Unit)?
            val usedStyle: TextStyleSpec?
            val usedShape: CornerShape?
            val usedColors: FieldColors?
            if (composer.shouldExecute(
                    flags and 1,
                    (0x12492493 and flags) != 306783378 || (extraFlags and 0x93) != 146
                )
            ) {
                composer.startDefaults()
                val root = UiModifierRoot.INSTANCE
                val empty = ComposerConstants.EMPTY
                val innerFlags: Int
                val spacerBase: UiModifier
                // When defaults are skipped, the caller's arguments are kept. Otherwise bodyLarge,
                // a 24 dp rounded shape, default colors, a remembered no-op focus callback, four
                // lines and the root modifier replace them.
                if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedModifier = modifier
                    usedStyle = textStyle
                    innerFlags = flags and 0xfe00ffff.toInt()
                    spacerBase = root
                    usedShape = shape
                    usedColors = colors
                    usedFocusChange = onFocusChange
                } else {
                    usedStyle = (composer.consume(TypographyLocals.LOCAL) as AppTypography).bodyLarge
                    usedShape = CornerShapes.rounded(24.0f)
                    usedColors = FormComposables.defaultColors(composer)
                    innerFlags = flags and 0xfe00ffff.toInt()
                    var defaultCallback = composer.rememberedValue()
                    if (defaultCallback === empty) {
                        defaultCallback = NoOpCallback(21.toByte())
                        composer.updateRememberedValue(defaultCallback)
                    }
                    usedFocusChange = defaultCallback as () -> Unit
                    usedLineLimit = 4
                    usedModifier = root
                    spacerBase = usedModifier
                }
                composer.endDefaults()
                var rememberedHeight = composer.rememberedValue()
                if (rememberedHeight === empty) {
                    rememberedHeight = androidx.compose.runtime.l.d(0)
                    composer.updateRememberedValue(rememberedHeight)
                }
                val heightState = rememberedHeight as IntStateHolder
                val density = composer.consume(androidx.compose.ui.platform.o.h) as DensityScope
                val snapshotHeight = heightState as SnapshotIntState
                val measuredHeight = density.toDp(snapshotHeight.intValue())
                // keepHeight is also passed as the expanded argument of StringTextField, which
                // switches to its box layout only when expanded and enabled are both true. For
                // example, expandable true with enabled false gives the outlined field.
                val keepHeight = expandable && enabled
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, usedModifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                val weighted = ModifierExtras.focusRequester(WeightElement(1.0f, true), focusHandle)
                // Because 0x30000000 is always ORed into flags, bits 28-29 are always set and this
                // comparison is false. The FocusCallback is therefore built only on first
                // composition.
                val focusChanged = (innerFlags and 0x70000000) == 536870912
                var focusCallback = composer.rememberedValue()
                if (focusChanged || focusCallback === empty) {
                    focusCallback = FocusCallback(usedFocusChange, 6.toByte())
                    composer.updateRememberedValue(focusCallback)
                }
                val fieldModifier = LayoutModifiers.onLayoutChanged(weighted, focusCallback as (Any?) -> Unit)
                // While expanded, the field keeps the height measured from the send button.
                StringTextField(
                    text, onValueChange,
                    if (keepHeight && snapshotHeight.intValue() > 0) {
                        // A measured height of 0 or less leaves the field modifier without a fixed
                        // height.
                        SizeModifiers.height(fieldModifier, measuredHeight)
                    } else {
                        fieldModifier
                    },
                    usedLineLimit, usedStyle, usedShape, usedColors, enabled, keepHeight, null, composer,
                    (innerFlags and 0x7e) or ((innerFlags shr 3) and 0x1c00) or ((extraFlags shl 21) and 0x1c00000)
                )
                LayoutModifiers.Spacer(composer, SizeModifiers.size(spacerBase, 16.0f))
                var sizeTracker = composer.rememberedValue()
                if (sizeTracker === empty) {
                    sizeTracker = SizeTracker(heightState, 2.toByte())
                    composer.updateRememberedValue(sizeTracker)
                }
                // enabled's slot was moved into StringTextField's slot 7 by shl 21 on the second
                // word. Here sendEnabled's slot moves from bits 4-6 to 7-9, and onSend's from 7-9
                // to 1-3.
                SendButtons.SendButton(
                    ((extraFlags shl 3) and 0x380) or (((innerFlags shr 6) and 0xe) or 0x30), composer,
                    LayoutModifiers.onLayoutChanged(spacerBase, sizeTracker as (Any?) -> Unit), onSend, sendEnabled
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedStyle = textStyle
                usedShape = shape
                usedColors = colors
                usedFocusChange = onFocusChange
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the values that were actually used, including
                // defaults, together with both original changed words.
                scope.block = StringInputRowRestart(
                    text, onValueChange, onSend, usedModifier, usedLineLimit, usedStyle, usedShape, usedColors,
                    focusHandle, usedFocusChange, enabled, sendEnabled, expandable, changed, changed1
                )
            }
        }

        @JvmStatic
        fun LessonCompletedContent(
            expanded: Boolean,
            result: LessonResult,
            suggestions: SuggestionSet,
            title: String,
            onSelect: (Any?) -> Unit,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(563345290)
            // Slots run expanded, result, suggestions, title and onSelect, from bits 1-3 up to
            // 13-15.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(expanded)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(result)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(suggestions)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(title)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) {
                dirty or (if (composer.changedInstance(onSelect)) 16384 else 8192)
            } else {
                dirty
            }
            // 0x2493 compared with 0x2492 tests bit 0 and the unchanged bit of each of the five
            // slots.
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                val root = UiModifierRoot.INSTANCE
                val fullWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                val topStart = Alignments.topStart
                val boxPolicy = BoxLayout.boxMeasurePolicy(topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val boxModifier = androidx.compose.ui.b.c(composer, fullWidth)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The node setters are kept in locals and reused for the nested column and row
                // nodes below.
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(composer, boxLocals, setLocals)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(composer, boxHash, setHash)
                val applyNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.apply(composer, applyNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composer, boxModifier, setModifier)
                val badgeSize = SizeModifiers.size(root, 80.0f)
                val topCenter = Alignments.topCenter
                val boxScope = BoxScopeImpl.INSTANCE
                // The badge and the column are both children of the same box, so they overlap. The
                // 80 dp badge sits top-center and the column sits top-start.
                val badgeModifier = boxScope.align(badgeSize, topCenter)
                val flagsShr3 = flags shr 3
                val flagsShr6 = flags shr 6
                // Slot moves for the badge: result's slot at bits 4-6 becomes bits 1-3 via shr 3,
                // and title's slot at bits 10-12 becomes bits 4-6 via shr 6.
                LessonComposables.LessonBadge(
                    result, title, badgeModifier, composer, (flagsShr3 and 0xe) or (flagsShr6 and 0x70), 0
                )
                val columnModifier = boxScope.align(SizeModifiers.fillMaxWidth(root, 1.0f), topStart)
                val start = Alignments.start
                val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, start, composer, 48)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                NodeUpdater.set(composer, columnLocals, setLocals)
                OutlinedCode.setKeyHashAndApply(columnHash, composer, setHash, composer, applyNode)
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                val rowModifier = SizeModifiers.wrapContentWidth(root, null, 3)
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = androidx.compose.ui.b.c(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, setPolicy)
                NodeUpdater.set(composer, rowLocals, setLocals)
                OutlinedCode.setKeyHashAndApply(rowHash, composer, setHash, composer, applyNode)
                NodeUpdater.set(composer, rowMaterialized, setModifier)
                // The summary row reads: the completed text, a gem icon with result.gems, then a
                // star icon with result.stars, with 10, 2, 8 and 2 dp spacers between them.
                val completedText = UiUtils.stringResource(composer, R.string.str_completed_lesson)
                val typographyLocal = TypographyLocals.LOCAL
                val completedStyle = (composer.consume(typographyLocal) as AppTypography).captionBold
                TextComposables.Text(
                    completedText, null, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false,
                    0, 0, completedStyle, composer, 0, 0, 130046
                )
                LayoutModifiers.Spacer(composer, SizeModifiers.width(root, 10.0f))
                val gemPainter = PainterResources.painterResource(R.drawable.ic_gem_white, composer, 0)
                val tint = ColorValue.white
                PainterIcons.PainterIcon(gemPainter, null, SizeModifiers.size(root, 12.0f), tint, composer, 3512, 0)
                LayoutModifiers.Spacer(composer, SizeModifiers.width(root, 2.0f))
                val gemsText = result.gems.toString()
                val gemsStyle = (composer.consume(typographyLocal) as AppTypography).captionBold
                TextComposables.Text(
                    gemsText, null, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false,
                    0, 0, gemsStyle, composer, 0, 0, 130046
                )
                LayoutModifiers.Spacer(composer, SizeModifiers.width(root, 8.0f))
                PainterIcons.PainterIcon(
                    PainterResources.painterResource(R.drawable.ic_star_white, composer, 0), null,
                    SizeModifiers.size(root, 12.0f), tint, composer, 3512, 0
                )
                LayoutModifiers.Spacer(composer, SizeModifiers.width(root, 2.0f))
                val starsText = result.stars.toString()
                val starsStyle = (composer.consume(typographyLocal) as AppTypography).captionBold
                TextComposables.Text(
                    starsText, null, 0L, null, 0L, null, null, 0L, TextAlignValue(5), 0L, 0, false,
                    0, 0, starsStyle, composer, 0, 0, 130046
                )
                // Closes the summary row. The two end(true) calls at the bottom close the column
                // and then the box.
                OutlinedCode.endAndAddSpacer(composer, true, root, 2.0f, composer)
                LessonComposables.ProgressRow(
                    result.progressItems, LessonComposables.progressOf(result),
                    LayoutHelpers.paddingEdges(root, 0.0f, 0.0f, 92.0f, 0.0f, 11), composer, 384, 0
                )
                // The gap above the chips is 45 dp when expanded and 20 dp otherwise.
                LayoutModifiers.Spacer(composer, SizeModifiers.height(root, if (expanded) 45.0f else 20.0f))
                // Worked slot move: expanded stays at bits 1-3, suggestions moves from 7-9 to 4-6,
                // and onSelect moves from 13-15 to 7-9. This matches ActionChips' slot order.
                ActionChips(
                    expanded, suggestions, onSelect, null, composer,
                    (flags and 0xe) or (flagsShr3 and 0x70) or (flagsShr6 and 0x380)
                )
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LessonCompletedRestart(expanded, result, suggestions, title, onSelect, changed)
            }
        }

        @JvmStatic
        fun LessonHeader(
            showBack: Boolean,
            playing: ObservableState,
            speed: Float,
            imageUrl: String,
            placeholderUrl: String,
            description: String,
            modifier: UiModifier,
            onPlayToggle: () -> Unit,
            onSpeedClick: () -> Unit,
            onBack: () -> Unit,
            onClose: () -> Unit,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val centerVertically = Alignments.centerVertically
            val start = Alignments.start
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(12934472)
            // Unlike the other composables, this one does not consult the caller's slot bits:
            // every argument is compared by the composer and ORed into changed. The slot order is
            // showBack, playing, speed, imageUrl, placeholderUrl, description, modifier,
            // onPlayToggle, onSpeedClick, onBack. onClose gets its own word because those ten fill
            // the first.
            val dirty = changed or (if (composer.changedBoolean(showBack)) 4 else 2) or
                    (if (composer.changed(playing)) 32 else 16) or
                    (if (composer.changedFloat(speed)) 256 else 128) or
                    (if (composer.changed(imageUrl)) 2048 else 1024) or
                    (if (composer.changed(placeholderUrl)) 16384 else 8192) or
                    (if (composer.changed(description)) 131072 else 65536) or
                    (if (composer.changed(modifier)) 1048576 else 524288) or
                    (if (composer.changedInstance(onPlayToggle)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onSpeedClick)) 67108864 else 33554432) or
                    (if (composer.changedInstance(onBack)) 536870912 else 268435456)
            val closeFlags = if (composer.changedInstance(onClose)) {
                4
            } else {
                2
            }
            // The body runs unless every slot in both words is unchanged and the force bit is
            // clear.
            if (composer.shouldExecute(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (closeFlags and 3) != 2
                )
            ) {
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxLocals = composer.currentLocalMap()
                val boxModifier = androidx.compose.ui.b.c(composer, modifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composer, boxPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(composer, boxLocals, setLocals)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(composer, boxHash, setHash)
                val applyNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.apply(composer, applyNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composer, boxModifier, setModifier)
                // placeholderUrl's slot (bits 13-15) moves to bits 1-3 for the painter, and
                // imageUrl's slot (bits 10-12) moves to bits 1-3 for the image.
                val placeholder = ImagePainters.rememberImagePainter(placeholderUrl, composer, (dirty shr 12) and 0xe)
                val root = UiModifierRoot.INSTANCE
                // The image and the gradient box below are both full width and 300 dp tall. They
                // are drawn one over the other inside the outer box.
                ImageAndInsets.AsyncImage(
                    imageUrl, null, SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 300.0f),
                    placeholder, placeholder, null, null, null, null, ContentScales.crop, composer,
                    ((dirty shr 9) and 0xe) or 0x1b0, 6, 64480
                )
                BoxLayout.Box(
                    BackgroundModifiers.backgroundBrush(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0f), 300.0f),
                        Brushes.verticalGradient(Palette.overlayGradient)
                    ),
                    composer, 0
                )
                val rowArrangement = Arrangements.start
                val columnArrangement = Arrangements.top
                // The header has two layouts. With showBack, a column under the status bar holds
                // back, play/pause and speed in one row. Without it, a spaced row puts play/pause
                // and speed in one group and a close button in the other.
                if (showBack) {
                    composer.startReplaceGroup(1672886449)
                    val columnModifier = LayoutHelpers.paddingEdges(
                        ImageAndInsets.statusBarsPadding(SizeModifiers.fillMaxWidth(root, 1.0f)),
                        0.0f, 20.0f, 0.0f, 0.0f, 13
                    )
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(columnHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash.hashCode()
                    val rowLocals = composer.currentLocalMap()
                    val rowMaterialized = androidx.compose.ui.b.c(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rowPolicy, setPolicy)
                    NodeUpdater.set(composer, rowLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(rowHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, rowMaterialized, setModifier)
                    LayoutHelpers.IconButton(
                        R.drawable.ic_white_arrow, LayoutHelpers.paddingEdges(root, 20.0f, 0.0f, 18.0f, 0.0f, 10),
                        onBack, null, ColorValue.white, null, 0.0f, false, false, composer,
                        ((dirty shr 21) and 0x380) or 0x6030, 488
                    )
                    // Worked slot move: playing stays at bits 4-6, 6 marks the modifier slot
                    // static, and onPlayToggle moves from bits 22-24 to 7-9. This matches
                    // PlayPauseButton's modifier, pause, updatePause slots.
                    PlayPauseButton(
                        (dirty and 0x70) or 6 or ((dirty shr 15) and 0x380), composer,
                        LayoutHelpers.paddingEdges(root, 0.0f, 2.0f, 0.0f, 0.0f, 13), playing, onPlayToggle
                    )
                    // The speed label exists only while playing. The empty replace group in the
                    // else branch carries a different key, so toggling swaps the subtree.
                    if (playing.value as Boolean) {
                        composer.startReplaceGroup(-1823355983)
                        // onSpeedClick moves from bits 25-27 to 1-3, and speed from 7-9 to 4-6.
                        // 0x180 marks SpeedLabel's modifier slot static.
                        SpeedLabel(
                            onSpeedClick, speed, LayoutHelpers.paddingEdges(root, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                            composer, ((dirty shr 24) and 0xe) or 0x180 or ((dirty shr 3) and 0x70)
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1823136193)
                        composer.end(false)
                    }
                    // Closes the row, the column and the replace group, in that order.
                    OutlinedEnds.endGroups(composer, true, true, false)
                } else {
                    composer.startReplaceGroup(1674051119)
                    val columnModifier = LayoutHelpers.paddingEdges(
                        SizeModifiers.fillMaxWidth(root, 1.0f), 0.0f, 45.0f, 0.0f, 0.0f, 13
                    )
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.currentLocalMap()
                    val columnMaterialized = androidx.compose.ui.b.c(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, setPolicy)
                    NodeUpdater.set(composer, columnLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(columnHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, columnMaterialized, setModifier)
                    val barModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                    val barPolicy = RowLayout.rowMeasurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                    val barHash = composer.compoundKeyHash.hashCode()
                    val barLocals = composer.currentLocalMap()
                    val barMaterialized = androidx.compose.ui.b.c(composer, barModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, barPolicy, setPolicy)
                    NodeUpdater.set(composer, barLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(barHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, barMaterialized, setModifier)
                    val top = Alignments.top
                    val controlsPolicy = RowLayout.rowMeasurePolicy(rowArrangement, top, composer, 0)
                    val controlsHash = composer.compoundKeyHash.hashCode()
                    val controlsLocals = composer.currentLocalMap()
                    val controlsMaterialized = androidx.compose.ui.b.c(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, controlsPolicy, setPolicy)
                    NodeUpdater.set(composer, controlsLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(controlsHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, controlsMaterialized, setModifier)
                    // The same slot moves as in the showBack branch are used. Only the padding
                    // differs.
                    PlayPauseButton(
                        (dirty and 0x70) or 6 or ((dirty shr 15) and 0x380), composer,
                        LayoutHelpers.paddingEdges(root, 20.0f, 2.0f, 0.0f, 0.0f, 12), playing, onPlayToggle
                    )
                    if (playing.value as Boolean) {
                        composer.startReplaceGroup(1270483732)
                        SpeedLabel(
                            onSpeedClick, speed, LayoutHelpers.paddingEdges(root, 0.0f, 2.0f, 0.0f, 0.0f, 13),
                            composer, ((dirty shr 24) and 0xe) or 0x180 or ((dirty shr 3) and 0x70)
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1270722866)
                        composer.end(false)
                    }
                    // Closes the controls row, so the close row that follows becomes its sibling
                    // inside the bar.
                    composer.end(true)
                    val closePolicy = RowLayout.rowMeasurePolicy(rowArrangement, top, composer, 0)
                    val closeHash = composer.compoundKeyHash.hashCode()
                    val closeLocals = composer.currentLocalMap()
                    val closeMaterialized = androidx.compose.ui.b.c(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, closePolicy, setPolicy)
                    NodeUpdater.set(composer, closeLocals, setLocals)
                    OutlinedCode.setKeyHashAndApply(closeHash, composer, setHash, composer, applyNode)
                    NodeUpdater.set(composer, closeMaterialized, setModifier)
                    // onClose's slot in the second word moves from bits 1-3 to bits 16-18 via shl
                    // 15.
                    ButtonComposables.IconActionButton(
                        R.drawable.ic_close_2, 32.0f, (composer.consume(ColorLocals.LOCAL) as AppColors).onSurface,
                        null, 0.0f, onClose, LayoutHelpers.paddingEdges(root, 0.0f, 0.0f, 17.0f, 0.0f, 11),
                        null, false, composer, (0x70000 and (closeFlags shl 15)) or 0x186c30, 384
                    )
                    // These calls end the close row, the bar row and the column, and then the
                    // replace group.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                    composer.end(false)
                }
                // The description content is forced to left-to-right layout direction, whatever
                // the surrounding direction is.
                LocalProviders.Provide(
                    androidx.compose.ui.platform.o.n.a(LayoutDirection.Ltr),
                    ComposeHelpers.rememberLambda(617029390, DescriptionContent(description, 25.toByte()), composer),
                    composer, 56
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LessonHeaderRestart(
                    showBack, playing, speed, imageUrl, placeholderUrl, description, modifier,
                    onPlayToggle, onSpeedClick, onBack, onClose, changed
                )
            }
        }

        @JvmStatic
        fun SpeedLabel(
            onContentChange: () -> Unit,
            speed: Float,
            modifier: UiModifier,
            composerApi: ComposerApi,
            changed: Int
        ) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(1374097327)
            // Slots are onContentChange, speed and modifier. LessonHeader passes the modifier slot
            // as static.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onContentChange)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedFloat(speed)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val remembered = composer.rememberedValue()
                val interactionSource = (if (remembered === ComposerConstants.EMPTY) {
                    InteractionHelpers.createInteractionSource(composer)
                } else {
                    remembered
                }) as InteractionSource
                val pressed = androidx.compose.foundation.interaction.a.b(interactionSource, composer, 6)
                val padded = LayoutHelpers.paddingEdges(SizeModifiers.height(modifier, 32.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14)
                val chipBackground = Palette.chipBackground
                val shapeLocal = ShapeLocals.LOCAL
                // Background comes before border and clip, all in the theme's rounded shape. The
                // click handler is added last, so it receives taps on the whole clipped shape.
                val withBackground = BackgroundModifiers.background(
                    padded, chipBackground, (composer.consume(shapeLocal) as AppShapes).rounded
                )
                val borderShape = (composer.consume(shapeLocal) as AppShapes).rounded
                val clickableModifier = ClickableModifiers.clickable(
                    ModifierExtras.clip(
                        BorderUtils.border(withBackground, 1.0f, ColorValue.white, borderShape),
                        (composer.consume(shapeLocal) as AppShapes).rounded
                    ),
                    interactionSource, null, false, null, null, onContentChange, 28
                )
                val verticalAlignment = Alignments.centerVertically
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangements.center, verticalAlignment, composer, 54)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, clickableModifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                // Shows the speed a tap switches to.
                val label = if (speed == 0.75f) "1.0x" else "0.75x"
                val labelStyle = (composer.consume(TypographyLocals.LOCAL) as AppTypography).labelMedium
                TextComposables.Text(
                    label, pressedAlpha(LayoutHelpers.paddingAll(UiModifierRoot.INSTANCE, 6.0f), pressed),
                    0L, null, 0L, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0, labelStyle, composer,
                    0, 0, 130044
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SpeedLabelRestart(onContentChange, speed, modifier, changed)
            }
        }

        @JvmStatic
        fun SsoEmailContent(state: SsoEmailState, onEvent: (Any?) -> Unit, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(-2048051956)
            // Both slots are always queried. 0x13 compared with 0x12 checks bit 0 and the two
            // unchanged bits.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or
                    (if (composer.changedInstance(onEvent)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val keyboard = composer.consume(androidx.compose.ui.platform.o.i) as KeyboardHandle
                val root = UiModifierRoot.INSTANCE
                val fullSize = SizeModifiers.fillMaxSize(root, 1.0f)
                val gradientColors = arrayOfNulls<ColorValue>(2)
                val gradientTop = Palette.gradientTop
                gradientColors[0] = ColorValue(gradientTop)
                val gradientBottom = Palette.gradientBottom
                gradientColors[1] = ColorValue(gradientBottom)
                // The gradient background is applied at full size before the IME and status bar
                // paddings. The gradient therefore fills the screen while the content is inset
                // away from the keyboard and status bar.
                val screenModifier = ImageAndInsets.statusBarsPadding(
                    ImageAndInsets.imePadding(
                        BackgroundModifiers.backgroundBrush(
                            fullSize, Brushes.verticalGradient(ListUtils.arrayToList(gradientColors))
                        )
                    )
                )
                val start = Alignments.start
                val top = Arrangements.top
                val columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentLocalMap()
                val columnMaterialized = androidx.compose.ui.b.c(composer, screenModifier)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(composer, columnPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(composer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(composer, columnHash, setHash)
                val applyNode = androidx.compose.ui.node.d.h_2
                NodeUpdater.apply(composer, applyNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(composer, columnMaterialized, setModifier)
                val headerModifier = SizeModifiers.fillMaxWidth(root, 1.0f)
                val verticalAlignment = Alignments.centerVertically
                val headerPolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer, 48)
                val headerHash = composer.compoundKeyHash.hashCode()
                val headerLocals = composer.currentLocalMap()
                val headerMaterialized = androidx.compose.ui.b.c(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, headerPolicy, setPolicy)
                NodeUpdater.set(composer, headerLocals, setLocals)
                OutlinedCode.setKeyHashAndApply(headerHash, composer, setHash, composer, applyNode)
                NodeUpdater.set(composer, headerMaterialized, setModifier)
                val backModifier = LayoutHelpers.paddingEdges(root, 20.0f, 16.0f, 0.0f, 0.0f, 12)
                // eventFlag equals 32 when onEvent's slot reads changed. Every remembered handler
                // below is rebuilt then and reused otherwise, so each one always forwards to the
                // current onEvent.
                val eventFlag = dirty and 0x70
                val backChanged = eventFlag == 32
                var onBack = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (backChanged || onBack === empty) {
                    onBack = EventSender(onEvent, 26.toByte())
                    composer.updateRememberedValue(onBack)
                }
                LayoutHelpers.IconButton(
                    R.drawable.ic_back, backModifier, onBack as () -> Unit, null, 0L, null, 0.0f, false, false,
                    composer, 0, 504
                )
                // The weighted spacer pushes the close button to the far end of the header row,
                // opposite the back button.
                LayoutModifiers.Spacer(composer, WeightElement(1.0f, true))
                val closeDescription = UiUtils.stringResource(composer, R.string.str_close)
                val closeModifier = LayoutHelpers.paddingEdges(root, 0.0f, 16.0f, 20.0f, 0.0f, 9)
                val closeChanged = eventFlag == 32
                var onClose = composer.rememberedValue()
                if (closeChanged || onClose === empty) {
                    onClose = EventSender(onEvent, 27.toByte())
                    composer.updateRememberedValue(onClose)
                }
                LayoutHelpers.IconButton(
                    R.drawable.ic_close, closeModifier, onClose as () -> Unit, null, 0L, closeDescription, 0.0f,
                    false, false, composer, 48, 472
                )
                composer.end(true)
                val title = UiUtils.stringResource(composer, R.string.sso_email_title)
                val typographyLocal = TypographyLocals.LOCAL
                val titleStyle = (composer.consume(typographyLocal) as AppTypography).headline
                TextComposables.Text(
                    title, LayoutHelpers.paddingEdges(root, 24.0f, 16.0f, 24.0f, 0.0f, 8), 0L, null, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131068
                )
                val fieldColumnModifier = SizeModifiers.minHeight(70.0f, root, 0.0f, 2)
                val fieldColumnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composer, 0)
                val fieldColumnHash = composer.compoundKeyHash.hashCode()
                val fieldColumnLocals = composer.currentLocalMap()
                val fieldColumnMaterialized = androidx.compose.ui.b.c(composer, fieldColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, fieldColumnPolicy, setPolicy)
                NodeUpdater.set(composer, fieldColumnLocals, setLocals)
                OutlinedCode.setKeyHashAndApply(fieldColumnHash, composer, setHash, composer, applyNode)
                NodeUpdater.set(composer, fieldColumnMaterialized, setModifier)
                val inputStyle = (composer.consume(typographyLocal) as AppTypography).inputText
                val hintStyle = (composer.consume(typographyLocal) as AppTypography).hintText
                val cursorColor = (composer.consume(ColorLocals.LOCAL) as AppColors).accent
                val emailState = androidx.compose.runtime.l.j(state.email, composer)
                val keyboardSettings = KeyboardSettings(6, 123)
                val fieldModifier = LayoutHelpers.paddingEdges(root, 24.0f, 24.0f, 24.0f, 0.0f, 8)
                val emailChanged = eventFlag == 32
                var onEmailChange = composer.rememberedValue()
                if (emailChanged || onEmailChange === empty) {
                    onEmailChange = EmailChanged(onEvent, 13.toByte())
                    composer.updateRememberedValue(onEmailChange)
                }
                ComposeHelpers.InputField(
                    inputStyle, hintStyle, R.string.sso_email_hint, false, emailState,
                    onEmailChange as (Any?) -> Unit, fieldModifier, keyboardSettings, false, false, 0, null,
                    cursorColor, 0L, null, null, null, composer, 14158848, 0, 126720
                )
                composer.end(true)
                // The weighted spacer takes the remaining column height, which pushes the continue
                // button to the bottom.
                LayoutModifiers.Spacer(composer, ColumnWeights.weight(root, 1.0f))
                // Continue is enabled only when state.canContinue is true and state.loading is
                // false.
                val continueEnabled = androidx.compose.runtime.l.j(state.canContinue && !state.loading, composer)
                val buttonColor = Palette.buttonColor
                // The disabled button uses the button color at 0.2 alpha.
                val disabledColor = ColorValue.copy(buttonColor, 0.2f, 0.0f, 0.0f, 0.0f, 14)
                val buttonStyle = (composer.consume(typographyLocal) as AppTypography).buttonText
                val buttonWidth = SizeModifiers.fillMaxWidth(root, 1.0f)
                val buttonModifier = LayoutHelpers.paddingEdges(
                    InteractionHelpers.alignHorizontally(Alignments.centerHorizontally, buttonWidth),
                    24.0f, 0.0f, 24.0f, 30.0f, 2
                )
                // A non-short-circuit or is used so that changedInstance(keyboard) runs on every
                // composition. The composer compares values stored in call order, so skipping the
                // call would misalign later comparisons.
                val continueChanged = composer.changedInstance(keyboard) or (eventFlag == 32)
                var onContinue = composer.rememberedValue()
                if (continueChanged || onContinue === empty) {
                    onContinue = ContinueClick(keyboard, onEvent, 2.toByte())
                    composer.updateRememberedValue(onContinue)
                }
                ButtonComposables.PrimaryButton(
                    R.string.button_continue, continueEnabled, onContinue as () -> Unit, buttonModifier,
                    buttonColor, disabledColor, 0L, 0L, buttonStyle, null, 0.0f, composer, 0, 1728
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = SsoEmailRestart(state, onEvent, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun SsoEmailScreen(state: SsoEmailState, onEvent: (Any?) -> Unit, composerApi: ComposerApi, changed: Int) {
            val composer = composerApi as DefaultComposer
            composer.startRestartGroup(492082766)
            // Slots are state, then onEvent, and both are always queried.
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or
                    (if (composer.changedInstance(onEvent)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val fullSize = SizeModifiers.fillMaxSize(UiModifierRoot.INSTANCE, 1.0f)
                val boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = androidx.compose.ui.b.c(composer, fullSize)
                val constructor = androidx.compose.ui.node.d.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, boxPolicy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(composer, localMap, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(composer, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.apply(composer, androidx.compose.ui.node.d.h_2)
                NodeUpdater.set(composer, materialized, androidx.compose.ui.node.d.d)
                val eventFlag = dirty and 0x70
                // The content receives slots 0 and 1 as they are (dirty and 0x7e), so it can skip
                // itself when state and onEvent are unchanged.
                SsoEmailContent(state, onEvent, composer, dirty and 0x7e)
                // The error dialog is layered over the content, inside the same full-size box,
                // only while state.error is non-null. The two replace group keys keep the
                // with-error and without-error subtrees apart.
                val error: SsoSignInError? = state.error
                if (error == null) {
                    composer.startReplaceGroup(-2128643262)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2128643261)
                    val title = UiUtils.stringResource(composer, R.string.sso_error_dialog_title)
                    val message = UiUtils.stringResource(composer, error.messageRes)
                    // A retryable error confirms with the state's retry label, and any other error
                    // with the dismiss label.
                    val confirmLabel = if (error.retryable) state.retryLabelRes else R.string.sso_error_dismiss_cta
                    // The confirm action captures the error, so it is rebuilt when the error's
                    // ordinal or onEvent changes. The plain or keeps changedInt running on every
                    // composition.
                    val errorChanged = composer.changedInt(error.ordinal) or (eventFlag == 32)
                    var onConfirm = composer.rememberedValue()
                    val empty = ComposerConstants.EMPTY
                    if (errorChanged || onConfirm === empty) {
                        onConfirm = ErrorAction(error, onEvent, 26.toByte())
                        composer.updateRememberedValue(onConfirm)
                    }
                    val confirmAction = onConfirm as () -> Unit
                    val dismissChanged = eventFlag == 32
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        // Dismissing the dialog sends through its own EventSender, which is
                        // rebuilt only when onEvent changes.
                        onDismiss = EventSender(onEvent, 25.toByte())
                        composer.updateRememberedValue(onDismiss)
                    }
                    FormComposables.ErrorDialog(
                        title, message, confirmLabel, confirmAction, null, null, null, 0.0f, null, null, null,
                        true, true, onDismiss as () -> Unit, composer, 0, 432, 2032
                    )
                    composer.end(false)
                }
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The screen's restart block passes byte 0 to SsoEmailRestart, while
                // SsoEmailContent passes byte 1.
                scope.block = SsoEmailRestart(state, onEvent, changed, 0.toByte())
            }
        }

        @JvmStatic
        fun alternativeParsing(
            builder: FormatBuilder,
            alternatives: Array<(Any?) -> Unit>,
            primary: (Any?) -> Unit
        ) {
            if (builder is AbstractFormatBuilder) {
                // Works on a copy of the array. Each alternative is built on its own empty builder
                // and concatenated, keeping array order. The primary is then built the same way,
                // and both go into the outer builder as one AlternativesFormat. With no
                // alternatives the list is empty and only the primary remains.
                val alternativesCopy = alternatives.copyOf()
                val formats = ArrayList<ConcatenatedFormat>(alternativesCopy.size)
                for (alternative in alternativesCopy) {
                    val alternativeBuilder = builder.createEmpty()
                    alternative.invoke(alternativeBuilder)
                    val structure = alternativeBuilder.actualBuilder()
                    formats.add(ConcatenatedFormat(structure.formats))
                }
                val primaryBuilder = builder.createEmpty()
                primary.invoke(primaryBuilder)
                val primaryStructure = primaryBuilder.actualBuilder()
                val primaryFormat = ConcatenatedFormat(primaryStructure.formats)
                builder.actualBuilder().add(AlternativesFormat(primaryFormat, formats))
                return
            }
            // Any builder that is not an AbstractFormatBuilder ends in Errors.fail.
            Errors.fail("impossible")
        }

        @JvmStatic
        fun appendChar(builder: FormatBuilder, value: Char) {
            val text = value.toString()
            // Unlike optional and alternativeParsing, a builder of another type fails here with
            // ClassCastException rather than Errors.fail.
            val formatBuilder = builder as AbstractFormatBuilder
            formatBuilder.actualBuilder().add(ConstantFormat(text))
        }

        @JvmStatic
        fun charToToken(value: Char): Byte {
            // Only characters below '~' index the table, which must therefore hold at least 126
            // entries. '~' itself and every character above it, non-ASCII included, map to token
            // 0, which tokenDescription reports as "valid token".
            if (value < '~') {
                return TokenClasses.CHAR_TO_TOKEN[value.code]
            }
            return 0
        }

        @JvmStatic
        fun combineFive(
            first: FlowSource,
            second: FlowSource,
            third: FlowSource,
            fourth: FlowSource,
            fifth: FlowSource,
            transform: FiveArgTransform
        ): CombinedFlow {
            // The sources keep argument order in the array handed to CombinedFlow together with
            // transform. combineThree differs only in the number of sources and in the byte
            // passed.
            val sources = arrayOf(first, second, third, fourth, fifth)
            return CombinedFlow(sources, transform, 8.toByte())
        }

        @JvmStatic
        fun combineThree(
            first: FlowSource,
            second: FlowSource,
            third: FlowSource,
            transform: ThreeArgTransform
        ): CombinedFlow {
            val sources = arrayOf(first, second, third)
            return CombinedFlow(sources, transform, 6.toByte())
        }

        @JvmStatic
        fun applyShadowPaint(paint: PaintWrapper, filter: BlurMaskFilter?, mask: Int) {
            val color = ColorValue.black
            // Bit 3 of mask selects filter quality 0, and otherwise 1 is used.
            val filterQuality = if ((mask and 8) != 0) 0 else 1
            // Color, blend mode and filter quality are set through the wrapper, while the mask
            // filter goes straight onto the framework Paint. A null filter removes any filter set
            // earlier.
            paint.setColorValue(color)
            paint.setBlendModeValue(3)
            paint.setFilterQualityValue(filterQuality)
            (paint.nativePaint as Paint).maskFilter = filter
        }

        @JvmStatic
        fun currentAbsoluteScrollOffset(pagerState: androidx.compose.foundation.pager.d): Long {
            // The page product is computed as a Long, so it cannot overflow Int, and the rounded
            // fractional part is added. Example: d.c() = 3, o() = 1000 and k() = 0.25 give 3000 +
            // 250 = 3250.
            val pagesOffset = pagerState.d.c().toLong() * pagerState.o()
            return RoundingUtils.roundToLong(pagerState.k() * pagerState.o()) + pagesOffset
        }

        @JvmStatic
        fun currentValueOf(consumer: CompositionLocalConsumer, local: androidx.compose.runtime.g): Any? {
            // Reading a local requires an attached node. Otherwise StateChecks.fail is called with
            // the message before any lookup happens.
            if (!(consumer as NodeModifier).node.attached) {
                StateChecks.fail("Cannot read CompositionLocal because the Modifier node is not currently attached.")
            }
            // Values come from the composition local map of the layout node that owns this
            // modifier node.
            val localMap = NodeLookup.requireLayoutNode(consumer).compositionLocalMap as LocalMap
            return BorderUtils.readCompositionLocal(localMap, local)
        }

        @JvmStatic
        fun applyInsetsPadding(view: View, callback: InsetsCallback) {
            // The view's current padding is captured once, before the listener is installed, and
            // handed to the listener together with callback.
            val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            val listener = InsetsListener(callback, initialPadding, 8.toByte())
            val registeredViews: WeakHashMap<*, *> = ViewCompatState.views
            ViewCompatInsets.setOnApplyWindowInsetsListener(view, listener)
            // An attached view requests insets immediately. A detached one gets a
            // RequestInsetsOnAttach listener instead, and this function makes no request of its
            // own.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
                return
            }
            view.addOnAttachStateChangeListener(RequestInsetsOnAttach(0.toByte()))
        }

        // Each of the three draw helpers appends its element to the end of the chain. The order of
        // calls therefore decides where the drawing sits relative to the other modifiers.
        @JvmStatic
        fun drawBehind(modifier: UiModifier, block: Function1<*, *>): UiModifier {
            return modifier.then(DrawBehindElement(block))
        }

        @JvmStatic
        fun drawWithCache(modifier: UiModifier, block: Function1<*, *>): UiModifier {
            return modifier.then(DrawWithCacheElement(block))
        }

        @JvmStatic
        fun drawWithContent(modifier: UiModifier, block: Function1<*, *>): UiModifier {
            return modifier.then(DrawWithContentElement(block))
        }

        // Puts the widget into a group with everything connected to it along one orientation.
        @JvmStatic
        fun findDependents(
            widget: LayoutWidget,
            orientation: Int,
            groups: ArrayList<WidgetGroup>,
            group: WidgetGroup?
        ): WidgetGroup? {
            var current = group
            // Group ids are kept separately for each orientation, and -1 means the widget has no
            // group yet on that axis.
            val groupId = if (orientation == 0) {
                widget.horizontalGroup
            } else {
                widget.verticalGroup
            }
            // If the widget already belongs to a group other than current, that group becomes
            // current. If a current group was passed in, its widgets are first moved into the
            // found group and it is removed from the list, which merges the two.
            if (groupId != -1 && (current == null || groupId != current.id)) {
                for (index in 0 until groups.size) {
                    val candidate = groups[index]
                    if (candidate.id == groupId) {
                        if (current != null) {
                            current.moveTo(orientation, candidate)
                            groups.remove(current)
                        }
                        current = candidate
                        break
                    }
                }
            } else if (groupId != -1) {
                // The widget already sits in the current group, meaning it has been visited, so
                // the walk stops here.
                return current
            }
            if (current == null) {
                // A helper widget without a group adopts the group of its first child that has one
                // on this orientation.
                if (widget is HelperWidget) {
                    var helperGroup = -1
                    var index = 0
                    while (index < widget.widgetCount) {
                        val child = widget.widgets[index]
                        if (orientation == 0) {
                            helperGroup = child.horizontalGroup
                            if (helperGroup != -1) {
                                break
                            }
                        }
                        if (orientation == 1) {
                            helperGroup = child.verticalGroup
                            if (helperGroup != -1) {
                                break
                            }
                        }
                        index++
                    }
                    if (helperGroup != -1) {
                        for (groupIndex in 0 until groups.size) {
                            val candidate = groups[groupIndex]
                            if (candidate.id == helperGroup) {
                                current = candidate
                                break
                            }
                        }
                    }
                }
                // Otherwise a new empty group is created with the next id from the shared
                // WidgetGroup.nextId counter.
                if (current == null) {
                    current = WidgetGroup()
                    current.widgets = ArrayList<Any?>()
                    current.measureResults = null
                    current.moveToGroup = -1
                    current.id = WidgetGroup.nextId++
                    current.orientation = orientation
                }
                groups.add(current)
            }
            val members = current.widgets
            // The membership check stops cycles, because anchors can lead back to widgets that
            // were already collected.
            if (members.contains(widget)) {
                return current
            }
            members.add(widget)
            // A guideline also follows its anchor on the opposite orientation.
            if (widget is GuidelineWidget) {
                widget.anchor.collectDependents(if (widget.orientation == 0) 1 else 0, current, groups)
            }
            // Records the group id, then walks this orientation's anchors: left and right, or top,
            // bottom and baseline. The center anchor is always walked too, and each anchor adds
            // the widgets it connects to the same group. Example: a lone widget with no group gets
            // a new id, is added, and then pulls in whatever its anchors reach.
            val id = current.id
            if (orientation == 0) {
                widget.horizontalGroup = id
                widget.leftAnchor.collectDependents(orientation, current, groups)
                widget.rightAnchor.collectDependents(orientation, current, groups)
            } else {
                widget.verticalGroup = id
                widget.topAnchor.collectDependents(orientation, current, groups)
                widget.bottomAnchor.collectDependents(orientation, current, groups)
                widget.baselineAnchor.collectDependents(orientation, current, groups)
            }
            widget.centerAnchor.collectDependents(orientation, current, groups)
            return current
        }

        @JvmStatic
        fun getDrawable(context: Context, resId: Int): Drawable? {
            // Delegates the lookup to the shared DrawableManager instance.
            return DrawableManager.get().getDrawable(context, resId)
        }

        @JvmStatic
        fun hexIdentity(value: Any?): String {
            // Identity hash in lowercase hex, unaffected by any hashCode override. toDebugString
            // builds its fallback text from it.
            return Integer.toHexString(System.identityHashCode(value))
        }
    }
}
