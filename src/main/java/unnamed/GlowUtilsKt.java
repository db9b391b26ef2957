/*
 * Composable helpers for a glow effect. drawGlowBackground composes content through
 * AsyncResultBase.g with a semantics modifier and a remembered lambda, while glowPadding sizes a
 * modifier by GlowRadius and draws a block colored from the current ColorSet. Both skip their body
 * when the composer allows and register a restart lambda carrying their arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GlowUtilsKt {

    /**
     * Evaluates to 50 / 2.4142137, about 20.71.
     */
    public static final float GlowRadius = 25.0F * 2.0F / 2.4142137F;

    public static final void drawGlowBackground(
            SelectionOffsetSource present,
            Modifier2 modifier2,
            long color,
            ComposerApi $composer,
            int $changed) {

        ComposerCore $ensureGroup = (ComposerCore) $composer;

        $ensureGroup.b0(1776202187);
        // The bit values 4 or 2 mark whether present differs, 32 or 16 whether modifier2 differs,
        // and 0x80 is always set for color.
        int $dirty = ($ensureGroup.f(present) ? 4 : 2) | $changed | ($ensureGroup.f(modifier2) ? 32 : 16) | 0x80;
        if ($ensureGroup.Q($dirty & 1, ($dirty & 0x93) != 146)) {
            $ensureGroup.V();
            // color keeps its passed value only when bit 0 of $changed is set and z() returns
            // false; otherwise the constant below replaces it.
            if (($changed & 1) != 0 && !$ensureGroup.z()) {
                $ensureGroup.T();
                $dirty &= ~0x380;
            } else {
                $dirty &= ~0x380;
                color = 9205357640488583168L;
            }

            $ensureGroup.q();
            int presentDirty = $dirty & 0xe;
            boolean invalid1 = presentDirty == 4;
            Object it = $ensureGroup.N();

            // The cached lambda is rebuilt only when present changed (flag 4) or the slot is still
            // empty, and the new lambda is stored back with j0.
            if (invalid1 || it == ComposerEmpty.a) {
                it = new SwitchingFunction(present, (byte) 6);
                $ensureGroup.j0(it);
            }

            Modifier2 localModifier =
                    SemanticsModifiers.b(modifier2, false, (Function1) it);

            AsyncResultBase.g(
                    present,
                    AlignmentHolder.i,
                    ComposableLambdaKt.rememberComposableLambda(-1653527038, true, new GlowContent(color, localModifier), $ensureGroup, 54),
                    $ensureGroup,
                    presentDirty | 0x1b0
            );
        } else {
            $ensureGroup.T();
        }

        RestartScope recomposeScope = $ensureGroup.r();
        if (recomposeScope != null) {
            // The restart lambda captures the original arguments, so this function alone can be
            // rerun later.
            recomposeScope.d =
                    new GlowBackgroundRestart(present, modifier2, color, $changed);
        }
    }

    public static final void glowPadding(
            int changed,
            int default$value,
            ComposerApi composer,
            Modifier2 _modifier) {

        ComposerCore $ensureGroup = (ComposerCore) composer;

        $ensureGroup.b0(694251107);

        int $dirty = changed;
        // Bit 0 of default$value means no modifier was passed; both low flag bits are then set,
        // and ModifierCompanion.a replaces the modifier below.
        if ((default$value & 1) != 0) $dirty |= 6;
        else $dirty |= $ensureGroup.f(_modifier)
                ? 4
                : 2;

        if ($ensureGroup.Q($dirty & 1, ($dirty & 3) != 2)) {
            if ((default$value & 1) != 0) {
                _modifier = ModifierCompanion.a;
            }

            Modifier2 modifier =
                    ModifierExtensions.m(_modifier, GlowRadius, 25.0F);

            // The color is read from the ColorSet provided through ColorSetLocals.a at this point
            // in the composition.
            long color =
                    ((ColorSet) $ensureGroup.j(ColorSetLocals.a)).a;

            ModifierHelpers.m(
                    $ensureGroup,
                    UiUtils2.chainWithClip(
                            modifier,
                            new ColorDrawBlock(color, (byte) 0)
                    )
            );
        } else {
            $ensureGroup.T();
        }

        RestartScope scope = $ensureGroup.r();
        if (scope != null) {
            scope.d =
                    new DispatchLambda(
                            (byte) 0,
                            changed,
                            default$value,
                            _modifier
                    );
        }
    }
}
