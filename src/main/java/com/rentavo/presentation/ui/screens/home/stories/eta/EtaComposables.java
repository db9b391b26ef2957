/*
 * Shows the ETA story: a Lottie animation from R.raw.story_eta, and content that receives the
 * device's first locale. EtaAnimation keeps a Boolean state that is passed to the progress call
 * next to the loaded composition, and it draws the animation only once progress is above zero. It
 * also passes two remembered blocks to ComposeUtils2.i: one keyed on Unit that gets the Boolean
 * state, and one keyed on the current progress value that gets the state, the progress and the
 * callback. EtaLocaleContent reads the Configuration from a composition local and passes its first
 * locale to ScreenLambda2.
 */
package com.rentavo.presentation.ui.screens.home.stories.eta;

import android.content.res.Configuration;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.g;

import com.airbnb.lottie.compose.b;
import com.airbnb.lottie.compose.d;
import com.rentavo.app.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.ScreenLambda2;
import unnamed.MutableState;
import unnamed.AppSessionTracker;
import unnamed.ColorValue2;
import unnamed.ModifierCompanion;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ScreenContentLambda5;
import unnamed.ColorConstants;
import unnamed.Assertions;
import unnamed.SwitchedLambda;
import unnamed.RawRes;
import unnamed.LottieComposition;
import unnamed.EtaRestartCallback;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EtaComposables {
    public static final void EtaAnimation(Function0 function0, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1208246102);
        // With only the flags i to check, the body can be skipped only when i & 3 equals 2.
        if (composerImpl.Q(i & 1, (i & 3) != 2)) {
            Object rememberedValue = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.a;
            if (rememberedValue == empty) {
                // Boolean state starting at false, created once and shared by the progress call
                // and both blocks below.
                rememberedValue = l.g(Boolean.FALSE);
                composerImpl.j0(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            // Loads the composition for the raw resource; its value is read both for the progress
            // call and for drawing.
            d compositionResult = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.story_eta), composerImpl);
            b progress = com.airbnb.lottie.compose.a.c(compositionResult.getValue(), (Boolean) mutableState.getValue(), false, null, 0.0F, 0, composerImpl, 1020);
            // While progress is still 0 nothing is drawn; each branch is wrapped in Z with its own
            // key and closed by p(false).
            if (((Number) progress.getValue()).floatValue() > 0.0F) {
                composerImpl.Z(1261644370);
                LottieComposition value = compositionResult.getValue();
                boolean progressChanged = composerImpl.f(progress);
                Object rememberedValue2 = composerImpl.N();
                // EtaRestartCallback wraps the progress object and is rebuilt only when that
                // object is reported changed; it fills the Function0 argument of the drawing call.
                if (progressChanged || rememberedValue2 == empty) {
                    rememberedValue2 = new EtaRestartCallback(progress, (byte) 4);
                    composerImpl.j0(rememberedValue2);
                }
                com.airbnb.lottie.compose.a.b(value, (Function0) rememberedValue2, ModifierExtensions.e(ModifierCompanion.a, 1.0F), false, false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, 384, 0, 131064);
                composerImpl.p(false);
            } else {
                composerImpl.Z(1261803896);
                composerImpl.p(false);
            }
            Unit unit = Unit.INSTANCE;
            Object rememberedValue3 = composerImpl.N();
            // Built only once, since its key is the constant Unit and the only rebuild check is
            // the ComposerEmpty.a marker.
            if (rememberedValue3 == empty) {
                rememberedValue3 = new EtaViewKt$EtaAnimation$2$1(mutableState, null);
                composerImpl.j0(rememberedValue3);
            }
            ComposeUtils2.i(composerImpl, unit, (Function2) rememberedValue3);
            // The current float progress is boxed as the key, so this block is passed with a new
            // key on every progress step.
            Float progressValue = ((Number) progress.getValue()).floatValue();
            boolean progressChanged2 = composerImpl.f(progress);
            Object rememberedValue4 = composerImpl.N();
            // Rebuilt when the progress object is reported changed; it captures the Boolean state,
            // the progress and function0.
            if (progressChanged2 || rememberedValue4 == empty) {
                rememberedValue4 = new EtaViewKt$EtaAnimation$3$1(null, mutableState, progress, function0);
                composerImpl.j0(rememberedValue4);
            }
            ComposeUtils2.i(composerImpl, progressValue, (Function2) rememberedValue4);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ScreenContentLambda5(function0, i, (byte) 1);
        }
    }

    public static final void EtaLocaleContent(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1115643207);
        // With no parameters, only i == 0 makes the second value false and allows the skip path.
        if (composerImpl.Q(i & 1, i != 0)) {
            // Reads the Configuration from the g.a composition local and takes index 0 of its
            // locale list, the user's top-priority locale.
            Locale locale = ((Configuration) composerImpl.j(g.a)).getLocales().get(0);
            Assertions.h(ColorValue2.b(ColorConstants.e, 0.5F, 0.0F, 0.0F, 0.0F, 14), null, ComposableLambdaKt.rememberComposableLambda(638772319, true, new ScreenLambda2(locale, (byte) 6), composerImpl, 54), composerImpl, 384, 2);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            // The restart object only needs the flags i, since this method takes no other
            // arguments.
            recomposeScope.d = new SwitchedLambda(i, (byte) 24);
        }
    }
}
