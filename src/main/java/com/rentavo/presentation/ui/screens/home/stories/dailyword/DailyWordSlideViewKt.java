/*
 * Draws a daily-word story slide with Jetpack Compose. DailyWordSlideView keeps four Boolean
 * states that all start false, builds two effect blocks over them, and hands them with the text to
 * show to a content lambda. DailyWordContent stacks an intro animation slot above a box that can
 * hold a header and quote column and always holds a bottom footer; the quote and footer fade
 * through 500 ms alpha tweens as their visibility flags flip. DailyWordIntroAnimationSlot keeps
 * its own playing and completed flags for the animation and gives them, with the caller's
 * function, to its effect block. Every composable here folds argument checks into a bitmask, runs
 * its body or calls impl.T instead, and then gives the recompose scope a lambda holding its own
 * arguments.
 */
package com.rentavo.presentation.ui.screens.home.stories.dailyword;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.platform.s;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import unnamed.ActionLambda3;
import unnamed.AlignmentHolder;
import unnamed.AnimatedItem;
import unnamed.ArrangementConstants;
import unnamed.ArrangementVertical;
import unnamed.AsyncResultBase;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocalProvider;
import unnamed.ContextualFactory;
import unnamed.CustomTypography;
import unnamed.DailyWordAddedLambda;
import unnamed.DailyWordContentLambda;
import unnamed.DailyWordIntroLambda;
import unnamed.DailyWordSlideViewContentLambda;
import unnamed.DailyWordSlideViewLambda;
import unnamed.DailyWordValue2;
import unnamed.FeedbackTextLambda;
import unnamed.FrameUtil;
import unnamed.HorizontalBias;
import unnamed.LottieValue;
import unnamed.MeasurePolicy;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MutableState;
import unnamed.PainterHelper;
import unnamed.PairMemo;
import unnamed.Preconditions;
import unnamed.ProvidableLocal;
import unnamed.RawRes;
import unnamed.RecomposeScope;
import unnamed.ScreenLambda3;
import unnamed.StateHolder6;
import unnamed.StateValueLambda;
import unnamed.StringBuildUtilsKt;
import unnamed.Text;
import unnamed.TextStyle;
import unnamed.TintColorFilter;
import unnamed.VerticalArrangement;
import unnamed.ViewUtils2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;

/**
 * Groups the slide's composables as static methods; each takes the composer and an int carrying
 * the caller's change bits, whose low bit is the first argument to impl.Q.
 */
public abstract class DailyWordSlideViewKt {
    /**
     * Lays out a centered column, padded 24 horizontally over the full width of modifier, with a
     * 32-size ic_daily_word icon tinted ColorConstants.a above the added-to-my-daily-words
     * caption; modifier is the only argument folded into the change bits.
     */
    public static final void DailyWordFooter(Modifier2 modifier, Composer composer, int index) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(1772744148);
        // Change bits are 4 when impl.f(modifier) returns true and 2 otherwise, OR'd with the
        // caller's index; for example, index 0 with a false result gives dirty 2, so (dirty & 3)
        // != 2 is false.
        int dirty = (impl.f(modifier) ? 4 : 2) | index;
        // The body runs only when impl.Q returns true; otherwise impl.T runs, and in both cases
        // the recompose scope below is refreshed.
        if (impl.Q(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 paddedModifier = ViewUtils2.d0(24.0F, ModifierExtensions.e(modifier, 1.0F), 0.0F, 2);
            HorizontalBias centerHorizontally = AlignmentHolder.u;
            ColumnMeasurePolicy columnPolicy = PairMemo.a(VerticalArrangement.c, centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            CompositionContext localMap = impl.l();
            Modifier2 materialized = b.c(impl, paddedModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            // Every layout in this class uses the same node sequence: impl.d0, then impl.k with
            // the d.b constructor when impl.S is set or impl.m0 otherwise, then the
            // ComposeNodeUpdater calls pass the policy, local map, hash code and materialized
            // modifier in that fixed order.
            impl.d0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.e(impl, columnPolicy, d.f);
            ComposeNodeUpdater.e(impl, localMap, d.e);
            ComposeNodeUpdater.c(impl, hashCode, d.g);
            ComposeNodeUpdater.d(impl, d.h_2);
            ComposeNodeUpdater.e(impl, materialized, d.d);
            AnimatedItem icon = PainterHelper.d(R.drawable.ic_daily_word, impl, 6);
            long tint = ColorConstants.a;
            TintColorFilter colorFilter = new TintColorFilter(tint, 5);
            ModifierCompanion companion = ModifierCompanion.a;
            AsyncResultBase.h(icon, ModifierExtensions.l(companion, 32.0F), null, colorFilter, impl, 432, 56);
            // The caption style starts from the U entry of the CustomTypography read through
            // CodecHolder.a.
            Text.b(StringBuildUtilsKt.i(10.0F, R.string.story_daily_word_added_to_my_daily_words, impl, impl, companion), null, 0L, null, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((CustomTypography) impl.j(CodecHolder.a)).U, 0L, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, 16744447),
                    impl, 0, 0, 131070);
            impl.p(true);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Gives scope.d a DailyWordAddedLambda built from the same modifier and index with
            // byte argument 2; the null check covers impl.r returning no scope.
            scope.d = new DailyWordAddedLambda(modifier, index, (byte) 2);
        }
    }

    /**
     * Shows the win_daily_word animation in a box, with playing and completed flags that
     * introShown seeds only at the moment they are first created; the effect block receives both
     * flags along with progress and the caller's function.
     */
    public static final void DailyWordIntroAnimationSlot(int index, Composer composer, Modifier2 modifier, Function0 function, boolean introShown) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(326420285);
        int dirty = index | (impl.f(modifier) ? 4 : 2);
        // function is passed to impl.h only when the caller left bits 0x30 clear; DailyWordContent
        // passes 0x30, so there only the introShown bits copied from its own dirty and the impl.g
        // result take part.
        int dirtyAll = ((index & 0x30) == 0 ? dirty | (impl.h(function) ? 32 : 16) : dirty) | (impl.g(introShown) ? 256 : 128);
        // Mask 0x93 keeps bit value 1 and the low bit of each parameter field; 146 = 2 + 16 + 128
        // means all three fields read as unchanged, the only case in which impl.T may run instead
        // of the body.
        if (impl.Q(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            Object playingSlot = impl.N();
            ComposerEmpty empty = ComposerEmptyMarker.a;
            // Each state is created only when impl.N returns the empty marker and is then stored
            // with impl.j0; otherwise the object impl.N returned is used as is, so a later
            // introShown value does not reset it.
            if (playingSlot == empty) {
                // playing starts as the opposite of introShown and completed as its copy: with
                // introShown false the animation starts playing and not completed, and with true
                // it starts stopped and completed.
                playingSlot = l.g(!introShown);
                impl.j0(playingSlot);
            }
            MutableState playing = (MutableState) playingSlot;
            Object completedSlot = impl.N();
            if (completedSlot == empty) {
                completedSlot = l.g(introShown);
                impl.j0(completedSlot);
            }
            MutableState completed = (MutableState) completedSlot;
            com.airbnb.lottie.compose.d composition = com.airbnb.lottie.compose.a.f(new RawRes(R.raw.win_daily_word), impl);
            // progress takes the composition's current value and playing's current Boolean, so a
            // change to playing reaches progress on the next pass.
            com.airbnb.lottie.compose.b progress = com.airbnb.lottie.compose.a.c(composition.getValue(), (Boolean) playing.getValue(),
                    false, null, 0.0F, 1, impl, 956);
            Float progressValue = ((Number) progress.getValue()).floatValue();
            // The effect block is rebuilt when the function field reads exactly 32 or
            // impl.f(progress) returns true; with DailyWordContent's 0x30 the first test is false,
            // because 48 & 0x70 is 48.
            boolean effectChanged = (dirtyAll & 0x70) == 32 | impl.f(progress);
            Object progressEffect = impl.N();
            if (effectChanged || progressEffect == empty) {
                progressEffect = new DailyWordSlideViewKt$DailyWordIntroAnimationSlot$1$1(null, playing, completed, progress, function);
                impl.j0(progressEffect);
            }
            // The current progress float is passed together with the effect block, which holds
            // playing, completed, progress and the caller's function.
            ComposeUtils2.i(impl, progressValue, (Function2) progressEffect);
            MeasurePolicy boxPolicy = BoxComposables.c(AlignmentHolder.i, false);
            int hashCode = Long.hashCode(impl.T);
            CompositionContext localMap = impl.l();
            Modifier2 materialized = b.c(impl, modifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.e(impl, boxPolicy, d.f);
            ComposeNodeUpdater.e(impl, localMap, d.e);
            ComposeNodeUpdater.c(impl, hashCode, d.g);
            ComposeNodeUpdater.d(impl, d.h_2);
            ComposeNodeUpdater.e(impl, materialized, d.d);
            LottieValue value = composition.getValue();
            boolean progressChanged = impl.f(progress);
            Object progressProvider = impl.N();
            if (progressChanged || progressProvider == empty) {
                // The StateValueLambda wraps the progress object rather than the float read above;
                // it is rebuilt only when impl.f(progress) returns true.
                progressProvider = new StateValueLambda(progress, (byte) 3);
                impl.j0(progressProvider);
            }
            // The animation call receives the composition value, that reader and a full-size
            // modifier, inside a box aligned with AlignmentHolder.i that uses the caller's
            // modifier.
            com.airbnb.lottie.compose.a.b(value, (Function0) progressProvider, ModifierExtensions.d(ModifierCompanion.a, 1.0F), false, false, false, false, null,
                    false, null, null, false, false, null, null, false, impl, 384, 0, 131064);
            impl.p(true);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Keeps modifier, function, introShown and index, with byte argument 1.
            scope.d = new DailyWordIntroLambda(modifier, function, introShown, index, (byte) 1);
        }
    }

    /**
     * Centered column, padded 24 horizontally over the full width, showing the new-word title in
     * ColorConstants.a at size FrameUtil.E(22), a 5-high gap, then text in the typography's R
     * style.
     */
    public static final void DailyWordHeader(String text, Composer composer, int index) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(-1202565104);
        int dirty = index | (impl.f(text) ? 4 : 2);
        if (impl.Q(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion companion = ModifierCompanion.a;
            Modifier2 paddedModifier = ViewUtils2.d0(24.0F, ModifierExtensions.e(companion, 1.0F), 0.0F, 2);
            HorizontalBias centerHorizontally = AlignmentHolder.u;
            ColumnMeasurePolicy columnPolicy = PairMemo.a(VerticalArrangement.c, centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            CompositionContext localMap = impl.l();
            Modifier2 materialized = b.c(impl, paddedModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.e(impl, columnPolicy, d.f);
            ComposeNodeUpdater.e(impl, localMap, d.e);
            ComposeNodeUpdater.c(impl, hashCode, d.g);
            ComposeNodeUpdater.d(impl, d.h_2);
            ComposeNodeUpdater.e(impl, materialized, d.d);
            String title = StringResources_androidKt.stringResource(R.string.story_daily_word_new_word, impl, 0);
            ProvidableLocal typographyLocal = CodecHolder.a;
            TextStyle titleStyle = ((CustomTypography) impl.j(typographyLocal)).S;
            long fontSize = FrameUtil.E(22);
            Text.b(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(titleStyle, ColorConstants.a, fontSize, null, null, null, 0L, null, null, 3, 0, 0L, null, 16744444), impl, 0, 0, 131070);
            ModifierHelpers.m(impl, ModifierExtensions.f(companion, 5.0F));
            // dirty & 0xe forwards text's own change field to Text.b, so the text call receives
            // the result of the check made above instead of repeating it.
            Text.b(text, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(((CustomTypography) impl.j(typographyLocal)).R, 0L, 0L, null, null, null, 0L, null, null, 3, 0, 0L, null, 16744447), impl,
                    dirty & 0xe, 0, 131070);
            impl.p(true);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Keeps text and index, with byte argument 11.
            scope.d = new ActionLambda3(text, index, (byte) 11);
        }
    }

    /**
     * Renders text under LayoutDirection.Ltr, provided through o.n, by handing modifier and text
     * to a FeedbackTextLambda wrapped in a composable lambda keyed -1121075215.
     */
    public static final void DailyWordQuote(int index, Composer composer, Modifier2 modifier, String text) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(567999665);
        int dirty;
        // Fields the caller already filled are kept as they are: DailyWordContent fills bits 2-8
        // from its text field, so text goes to impl.f only when those bits arrive empty, and
        // modifier likewise only when bits 0x30 are clear.
        if ((index & 6) == 0) {
            dirty = (impl.f(text) ? 4 : 2) | index;
        } else {
            dirty = index;
        }
        if ((index & 0x30) == 0) {
            dirty |= impl.f(modifier) ? 32 : 16;
        }
        // 0x13 keeps bit values 1, 2 and 16; 18 = 2 + 16 means both text and modifier read as
        // unchanged.
        if (impl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // the quote is always laid out left to right
            CompositionLocalProvider.b(o.n.a(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-1121075215, true, new FeedbackTextLambda(modifier, text), impl, 54), impl, 56);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Keeps text, modifier and index, with byte argument 0.
            scope.d = new ScreenLambda3(text, modifier, index, (byte) 0);
        }
    }

    /**
     * Builds the slide body: a full-size column with proportional gaps around the intro slot and a
     * box, the box holding an optional header and quote column and a bottom-center footer whose
     * alpha animates.
     */
    public static final void DailyWordContent(DailyWordValue2 value, String text, boolean introShown, boolean showQuote, boolean quoteVisible, boolean footerVisible, Function0 function, Composer composer, int index) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(-244608839);
        // Each checked argument takes a three-bit field: value 4/2, text 32/16, introShown
        // 256/128, showQuote 2048/1024, quoteVisible 16384/8192, footerVisible 131072/65536;
        // function is not checked, so its field comes only from index.
        int dirty = index | (impl.f(value) ? 4 : 2) | (impl.f(text) ? 32 : 16) | (impl.g(introShown) ? 256 : 128) | (impl.g(showQuote) ? 2048 : 1024) | (impl.g(quoteVisible) ? 16384 : 8192) | (impl.g(footerVisible) ? 131072 : 65536);
        // 0x92493 keeps bit value 1 and the low bit of all seven fields; 599186 is
        // 2+16+128+1024+8192+65536+524288, so a skip needs every field to read unchanged,
        // including the function field at 524288, which only index can set.
        if (impl.Q(dirty & 1, (0x92493 & dirty) != 599186)) {
            ModifierCompanion companion = ModifierCompanion.a;
            Modifier2 fillModifier = ModifierExtensions.d(companion, 1.0F);
            HorizontalBias centerHorizontally = AlignmentHolder.u;
            ArrangementVertical top = VerticalArrangement.c;
            ColumnMeasurePolicy columnPolicy = PairMemo.a(top, centerHorizontally, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            CompositionContext localMap = impl.l();
            Modifier2 materialized = b.c(impl, fillModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            impl.d0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.e(impl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.e(impl, localMap, setLocalMap);
            Integer boxedHash = hashCode;
            Function2 setHashCode = d.g;
            ComposeNodeUpdater.c(impl, boxedHash, setHashCode);
            Function1 nodeCheck = d.h_2;
            ComposeNodeUpdater.d(impl, nodeCheck);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.e(impl, materialized, setModifier);
            // The fractions 0.1, 0.3, 0.05, 0.85 and 0.07 passed to ArrangementConstants.a divide
            // the column between a top gap, the intro slot, a gap, the content box and a bottom
            // gap.
            ModifierHelpers.m(impl, ArrangementConstants.a(companion, 0.1F));
            // Passes 0x30 | (dirty & 0x380): introShown sits at bits 128-512 in both functions, so
            // a changed introShown (256) arrives as 0x130, while 0x30 keeps the slot from checking
            // function itself.
            DailyWordIntroAnimationSlot(0x30 | dirty & 0x380, impl, ArrangementConstants.a(ModifierExtensions.e(companion, 1.0F), 0.3F), function, introShown);
            ModifierHelpers.m(impl, ArrangementConstants.a(companion, 0.05F));
            Modifier2 boxModifier = ArrangementConstants.a(ModifierExtensions.e(companion, 1.0F), 0.85F);
            MeasurePolicy boxPolicy = BoxComposables.c(AlignmentHolder.h, false);
            int boxHashCode = Long.hashCode(impl.T);
            CompositionContext boxLocalMap = impl.l();
            Modifier2 boxMaterialized = b.c(impl, boxModifier);
            impl.d0();
            if (impl.S) {
                impl.k(constructor);
            } else {
                impl.m0();
            }
            ComposeNodeUpdater.e(impl, boxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.e(impl, boxLocalMap, setLocalMap);
            // MiscUtils.x receives the box hash code with the same setHashCode and nodeCheck that
            // the outer column passed to ComposeNodeUpdater.c and ComposeNodeUpdater.d.
            MiscUtils.x(boxHashCode, impl, setHashCode, impl, nodeCheck);
            ComposeNodeUpdater.e(impl, boxMaterialized, setModifier);
            // Each branch opens a group through impl.Z with its own key and closes it with
            // impl.p(false), so the recorded calls differ by key when showQuote flips.
            if (showQuote) {
                impl.Z(-1742716139);
                float quoteTarget = quoteVisible ? 1.0F : 0.0F;
                // Quote alpha moves toward 1 or 0 over a 500 ms tween with no delay and
                // fast-out-slow-in easing; showQuote decides whether the column exists,
                // quoteVisible only how opaque it is.
                StateHolder6 quoteAlpha = androidx.compose.animation.core.b.b(quoteTarget, AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), "dailyWordQuoteAlpha", null, impl, 3120, 20);
                Modifier2 quoteColumnModifier = ModifierExtensions.d(companion, 1.0F);
                ColumnMeasurePolicy quoteColumnPolicy = PairMemo.a(top, centerHorizontally, impl, 48);
                int quoteHashCode = Long.hashCode(impl.T);
                CompositionContext quoteLocalMap = impl.l();
                Modifier2 quoteMaterialized = b.c(impl, quoteColumnModifier);
                impl.d0();
                if (impl.S) {
                    impl.k(constructor);
                } else {
                    impl.m0();
                }
                ComposeNodeUpdater.e(impl, quoteColumnPolicy, setMeasurePolicy);
                ComposeNodeUpdater.e(impl, quoteLocalMap, setLocalMap);
                MiscUtils.x(quoteHashCode, impl, setHashCode, impl, nodeCheck);
                ComposeNodeUpdater.e(impl, quoteMaterialized, setModifier);
                // The header shows value.a, while the quote below shows text, which
                // DailyWordSlideView chose from value.c or value.a.
                DailyWordHeader(value.a, impl, 0);
                ModifierHelpers.m(impl, ArrangementConstants.a(companion, 0.5F));
                // (dirty >> 3) & 0xe shifts the text field from bits 16-64 down to 2-8,
                // DailyWordQuote's first field; a changed text (32) arrives as 4.
                DailyWordQuote(dirty >> 3 & 0xe, impl, AlphaKt.alpha(companion, ((Number) quoteAlpha.getValue()).floatValue()), text);
                ModifierHelpers.m(impl, ArrangementConstants.a(companion, 1.0F));
                // impl.p(true) pairs with the quote column's impl.d0, and the following
                // impl.p(false) with the impl.Z group.
                impl.p(true);
                impl.p(false);
            } else {
                impl.Z(-1741931963);
                impl.p(false);
            }
            // The footer is composed in both branches; footerVisible only moves its alpha between
            // 0 and 1 over the same 500 ms tween.
            StateHolder6 footerAlpha = androidx.compose.animation.core.b.b(footerVisible ? 1.0F : 0.0F, AnimationSpecKt.tween(500, 0, EasingKt.getFastOutSlowInEasing()), "dailyWordFooterAlpha", null, impl, 3120, 20);
            BoxAlignment bottomCenter = AlignmentHolder.o;
            // Placed at bottom center of the box through ContextualFactory.a.a, so the footer
            // overlaps the quote column instead of following it.
            DailyWordFooter(AlphaKt.alpha(ContextualFactory.a.a(companion, bottomCenter), ((Number) footerAlpha.getValue()).floatValue()), impl, 0);
            // This impl.p(true) pairs with the box's impl.d0, so the 0.07 gap lands in the outer
            // column after the box; the last impl.p(true) pairs with the column's.
            impl.p(true);
            ModifierHelpers.m(impl, ArrangementConstants.a(companion, 0.07F));
            impl.p(true);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Keeps all seven arguments and index.
            scope.d = new DailyWordContentLambda(value, text, introShown, showQuote, quoteVisible, footerVisible, function, index);
        }
    }

    /**
     * Owns the slide's four flags, builds two effect blocks over them and draws the content
     * through a composable lambda, passing the text chosen from value.
     */
    public static final void DailyWordSlideView(DailyWordValue2 value, Function0 function, Composer composer, int index) {
        // getClass on a null function throws NullPointerException before any composer call.
        function.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.b0(1291128888);
        // value takes 4/2 and function 32/16; function goes to impl.h, as in the intro slot.
        int dirty = (impl.f(value) ? 4 : 2) | index | (impl.h(function) ? 32 : 16);
        boolean changedFlag = true;
        if (impl.Q(dirty & 1, (dirty & 0x13) != 18)) {
            // introFinished, introShown, quoteShown and footerShown all start false and are each
            // created only when impl.N returns the empty marker; the effect blocks and the content
            // lambda share these same objects.
            Object introFinishedSlot = impl.N();
            ComposerEmpty empty = ComposerEmptyMarker.a;
            if (introFinishedSlot == empty) {
                introFinishedSlot = l.g(Boolean.FALSE);
                impl.j0(introFinishedSlot);
            }
            MutableState introFinished = (MutableState) introFinishedSlot;
            Object introShownSlot = impl.N();
            if (introShownSlot == empty) {
                introShownSlot = l.g(Boolean.FALSE);
                impl.j0(introShownSlot);
            }
            MutableState introShown = (MutableState) introShownSlot;
            Object quoteShownSlot = impl.N();
            if (quoteShownSlot == empty) {
                quoteShownSlot = l.g(Boolean.FALSE);
                impl.j0(quoteShownSlot);
            }
            MutableState quoteShown = (MutableState) quoteShownSlot;
            Object footerShownSlot = impl.N();
            if (footerShownSlot == empty) {
                footerShownSlot = l.g(Boolean.FALSE);
                impl.j0(footerShownSlot);
            }
            MutableState footerShown = (MutableState) footerShownSlot;
            String quote = value.c;
            // fall back to the word itself when there is no quote
            String text = StringsKt.K(quote) ? value.a : quote;
            // localMode is a Boolean read with impl.j from s.a; it goes with each effect block to
            // ComposeUtils2.k and is a constructor argument of both blocks.
            Boolean localMode = (Boolean) impl.j(s.a);
            boolean booleanValue = localMode;
            // changedFlag stays true, so the second term holds exactly when the function field
            // reads 32; the slide block is rebuilt then, when impl.g(booleanValue) returns true,
            // or when no block is stored yet.
            boolean shouldRecreate = impl.g(booleanValue) | ((dirty & 0x70) != 32 ? false : changedFlag);
            Object slideEffect = impl.N();
            boolean currentMode;
            if (!shouldRecreate && slideEffect != empty) {
                currentMode = booleanValue;
            } else {
                MutableState introShownCopy;
                // The slide block receives the mode, function and all four states; introShownCopy
                // only carries introShown through the assignment and leaves it as it was.
                slideEffect = new DailyWordSlideViewKt$DailyWordSlideView$1$1(currentMode = booleanValue, function, introFinished, introShownCopy = introShown, quoteShown, footerShown, null);
                introShown = introShownCopy;
                impl.j0(slideEffect);
            }
            // value and localMode go to ComposeUtils2.k with the slide block.
            ComposeUtils2.k(value, localMode, (Function2) slideEffect, impl);
            Boolean value2 = (Boolean) introFinished.getValue();
            // getClass throws if introFinished holds null; its Boolean then goes to
            // ComposeUtils2.k with localMode and the reveal block.
            value2.getClass();
            // The reveal block is rebuilt only when impl.g(currentMode) returns true or none is
            // stored; it holds introFinished, quoteShown and footerShown, but not introShown or
            // function.
            boolean modeChanged = impl.g(currentMode);
            Object revealEffect = impl.N();
            boolean effectMode;
            if (!modeChanged && revealEffect != empty) {
                effectMode = currentMode;
            } else {
                DailyWordSlideViewKt$DailyWordSlideView$2$1 revealBlock = new DailyWordSlideViewKt$DailyWordSlideView$2$1(effectMode = currentMode, introFinished, quoteShown, footerShown, null);
                impl.j0(revealBlock);
                revealEffect = revealBlock;
            }
            ComposeUtils2.k(value2, localMode, (Function2) revealEffect, impl);
            // The intro callback is created once from introFinished and introShown, with byte
            // argument 0, and is handed to the content lambda as onIntroFinished.
            Object finishSlot = impl.N();
            if (finishSlot == empty) {
                finishSlot = new DailyWordSlideViewLambda(introFinished, introShown, (byte) 0);
                impl.j0(finishSlot);
            }
            Function0 onIntroFinished = (Function0) finishSlot;
            // Preconditions.h receives ColorConstants.e passed through ColorValue2.b with 0.5F,
            // and a composable lambda keyed 1806166750 carrying value, text, the mode, the
            // callback and three of the states; introFinished is not among them.
            Preconditions.h(ColorValue2.b(ColorConstants.e, 0.5F, 0.0F, 0.0F, 0.0F, 14), null, ComposableLambdaKt.rememberComposableLambda(1806166750, true, new DailyWordSlideViewContentLambda(value, text, effectMode, onIntroFinished, introShown, quoteShown, footerShown), impl, 54), impl, 384, 2);
        } else {
            impl.T();
        }
        RecomposeScope scope = impl.r();
        if (scope != null) {
            // Keeps index, value and function, with byte argument 8.
            scope.d = new ComposeLambda((byte) 8, index, value, function);
        }
    }
}
