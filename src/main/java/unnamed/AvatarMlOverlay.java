/*
 * Draws an overlay box that holds an AnimatedLayer filling the box and, above it, content whose
 * visibility animates with a 300 ms fast-out-slow-in tween. The content is visible while the
 * controller's publicState value is StreamingStarted or the state flow's value is FailedResult. A
 * CacheHolder, created on the first pass through the composer, holds a StreamingEvent that is
 * handed to the content lambda. After each pass the recompose scope receives a lambda that carries
 * this object together with the same modifier and int arguments.
 */
package unnamed;

import com.rentavo.avatar.ml.core.impl.controller.AvatarControllerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

public final class AvatarMlOverlay implements AvatarState {
    public final AvatarControllerImpl controller;
    public final kotlinx.coroutines.flow.t state;

    public AvatarMlOverlay(AvatarControllerImpl controller, kotlinx.coroutines.flow.t state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final void render(int i, int i2, Composer composer, Modifier modifier) {
        modifier.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(1573534774);
        int i3;
        // i3 merges the change bits the caller supplied with computed ones, three bits per
        // parameter: modifier in bits 0-2, i in bits 3-5 and this receiver in bits 6-8. When the
        // caller left a slot at zero, it gets 4, 32 or 256 if the composer reports a change, and
        // 2, 16 or 128 if not.
        if ((i2 & 6) == 0) {
            i3 = (composerImpl.f(modifier) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImpl.d(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImpl.f(this) ? 256 : 128;
        }
        // (i3 & 147) != 146 is false only when bit 0 is clear and the bits worth 2, 16 and 128 are
        // all set; only then is T called instead of the drawing branch.
        if (!composerImpl.Q(i3 & 1, (i3 & 147) != 146)) {
            composerImpl.T();
        } else {
            StateValue controllerState = androidx.compose.runtime.l.b(this.controller.publicState, composerImpl, 0);
            StateValue resultState = androidx.compose.runtime.l.b(this.state, composerImpl, 0);
            // z is the visibility flag passed to the animation below; for example, a
            // StreamingStarted controller value shows the content even when the result is not a
            // failure.
            boolean z = (controllerState.getValue() instanceof StreamingStarted) || (resultState.getValue() instanceof FailedResult);
            Object remembered = composerImpl.N();
            EmptyValue empty = ComposerEmpty.INSTANCE;
            // On the first pass the holder is seeded with whatever controller value exists at that
            // moment, even when it is not a Streaming value.
            if (remembered == empty) {
                StreamingEvent value = (StreamingEvent) controllerState.getValue();
                CacheHolder newHolder = new CacheHolder();
                remembered = newHolder;
                newHolder.cache = value;
                composerImpl.j0(remembered);
            }
            CacheHolder cacheHolder = (CacheHolder) remembered;
            // The cache is refreshed only while the content is hidden and the controller value is
            // Streaming. Once z turns true, the holder keeps the last such event instead of
            // following later values.
            if (!z && (controllerState.getValue() instanceof Streaming)) {
                cacheHolder.cache = (StreamingEvent) controllerState.getValue();
            }
            Modifier tintedModifier = ModifierUtils.clearTint(modifier);
            Object remembered2 = composerImpl.N();
            if (remembered2 == empty) {
                remembered2 = new ModifierCallback((byte) 12);
                composerImpl.j0(remembered2);
            }
            Modifier appliedModifier = ModifierOps.apply(tintedModifier, (Function1) remembered2);
            IntrinsicMeasurePolicy measurePolicy = BoxComposables.measurePolicy(AlignmentHolder.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.T);
            CompositionContext compositionContext = composerImpl.l();
            Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, appliedModifier);
            ComposeUiNode.COMPANION.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(function0);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setInt(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.setUnit(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            // (i3 >> 3) & 14 moves the change bits of i into the first slot, and 48 is ORed on;
            // for example, i reported as changed (32) gives 4 | 48 = 52.
            AnimatedLayer.draw(i, (i3 >> 3) & 14 | 48, composerImpl, ModifierExtensions.fraction(ModifierCompanion.INSTANCE, 1.0f));
            // Visibility follows z, and the content lambda receives cacheHolder rather than the
            // live controller value.
            androidx.compose.animation.a.j(z, null, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), null, ComposableLambdaKt.rememberComposableLambda(1758375761, true, new ContentLambda(cacheHolder, (byte) 11), composerImpl, 54), composerImpl, 24960);
            composerImpl.p(true);
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The lambda stored here carries this overlay, the modifier and both ints exactly as
            // this call received them.
            recomposeScope.d = new UiContentLambda(this, modifier, i, i2, (byte) 4);
        }
    }
}
