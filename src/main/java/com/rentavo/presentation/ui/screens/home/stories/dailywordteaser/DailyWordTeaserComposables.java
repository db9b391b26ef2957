/*
 * Renders the daily word teaser story and its countdown text. DailyWordTeaserView builds a
 * remembered block around the callback and passes it to ComposeUtils2.i with the teaser data as
 * key, then hands the data to ScreenLambda2 content shown over a color derived from
 * ColorConstants.e. TimerView keeps its own long state seeded from the given duration and passes a
 * block keyed on that duration which gets the state. It turns the state's current value into a
 * string through ViewUtils2.z, shown with left-to-right layout direction. Both methods build
 * change flags, then either run the body or call T, and finally register a restart object built
 * from the same arguments.
 */
package com.rentavo.presentation.ui.screens.home.stories.dailywordteaser;

import androidx.compose.runtime.l;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.DailyWordTeaserData;
import unnamed.ViewUtils2;
import unnamed.RecomposeScope;
import unnamed.ComposeLambda;
import unnamed.ScreenLambda2;
import unnamed.AppSessionTracker;
import unnamed.ColorValue2;
import unnamed.ComposeUtils2;
import unnamed.ComposerEmpty;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.FeedbackTextLambda;
import unnamed.ColorConstants;
import unnamed.Assertions;
import unnamed.CompositionLocalProvider;
import unnamed.AudioIds;
import unnamed.MutableLongStateImpl;
import unnamed.TimerViewUpdater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DailyWordTeaserComposables {
    public static final void DailyWordTeaserView(final DailyWordTeaserData dailyWordTeaserData, final Function0 function0, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1167634046);
        // Packs change flags into one int: 4 or 2 for the teaser data and 32 or 16 for the
        // callback, ORed with the caller's flags. With neither argument reported changed and i
        // zero, dirty is 2 | 16 = 18.
        int dirty = (composerImpl.f(dailyWordTeaserData) ? 4 : 2) | i | (composerImpl.h(function0) ? 32 : 16);
        // 0x13 keeps bit 0 and the low flag of each argument, so the second value is false only
        // when the result is exactly 18, the all-unchanged case; in that case the body can be
        // skipped and the else branch calls T.
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            boolean functionChanged = (dirty & 0x70) == 32;
            Object rememberedValue = composerImpl.N();
            // The block is rebuilt when the callback's flag shows 32, or while the slot still
            // holds the ComposerEmpty.a marker, so a new callback never goes through a block built
            // around an old one.
            if (functionChanged || rememberedValue == ComposerEmpty.a) {
                rememberedValue = new DailyWordTeaserViewKt$DailyWordTeaserView$1$1(function0, null);
                composerImpl.j0(rememberedValue);
            }
            // The teaser data, not the callback, is the key here; the callback reaches the block
            // only through the remembered object.
            ComposeUtils2.i(composerImpl, dailyWordTeaserData, (Function2) rememberedValue);
            // ScreenLambda2 with tag 4 captures the teaser data; the fixed key -1577455577
            // identifies this remembered lambda at this call site.
            Assertions.h(ColorValue2.b(ColorConstants.e, 0.5F, 0.0F, 0.0F, 0.0F, 14), ComposableLambdaKt.rememberComposableLambda(-1577455577, true, new ScreenLambda2(dailyWordTeaserData, (byte) 4), composerImpl, 54), AudioIds.c, composerImpl, 432, 0);
        } else {
            composerImpl.T();
        }
        // When r yields a scope, it gets a ComposeLambda holding the same two arguments and the
        // original flags i, so the view can be run again with them.
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeLambda((byte) 9, i, dailyWordTeaserData, function0);
        }
    }

    public static final void TimerView(final long j, final Modifier2 modifier2, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1401616139);
        // Only the duration is checked, giving 4 if reported changed and 2 if not; modifier2 adds
        // no flag of its own.
        int dirty = (composerImpl.e(j) ? 4 : 2) | i;
        if (composerImpl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedValue = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.a;
            // The long state is created once and then kept, so a later duration does not reseed it
            // here; only the block below sees the new j.
            if (rememberedValue == empty) {
                // Negative durations start from zero
                rememberedValue = l.e(j >= 0L ? j : 0L);
                composerImpl.j0(rememberedValue);
            }
            MutableLongStateImpl mutableLongStateImpl = (MutableLongStateImpl) rememberedValue;
            Long valueOf = j;
            boolean durationChanged = (dirty & 0xe) == 4;
            Object rememberedValue2 = composerImpl.N();
            // Rebuilding on a new duration gives the block the new j together with the same state
            // object.
            if (durationChanged || rememberedValue2 == empty) {
                rememberedValue2 = new DailyWordTeaserViewKt$TimerView$1$1(j, mutableLongStateImpl, null);
                composerImpl.j0(rememberedValue2);
            }
            // Passed with the boxed duration as its key.
            ComposeUtils2.i(composerImpl, valueOf, (Function2) rememberedValue2);
            // The string is cached per remaining value and is recomputed through ViewUtils2.z only
            // when the state's h() value is reported changed, so runs with an unchanged count skip
            // the formatting.
            boolean remainingChanged = composerImpl.e(mutableLongStateImpl.h());
            Object rememberedValue3 = composerImpl.N();
            if (remainingChanged || rememberedValue3 == empty) {
                rememberedValue3 = ViewUtils2.z(mutableLongStateImpl.h());
                composerImpl.j0(rememberedValue3);
            }
            String formattedTime = (String) rememberedValue3;
            // LayoutDirection.Ltr is provided around the text content, so the formatted time keeps
            // left-to-right order even under a right-to-left locale.
            CompositionLocalProvider.b(o.n.a(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(1120628149, true, new FeedbackTextLambda(formattedTime, modifier2), composerImpl, 54), composerImpl, 56);
        } else {
            composerImpl.T();
        }
        RecomposeScope recomposeScope = composerImpl.r();
        if (recomposeScope != null) {
            recomposeScope.d = new TimerViewUpdater(j, modifier2, i);
        }
    }
}
