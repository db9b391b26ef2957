/*
 * Compose functions for the onboarding quiz screen. QuizScreenContent lays out a full-size
 * gradient column with a 300-high avatar box and an optional back button. Below that, isQuizStep
 * picks between two sections: an options list plus a continue block given the shouldScrollState
 * value, or a page area whose transition depends on pageIndexState and the layout direction.
 * ContinueButton draws a full-width button whose enabled state falls back to a remembered true,
 * and QuizOptionsList wraps a lazy column with a remembered content lambda. All three pack
 * per-argument change bits into dirty ints, pass a test on them to Q to choose between building
 * content and calling T, and end by storing a restart lambda made from the same arguments.
 */
package com.rentavo.presentation.ui.screens.onboarding.quiz;

import androidx.compose.animation.i;
import androidx.compose.runtime.l;
import androidx.compose.ui.platform.o;
import androidx.compose.ui.unit.LayoutDirection;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SelectedVoice;
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.SpeakingSpeed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.AlignmentConstants;
import unnamed.AnimationLambda;
import unnamed.AppHelpers;
import unnamed.AppUtils4;
import unnamed.ArrangementConstants;
import unnamed.AvatarSlotUi;
import unnamed.Axis;
import unnamed.BorderStrokeFactory;
import unnamed.BoxAlignment;
import unnamed.BoxComposables;
import unnamed.BoxScopeHolder;
import unnamed.CodecHolder;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeLambdaDispatcher;
import unnamed.ComposeNodeUpdater;
import unnamed.ComposeUiNode;
import unnamed.ComposeUtils2;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerImpl;
import unnamed.CompositionContext;
import unnamed.CompositionLocalProvider;
import unnamed.CustomTypography;
import unnamed.DescriptorFactory;
import unnamed.DividerFactory;
import unnamed.EmptyMarker;
import unnamed.EnterAnimation;
import unnamed.ExitAnimation;
import unnamed.IndexOverflowHelper;
import unnamed.IntrinsicMeasurePolicy;
import unnamed.IntrinsicRow18;
import unnamed.LazyListDefaults;
import unnamed.ListContentLambda;
import unnamed.MiscUtils;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierHelpers;
import unnamed.MutableState;
import unnamed.PairMemo;
import unnamed.QuizPageContentLambda;
import unnamed.QuizScreenRestartLambda;
import unnamed.RecomposeScope;
import unnamed.RestartGroupLambda;
import unnamed.ScreenContentLambda3;
import unnamed.SlotContentLambda;
import unnamed.StateHolder6;
import unnamed.SwitchLambda2;
import unnamed.TextStyle;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class QuizScreenComposablesKt {
    /**
     * Each argument owns a three-bit slot in changed and dirty: modifier at bits 1-3 (2 or 4),
     * onClick at 4-6 (16 or 32), isEnabledState at 7-9 (128 or 256). Bit 0 of defaults replaces
     * modifier with ModifierCompanion, and bit 2 (value 4) replaces isEnabledState with a
     * remembered state.
     */
    public static final void ContinueButton(Modifier2 modifier, Function0 onClick, StateHolder6 isEnabledState, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-1979061184);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier2 currentModifier;
        // A defaulted modifier forces its slot to 6 without calling f. If the caller already set
        // bits in this slot, they are kept unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        // onClick has no default; its slot is filled from h only when the caller left it empty.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        StateHolder6 enabledState;
        if (enabledDefault != 0) {
            dirty |= 0x180;
            enabledState = isEnabledState;
        } else if ((changed & 0x180) == 0) {
            enabledState = isEnabledState;
            dirty |= composerImpl.f(isEnabledState) ? 256 : 128;
        } else {
            enabledState = isEnabledState;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and the second argument is false only when these equal
        // 146: bit 0 clear and every slot at its low value. For example, both defaults plus
        // onClick at 16 gives 6|16|0x180 = 0x196, masked to 0x92 = 146, so false. A modifier slot
        // of 4 clears bit 1 and makes it true.
        if (composerImpl.Q(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Defaults are applied only inside this branch, so on the else path currentModifier
            // keeps the caller's value, which is what the restart lambda stores.
            if (modifierDefault != 0) {
                currentModifier = modifierCompanion;
            }
            if (enabledDefault != 0) {
                // Enabled by default, kept across recompositions
                Object rememberedValue = composerImpl.N();
                if (rememberedValue == ComposerEmpty.VALUE) {
                    rememberedValue = l.g(Boolean.TRUE);
                    composerImpl.j0(rememberedValue);
                }
                enabledState = (MutableState) rememberedValue;
            }
            // The width fill comes before the 24 padding, so the padding sits inside the
            // full-width area.
            Modifier2 paddedModifier = AppHelpers.paddingHVOrDefault(24.0F, ModifierExtensions.fillMaxWidth(currentModifier, 1.0F), 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.TOP, AlignmentConstants.START, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 materializedModifier = androidx.compose.ui.b.c(composerImpl, paddedModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            // Each d0 in this file is matched later on the same path by exactly one p(true); keep
            // them paired when adding or removing a node.
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, androidx.compose.ui.node.d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, androidx.compose.ui.node.d.e);
            ComposeNodeUpdater.setKeyHash(composerImpl, compositeKeyHash, androidx.compose.ui.node.d.g);
            ComposeNodeUpdater.applyUpdate(composerImpl, androidx.compose.ui.node.d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedModifier, androidx.compose.ui.node.d.d);
            long backgroundColor = ColorConstants.PRIMARY;
            // The disabled color is derived from PRIMARY through copy with 0.2, so changing
            // PRIMARY changes both button colors.
            long disabledBackgroundColor = ColorValue2.copy(backgroundColor, 0.2F, 0.0F, 0.0F, 0.0F, 14);
            TextStyle textStyle = ((CustomTypography) composerImpl.j(CodecHolder.CODEC)).interDefaultWhiteBoldText;
            long textColor = ColorConstants.LIGHT;
            // The flags remap dirty to the callee's argument order. enabledState moves from bits
            // 7-9 down to 4-6 (second slot), onClick moves from 4-6 up to 7-9 (third slot), and
            // 0xc00 fills the fourth slot for the tagged modifier. An onClick slot of 32 becomes
            // 32 << 3 = 256. In 1664, bits 7, 9 and 10 line up with the 0L, null and 0.0F
            // arguments.
            IntrinsicRow18.AnimatedIconTint(R.string.button_continue, enabledState, onClick, ModifierExtensions.fillMaxWidth(TestTagKt.testTag(modifierCompanion, "onboardingV2.continue.button"), 1.0F), backgroundColor,
                    disabledBackgroundColor, textColor, 0L, textStyle, null, 0.0F, composerImpl, dirty >> 3 & 0x70 | 0xc00 | dirty << 3 & 0x380, 1664);
            // A 24-size spacer follows the button inside the same column.
            ModifierHelpers.spacer(composerImpl, ModifierExtensions.size(modifierCompanion, 24.0F));
            composerImpl.p(true);
        } else {
            // On this path no node is created and no remembered value is read or written.
            composerImpl.T();
        }
        // The restart lambda is stored only when r returns a scope. It carries the original
        // changed and defaults, so a rerun goes through the same default handling.
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            scope.d = new RestartGroupLambda(currentModifier, onClick, enabledState, changed, defaults, (byte) 3);
        }
    }

    /**
     * changed covers only the first ten slots, three bits each; every later argument is compared
     * on every call and packed into dirty1 and dirty2.
     */
    public static final void QuizScreenContent(AvatarSlotUi initialAvatar, StateHolder6 itemsState, StateHolder6 shouldScrollState, Function0 onBackClick, Function0 onContinueClick, Function1 onOptionClick, Function1 onOptionToggle, Function1 onInputChange, boolean isQuizStep, StateHolder6 pageIndexState, List englishTypes, EnglishType englishType, StateHolder6 englishExpandedState, Function1 onEnglishTypeSelected, Function0 onEnglishExpandToggle, List voices, SelectedVoice selectedVoice, StateHolder6 voiceExpandedState, Function1 onVoiceSelected, Function0 onVoiceExpandToggle, List speeds, SpeakingSpeed speakingSpeed, StateHolder6 speedExpandedState, Function1 onSpeedSelected, Function0 onSpeedExpandToggle, boolean showBackButton, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(-377973815);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(initialAvatar) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(itemsState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(shouldScrollState) ? 256 : 128;
        }
        int companionChanged = changed & 0xc00;
        // bit10 through bit28 hold the low value of the slot starting at that bit. dirty1 and
        // dirty2 reuse them where a slot at the same offset takes its low value.
        int bit10 = 1024;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // The fourth slot (bits 10-12) is compared against the ModifierCompanion constant rather
        // than a parameter, so from onBackClick on each slot sits one position later than its
        // parameter index.
        if (companionChanged == 0) {
            dirty |= composerImpl.f(modifierCompanion) ? 2048 : 1024;
        }
        int bit13 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(onBackClick) ? 16384 : 8192;
        }
        int bit16 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.h(onContinueClick) ? 131072 : 65536;
        }
        int bit19 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(onOptionClick) ? 1048576 : 524288;
        }
        int bit22 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(onOptionToggle) ? 8388608 : 4194304;
        }
        int bit25 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.h(onInputChange) ? 67108864 : 33554432;
        }
        int bit28 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(isQuizStep) ? 536870912 : 268435456;
        }
        // dirty1 and dirty2 leave out changed and bit 0 and give one slot to each argument in
        // order. Enums go to d as their ordinal or -1 when null, so a null englishType and one
        // with ordinal 0 give different values.
        int dirty1 = (composerImpl.f(pageIndexState) ? 4 : 2) | (composerImpl.h(englishTypes) ? 32 : 16) | (composerImpl.d(englishType == null ? -1 : englishType.ordinal()) ? 256 : 128)
                | (composerImpl.f(englishExpandedState) ? 2048 : 1024) | (composerImpl.h(onEnglishTypeSelected) ? 16384 : 8192) | (composerImpl.h(onEnglishExpandToggle) ? 131072 : 65536)
                | (composerImpl.h(voices) ? 1048576 : 524288) | (composerImpl.d(selectedVoice == null ? -1 : selectedVoice.ordinal()) ? 8388608 : bit22)
                | (composerImpl.f(voiceExpandedState) ? 67108864 : bit25) | (composerImpl.h(onVoiceSelected) ? 536870912 : bit28);
        int dirty2 = (composerImpl.h(onVoiceExpandToggle) ? 4 : 2) | (composerImpl.h(speeds) ? 32 : 16)
                | (composerImpl.d(speakingSpeed == null ? -1 : speakingSpeed.ordinal()) ? 256 : 128) | (composerImpl.f(speedExpandedState) ? 2048 : bit10)
                | (composerImpl.h(onSpeedSelected) ? 16384 : bit13) | (composerImpl.h(onSpeedExpandToggle) ? 131072 : bit16) | (composerImpl.g(showBackButton) ? 1048576 : bit19);
        // 0x12492493 keeps bit 0 and the lowest bit of ten slots, and 306783378 is that mask minus
        // bit 0, so a test turns true once any slot holds its high value. dirty2 has seven slots,
        // hence 0x92493 and 599186. For example, if only onSpeedSelected is 16384, bit 13 is clear
        // and dirty2 masks to 599186 - 8192 = 590994, so true.
        if (composerImpl.Q(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x92493) != 599186)) {
            Modifier2 fillModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
            ColorValue2[] gradientColors = new ColorValue2[2];
            long gradientStart = ColorConstants.LIGHT;
            gradientColors[0] = new ColorValue2(gradientStart);
            long gradientEnd = ColorConstants.GRADIENT_END;
            gradientColors[1] = new ColorValue2(gradientEnd);
            // The list order sets the gradient: LIGHT at index 0 comes before GRADIENT_END.
            Modifier2 backgroundModifier = AppUtils4.background(fillModifier, BorderStrokeFactory.verticalGradient(IndexOverflowHelper.listOf(gradientColors)));
            ColumnMeasurePolicy columnPolicy = PairMemo.rememberPair(ArrangementConstants.TOP, AlignmentConstants.START, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext localMap = composerImpl.l();
            Modifier2 columnModifier = androidx.compose.ui.b.c(composerImpl, backgroundModifier);
            ComposeUiNode.N.getClass();
            Function0 constructor = androidx.compose.ui.node.d.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            // These setters are held in locals because the avatar box and the pager box pass the
            // same five setters, plus constructor, to their own nodes.
            Function2 setMeasurePolicy = androidx.compose.ui.node.d.f;
            ComposeNodeUpdater.set(composerImpl, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setKeyHash = androidx.compose.ui.node.d.g;
            ComposeNodeUpdater.setKeyHash(composerImpl, keyHash, setKeyHash);
            Function1 applyUpdate = androidx.compose.ui.node.d.h_2;
            ComposeNodeUpdater.applyUpdate(composerImpl, applyUpdate);
            Function2 setModifier = androidx.compose.ui.node.d.d;
            ComposeNodeUpdater.set(composerImpl, columnModifier, setModifier);
            // The avatar area is a full-width box fixed at 300 high. Both the avatar and the back
            // button are placed inside it.
            Modifier2 avatarBoxModifier = ModifierExtensions.height(ModifierExtensions.fillMaxWidth(modifierCompanion, 1.0F), 300.0F);
            BoxAlignment topStart = AlignmentConstants.TOP_START;
            IntrinsicMeasurePolicy avatarBoxPolicy = BoxComposables.boxMeasurePolicy(topStart, false);
            int avatarKeyHash = Long.hashCode(composerImpl.T);
            CompositionContext avatarLocalMap = composerImpl.l();
            Modifier2 avatarModifier = androidx.compose.ui.b.c(composerImpl, avatarBoxModifier);
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.m0();
            }
            ComposeNodeUpdater.set(composerImpl, avatarBoxPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, avatarLocalMap, setLocalMap);
            // One call passes both the key-hash setter and applyUpdate, where the column above
            // used two calls.
            MiscUtils.setKeyHashAndApply(avatarKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
            ComposeNodeUpdater.set(composerImpl, avatarModifier, setModifier);
            EnterAnimation enterAnimation = i.b(null, 3);
            ExitAnimation exitAnimation = i.c(null, 3);
            BoxAlignment avatarAlignment = AlignmentConstants.CONTENT_ALIGNMENT;
            // The avatar lambda captures only initialAvatar. Its first argument is the constant
            // true, whereas the continue block below passes the current shouldScrollState value in
            // the same position.
            androidx.compose.animation.a.g(true, BoxScopeHolder.INSTANCE.align(modifierCompanion, avatarAlignment), enterAnimation, exitAnimation, null,
                    ComposableLambdaKt.rememberComposableLambda(-1712091875, true, new SlotContentLambda(initialAvatar, (byte) 16), composerImpl, 54), composerImpl, 1600566, 16);
            if (showBackButton) {
                // Each branch gives Z its own constant and ends with p(false), so the two arms
                // differ only by that key and the icon button.
                composerImpl.Z(-401709327);
                Modifier2 backModifier = TestTagKt.testTag(modifierCompanion, "avatarView.back.button");
                // dirty >> 6 & 0x380 moves onBackClick's slot from bits 13-15 to bits 7-9, the
                // third slot, where iconButton takes onBackClick. In 504 (bits 3-8) and in
                // padding's 12 (bits 2-3), the set bits line up with the null, zero and false
                // arguments.
                AppHelpers.iconButton(R.drawable.ic_arrow_back, DescriptorFactory.styled(AppHelpers.paddingOrDefault(backModifier, 10.0F, 10.0F, 0.0F, 0.0F, 12)), onBackClick, null, 0L,
                        null, 0.0F, false, false, composerImpl, dirty >> 6 & 0x380, 504);
                composerImpl.p(false);
            } else {
                composerImpl.Z(-401376387);
                composerImpl.p(false);
            }
            // This p(true) pairs with the avatar box's d0; the column's own p(true) comes only
            // after the section below.
            composerImpl.p(true);
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (isQuizStep) {
                composerImpl.Z(-468660367);
                // The list state is created only on the quiz branch.
                androidx.compose.foundation.lazy.b listState = LazyListDefaults.rememberLazyListState(0, 0, 3, composerImpl);
                Object shouldScroll = shouldScrollState.getValue();
                // The effect lambda is rebuilt when shouldScrollState's slot is 256, itemsState's
                // slot is 32, f answers true for listState, or nothing is stored yet. The
                // non-short-circuit | makes f(listState) run on every pass. The current
                // shouldScrollState value is then passed as the key to launchedEffect.
                boolean invalid = (dirty & 0x380) == 256 | composerImpl.f(listState) | (dirty & 0x70) == 32;
                Object scrollEffect = composerImpl.N();
                if (invalid || scrollEffect == empty) {
                    scrollEffect = new QuizScreenKt$QuizScreen$12$2$1(shouldScrollState, listState, itemsState, null);
                    composerImpl.j0(scrollEffect);
                }
                ComposeUtils2.launchedEffect(composerImpl, shouldScroll, (Function2) scrollEffect);
                // The options list is always laid out left to right
                CompositionLocalProvider.b(o.n.a(LayoutDirection.Ltr),
                        ComposableLambdaKt.rememberComposableLambda(1750057754, true, new ListContentLambda(listState, itemsState, onOptionClick, onOptionToggle, onInputChange, (byte) 11), composerImpl, 54), composerImpl, 56);
                // shouldScrollState must hold a Boolean here, or the cast throws a
                // ClassCastException; the effect above uses the same value uncast as its key.
                androidx.compose.animation.a.g((Boolean) shouldScrollState.getValue(), null, i.b(null, 3), i.c(null, 3), null,
                        ComposableLambdaKt.rememberComposableLambda(767826738, true, new ComposeLambdaDispatcher(onContinueClick, (byte) 6), composerImpl, 54), composerImpl, 1600518, 18);
                composerImpl.p(false);
            } else {
                composerImpl.Z(-467568423);
                // The pager box is weighted 1.0 inside the column before filling the width.
                Modifier2 pagerBoxModifier = ModifierExtensions.fillMaxWidth(DividerFactory.weight(modifierCompanion, 1.0F), 1.0F);
                IntrinsicMeasurePolicy pagerBoxPolicy = BoxComposables.boxMeasurePolicy(topStart, false);
                int pagerKeyHash = Long.hashCode(composerImpl.T);
                CompositionContext pagerLocalMap = composerImpl.l();
                Modifier2 pagerModifier = androidx.compose.ui.b.c(composerImpl, pagerBoxModifier);
                composerImpl.d0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.m0();
                }
                ComposeNodeUpdater.set(composerImpl, pagerBoxPolicy, setMeasurePolicy);
                ComposeNodeUpdater.set(composerImpl, pagerLocalMap, setLocalMap);
                MiscUtils.setKeyHashAndApply(pagerKeyHash, composerImpl, setKeyHash, composerImpl, applyUpdate);
                ComposeNodeUpdater.set(composerImpl, pagerModifier, setModifier);
                // Slide direction follows the layout direction
                int direction;
                if ((LayoutDirection) composerImpl.j(o.n) == LayoutDirection.Rtl) {
                    direction = -1;
                } else {
                    direction = 1;
                }
                // pageIndexState must hold a Number. Its int value is boxed and passed as the
                // first argument, together with the transition lambda.
                int pageIndex = ((Number) pageIndexState.getValue()).intValue();
                Modifier2 pageModifier = ModifierExtensions.fillMaxSize(modifierCompanion, 1.0F);
                Integer targetPage = pageIndex;
                // The transition is rebuilt only when d answers true for direction or none is
                // stored: LTR gives AnimationLambda(1, 8) and RTL gives AnimationLambda(-1, 8).
                boolean directionChanged = composerImpl.d(direction);
                Object transition = composerImpl.N();
                if (directionChanged || transition == empty) {
                    transition = new AnimationLambda(direction, (byte) 8);
                    composerImpl.j0(transition);
                }
                // The page lambda gets the fifteen settings arguments but not pageIndex. Here
                // onEnglishExpandToggle comes before onEnglishTypeSelected, the reverse of the
                // parameter order, while voice and speed keep selected before toggle. In 56, bits
                // 3-5 line up with the three nulls.
                androidx.compose.animation.a.b(targetPage, pageModifier, (Function1) transition, null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(1367271859, true, new QuizPageContentLambda(englishTypes, englishType, englishExpandedState, onEnglishExpandToggle, onEnglishTypeSelected, voices, selectedVoice, voiceExpandedState, onVoiceSelected, onVoiceExpandToggle, speeds,
                        speakingSpeed, speedExpandedState, onSpeedSelected, onSpeedExpandToggle), composerImpl, 54), composerImpl, 1572912, 56);
                // p(true) closes the pager box's d0, then p(false) ends this arm just as the quiz
                // arm does.
                composerImpl.p(true);
                composerImpl.p(false);
            }
            // This p(true) pairs with the outer column's d0.
            composerImpl.p(true);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            // The restart lambda receives all twenty-six arguments and the original changed.
            // dirty1 and dirty2 never come from the caller, so they are rebuilt on each run.
            scope.d = new QuizScreenRestartLambda(initialAvatar, itemsState, shouldScrollState, onBackClick, onContinueClick, onOptionClick, onOptionToggle, onInputChange, isQuizStep, pageIndexState, englishTypes, englishType, englishExpandedState,
                    onEnglishTypeSelected, onEnglishExpandToggle, voices, selectedVoice, voiceExpandedState, onVoiceSelected, onVoiceExpandToggle, speeds, speakingSpeed, speedExpandedState, onSpeedSelected,
                    onSpeedExpandToggle, showBackButton, changed);
        }
    }

    /**
     * Here every comparison is ORed into changed unconditionally, so bits the caller set stay set.
     * A modifier slot of 4 from changed plus 2 from f gives 6.
     */
    public static final void QuizOptionsList(Modifier2 modifier, androidx.compose.foundation.lazy.b listState, StateHolder6 itemsState, Function1 onOptionClick, Function1 onOptionToggle, Function1 onInputChange, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.b0(731175186);
        int dirty = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.f(listState) ? 32 : 16) | (composerImpl.f(itemsState) ? 256 : 128) | (composerImpl.h(onOptionClick) ? 2048 : 1024)
                | (composerImpl.h(onOptionToggle) ? 16384 : 8192) | (composerImpl.h(onInputChange) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bit of six slots; 74898 is 0x12492, so the test is false
        // only when bit 0 is clear and every slot is at its low value.
        if (composerImpl.Q(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier2 contentPaddedModifier = AppHelpers.paddingHVOrDefault(28.0F, ModifierExtensions.fillMaxWidth(modifier, 1.0F), 0.0F, 2);
            // The content lambda is rebuilt when itemsState (256), onOptionClick (2048),
            // onOptionToggle (16384) or onInputChange (131072) is at its high value. modifier and
            // listState are not checked because SwitchLambda2 does not capture them.
            int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object rememberedValue = composerImpl.N();
            if (invalid != 0 || rememberedValue == ComposerEmpty.VALUE) {
                rememberedValue = new SwitchLambda2(itemsState, onOptionClick, onOptionToggle, onInputChange);
                composerImpl.j0(rememberedValue);
            }
            // dirty & 0x70 forwards listState's slot unchanged, since listState is also
            // lazyColumn's second argument.
            Axis.lazyColumn(contentPaddedModifier, listState, null, null, null, null, false, null, (Function1) rememberedValue, composerImpl, dirty & 0x70, 508);
        } else {
            composerImpl.T();
        }
        RecomposeScope scope = composerImpl.r();
        if (scope != null) {
            // The restart lambda receives the caller's changed, not dirty, so the comparisons run
            // again on each rerun.
            scope.d = new ScreenContentLambda3(modifier, listState, itemsState, onOptionClick, onOptionToggle, onInputChange, changed);
        }
    }
}
