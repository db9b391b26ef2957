/*
 * Composable tappable row that shows the random role-play icon and then its title, aligned to the
 * start and centred vertically on a rounded background. It remembers three values across
 * recompositions: an object used for press tracking, a float animation that starts at 1.0 and an
 * int counter that starts at 0. The counter's value is the key of a launched effect. That effect
 * is built from both callbacks, the animation, the counter and mutableState, while the click
 * action is built from stateHolder6 and the counter. The animation's value and the pressed flag
 * together set how visible the icon and title are.
 */
package com.rentavo.presentation.ui.screens.lessons.rolePlayScenarios.createroleplay;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.AbstractMutableIntState;
import unnamed.AlignmentHolder;
import unnamed.AppHelpers;
import unnamed.AppSessionTracker;
import unnamed.AppUtils3;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.AsyncResultBase;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickableModifiers;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ComposableLambda4;
import unnamed.ComposeHelpers;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.ContentShape;
import unnamed.CustomTypography;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.PainterResolver;
import unnamed.PairRemember;
import unnamed.RecomposeScope;
import unnamed.StateClickAction;
import unnamed.StateHolder6;
import unnamed.StringBuildUtilsKt;
import unnamed.SubchannelPicker;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.VerticalAlignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.AlphaKt;

public abstract class RandomRolePlayViewKt {
    public static final void RandomRolePlayView(MutableState mutableState, StateHolder6 stateHolder6, Function0 function0, Function0 function02, Composer composer, int i) {
        mutableState.getClass();
        stateHolder6.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-982499787);
        // Bitmask of which arguments changed since the last composition
        int i2 = i | (composerImpl.changed(mutableState) ? 4 : 2) | (composerImpl.changed(stateHolder6) ? 32 : 16) | (composerImpl.changedInstance(function0) ? 256 : 128) | (composerImpl.changedInstance(function02) ? 2048 : 1024);
        // The body is skipped only when the bits selected by 1171 show every argument unchanged
        // and bit 0 is clear. For example, four unchanged arguments give 2+16+128+1024 = 1170, so
        // the earlier UI is kept. A changed argument sets 4, 32, 256 or 2048 in place of its lower
        // bit, so the masked value no longer equals 1170.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Object object = composerImpl.rememberedValue();
            AppSessionTracker appSessionTracker = ComposerEmpty.EMPTY;
            // On first composition the empty marker is found and captureInto creates the object.
            // That same object is later passed both to the pressed-state lookup and to clickable.
            if (object == appSessionTracker) {
                object = StringBuildUtilsKt.captureInto(composerImpl);
            }
            SubchannelPicker subchannelPicker = (SubchannelPicker) object;
            StateHolder6 pressedState = androidx.compose.foundation.interaction.a.b(subchannelPicker, composerImpl, 6);
            Object object2 = composerImpl.rememberedValue();
            if (object2 == appSessionTracker) {
                // The animation starts at 1.0 and is kept across recompositions. Its current value
                // is read on every composition for both the icon layer and the title layer.
                object2 = AppUtils3.defaultFloatSpec(1.0f);
                composerImpl.updateRememberedValue(object2);
            }
            androidx.compose.animation.core.a alphaAnimation = (androidx.compose.animation.core.a) object2;
            Object object3 = composerImpl.rememberedValue();
            if (object3 == appSessionTracker) {
                // The counter starts at 0 and its value is the launched effect's key. Each new
                // value cancels the running effect and starts it again.
                object3 = l.d(0);
                composerImpl.updateRememberedValue(object3);
            }
            MutableIntState mutableIntState = (MutableIntState) object3;
            Integer intValue = ((AbstractMutableIntState) mutableIntState).getValue();
            // The effect block is rebuilt when mutableState, either callback or the animation
            // instance changes. stateHolder6 is left out because the block does not take it.
            // Otherwise a restarted effect would run a block holding the old callbacks.
            boolean shouldRecreate = ((i2 & 14) == 4) | ((i2 & 896) == 256 | composerImpl.changedInstance(alphaAnimation)) | ((i2 & 7168) == 2048);
            Object object4 = composerImpl.rememberedValue();
            if (shouldRecreate || object4 == appSessionTracker) {
                RandomRolePlayViewKt$RandomRolePlayView$3$1 effectBlock = new RandomRolePlayViewKt$RandomRolePlayView$3$1(function0, alphaAnimation, function02, mutableIntState, mutableState, null);
                composerImpl.updateRememberedValue(effectBlock);
                object4 = effectBlock;
            }
            ComposeUtils2.launchedEffect(composerImpl, intValue, (Function2) object4);
            long j = ColorConstants.BACKGROUND;
            ContentShape contentShape = ComposeHelpers.ROUNDED_SHAPE;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The background colour and rounded shape come first, then the 40 and 30 paddings
            // (mask 6 leaves the second and third values at their defaults), then 24 on every
            // side.
            Modifier2 paddedModifier = ModifierExtensions.padding(AppHelpers.paddingOrDefault(AppUtils4.background(modifierCompanion, j, contentShape), 40.0f, 0.0f, 0.0f, 30.0f, 6), 24.0f);
            Object object5 = composerImpl.rememberedValue();
            // The click action is rebuilt only on first composition or when stateHolder6 changes,
            // which is when (i2 & 112) == 32. It captures that holder and the counter.
            if (((i2 & 112) == 32) | (object5 == appSessionTracker)) {
                object5 = new StateClickAction(stateHolder6, mutableIntState, (byte) 1);
                composerImpl.updateRememberedValue(object5);
            }
            // clickable is given the same object that the pressed-state lookup received, which
            // ties taps on this row to the dimming of the icon and title.
            Modifier2 clickableModifier = ClickableModifiers.clickable(paddedModifier, subchannelPicker, null, false, null, null, (Function0) object5, 28);
            VerticalAlignment verticalAlignment = AlignmentHolder.CENTER_VERTICALLY;
            BoxMeasurePolicy measurePolicy = PairRemember.rememberPair(ArrangementConstants.START, verticalAlignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContext = composerImpl.currentCompositionLocalMap();
            Modifier2 composeThenModifier = androidx.compose.ui.b.c(composerImpl, clickableModifier);
            ComposeUiNode.Companion.getClass();
            Function0 function03 = d.b;
            // A node is created on first insertion and reused on later compositions. The set calls
            // below must run after this step and before end(true) closes the node.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(function03);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, measurePolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, compositionContext, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, hashCode, d.g);
            ComposeNodeUpdater.init(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, composeThenModifier, d.d);
            // The icon gets end padding 10 (mask 11 keeps only the third value). Its layer takes
            // only the animated value, because mask 524283 clears just bit 4, the third argument.
            // The pressed flag then drops its alpha from 1.0 to 0.5.
            AsyncResultBase.image(PainterResolver.painterResource(R.drawable.ic_random, composerImpl, 0), AlphaKt.alpha(androidx.compose.ui.graphics.d.c(AppHelpers.paddingOrDefault(modifierCompanion, 0.0f, 0.0f, 10.0f, 0.0f, 11), 0.0f, 0.0f, ((Number) alphaAnimation.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283), ((Boolean) pressedState.getValue()).booleanValue() ? 0.5f : 1.0f), null, null, 0.0f, null, composerImpl, 56, 120);
            String title = StringResources_androidKt.stringResource(R.string.random_role_play, composerImpl, 0);
            TextStyle textStyle = ((CustomTypography) composerImpl.consume(CodecHolder.CODEC)).bodyStyle;
            // The title gets the same animated layer and the same 0.5 or 1.0 pressed alpha, with
            // the condition written in negated form.
            Text.display(title, AlphaKt.alpha(androidx.compose.ui.graphics.d.c(modifierCompanion, 0.0f, 0.0f, ((Number) alphaAnimation.d()).floatValue(), 0.0f, 0.0f, 0L, null, 524283), !((Boolean) pressedState.getValue()).booleanValue() ? 1.0f : 0.5f), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, textStyle, composerImpl, 0, 24576, 114684);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // When recomposition runs again, it calls this function with the same four arguments
            // and the same flags i.
            recomposeScope.block = new ComposableLambda4(mutableState, stateHolder6, function0, function02, i, (byte) 15);
        }
    }
}
