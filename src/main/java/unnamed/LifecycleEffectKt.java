/*
 * Attaches an observer to a lifecycle from composable code. lifecycleEffect remembers a
 * LifecycleEffectObserver built from the owner's lifecycle and rebuilds it when isEnabled,
 * subjects or the owner change. It then calls bindLifecycleObserver, which remembers a
 * DisposableObserverLambda over owner, observer and onEvent and passes it to
 * ComposeUtils2.disposableEffect along with owner and observer. Both functions keep per-parameter
 * bit slots in $changed and, when a restart scope is returned, store a block holding their
 * arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LifecycleEffectKt {
    public static final void lifecycleEffect(Boolean isEnabled, Object subjects, LifecycleOwner lifecycleOwner, Function1 onEvent, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(696924721);
        int $dirty;
        // Each parameter has its own slot: isEnabled uses bits 0x6, subjects 0x30, lifecycleOwner
        // 0x180 and onEvent 0xc00. A slot is filled here only when the caller left it zero.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h(isEnabled) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.h(subjects) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            // The owner slot gets the fixed mark 0x80 without a check, because the owner argument
            // is replaced by the local value below.
            $dirty |= 0x80;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer2.h(onEvent) ? 2048 : 1024;
        }
        // The second argument is false only when bit 0 is clear and each slot holds its low mark
        // (2, 16, 128 and 1024), which sum to 1170.
        if ($composer2.Q($dirty & 1, ($dirty & 0x493) != 1170)) {
            $composer2.startDefaults();
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipToGroupEnd();
            } else {
                // Unless the skip branch runs, the passed owner is discarded and the one from
                // LOCAL_LIFECYCLE_OWNER is used.
                lifecycleOwner = (LifecycleOwner) $composer2.consume(LifecycleCompositionLocals.LOCAL_LIFECYCLE_OWNER);
            }
            int $dirty2 = $dirty & ~0x380;
            $composer2.endDefaults();
            // the observer is re-created whenever a key or the owner changes
            boolean invalid = $composer2.f(isEnabled) | $composer2.f(subjects) | $composer2.f(lifecycleOwner);
            Object observer = $composer2.rememberedValue();
            if (invalid || observer == ComposerEmpty.INSTANCE) {
                observer = new LifecycleEffectObserver(lifecycleOwner.getLifecycle());
                $composer2.updateRememberedValue(observer);
            }
            // Shifting right by 3 moves onEvent's slot (0x1c00) into the 0x380 slot that
            // bindLifecycleObserver reads for onEvent, e.g. a mark of 2048 becomes 256. The owner
            // and observer slots are passed as zero.
            bindLifecycleObserver(lifecycleOwner, (LifecycleEffectObserver) observer, onEvent, $composer2, $dirty2 >> 3 & 0x380);
        } else {
            $composer2.skipToGroupEnd();
        }
        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LifecycleEffectScopeLambda(isEnabled, subjects, lifecycleOwner, onEvent, $changed, (byte) 10);
        }
    }

    public static final void bindLifecycleObserver(LifecycleOwner lifecycleOwner, LifecycleEffectObserver lifecycleEffectObserver, Function1 onEvent, Composer $composer, int $changed) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(228371534);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h(lifecycleOwner) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.h(lifecycleEffectObserver) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.h(onEvent) ? 256 : 128;
        }
        // Here owner uses 0x6, the observer 0x30 and onEvent 0x180; the test is false only for bit
        // 0 clear with marks 2, 16 and 128, which sum to 146.
        if ($composer2.Q($dirty & 1, ($dirty & 0x93) != 146)) {
            boolean invalid = $composer2.h(lifecycleEffectObserver) | (($dirty & 0x380) == 256) | $composer2.h(lifecycleOwner);
            Object effect = $composer2.rememberedValue();
            if (invalid || effect == ComposerEmpty.INSTANCE) {
                // A new effect lambda is made on first composition, and again when the observer or
                // owner checks report true or onEvent's slot reads 256.
                effect = new DisposableObserverLambda(lifecycleOwner, lifecycleEffectObserver, onEvent, (byte) 19);
                $composer2.updateRememberedValue(effect);
            }
            ComposeUtils2.disposableEffect(lifecycleOwner, lifecycleEffectObserver, (Function1) effect, $composer2);
        } else {
            $composer2.skipToGroupEnd();
        }
        RestartScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambda4((byte) 19, $changed, lifecycleOwner, lifecycleEffectObserver, onEvent);
        }
    }
}
