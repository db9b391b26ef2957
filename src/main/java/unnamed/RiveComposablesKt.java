/*
 * Compose functions that show Rive content, with two fallbacks checked in order: when
 * showRiveFallback's composition local reads true a placeholder box with the text {rive} is drawn,
 * and when isRiveSupported reports false an empty box is drawn. Otherwise a remembered block is
 * handed with the modifier to androidx.compose.ui.viewinterop.d.a and rebuilt only when tracked
 * arguments report changes. Each entry point opens a restart group and registers a restart lambda
 * with its arguments on every exit path. Change state sits in an int with bit 0 plus a three-bit
 * slot per parameter.
 */
package unnamed;

import android.content.Context;

import app.rive.runtime.kotlin.core.Loop;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class RiveComposablesKt {
    /**
     * Shows the artwork from resourceId with the given artboardName and loop mode; when changed
     * has its 8 bit set, the loopMode argument is replaced by Loop.ONESHOT inside the body.
     */
    public static final void RiveComposable(int resourceId, String artboardName, Modifier2 modifier,
                                            Loop loopMode, Composer composer, int modifierFlags, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1305695706);
        // The resourceId slot occupies bits 1 to 3: 4 when the composer reports a new value, 2
        // when it is the same.
        int flags = modifierFlags | (impl.changedInt(resourceId) ? 4 : 2);
        // With the loop argument defaulted its slot (mask 7168) is forced to 3072, which sets the
        // slot's low bit, so it never counts as a change.
        if ((changed & 8) != 0) {
            flags |= 3072;
        } else if ((modifierFlags & 3072) == 0) {
            flags |= impl.changedInt(loopMode != null ? loopMode.ordinal() : -1) ? 2048 : 1024;
        }
        int finalFlags = flags | 24576;
        int bitCheck = finalFlags & 1;
        // As in the labelled variant, the body may be skipped only when bit 0 is clear and every
        // slot's low bit is set; the defaulted loop value 3072 and the added 24576 both set it.
        boolean condition = bitCheck != 0 || (finalFlags & 9363) != 9362;
        Loop resolvedLoop = loopMode;
        if (impl.shouldExecute(bitCheck, condition)) {
            if ((changed & 8) != 0) {
                resolvedLoop = Loop.ONESHOT;
            }
            // In the placeholder case showRiveFallback has already drawn the box, so the group is
            // closed and a restart lambda registered before returning early, and isRiveSupported
            // is never called.
            if (showRiveFallback(impl, modifier)) {
                RecomposeScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new RiveRestartLambda(resourceId, artboardName, modifier, resolvedLoop, modifierFlags, changed, (byte) 0);
                }
                return;
            } else if (!isRiveSupported(impl)) {
                impl.startReplaceGroup(1538280720);
                BoxComposables.box(modifier, impl, 6);
                impl.end(false);
                RecomposeScope scope2 = impl.endRestartGroup();
                if (scope2 != null) {
                    scope2.updateBlock = new RiveRestartLambda(resourceId, artboardName, modifier, resolvedLoop, modifierFlags, changed, (byte) 1);
                }
                return;
            } else {
                impl.startReplaceGroup(1538323004);
                impl.end(false);
                boolean artboardChanged = (finalFlags & 14) == 4;
                boolean loopChanged = (finalFlags & 7168) == 2048;
                Object block = impl.rememberedValue();
                // Reuse depends on the resourceId slot (mask 14, changed value 4) and the loop
                // slot (mask 7168, changed value 2048); either change, or ComposerEmpty.EMPTY on
                // first composition, builds a new MultiLambda and stores it for later passes.
                if (artboardChanged || loopChanged || block == ComposerEmpty.EMPTY) {
                    block = new MultiLambda(resourceId, artboardName, resolvedLoop);
                    impl.updateRememberedValue(block);
                }
                androidx.compose.ui.viewinterop.d.a((Function1) block, modifier, null, impl, 48, 4);
            }
        } else {
            impl.skipToGroupEnd();
        }
        // Registering the restart lambda with the original arguments lets the scope rerun this
        // call when invalidated; the byte tag differs per exit path.
        RecomposeScope scope4 = impl.endRestartGroup();
        if (scope4 != null) {
            scope4.updateBlock = new RiveRestartLambda(resourceId, artboardName, modifier, resolvedLoop, modifierFlags, changed, (byte) 2);
        }
    }

    /**
     * Variant that also tracks stateMachineName (mask 112), initialState (mask 896) and
     * fallbackText (mask 57344); the 16 bit of changed makes the fallback null.
     */
    public static final void RiveLabeledComposable(int resourceId, String stateMachineName, String initialState,
                                                  Modifier2 modifier, String fallbackText, Composer composer,
                                                  int modifierFlags, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(84697373);
        int flags = modifierFlags | (impl.changedInt(resourceId) ? 4 : 2);
        if ((modifierFlags & 48) == 0) {
            flags |= impl.changed(stateMachineName) ? 32 : 16;
        }
        if ((modifierFlags & 384) == 0) {
            flags |= impl.changed(initialState) ? 256 : 128;
        }
        boolean fallbackDefaulted = (changed & 16) != 0;
        String resolvedFallback = fallbackText;
        if (fallbackDefaulted) {
            flags |= 24576;
        } else if ((modifierFlags & 24576) == 0) {
            flags |= impl.changed(fallbackText) ? 16384 : 8192;
        }
        int bitCheck = flags & 1;
        // (flags & 9363) equals 9362 only when bit 0 is clear and each of the five slots has its
        // low bit set; the "same" results 2, 16, 128, 8192 set it and the "changed" ones 4, 32,
        // 256, 16384 do not, so any reported change keeps the body running, and the outcome goes
        // to shouldExecute.
        boolean condition = bitCheck != 0 || (flags & 9363) != 9362;
        if (impl.shouldExecute(bitCheck, condition)) {
            if (fallbackDefaulted) {
                resolvedFallback = null;
            }
            if (showRiveFallback(impl, modifier)) {
                RecomposeScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new LabeledRiveRestartLambda(resourceId, stateMachineName, initialState, modifier, resolvedFallback, modifierFlags, changed, (byte) 1);
                }
                return;
            } else if (!isRiveSupported(impl)) {
                impl.startReplaceGroup(2073907481);
                BoxComposables.box(modifier, impl, 6);
                impl.end(false);
                RecomposeScope scope2 = impl.endRestartGroup();
                if (scope2 != null) {
                    scope2.updateBlock = new LabeledRiveRestartLambda(resourceId, stateMachineName, initialState, modifier, resolvedFallback, modifierFlags, changed, (byte) 2);
                }
                return;
            } else {
                impl.startReplaceGroup(2073949765);
                impl.end(false);
                boolean isAtStart = (flags & 14) == 4;
                boolean isMatchFillOrMax = (flags & 57344) == 16384;
                boolean isAtEnd = (flags & 112) == 32;
                boolean isMatchWrapOrNull = (flags & 896) == 256;
                Object block = impl.rememberedValue();
                // A change reported for resourceId, fallbackText, stateMachineName or
                // initialState, or an empty slot on first composition, rebuilds the
                // DragSelectionLambda.
                if (isAtStart | isMatchFillOrMax | isAtEnd | isMatchWrapOrNull || block == ComposerEmpty.EMPTY) {
                    block = new DragSelectionLambda(resourceId, resolvedFallback, stateMachineName, initialState);
                    impl.updateRememberedValue(block);
                }
                androidx.compose.ui.viewinterop.d.a((Function1) block, modifier, null, impl, 48, 4);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope3 = impl.endRestartGroup();
        if (scope3 != null) {
            scope3.updateBlock = new LabeledRiveRestartLambda(resourceId, stateMachineName, initialState, modifier, resolvedFallback, modifierFlags, changed, (byte) 0);
        }
    }

    /**
     * Shows the start_lesson_ai resource; reuse of the remembered block depends on the change slot
     * computed for that resource and on the context's primary language.
     */
    public static final void LessonRiveComposable(int resourceId, Composer composer, Modifier2 modifier, boolean shouldAnimate) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-119747395);
        int flags = resourceId | 3072 | (impl.changedInt(R.raw.start_lesson_ai) ? 4 : 2) | (impl.changed(modifier) ? 256 : 128);
        int bitCheck = flags & 1;
        boolean condition = bitCheck != 0 || (flags & 9363) != 9362;
        if (impl.shouldExecute(bitCheck, condition)) {
            // Shifting the modifier slot down by six moves it into the first-parameter position
            // for box: a changed modifier contributes 256, and (256 >> 6) & 14 = 4.
            int adjustedFlags = (flags >> 6) & 14;
            if (showRiveFallback(impl, modifier)) {
                RecomposeScope scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new DispatchLambda(modifier, shouldAnimate, resourceId, (byte) 3);
                }
                return;
            } else if (!isRiveSupported(impl)) {
                impl.startReplaceGroup(1723451705);
                BoxComposables.box(modifier, impl, adjustedFlags);
                impl.end(false);
                RecomposeScope scope2 = impl.endRestartGroup();
                if (scope2 != null) {
                    scope2.updateBlock = new DispatchLambda(modifier, shouldAnimate, resourceId, (byte) 4);
                }
                return;
            } else {
                impl.startReplaceGroup(1723493989);
                impl.end(false);
                Context context = (Context) impl.consume(androidx.compose.ui.platform.g.b);
                String language = PrimaryLanguage.getPrimaryLanguage(context);
                boolean langChanged = (flags & 14) == 4;
                boolean langCheck = impl.changed(language);
                Object block = impl.rememberedValue();
                if (langChanged | langCheck || block == ComposerEmpty.EMPTY) {
                    block = new StartLessonAnimationBlock(shouldAnimate, language, (byte) 0);
                    impl.updateRememberedValue(block);
                }
                // Here the modifier slot is shifted by three into the second-parameter position,
                // matching the modifier's place in the call: (256 >> 3) & 112 = 32.
                androidx.compose.ui.viewinterop.d.a((Function1) block, modifier, null, impl, (flags >> 3) & 112, 4);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope3 = impl.endRestartGroup();
        if (scope3 != null) {
            scope3.updateBlock = new DispatchLambda(modifier, shouldAnimate, resourceId, (byte) 5);
        }
    }

    /**
     * Calls MultiRoleHelper.INSTANCE.initRive once for this slot of the caller's current group and
     * caches the Boolean there; later recompositions return the cached value without calling it
     * again.
     */
    public static final boolean isRiveSupported(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        Context context = (Context) impl.consume(androidx.compose.ui.platform.g.b);
        Object result = impl.rememberedValue();
        if (result == ComposerEmpty.EMPTY) {
            result = Boolean.valueOf(MultiRoleHelper.INSTANCE.initRive(context));
            impl.updateRememberedValue(result);
        }
        return (Boolean) result;
    }

    /**
     * Returns true after emitting a placeholder node when the boolean composition local it reads
     * is true, and false after closing its groups otherwise; callers treat true as the signal to
     * close their restart group and stop.
     */
    public static final boolean showRiveFallback(Composer composer, Modifier2 modifier) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(967769945);
        boolean isDebugInspection = (Boolean) impl.consume(androidx.compose.ui.platform.s.a);
        if (isDebugInspection) {
            impl.startReplaceGroup(-1280885501);
            Modifier2 modifier2 = AppUtils4.background(modifier, ColorValue2.backgroundColor, ComposeHelpers.defaultShape);
            IntrinsicMeasurePolicy policy = BoxComposables.measurePolicy(AlignmentHolder.boxAlignment, false);
            int hash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext context = impl.currentCompositionContext();
            Modifier2 modifier3 = androidx.compose.ui.b.c(impl, modifier2);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.d.b;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeNodeUpdater.set(impl, policy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(impl, context, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setHash(impl, hash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.apply(impl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(impl, modifier3, androidx.compose.ui.node.d.d);
            // The placeholder shows the literal text {rive} in textColor over the backgroundColor
            // box, so the layout keeps a visible marker on this path.
            Text.render("{rive}", null, ColorValue2.textColor, null, 0L, null, null, 0L, new ImeActionValue(3), 0L, 0, false, 0, 0, null, impl, 390, 0, 261114);
            StringUtils2.closeNode(impl, true, false, false);
            return true;
        }
        impl.startReplaceGroup(-1280633719);
        impl.end(false);
        impl.end(false);
        return false;
    }
}
