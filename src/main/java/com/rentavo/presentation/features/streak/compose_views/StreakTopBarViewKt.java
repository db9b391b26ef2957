/*
 * Compose top bar for a streak screen: a full-width row with an animated bonus row (text plus
 * star, only when bonus is non-null) at one end, and a share chip (only for a positive
 * streakCount) plus a close chip at the other. The composable sets a change bit for each
 * parameter, skips its body when the composer's check finds nothing to redo, and remembers its
 * callbacks, animatable and effect block across recompositions. An effect keyed on visible drives
 * an Animatable whose value sets both the scale and the alpha of the bonus row. It also receives
 * onAnimationEnd, or a remembered placeholder when that is null. A share tap goes through a lambda
 * built from a remembered bitmap state and onShare.
 */
package com.rentavo.presentation.features.streak.compose_views;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.node.NodeUpdaters;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentHolder;
import unnamed.AppSessionTracker;
import unnamed.AppUtils3;
import unnamed.ArrangementConstants;
import unnamed.AsyncResultBase;
import unnamed.BaseDestination;
import unnamed.BoxMeasurePolicy;
import unnamed.CallbackLambda;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.Composer;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CustomTypography;
import unnamed.IntComposableLambda;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MiscUtils;
import unnamed.MutableState;
import unnamed.PainterResolver;
import unnamed.PairRemember;
import unnamed.ProviderFactory8;
import unnamed.RecomposeScope;
import unnamed.Shape;
import unnamed.StreakDayTopBarViewRestart;
import unnamed.StringUtils3;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.UiUtils2;
import unnamed.ViewUtils2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.TransformOriginKt;

public abstract class StreakTopBarViewKt {
    /**
     * changedFlags holds the caller's change bits, three per parameter in parameter order. It is
     * passed on unchanged to the restart lambda, so a later recomposition can call this function
     * again with the same arguments.
     */
    public static final void streakDayTopBarView(
            Modifier2 modifier,
            int streakCount,
            Integer bonus,
            Function1 onShare,
            Function0 onClose,
            boolean visible,
            Function0 onAnimationEnd,
            Composer composer,
            int changedFlags
    ) {
        Function0 closeCaptured$iv;
        Composer c;

        boolean childChanged;

        modifier.getClass();
        c = composer;
        ComposerImpl $composer = (ComposerImpl) c;
        // Opens the restart group. The endRestartGroup call at the end must match it, and the
        // scope it returns lets this composable recompose on its own.
        $composer.startRestartGroup(1348877198);
        int $changed = changedFlags;

        int $dirty;
        // A zero slot in changedFlags means the caller's state is unknown, so the composer
        // compares the argument with its stored value. Example: a new modifier sets 4 in the low
        // slot, and an equal one sets 2.
        if ((changedFlags & 6) == 0) {
            $dirty = ($composer.changed((Object) modifier) ? 4 : 2) | changedFlags;
        } else {
            $dirty = changedFlags;
        }

        // The streakCount slot gets 32 when changed and 16 when the same. Bonus, the callbacks and
        // visible each fill the next slot the same way.
        if ((changedFlags & 48) == 0) {
            $dirty = $dirty | ($composer.changed(streakCount) ? 32 : 16);
        }

        if ((changedFlags & 384) == 0) {
            $dirty = $dirty | ($composer.changed((Object) bonus) ? 256 : 128);
        }

        if ((changedFlags & 3072) == 0) {
            // changedInstance compares by identity, so a fresh lambda instance counts as changed
            // even when it behaves the same.
            $dirty = $dirty | ($composer.changedInstance((Object) onShare) ? 2048 : 1024);
        }

        if ((changedFlags & 24576) == 0) {
            $dirty = $dirty | ($composer.changedInstance((Object) onClose) ? 16384 : 8192);
        }

        if ((changedFlags & 196608) == 0) {
            $dirty = $dirty | ($composer.changed(visible) ? 131072 : 65536);
        }

        // onAnimationEnd owns slot 3670016: "changed" 1048576, "same" 524288
        if ((changedFlags & 3670016) == 0) {
            $dirty = $dirty | ($composer.changedInstance((Object) onAnimationEnd) ? 1048576 : 524288);
        }

        // The body runs when the composer's check on bit 0 and the dirty bits passes. Otherwise
        // the else branch skips the whole group and keeps the previous UI.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {

            // This placeholder is created once and reused on every recomposition. It stands in for
            // onAnimationEnd only when the caller passes none; the chosen callback goes to the effect.
            Object collectLatestMarker$iv = $composer.rememberedValue();
            AppSessionTracker emptyMarker$iv = ComposerEmpty.EMPTY;
            if (collectLatestMarker$iv == emptyMarker$iv) {
                collectLatestMarker$iv = new ProviderFactory8((byte) 0);
                $composer.updateRememberedValue(collectLatestMarker$iv);
            }
            closeCaptured$iv = onAnimationEnd != null ? onAnimationEnd : (Function0) collectLatestMarker$iv;


            // Returns the remembered state that the share lambda is built from. Its content lambda
            // captures streakCount.
            MutableState bitmapState = com.rentavo.presentation.ui.composeviews.utils.BitmapFromViewKt.rememberBitmapComposable(null, ComposableLambdaKt.rememberComposableLambda(-1773799138, true, new IntComposableLambda(streakCount, (byte) 14), $composer, 54), $composer, 48, 1);

            // The outer node fills the full width of the modifier the caller passed.
            Modifier2 fillModifier = ModifierExtensions.fillMaxWidth(modifier, 1.0F);
            Shape boxShape = AlignmentHolder.centerVertically;
            // spaceBetween with vertical centering places the animated bonus node and the button
            // node at opposite ends of the row.
            BoxMeasurePolicy boxPolicy = PairRemember.rememberPair(ArrangementConstants.spaceBetween, boxShape, $composer, 54);

            // The key hash, the current composition locals and the materialized modifier are read
            // before the node opens, and then written into it below.
            int hash1_ = Long.hashCode($composer.compoundKeyHash);
            CompositionContext composition1_ = $composer.currentCompositionLocalMap();
            Modifier2 finalModifier = ComposedModifierKt.materializeModifier($composer, fillModifier);
            ComposeUiNode.Companion.getClass();

            Function0 factory1_ = NodeUpdaters.nodeFactory;
            // On first composition (inserting), a new layout node is created from nodeFactory. On
            // recomposition, the existing node is reused and only updated by the setters.
            $composer.startReusableNode();

            if ($composer.inserting) {
                $composer.createNode(factory1_);
            } else {
                $composer.useNode();
            }

            // The setters run in this order: measure policy, locals, key hash, initNode, and the
            // modifier last.
            ComposeNodeUpdater.set($composer, boxPolicy, NodeUpdaters.setMeasurePolicy);
            ComposeNodeUpdater.set($composer, composition1_, NodeUpdaters.setCompositionLocalMap);
            ComposeNodeUpdater.setKeyHash($composer, Integer.valueOf(hash1_), NodeUpdaters.setCompositeKeyHash);
            ComposeNodeUpdater.initialize($composer, NodeUpdaters.initNode);
            ComposeNodeUpdater.set($composer, finalModifier, NodeUpdaters.setModifier);

            Object scaleSnapCaptured$iv = $composer.rememberedValue();
            if (scaleSnapCaptured$iv == emptyMarker$iv) {
                // Remembered once, so the animated value persists across recompositions and the
                // effect keeps driving the same instance.
                scaleSnapCaptured$iv = AppUtils3.defaultFloatSpec(1.0F);
                $composer.updateRememberedValue(scaleSnapCaptured$iv);
            }
            Animatable autoClose2 = (Animatable) scaleSnapCaptured$iv;

            Boolean key1 = visible;
            // The effect block is rebuilt in any of these cases: visible's slot equals 131072 or
            // bonus's equals 256 (their "changed" values), the animatable instance differs, or
            // onAnimationEnd's slot reports changed.
            childChanged = ($dirty & 458752) == 131072 | ($dirty & 896) == 256 | $composer.changedInstance(autoClose2) | ($dirty & 3670016) == 1048576;

            Object autoClose3 = $composer.rememberedValue();
            if (childChanged || autoClose3 == emptyMarker$iv) {
                Object streakTopBarViewKt$StreakDayTopBarView$4$1$1 = new TopBarViewKt$StreakDayTopBarView$4$1$1(visible, bonus, autoClose2, closeCaptured$iv, null);
                $composer.updateRememberedValue(streakTopBarViewKt$StreakDayTopBarView$4$1$1);
                autoClose3 = streakTopBarViewKt$StreakDayTopBarView$4$1$1;
            }
            // Starts the stored block with visible as its key.
            ComposeUtils2.launchedEffect($composer, key1, (Function2) autoClose3);
            // Scale and alpha read the same animatable value, so the bonus row shrinks and fades
            // together. At 1.0 it is full size and fully opaque.
            float scale = ((Number) autoClose2.getValue()).floatValue();
            float alpha = ((Number) autoClose2.getValue()).floatValue();
            // The pivot sits at the left edge and the bottom (fractions 0 and 1), so scaling pulls
            // the row toward its bottom-left corner.
            long shadowColor = TransformOriginKt.TransformOrigin(0.0F, 1.0F);
            Modifier2 rowAnimModifier = GraphicsLayerModifierKt.graphicsLayer(ModifierCompanion.INSTANCE, scale, alpha, 0.0F, 0.0F, 0.0F, shadowColor, null, 523260);

            Shape rowShape = AlignmentHolder.top;
            // Inner node for the bonus row, arranged from the start and aligned to the top. It
            // carries the animated graphics layer.
            BoxMeasurePolicy rowPolicy = PairRemember.rememberPair(ArrangementConstants.start, rowShape, $composer, 54);

            // From here on, onAnimationEnd holds the chosen callback, and that instance is
            // what the restart lambda captures.
            onAnimationEnd = closeCaptured$iv;

            int rowHash = Long.hashCode($composer.compoundKeyHash);
            CompositionContext rowComposition = $composer.currentCompositionLocalMap();
            Modifier2 rowModifier2 = ComposedModifierKt.materializeModifier($composer, rowAnimModifier);

            $composer.startReusableNode();

            if ($composer.inserting) {
                $composer.createNode(factory1_);
            } else {
                $composer.useNode();
            }

            ComposeNodeUpdater.set($composer, rowPolicy, NodeUpdaters.setMeasurePolicy);
            ComposeNodeUpdater.set($composer, rowComposition, NodeUpdaters.setCompositionLocalMap);
            MiscUtils.bindTwoComposables(rowHash, $composer, NodeUpdaters.setCompositeKeyHash, $composer, NodeUpdaters.initNode);
            ComposeNodeUpdater.set($composer, rowModifier2, NodeUpdaters.setModifier);

            // With no bonus, the group is opened and closed empty. The two distinct group keys
            // keep each branch's slot contents apart when bonus switches between null and a value.
            if (bonus == null) {
                $composer.startReplaceGroup(1420547297);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(1420547298);
                // The text is the bonus with a "+ " prefix, in the bold typography read from the
                // composition local and recolored to the accent color.
                Text.render(
                        StringUtils3.withPrefix(bonus.intValue(), "+ "),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        TextStyle.copy(((CustomTypography) $composer.consume(CodecHolder.CODEC)).interBigPrimaryBoldText, ColorConstants.accentText, 0L, null, null, null, 0L, null, null, 0, 1, 0L, null, 16711678),
                        $composer,
                        0,
                        0,
                        131070
                );
                // A 2-unit gap separates the bonus text from the star icon.
                ModifierHelpers.spacer($composer, ModifierExtensions.width(ModifierCompanion.INSTANCE, 2.0F));
                AsyncResultBase.image(
                        PainterResolver.painterResource(R.drawable.ic_star, $composer, 0),
                        null,
                        null,
                        null,
                        0.0F,
                        null,
                        $composer,
                        56,
                        124
                );
                $composer.end(false);
            }

            // Closes the animated bonus node.
            $composer.end(true);

            // End-aligned, vertically centered node that holds the share and close chips.
            BoxMeasurePolicy colPolicy = PairRemember.rememberPair(ArrangementConstants.end, boxShape, $composer, 54);

            int colHash = Long.hashCode($composer.compoundKeyHash);
            CompositionContext colComposition = $composer.currentCompositionLocalMap();
            Modifier2 colModifier = ComposedModifierKt.materializeModifier($composer, ModifierCompanion.INSTANCE);

            $composer.startReusableNode();

            if ($composer.inserting) {
                $composer.createNode(factory1_);
            } else {
                $composer.useNode();
            }

            ComposeNodeUpdater.set($composer, colPolicy, NodeUpdaters.setMeasurePolicy);
            ComposeNodeUpdater.set($composer, colComposition, NodeUpdaters.setCompositionLocalMap);
            MiscUtils.bindTwoComposables(colHash, $composer, NodeUpdaters.setCompositeKeyHash, $composer, NodeUpdaters.initNode);
            ComposeNodeUpdater.set($composer, colModifier, NodeUpdaters.setModifier);

            // The share chip and its 12-unit spacer appear only for a positive count. At 0 or
            // below, an empty group with its own key takes their place and only the close chip
            // remains.
            if (streakCount > 0) {
                $composer.startReplaceGroup(-1199994202);
                Modifier2 shareBtnModifier = UiUtils2.withDefaultShadow(ModifierCompanion.INSTANCE);
                long shareBtnColor = ColorConstants.shareIcon;
                long shareBtnBg = ColorConstants.shareBackground;
                ColorValue2 shareChip = new ColorValue2(shareBtnBg);

                // The share lambda is rebuilt when bitmapState differs or onShare's slot reports
                // changed (2048), so a tap uses the current bitmap state and callback.
                childChanged = $composer.changed((Object) bitmapState) | (($dirty & 7168) == 2048);
                Object onShareCaptured = $composer.rememberedValue();

                if (childChanged || onShareCaptured == emptyMarker$iv) {
                    onShareCaptured = new TopBarViewKt$StreakDayTopBarView$4$3$1$1(bitmapState, onShare);
                    $composer.updateRememberedValue(onShareCaptured);
                }

                // Chip of size 30 with the share icon and a shadow modifier, given the remembered
                // lambda as its action.
                ViewUtils2.AnimatedSelectableChip(
                        R.drawable.ic_share_icon,
                        30.0F,
                        shareBtnColor,
                        shareChip,
                        0.0F,
                        (Function0) (BaseDestination) onShareCaptured,
                        shareBtnModifier,
                        null,
                        false,
                        $composer,
                        24624,
                        384
                );
                ModifierHelpers.spacer($composer, ModifierExtensions.width(ModifierCompanion.INSTANCE, 12.0F));
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1199518507);
                $composer.end(false);
            }

            long closeBtnColor = ColorConstants.closeIcon;
            long closeChipBg = ColorConstants.closeBackground;
            ColorValue2 closeChip = new ColorValue2(closeChipBg);

            // The close lambda wraps onClose. It is rebuilt only when onClose's slot reports
            // changed (16384) or nothing is stored yet.
            childChanged = (($dirty & 57344) == 16384);
            Object onCloseCaptured = $composer.rememberedValue();
            if (childChanged || onCloseCaptured == emptyMarker$iv) {
                onCloseCaptured = new CallbackLambda(onClose, (byte) 5);
                $composer.updateRememberedValue(onCloseCaptured);
            }

            // The close chip is drawn for every streakCount and bonus value.
            ViewUtils2.AnimatedSelectableChip(
                    R.drawable.ic_close,
                    30.0F,
                    closeBtnColor,
                    closeChip,
                    0.0F,
                    (Function0) onCloseCaptured,
                    null,
                    null,
                    false,
                    $composer,
                    24624,
                    448
            );

            // Closes the button node, then the outer full-width node.
            $composer.end(true);
            $composer.end(true);
        } else {
            // On a skip, the previously composed nodes stay as they are, and onAnimationEnd keeps
            // the caller's value, which may be null.
            $composer.skipToGroupEnd();
        }

        // After a run this holds the chosen callback; after a skip it holds the raw parameter. The
        // restart lambda receives it.
        Function0 finalAutoClose = onAnimationEnd;
        RecomposeScope endRestartGroupResult = $composer.endRestartGroup();
        // The scope is null when there is nothing to restart, and then no restart lambda is set.
        if (endRestartGroupResult != null) {
            // The restart lambda calls this composable again with the same arguments and the
            // original changedFlags, not $dirty.
            endRestartGroupResult.updateScope = new StreakDayTopBarViewRestart(modifier, streakCount, bonus, onShare, onClose, visible, finalAutoClose, $changed);
        }
    }
}
