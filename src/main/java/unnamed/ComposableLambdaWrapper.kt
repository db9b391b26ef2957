/*
 * A three-argument function object whose variant byte picks one of four bodies, each casting
 * captured to the type it needs. Variants 0 to 2 read p3 as a changed-bit mask and either emit
 * content through UiComposer or skip the group. Any other variant treats p1 as a modifier and
 * returns a new one built from animated scale and alpha. A captured value of the wrong type throws
 * ClassCastException at the cast.
 */
package unnamed

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.material3.tokens.MotionSchemeKeyTokens

class ComposableLambdaWrapper(
    private val captured: Any?,
    private val variant: Byte,
) : InvokeFunction3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val p1Typed = p1 as ColorValue2
                val color = p1Typed.value
                val p2Typed = p2 as UiComposer
                var p3Typed = (p3 as Number).toInt()
                // Bits 1 and 2 are clear when the caller did not report whether color changed, so
                // the composer is asked: 4 marks changed, 2 marks unchanged.
                if (p3Typed and 6 == 0) {
                    p3Typed = p3Typed or (if (p2Typed.changed(color)) 4 else 2)
                }
                // The body runs unless p3 and 0x13 equals 18; p3 = 4 gives 4 and p3 = 2 gives 2,
                // so both run.
                if (p2Typed.shouldExecute(p3Typed and 1, p3Typed and 0x13 != 18)) {
                    val lambda = captured as ContextMenuEntry
                    // The shift moves bits 1 to 3 of p3 into bits 4 to 6, so 4 becomes 32, and the
                    // color's changed state reaches the callee in its second slot.
                    ComposeHelpers2.tintedResourceIcon(
                        lambda.leadingIcon,
                        color,
                        p2Typed,
                        p3Typed shl 3 and 0x70
                    )
                } else {
                    p2Typed.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val p2Typed = p2 as UiComposer
                val p3Typed = (p3 as Number).toInt()
                // p1 is unused here, and the body is skipped only when p3 and 0x11 equals 16.
                if (p2Typed.shouldExecute(p3Typed and 1, p3Typed and 0x11 != 16)) {
                    val lambda = captured as Drawable
                    AppUtil.SEPTENARY.drawImage(lambda, p2Typed, 48)
                } else {
                    p2Typed.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val p2Typed = p2 as UiComposer
                val p3Typed = (p3 as Number).toInt()
                if (p2Typed.shouldExecute(p3Typed and 1, p3Typed and 0x11 != 16)) {
                    val lambda = captured as RemoteAction
                    AppUtil.SEPTENARY.showIcon(lambda.icon, p2Typed, 48)
                } else {
                    p2Typed.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for every variant other than 0, 1 and 2: p1 is the modifier to extend
                // and p3 is unused.
                val innerModifier = p1 as Modifier2
                val cmp = p2 as UiComposer
                // This outer group is closed by the endGroup just before the return, and each
                // inner start is matched by an endGroup right after it.
                cmp.startReplaceGroup(-1498516085)
                val spatialSpec = ViewUtils2.motionSpec(MotionSchemeKeyTokens.FastSpatial, cmp)
                val effectsSpec = ViewUtils2.motionSpec(MotionSchemeKeyTokens.FastEffects, cmp)
                val value = captured as StateTransition
                val state = PainterResolver.floatConverter
                val freeze = value.currentState() as Boolean
                val state2 = value.targetState as ObservableState
                // Scale: 1.0 when shown, 0.8 when hidden
                cmp.startReplaceGroup(-1553362193)
                // The same group key and mapping are then applied to the target state.
                val n = if (freeze) 1.0f else 0.8f
                cmp.endGroup(false)
                val target = state2.value as Boolean
                cmp.startReplaceGroup(-1553362193)
                val n2 = if (target) 1.0f else 0.8f
                cmp.endGroup(false)
                value.segment()
                cmp.startReplaceGroup(386845748)
                cmp.endGroup(false)
                // Animates from the current scale to the target scale with the fast spatial spec;
                // a true current and false target go from 1.0 to 0.8.
                val b2 = AppUtils6.rememberAnimatedState(
                    value,
                    n,
                    n2,
                    spatialSpec,
                    state,
                    cmp,
                    196608
                )
                // Alpha: 1.0 when shown, 0.0 when hidden
                val current = value.currentState() as Boolean
                cmp.startReplaceGroup(2073045083)
                val n3 = if (current) 1.0f else 0.0f
                cmp.endGroup(false)
                val target2 = state2.value as Boolean
                cmp.startReplaceGroup(2073045083)
                val n4 = if (target2) 1.0f else 0.0f
                cmp.endGroup(false)
                value.segment()
                cmp.startReplaceGroup(-281714272)
                cmp.endGroup(false)
                val b4 = AppUtils6.rememberAnimatedState(
                    value,
                    n3,
                    n4,
                    effectsSpec,
                    state,
                    cmp,
                    196608
                )
                // The same animated scale value fills the second and third arguments, and the
                // animated alpha fills the fourth.
                val result = androidx.compose.ui.graphics.d.b(
                    innerModifier,
                    (b2.value as Number).toFloat(),
                    (b2.value as Number).toFloat(),
                    (b4.value as Number).toFloat(),
                    0.0f,
                    null,
                    131064
                )
                cmp.endGroup(false)
                return result
            }
        }
    }
}
