/*
 * Compose function that draws three rounded bars in a row, with heights driven by a progress
 * value. The middle bar's height animates between 12 and 40 as progress changes. Each outer bar
 * animates toward a random target that is remembered until progress changes, and its range is
 * capped by a value derived from the middle height. The changed bits decide whether the body runs
 * or the previous output is reused. A recompose block is stored so the composer can call the
 * function again with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import androidx.compose.animation.core.AnimationSpecKt;

public abstract class LoadingDotsKt {
    public static final void LoadingDots(float progress, Modifier2 modifier, long color, float dotWidth, float spacing, float maxHeight, float width, int durationMillis, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1537862923);
        int dirty;
        // Each parameter has a small slot of changed bits. When the caller has not settled a slot,
        // the composer compares the value itself and sets 4 for changed or 2 for unchanged.
        // progress uses bits 0 to 2, modifier bits 3 to 5 and color bits 6 to 8.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int flags = ((changed & 384) == 0 ? dirty | (composerImpl.changed(color) ? 256 : 128) : dirty) | 0xdb6c00;
        // The body runs when the dirty bits show a changed argument or the composer does not allow
        // skipping. Otherwise skipToGroupEnd keeps the earlier output.
        if (composerImpl.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
            // Progress is clamped to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0.
            float clamped = FloatMath.coerceIn(progress, 0.0f, 1.0f);
            Easing easing = Easings.defaultEasing;
            // The clamped progress is animated over a 300 ms tween, and its current animated value
            // places the middle bar between 12 and 40.
            float middleHeight = ViewUtils2.lerp(12.0f, 40.0f,
                    ((Number) androidx.compose.animation.core.b.b(clamped, AnimationSpecKt.tween(300, 0, easing), "", null, composerImpl, 3072, 20)
                    .getValue()).floatValue());
            int progressBits = flags & 14;
            // A value of 4 in the progress slot means progress changed since the last composition.
            // In that case a new random start replaces the remembered one.
            int firstInvalid = progressBits == 4 ? 1 : 0;
            Object firstStart = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            // The outer dots start from random heights that are remembered until the progress changes
            if (firstInvalid != 0 || firstStart == empty) {
                Random.a.getClass();
                // nextFloat lies in [0, 1), so each outer target lies in [0, 0.8).
                firstStart = Random.b.g().nextFloat() * 0.8f;
                composerImpl.updateRememberedValue(firstStart);
            }
            float firstTarget = ((Number) firstStart).floatValue();
            int secondInvalid = progressBits == 4 ? 1 : 0;
            // This second remembered slot is read right after the first. The two slots must be
            // read in this order in every composition, or their values would swap.
            Object secondStart = composerImpl.rememberedValue();
            if (secondInvalid != 0 || secondStart == empty) {
                Random.a.getClass();
                secondStart = Random.b.g().nextFloat() * 0.8f;
                composerImpl.updateRememberedValue(secondStart);
            }
            float secondTarget = ((Number) secondStart).floatValue();
            StateHolder6 firstState = androidx.compose.animation.core.b.b(firstTarget, AnimationSpecKt.tween(300, 0, easing), "", null, composerImpl, 3072, 20);
            StateHolder6 secondState = androidx.compose.animation.core.b.b(secondTarget, AnimationSpecKt.tween(300, 0, easing), "", null, composerImpl, 3072, 20);
            float outerMax = MenusKt.interpolate(middleHeight, 12.0f, 0.8f, 12.0f);
            // Each outer bar is placed between 12 and outerMax by its own animated fraction. Both
            // animate over the same 300 ms tween as the middle bar.
            float firstHeight = ViewUtils2.lerp(12.0f, outerMax, ((Number) firstState.getValue()).floatValue());
            float secondHeight = ViewUtils2.lerp(12.0f, outerMax, ((Number) secondState.getValue()).floatValue());
            Modifier2 rowModifier = ModifierExtensions.size(modifier, 48.0f, 40.0f);
            // The bars are spaced 6 apart and centred vertically in a row sized 48 by 40.
            BoxMeasurePolicy rememberPair = PairRemember.rememberPair(new SpacedAlignedArrangement(6.0f, true, new ErrorReporter((byte) 25)), AlignmentHolder.centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValueMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = androidx.compose.ui.b.c(composerImpl, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = androidx.compose.ui.node.d.b;
            // On first composition a new layout node is created. Later compositions reuse the
            // existing node, then set its measure policy, locals, key hash and modifier.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rememberPair, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, hashCode, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materialized, androidx.compose.ui.node.d.d);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 firstDot = ModifierExtensions.height(ModifierExtensions.width(modifierCompanion, 12.0f), firstHeight);
            RoundedShape dotShape = CornerRadiusUtils.DefaultCorners;
            Modifier2 firstClipped = AppUtils2.withTint(firstDot, dotShape);
            ShapeSpec backgroundShape = ComposeHelpers.backgroundShape;
            // Bars are emitted left to right as first outer, middle, second outer. Each is 12
            // wide, clipped to the default rounded corners and filled with color.
            BoxComposables.Box(AppUtils4.background(firstClipped, color, backgroundShape), composerImpl, 0);
            BoxComposables.Box(AppUtils4.background(AppUtils2.withTint(ModifierExtensions.height(ModifierExtensions.width(modifierCompanion, 12.0f), middleHeight), dotShape), color, backgroundShape), composerImpl, 0);
            BoxComposables.Box(AppUtils4.background(AppUtils2.withTint(ModifierExtensions.height(ModifierExtensions.width(modifierCompanion, 12.0f), secondHeight), dotShape), color, backgroundShape), composerImpl, 0);
            // This closes the layout node opened by startReusableNode.
            composerImpl.end(true);
            // The remaining parameters always take their default values
            dotWidth = 12.0f;
            spacing = 6.0f;
            maxHeight = 40.0f;
            width = 48.0f;
            durationMillis = 300;
        } else {
            // Nothing changed, so the composer keeps the bars drawn last time.
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The stored block re-invokes this function with the same arguments when the composer
            // needs to recompose it.
            scope.block = new LoadingDotsRecompose(progress, modifier, color, dotWidth, spacing, maxHeight, width, durationMillis, changed);
        }
    }
}
