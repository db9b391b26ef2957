/*
 * Renders a lesson card in Compose and picks one of two layouts from a LessonVariant.
 * lessonVariantCard emits an element built from 14.0f. It then sends the constant that the switch
 * map numbers 1 to startNowCard, and every other variant, null included, to nextLessonCard,
 * repacking its change flags into each callee's slot layout. Both cards nest an outer box, a
 * gradient box, a row and a column, and both show the Next_lesson title and the formatted
 * variationMessage. nextLessonCard adds a countdown, taken from timeRemaining and drawn by
 * animatedCountdownDisplay, plus a gems button; startNowCard adds a start-now button instead. Each
 * function packs its argument-change state into an int of three-bit slots, keeps callbacks and
 * derived values in remembered slots, and ends by storing a lambda that captures its arguments in
 * the scope from r().
 */
package com.rentavo.presentation.ui.screens.home.ui.timeline;

import androidx.compose.runtime.l;
import androidx.compose.ui.b;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.domain.LessonVariant;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IndexOverflowHelper;
import unnamed.SurfaceModifiers;
import unnamed.CornerRadiusUtils;
import unnamed.AlignmentHolder;
import unnamed.ClipModifiers;
import unnamed.ModifierExtensions;
import unnamed.RecomposeScope;
import unnamed.ComposeNodeUpdater;
import unnamed.AppUtils2;
import unnamed.MutableState;
import unnamed.SolidBackgroundElement;
import unnamed.AppSessionTracker;
import unnamed.NextLessonData;
import unnamed.Text;
import unnamed.UiHelpers;
import unnamed.ColorValue2;
import unnamed.CustomTypography;
import unnamed.MiscUtils;
import unnamed.AppHelpers;
import unnamed.ComposeUiNode;
import unnamed.AbstractValueEncoder;
import unnamed.ModifierCompanion;
import unnamed.RowVerticalAlignment;
import unnamed.StringUtils2;
import unnamed.CodecHolder;
import unnamed.BoxAlignment;
import unnamed.PairRemember;
import unnamed.ComposeUtils2;
import unnamed.CallbackLambda;
import unnamed.ComposerEmpty;
import unnamed.TaggedLambda;
import unnamed.Modifier2;
import unnamed.Composer;
import unnamed.BoxMeasurePolicy;
import unnamed.ComposerImpl;
import unnamed.FeedbackTextLambda;
import unnamed.LambdaDispatcher;
import unnamed.BoxComposables;
import unnamed.StringListUtils;
import unnamed.ColorConstants;
import unnamed.TextStyle;
import unnamed.CustomColorScheme;
import unnamed.ColorSchemeHolder;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.ComposeLambda4;
import unnamed.ModifierHelpers;
import unnamed.CompositionLocalProvider;
import unnamed.ArrangementConstants;
import unnamed.PairMemo;
import unnamed.LessonVariantCardLambda;
import unnamed.LambdaWrapper;
import unnamed.ColumnMeasurePolicy;
import unnamed.Codec;
import unnamed.StateHolder6;
import unnamed.LocalValueMap;
import unnamed.LessonVariantSwitchMap;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TimelineCardsKt {
    /**
     * Turns timeRemaining into a List via StringListUtils.C and hands that list, lastIndex and a
     * remembered state to ComposeLambda4 under a left-to-right provider. The caller's flags i are
     * merged into dirty without a guard, and nextLessonCard passes 0 with a fresh
     * SolidBackgroundElement as the modifier.
     */
    public static final void animatedCountdownDisplay(final int i, Composer composer, final Modifier2 modifier, final String timeRemaining) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(956229858);
        // timeRemaining's slot is 4 when f returns true and 2 otherwise; modifier's slot is 32 or
        // 16. Example: both false with i = 0 gives 2 | 16 = 18.
        int dirty = (composerImpl.f(timeRemaining) ? 4 : 2) | i | (composerImpl.f(modifier) ? 32 : 16);
        // Mask 19 keeps bit 0 and the low bit of each slot. The second argument to Q is false only
        // for 18, that is, both slots at their false value with bit 0 clear.
        if (composerImpl.Q(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedState = composerImpl.N();
            AppSessionTracker empty = ComposerEmpty.a;
            // The state is seeded once, from the first timeRemaining seen, because it is built
            // only while the slot still holds the empty marker. Later strings do not reseed it
            // here.
            if (rememberedState == empty) {
                rememberedState = l.g(StringListUtils.C(timeRemaining));
                composerImpl.j0(rememberedState);
            }
            MutableState mutableState = (MutableState) rememberedState;
            // 1 only when the timeRemaining slot equals 4. Together with the empty check, this
            // rebuilds the list for each new string while the state above keeps its seed.
            int timeChanged = (dirty & 14) == 4 ? 1 : 0;
            Object rememberedList = composerImpl.N();
            if (timeChanged != 0 || rememberedList == empty) {
                rememberedList = StringListUtils.C(timeRemaining);
                composerImpl.j0(rememberedList);
            }
            List list = (List) rememberedList;
            // Worked out on every run from the current list and captured with it by the content
            // lambda below.
            int lastIndex = IndexOverflowHelper.h(list);
            // The countdown is always laid out left to right
            CompositionLocalProvider.b(o.n.a(LayoutDirection.Ltr), ComposableLambdaKt.rememberComposableLambda(-842682974, true, new ComposeLambda4(modifier, list, lastIndex, mutableState), composerImpl, 54), composerImpl, 56);
            // The effect object is rebuilt on the first run or when h returns true for the list,
            // so it captures the current list alongside the same mutableState. ComposeUtils2.i
            // then receives the list and the effect together.
            boolean listChanged = composerImpl.h(list);
            Object effect = composerImpl.N();
            if (listChanged || effect == empty) {
                effect = new NextLessonKt$AnimatedCountdownDisplay$2$1(list, mutableState, null);
                composerImpl.j0(effect);
            }
            ComposeUtils2.i(composerImpl, list, (Function2) effect);
        } else {
            composerImpl.T();
        }
        // When r() returns a scope, its d field gets a FeedbackTextLambda holding timeRemaining,
        // modifier and the caller's original i, not dirty. Nothing is stored when r() returns
        // null.
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new FeedbackTextLambda(timeRemaining, modifier, i, (byte) 2);
        }
    }

    /**
     * Builds the countdown layout: an outer box, a gradient box, a full-width column, and a row
     * with the title and countdown. Then come the message text and an unlock button showing
     * nextLesson.nextLessonGems with ic_diamond. timeRemaining is read here, so the countdown
     * function only gets a String.
     */
    public static final void nextLessonCard(final NextLessonData nextLesson, final String variationMessage, final StateHolder6 timeRemaining, final Function1 onUnlockAgain3d, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(954065061);
        // The nextLesson and variationMessage slots are ORed in unconditionally, as 4/2 and 32/16.
        int dirty = (composerImpl.f(nextLesson) ? 4 : 2) | i | (composerImpl.f(variationMessage) ? 32 : 16);
        // These bits are nonzero when the caller already supplied timeRemaining's slot.
        // lessonVariantCard shifts its own 1024/2048 slot into this range, which skips the check
        // on that path; a caller passing 0 gets 256 or 128 here.
        if ((i & 384) == 0) {
            dirty |= composerImpl.f(timeRemaining) ? 256 : 128;
        }
        // Same pattern for onUnlockAgain3d in 1024/2048, but tested with h rather than f.
        if ((i & 3072) == 0) {
            dirty |= composerImpl.h(onUnlockAgain3d) ? 2048 : 1024;
        }
        // 1171 covers bit 0 plus the low bit of all four slots. 1170 = 1024 + 128 + 16 + 2 is the
        // all-false case, the only one where Q's second argument is false.
        if (composerImpl.Q(dirty & 1, (dirty & 1171) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.a;
            // Chains width 1.0f, a SurfaceModifiers.L layer coloured from ColorConstants.c at
            // 0.1f, padding values 24, 0, 24, 15 and CornerRadiusUtils.a(25.0f).
            Modifier2 cardModifier = AppUtils2.q(AppHelpers.paddingOrDefault(SurfaceModifiers.L(ModifierExtensions.e(companion, 1.0f), ColorValue2.b(ColorConstants.c, 0.1f, 0.0f, 0.0f, 0.0f, 14), -40.0f, -35.0f,
                    -40.0f, 15.0f, 25.0f, 25.0f), 24.0f, 0.0f, 24.0f, 15.0f, 2), CornerRadiusUtils.a(25.0f));
            BoxAlignment contentAlignment = AlignmentHolder.n;
            IntrinsicMeasurePolicy boxMeasurePolicy = BoxComposables.c(contentAlignment, false);
            // Opens the outer box node in the following order. First the hash and local map are
            // read and the modifier is materialized. Then d0 runs, followed by k(constructor) when
            // S is set or m0 otherwise. Last, the measure policy, local map, hash and modifier are
            // written through the d updaters. Each later node repeats this order with the same
            // updaters, and bindTwoComposables takes over the two hash steps.
            int hashCode = Long.hashCode(composerImpl.T);
            LocalValueMap localMap = composerImpl.l();
            Modifier2 materialized = b.c(composerImpl, cardModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.e(composerImpl, localMap, setLocalMap);
            Integer hashCodeValue = hashCode;
            Function2 setHashCode = d.g;
            ComposeNodeUpdater.c(composerImpl, hashCodeValue, setHashCode);
            Function1 applyHashCode = d.h_2;
            ComposeNodeUpdater.d(composerImpl, applyHashCode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.e(composerImpl, materialized, setModifier);
            Modifier2 fillWidth = ModifierExtensions.e(companion, 1.0f);
            // The start colour fills two of the three slots and the end colour one. The list from
            // IndexOverflowHelper.i goes to SurfaceModifiers.G along with 320.0f.
            ColorValue2[] gradientColors = new ColorValue2[3];
            long gradientStart = ColorConstants.M;
            gradientColors[0] = new ColorValue2(gradientStart);
            gradientColors[1] = new ColorValue2(gradientStart);
            long gradientEnd = ColorConstants.N;
            gradientColors[2] = new ColorValue2(gradientEnd);
            // Padding values 20, 25, 30, 20; startNowCard uses 40 as the second value.
            Modifier2 paddingRaw = AppHelpers.paddingRaw(SurfaceModifiers.G(fillWidth, IndexOverflowHelper.i(gradientColors), 320.0f), 20.0f, 25.0f, 30.0f, 20.0f);
            IntrinsicMeasurePolicy boxMeasurePolicy2 = BoxComposables.c(AlignmentHolder.h, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap2 = composerImpl.l();
            Modifier2 materialized2 = b.c(composerImpl, paddingRaw);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicy2, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap2, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode2, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized2, setModifier);
            Modifier2 columnFillWidth = ModifierExtensions.e(companion, 1.0f);
            // The column spans full width and takes contentAlignment, the same value given to the
            // outer box's measure policy.
            Modifier2 alignedColumn = ClipModifiers.a.a(columnFillWidth, contentAlignment);
            ColumnMeasurePolicy columnMeasurePolicy = PairMemo.a(ArrangementConstants.c, AlignmentHolder.t, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap3 = composerImpl.l();
            Modifier2 materialized3 = b.c(composerImpl, alignedColumn);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap3, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode3, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized3, setModifier);
            Modifier2 rowFillWidth = ModifierExtensions.e(companion, 1.0f);
            RowVerticalAlignment verticalAlignment = AlignmentHolder.r;
            // The row uses ArrangementConstants.g and verticalAlignment with flag value 54, where
            // startNowCard's row passes 0.
            BoxMeasurePolicy rememberPair = PairRemember.rememberPair(ArrangementConstants.g, verticalAlignment, composerImpl, 54);
            int hashCode4 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap4 = composerImpl.l();
            Modifier2 materialized4 = b.c(composerImpl, rowFillWidth);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, rememberPair, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap4, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode4, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized4, setModifier);
            String title = StringResources_androidKt.stringResource(R.string.Next_lesson, composerImpl, 0);
            // The CustomTypography looked up through CODEC supplies both the title style and,
            // below, the message style f1.
            Codec codec = CodecHolder.CODEC;
            TextStyle titleStyle = ((CustomTypography) composerImpl.j(codec)).interBigPrimaryBoldText;
            Text.b(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131070);
            // Only the current String reaches animatedCountdownDisplay, with flags 0 and a new
            // SolidBackgroundElement on every run.
            String countdown = (String) timeRemaining.getValue();
            animatedCountdownDisplay(0, composerImpl, new SolidBackgroundElement(), countdown);
            // This p(true) pairs with the row opened last, so the 6.0f element, the message and
            // the button follow at column level.
            composerImpl.p(true);
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(companion, 6.0f));
            // next_lesson_card_str is formatted with variationMessage as its only argument.
            Text.b(StringResources_androidKt.stringResource(R.string.next_lesson_card_str, new Object[]{variationMessage}, composerImpl, 0), null, 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(codec)).f1, composerImpl, 0, 0, 131070);
            long buttonColor = ColorConstants.w;
            long background = ((CustomColorScheme) composerImpl.j(ColorSchemeHolder.a)).background;
            String gems = nextLesson.nextLessonGems;
            long iconColor = ColorConstants.g0;
            // Identical to startNowCard's button modifier apart from 55.0f, which is 50.0f there.
            Modifier2 buttonModifier = SurfaceModifiers.M(ModifierExtensions.f(AppHelpers.paddingOrDefault(companion, 0.0f, 16.0f, 0.0f, 5.0f, 5), 55.0f), ColorConstants.B0, 0.0f, 0.0f, 0.0f, 5.0f, 12.0f,
                    30.0f, 14);
            Integer buttonText = R.string.button_unlock_now;
            // LambdaDispatcher captures both onUnlockAgain3d and nextLesson, so a new one is built
            // when either slot shows a change (4 or 2048). Example: if only timeRemaining changed
            // (slot 256), the remembered lambda is reused.
            int callbackChanged = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 7168) == 2048 ? 1 : 0);
            Object onClick = composerImpl.N();
            if (callbackChanged != 0 || onClick == ComposerEmpty.a) {
                onClick = new LambdaDispatcher(onUnlockAgain3d, nextLesson, (byte) 2);
                composerImpl.j0(onClick);
            }
            UiHelpers.ChatTextButton(buttonColor, false, false, gems, iconColor, buttonModifier, null, buttonText, background, R.drawable.ic_diamond, 0, 0, (Function0) onClick, null,
                    0, false, 0, composerImpl, 432, 0, 126016);
            StringUtils2.q(composerImpl, true, true, true);
        } else {
            composerImpl.T();
        }
        // Stores a LambdaWrapper holding all four arguments and the caller's i, when r() returns a
        // scope.
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new LambdaWrapper(nextLesson, variationMessage, timeRemaining, onUnlockAgain3d, i);
        }
    }

    /**
     * Chooses the card from lessonVariant and rewrites its flags into the slot layout of the
     * chosen callee. Before either card it emits an element built from 14.0f.
     */
    public static final void lessonVariantCard(final NextLessonData nextLesson, final String variationMessage, final LessonVariant lessonVariant, final StateHolder6 timeRemaining, final Function1 onUnlockAgain3d, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(714549570);
        int dirty = (composerImpl.f(nextLesson) ? 4 : 2) | i | (composerImpl.f(variationMessage) ? 32 : 16);
        if ((i & 384) == 0) {
            // lessonVariant goes to d as its ordinal, or -1 when null, giving 256 or 128.
            dirty |= composerImpl.d(lessonVariant == null ? -1 : lessonVariant.ordinal()) ? 256 : 128;
        }
        // timeRemaining gets 2048/1024 unless the caller set bits in 3072. onUnlockAgain3d's
        // 16384/8192 slot is ORed in on every call.
        int flags = ((i & 3072) == 0 ? dirty | (composerImpl.f(timeRemaining) ? 2048 : 1024) : dirty) | (composerImpl.h(onUnlockAgain3d) ? 16384 : 8192);
        // 9363 = 8192 + 1024 + 128 + 16 + 2 + 1, which covers bit 0 and the low bit of all five
        // slots. 9362 is the all-false case.
        if (composerImpl.Q(flags & 1, (flags & 9363) != 9362)) {
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(ModifierCompanion.a, 14.0f));
            // A null variant maps to -1 and falls to the else branch, as does any constant the
            // switch map does not number 1.
            int variantCase = lessonVariant != null ? LessonVariantSwitchMap.$SwitchMap$com$rentavo$domain$LessonVariant[lessonVariant.ordinal()] : -1;
            if (variantCase == 1) {
                // Each branch opens with its own Z key and ends with p(false), so the two cards'
                // calls are grouped apart.
                composerImpl.Z(-512622039);
                // Moves variationMessage from bits 16/32 down to 2/4, and onUnlockAgain3d from
                // 8192/16384 down to 16/32. Example: 32 and 16384 give 4 | 32 = 36.
                startNowCard(variationMessage, onUnlockAgain3d, composerImpl, (flags >> 9 & 112) | (flags >> 3 & 14));
                composerImpl.p(false);
            } else {
                composerImpl.Z(-512620232);
                // Mask 126 keeps the nextLesson and variationMessage slots as they are and drops
                // bit 0. After the shift by 3, timeRemaining's 1024/2048 becomes 128/256 and
                // onUnlockAgain3d's 8192/16384 becomes 1024/2048. lessonVariant's 128/256 shifts
                // to 16/32, which neither mask keeps. Example: 2048 and 16384 give 256 | 2048.
                int shifted = flags >> 3;
                nextLessonCard(nextLesson, variationMessage, timeRemaining, onUnlockAgain3d, composerImpl, (flags & 126) | (shifted & 896) | (shifted & 7168));
                composerImpl.p(false);
            }
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        // Stores a LessonVariantCardLambda holding all five arguments and the caller's i, when r()
        // returns a scope.
        if (scope != null) {
            scope.d = new LessonVariantCardLambda(nextLesson, variationMessage, lessonVariant, timeRemaining, onUnlockAgain3d, i);
        }
    }

    /**
     * Builds the start-now layout: the same outer and gradient boxes, a column inside a row with
     * the title and message, and a button labelled str_start_now that takes no lesson data.
     */
    public static final void startNowCard(final String variationMessage, final Function1 onUnlockAgain3d, Composer composer, final int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(288515334);
        // Unlike the other functions here, variationMessage's slot is computed only when the
        // caller left the 6 bits clear, so a slot passed in from lessonVariantCard is kept as
        // given.
        int dirty = (i & 6) == 0 ? i | (composerImpl.f(variationMessage) ? 4 : 2) : i;
        if ((i & 48) == 0) {
            // Same for onUnlockAgain3d in the 48 bits, giving 32 or 16.
            dirty |= composerImpl.h(onUnlockAgain3d) ? 32 : 16;
        }
        // As in animatedCountdownDisplay, 18 means both slots are at their false value with bit 0
        // clear.
        if (composerImpl.Q(dirty & 1, (dirty & 19) != 18)) {
            ModifierCompanion companion = ModifierCompanion.a;
            // Matches nextLessonCard's card modifier except for 30.0f in place of 15.0f in the
            // SurfaceModifiers.L layer, and padding values 24, 0, 24, 0 with last argument 10
            // instead of 2.
            Modifier2 cardModifier = AppUtils2.q(AppHelpers.paddingOrDefault(SurfaceModifiers.L(ModifierExtensions.e(companion, 1.0f), ColorValue2.b(ColorConstants.c, 0.1f, 0.0f, 0.0f, 0.0f, 14), -40.0f, -35.0f,
                    -40.0f, 30.0f, 25.0f, 25.0f), 24.0f, 0.0f, 24.0f, 0.0f, 10), CornerRadiusUtils.a(25.0f));
            IntrinsicMeasurePolicy boxMeasurePolicy = BoxComposables.c(AlignmentHolder.n, false);
            int hashCode = Long.hashCode(composerImpl.T);
            LocalValueMap localMap = composerImpl.l();
            Modifier2 materialized = b.c(composerImpl, cardModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.e(composerImpl, localMap, setLocalMap);
            Integer hashCodeValue = hashCode;
            Function2 setHashCode = d.g;
            ComposeNodeUpdater.c(composerImpl, hashCodeValue, setHashCode);
            Function1 applyHashCode = d.h_2;
            ComposeNodeUpdater.d(composerImpl, applyHashCode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.e(composerImpl, materialized, setModifier);
            Modifier2 fillWidth = ModifierExtensions.e(companion, 1.0f);
            ColorValue2[] gradientColors = new ColorValue2[3];
            long gradientStart = ColorConstants.M;
            gradientColors[0] = new ColorValue2(gradientStart);
            gradientColors[1] = new ColorValue2(gradientStart);
            long gradientEnd = ColorConstants.N;
            gradientColors[2] = new ColorValue2(gradientEnd);
            // The second padding value is 40.0f here and 25.0f in nextLessonCard.
            Modifier2 paddingRaw = AppHelpers.paddingRaw(SurfaceModifiers.G(fillWidth, IndexOverflowHelper.i(gradientColors), 320.0f), 20.0f, 40.0f, 30.0f, 20.0f);
            IntrinsicMeasurePolicy boxMeasurePolicy2 = BoxComposables.c(AlignmentHolder.h, false);
            int hashCode2 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap2 = composerImpl.l();
            Modifier2 materialized2 = b.c(composerImpl, paddingRaw);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, boxMeasurePolicy2, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap2, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode2, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized2, setModifier);
            // Here the row is opened before the column, and both use the bare companion modifier.
            // nextLessonCard nests them the other way round and gives both full width.
            BoxMeasurePolicy rememberPair = PairRemember.rememberPair(ArrangementConstants.a, AlignmentHolder.q, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap3 = composerImpl.l();
            Modifier2 materialized3 = b.c(composerImpl, companion);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, rememberPair, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap3, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode3, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized3, setModifier);
            ColumnMeasurePolicy columnMeasurePolicy = PairMemo.a(ArrangementConstants.c, AlignmentHolder.t, composerImpl, 0);
            int hashCode4 = Long.hashCode(composerImpl.T);
            LocalValueMap localMap4 = composerImpl.l();
            Modifier2 materialized4 = b.c(composerImpl, companion);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.e(composerImpl, columnMeasurePolicy, setMeasurePolicy);
            ComposeNodeUpdater.e(composerImpl, localMap4, setLocalMap);
            MiscUtils.bindTwoComposables(hashCode4, composerImpl, setHashCode, composerImpl, applyHashCode);
            ComposeNodeUpdater.e(composerImpl, materialized4, setModifier);
            String title = StringResources_androidKt.stringResource(R.string.Next_lesson, composerImpl, 0);
            Codec codec = CodecHolder.CODEC;
            Text.b(title, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(codec)).interBigPrimaryBoldText, composerImpl, 0, 0,
                    131070);
            // The title sits right after the column opens, with no countdown beside it.
            ModifierHelpers.m(composerImpl, ModifierExtensions.f(companion, 6.0f));
            Text.b(StringResources_androidKt.stringResource(R.string.next_lesson_card_str, new Object[]{variationMessage}, composerImpl, 0), null, 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, ((CustomTypography) composerImpl.j(codec)).f1, composerImpl, 0, 0, 131070);
            String startNow = StringResources_androidKt.stringResource(R.string.str_start_now, composerImpl, 0);
            long buttonColor = ColorConstants.w;
            TextStyle buttonStyle = ((CustomTypography) composerImpl.j(codec)).Y0;
            Modifier2 buttonModifier = SurfaceModifiers.M(ModifierExtensions.f(AppHelpers.paddingOrDefault(companion, 0.0f, 16.0f, 0.0f, 5.0f, 5), 50.0f), ColorConstants.B0, 0.0f, 0.0f, 0.0f, 5.0f, 12.0f,
                    30.0f, 14);
            // CallbackLambda captures only onUnlockAgain3d, so its slot value 32 is the only
            // reason to build a new one.
            int callbackChanged = (dirty & 112) == 32 ? 1 : 0;
            Object onClick = composerImpl.N();
            if (callbackChanged != 0 || onClick == ComposerEmpty.a) {
                onClick = new CallbackLambda(onUnlockAgain3d, (byte) 1);
                composerImpl.j0(onClick);
            }
            // The button gets startNow as its text, buttonStyle from Y0, and the remembered click
            // lambda.
            AbstractValueEncoder.P(startNow, buttonColor, false, false, buttonModifier, null, 0L, 0L, (Function0) onClick, buttonStyle, null, 0L, 0L, 0L, null, composerImpl, 3456, 0, 31968);
            // One p(true) for each d0 above, closing column, row, gradient box and outer box in
            // reverse order of opening.
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        // Stores a TaggedLambda holding the caller's i and both arguments, when r() returns a
        // scope.
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new TaggedLambda((byte) 17, i, variationMessage, onUnlockAgain3d);
        }
    }
}
