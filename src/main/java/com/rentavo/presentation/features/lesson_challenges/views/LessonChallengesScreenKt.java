/*
 * Builds a lesson-challenges screen with Jetpack Compose. LessonChallengesScreen derives a list
 * from the incoming challenges, remembers a pager state over it, starts an effect with
 * onAddToRepetitionSession, and lays out a full-size column of LessonGoalsHeader, a spacer,
 * ChallengePager, ProgressIndicator and ContinueButton. The pager state is the shared state:
 * ChallengePager pages through it, ProgressIndicator and ContinueButton read its current page, and
 * the button's click action receives it. Each composable packs per-argument change flags into
 * 3-bit slots of $changed and skips its body when every slot reports its argument unchanged.
 */
package com.rentavo.presentation.features.lesson_challenges.views;

import androidx.compose.runtime.l;
import androidx.compose.ui.node.d;
import androidx.compose.ui.platform.r;

import com.rentavo.app.R;
import com.rentavo.domain.entities.LessonChallengeType;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiState;
import com.rentavo.presentation.parcelable.lessonchallenge.LessonChallengeUiStates;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionRunner;
import unnamed.AlignmentConstants;
import unnamed.AppColors;
import unnamed.AppText;
import unnamed.ArithmeticHelper;
import unnamed.ArrangementConstants;
import unnamed.BoxAlignment;
import unnamed.BoxMeasurePolicyFactory;
import unnamed.BoxScopeImpl;
import unnamed.ChallengePagerState;
import unnamed.ChallengePagerUpdate;
import unnamed.ClipModifiers;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ColumnScopeImpl;
import unnamed.ComposeNodeUpdater;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyMarker;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.CornerRadiusUtils;
import unnamed.CoroutineScope2;
import unnamed.CustomTypography;
import unnamed.DotRowUpdate;
import unnamed.EmptySerializers;
import unnamed.ErrorReporter;
import unnamed.FocusOrderComparator;
import unnamed.FrameUtil;
import unnamed.GradientStop;
import unnamed.HorizontalBias;
import unnamed.IconHelpers;
import unnamed.LessonChallengePageItem;
import unnamed.LessonChallengesScreenUpdate;
import unnamed.LessonGoalsHeaderUpdate;
import unnamed.ListFactory;
import unnamed.ListLambda;
import unnamed.MeasurePolicy;
import unnamed.Modifier2;
import unnamed.ModifierCompanion;
import unnamed.ModifierHelpers;
import unnamed.MutableState;
import unnamed.PagerCurrentPage;
import unnamed.PagerRemember;
import unnamed.Pagers;
import unnamed.PainterResolver;
import unnamed.ProgressIndicatorUpdate;
import unnamed.RecomposeScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.SizeModifiers;
import unnamed.SpacedAlignedArrangement;
import unnamed.StateHolder;
import unnamed.StringResources;
import unnamed.ToStringHelper;
import unnamed.TypographyLocals;
import unnamed.VerticalBias;
import unnamed.VideoBackgroundLambda;
import unnamed.ViewUtils2;
import unnamed.WindowInsetModifiers;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LessonChallengesScreenKt {
    /**
     * Fixed list of the four preview states, in order first to fourth; it is built once when the
     * class is initialised.
     */
    public static final List challengeStates = ListFactory.listOf(new LessonChallengeUiState[]{LessonChallengeUiStates.previewFirst, LessonChallengeUiStates.previewSecond, LessonChallengeUiStates.previewThird, LessonChallengeUiStates.previewFourth});

    /**
     * Draws the full-width bottom button; its label depends on the current page's challenge type,
     * and its click action is rebuilt only when one of its inputs changes.
     */
    public static final void ContinueButton(List challengeStates, ChallengePagerState pagerState, boolean areAllChallengesCompleted, Function0 onNavigateHome, Composer composer, int $changed) {
        PagerCurrentPage pageState = pagerState.pageState;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1307004895);
        int dirty;
        // Slot 0 (bits 1-3) holds challengeStates; a caller value of 0 means the composer must
        // compare the argument itself, giving 4 if it differs and 2 if it is the same. The later
        // slots follow the same rule at bits 4-6, 7-9 and 10-12.
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(challengeStates) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changed(pagerState) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(areAllChallengesCompleted) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onNavigateHome) ? 2048 : 1024;
        }
        // Mask 0x493 keeps bit 0 and the low bit of each slot; it equals 1170 only when all four
        // slots hold the "same" value 2 and bit 0 is clear, e.g. 2|16|128|1024 = 1170, in which
        // case the body is skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A remembered value equal to ComposerEmpty.EMPTY means nothing has been stored at
            // this position yet, so the coroutine scope is created once and reused on later
            // recompositions.
            Object scopeValue = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (scopeValue == empty) {
                scopeValue = EmptySerializers.rememberCoroutineScope(EmptyCoroutineContext.a, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope2 coroutineScope = (CoroutineScope2) scopeValue;
            Object enabledValue = composerImpl.rememberedValue();
            if (enabledValue == empty) {
                // The enabled flag is created once with Boolean.TRUE and kept across
                // recompositions; it is handed to the button below.
                enabledValue = l.g(Boolean.TRUE);
                composerImpl.updateRememberedValue(enabledValue);
            }
            MutableState enabledState = (MutableState) enabledValue;
            boolean isLastPage;
            // The last page is the one whose index is size - 1; with four challenges this is page
            // 3.
            if (pageState.currentPage() == challengeStates.size() - 1) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
            // The default label is kept when all challenges are complete; otherwise the current
            // page's type chooses it.
            int buttonText = R.string.button_let_s_talk;
            if (!areAllChallengesCompleted) {
                // Ordinal 0 switches the label to Got__it, ordinals 1 to 3 keep the default, and
                // any other ordinal is reported through ErrorReporter and the method returns
                // without drawing the button.
                int ordinal = ((LessonChallengeUiState) challengeStates.get(pageState.currentPage())).type.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                        ErrorReporter.reportUnknownType();
                        return;
                    }
                } else {
                    buttonText = R.string.Got__it;
                }
            }
            long color = AppColors.transparent;
            Modifier2 modifier = FrameUtil.paddingHV(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0F), 35.0F, 20.0F);
            // The click action is rebuilt when isLastPage changes, when slot 3 reports
            // onNavigateHome as different ((dirty & 0x1c00) == 2048), when the scope instance
            // changes, or when slot 1 reports pagerState as different ((dirty & 0x70) == 32).
            boolean invalid = composerImpl.changed(isLastPage) | (dirty & 0x1c00) == 2048 | composerImpl.changedInstance(coroutineScope) | (dirty & 0x70) == 32;
            Object onClick = composerImpl.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new ChallengesBottomButtonAction(isLastPage, onNavigateHome, coroutineScope, pagerState);
                composerImpl.updateRememberedValue(onClick);
            }
            ViewUtils2.AnimatedIconTint(buttonText, enabledState, (Function0) onClick, modifier, color, 0L, 0L, 0L, null, null, 0.0F, composerImpl, 3120, 2016);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a lambda holding the same arguments and the original $changed, so
        // this call can be restarted on its own.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new VideoBackgroundLambda(challengeStates, pagerState, areAllChallengesCompleted, onNavigateHome, $changed, (byte) 4);
        }
    }

    /**
     * Shows spacing under the pager, and a row of dots for multi-challenge lists.
     */
    public static final void ProgressIndicator(boolean isSingleChallenge, int pageCount, int currentPage, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-160551864);
        // All three slots are always compared here, with no check of the caller's flags first.
        int dirty = (composerImpl.changed(isSingleChallenge) ? 4 : 2) | $changed | (composerImpl.changed(pageCount) ? 32 : 16) | (composerImpl.changed(currentPage) ? 256 : 128);
        // Mask 0x93 checks bit 0 and the low bit of slots 0-2; 146 = 2|16|128 means every argument
        // is unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 modifierCompanion = ModifierCompanion.instance;
            // A single challenge gets only the 16-unit call and no dot row; several challenges get
            // 26, then DotRow, then 16.
            if (isSingleChallenge) {
                ArithmeticHelper.applyTwoModifiers(16.0F, 1593126636, composerImpl, composerImpl, modifierCompanion);
                composerImpl.end(false);
            } else {
                ArithmeticHelper.applyTwoModifiers(26.0F, 1593183056, composerImpl, composerImpl, modifierCompanion);
                // Shifting right by 3 moves the pageCount slot (bits 4-6) to bits 1-3 and the
                // currentPage slot (bits 7-9) to bits 4-6, matching DotRow's numSteps and
                // currentStep slots; 0x7e drops everything else.
                DotRow(pageCount, currentPage, dirty >> 3 & 0x7e, composerImpl, null);
                ArithmeticHelper.applyModifierWithFlag(modifierCompanion, 16.0F, composerImpl, false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ProgressIndicatorUpdate(pageCount, currentPage, $changed, isSingleChallenge);
        }
    }

    /**
     * Draws the header: a back chip at the start, a centred check icon with the lesson-goals
     * title, and a close chip at the end, all inside one padded full-width box.
     */
    public static final void LessonGoalsHeader(Function0 onBack, Function0 onNavigateHome, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1242254687);
        int backDirty;
        if (($changed & 6) == 0) {
            backDirty = $changed | (composerImpl.changedInstance(onBack) ? 4 : 2);
        } else {
            backDirty = $changed;
        }
        // Slot 1 (bits 4-6) is compared only when the caller left it as 0; otherwise the caller's
        // flags are reused.
        int dirty = ($changed & 0x30) == 0 ? backDirty | (composerImpl.changedInstance(onNavigateHome) ? 32 : 16) : backDirty;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 modifierCompanion = ModifierCompanion.instance;
            // Box modifier is full width with paddings 26 and 10 passed to paddingHV.
            Modifier2 boxModifier = FrameUtil.paddingHV(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 26.0F, 10.0F);
            MeasurePolicy boxPolicy = BoxMeasurePolicyFactory.measurePolicy(AlignmentConstants.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materializedBox = androidx.compose.ui.b.c(composerImpl, boxModifier);
            Function0 constructor = d.b;
            // Creates a new layout node on first insertion and reuses the existing one otherwise;
            // after that, measure policy, composition locals, key hash and modifier are written
            // into the node in that order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = d.f;
            ComposeNodeUpdater.set(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocalMap = d.e;
            ComposeNodeUpdater.set(composerImpl, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = d.g;
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHashValue, setKeyHash);
            Function1 updateNode = d.h_2;
            ComposeNodeUpdater.update(composerImpl, updateNode);
            Function2 setModifier = d.d;
            ComposeNodeUpdater.set(composerImpl, materializedBox, setModifier);
            long backIconColor = AppColors.backIconColor;
            long accent = AppColors.accent;
            GradientStop gradientStop = new GradientStop(accent);
            BoxAlignment centerStart = AlignmentConstants.centerStart;
            BoxScopeImpl boxScope = BoxScopeImpl.instance;
            // Shifting left by 15 and masking 0x70000 moves the onBack slot (bits 1-3) into bits
            // 16-18, the slot of the chip's sixth argument, which is where onBack is passed.
            ViewUtils2.AnimatedSelectableChip(R.drawable.ic_left_back_error, 32.0F, backIconColor, gradientStop, 0.0F, onBack, boxScope.align(modifierCompanion, centerStart), null, false, composerImpl,
                    dirty << 15 & 0x70000 | 0x30, 400);
            VerticalBias centerVertically = AlignmentConstants.centerVertically;
            // This inner row uses topStart-aligned box children for the chips, while the row
            // itself is centred vertically and starts at the horizontal start.
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementConstants.horizontalStart, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materializedRow = androidx.compose.ui.b.c(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, setMeasurePolicy);
            ComposeNodeUpdater.set(composerImpl, rowLocalMap, setLocalMap);
            ArithmeticHelper.updateKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            ComposeNodeUpdater.set(composerImpl, materializedRow, setModifier);
            IconHelpers.icon(PainterResolver.painterResource(R.drawable.ic_check_black, composerImpl, 0), null, SizeModifiers.size(modifierCompanion, 16.0F), accent, composerImpl, 440, 0);
            ModifierHelpers.spacer(composerImpl, SizeModifiers.width(modifierCompanion, 6.0F));
            AppText.text(StringResources.stringResource(composerImpl, R.string.str_lesson_goals), null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((CustomTypography) composerImpl.consume(TypographyLocals.LocalTypography)).interDefaultSemiBoldPrimaryText, composerImpl, 0, 0, 131070);
            // Closes the row node; the second end(true) below closes the box node, so the chips
            // and row share the box as parent.
            composerImpl.end(true);
            // Shifting left by 12 moves the onNavigateHome slot (bits 4-6) into bits 16-18, again
            // the chip's sixth-argument slot.
            ViewUtils2.AnimatedSelectableChip(R.drawable.ic_close_2, 32.0F, AppColors.closeIconColor, new GradientStop(accent), 0.0F, onNavigateHome, boxScope.align(modifierCompanion, AlignmentConstants.centerEnd), SizeModifiers.size(modifierCompanion, 14.0F),
                    false, composerImpl, dirty << 12 & 0x70000 | 0xc00030, 272);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new LessonGoalsHeaderUpdate(onBack, onNavigateHome, $changed, (byte) 1);
        }
    }

    /**
     * Vertical pager that takes the remaining column height through weight 1 and renders each page
     * with LessonChallengePageItem.
     */
    public static final void ChallengePager(List challengeStates, androidx.compose.foundation.pager.d pagerState, int rightAnswers, Function0 onNavigateToLesson,
            Function1 onStartChallenge, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-370824880);
        int dirty;
        // Slot 0 tracks the ColumnScopeImpl receiver rather than a declared parameter, so the
        // later slots start at challengeStates.
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changed(ColumnScopeImpl.instance) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(challengeStates) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(pagerState) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(rightAnswers) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onNavigateToLesson) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onStartChallenge) ? 131072 : 65536;
        }
        // 0x12493 checks bit 0 and the low bit of six slots; 74898 (0x12492) means all six
        // arguments are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Shifting right by 6 and masking 0xe moves the pagerState slot (bits 7-9) to bits 1-3
            // for the pager call; the page content lambda is remembered so it is not recreated on
            // each recomposition.
            Pagers.verticalPager(12.0F, 0, dirty >> 6 & 0xe | 0x30180, 16344, null, composerImpl, null, ColumnScopeImpl.weight(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0F), 1.0F), null, null,
                    FrameUtil.paddingValues(32.0F, 0.0F, 28.0F, 0.0F, 10), null, null, pagerState,
                    ComposableLambdaKt.rememberComposableLambda(437493039, true, new LessonChallengePageItem(challengeStates, pagerState, rightAnswers, onNavigateToLesson, onStartChallenge, (byte) 1), composerImpl, 54), null, false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ChallengePagerUpdate(challengeStates, pagerState, rightAnswers, onNavigateToLesson, onStartChallenge, $changed);
        }
    }

    /**
     * Entry point of the screen; it derives the list, owns the pager state and the effect, and
     * passes callbacks and change flags down to the child composables.
     */
    public static final void LessonChallengesScreen(List lessonChallenges, int rightAnswers, Function0 onBackHome, Function0 onBack, Function0 onFinish,
            Function0 onNavigateToLesson, Function1 onStartChallenge, Function1 onAddToRepetitionSession, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1521801866);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(lessonChallenges) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int modifierChanged = $changed & 0x30;
        Modifier2 modifierCompanion = ModifierCompanion.instance;
        // Slot 1 compares ModifierCompanion.instance, so this function has a modifier slot even
        // though it takes no modifier parameter.
        if (modifierChanged == 0) {
            dirty |= composerImpl.changed(modifierCompanion) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composerImpl.changed(rightAnswers) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onBackHome) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onBack) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onFinish) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onNavigateToLesson) ? 1048576 : 524288;
        }
        if ((0xc00000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onStartChallenge) ? 8388608 : 4194304;
        }
        if ((0x6000000 & $changed) == 0) {
            dirty |= composerImpl.changedInstance(onAddToRepetitionSession) ? 67108864 : 33554432;
        }
        // 0x2492493 checks bit 0 and the low bit of nine slots; 38347922 (0x2492492) means all
        // nine are unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composerImpl.startDefaults();
            // When bit 0 is set and the composer is not skipping, the defaults group is skipped.
            if (($changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            // An empty list ends the restart group early, registers the restart lambda with tag 0
            // and returns, so nothing is drawn and none of the remembered values below are
            // created.
            if (lessonChallenges.isEmpty()) {
                RecomposeScope emptyScope = composerImpl.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new LessonChallengesScreenUpdate(lessonChallenges, rightAnswers, onBackHome, onBack, onFinish, onNavigateToLesson, onStartChallenge, onAddToRepetitionSession, $changed,
                            (byte) 0);
                    return;
                }
                return;
            }
            // The derived list is recomputed when lessonChallenges compares unequal to the
            // previous one, and on first composition.
            boolean listChanged = composerImpl.changed(lessonChallenges);
            Object sortedValue = composerImpl.rememberedValue();
            ComposerEmptyMarker empty = ComposerEmpty.EMPTY;
            if (listChanged || sortedValue == empty) {
                // Built by CollectionsKt.d0 from a FocusOrderComparator and lessonChallenges; each
                // child below receives this derived list, not the raw input.
                sortedValue = CollectionsKt.d0(new FocusOrderComparator((byte) 22), lessonChallenges);
                composerImpl.updateRememberedValue(sortedValue);
            }
            List sortedChallenges = (List) sortedValue;
            // True only for a one-element list whose element returned by CollectionsKt.b0 has type
            // DAILY_WORD; this value is what ContinueButton receives as areAllChallengesCompleted.
            boolean isSingleDailyWord = sortedChallenges.size() == 1
                    && ((LessonChallengeUiState) CollectionsKt.b0(sortedChallenges)).type == LessonChallengeType.DAILY_WORD;
            boolean isSingleChallenge = sortedChallenges.size() == 1;
            boolean sortedChanged = composerImpl.changedInstance(sortedChallenges);
            Object pageCountValue = composerImpl.rememberedValue();
            // The lambda given to rememberPagerState is rebuilt when the derived list instance
            // changes, so it always wraps the current list.
            if (sortedChanged || pageCountValue == empty) {
                pageCountValue = new ListLambda(sortedChallenges, (byte) 4);
                composerImpl.updateRememberedValue(pageCountValue);
            }
            ChallengePagerState pagerState = PagerRemember.rememberPagerState(0, 0, 3, composerImpl, (Function0) pageCountValue);
            // The effect body is rebuilt when pagerState changes, when the list instance changes,
            // or when slot 8 (bits 25-27) reports onAddToRepetitionSession as different (value 4
            // there is 67108864).
            boolean effectChanged = composerImpl.changed(pagerState) | composerImpl.changedInstance(sortedChallenges) | (0xe000000 & dirty) == 67108864;
            Object effectValue = composerImpl.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new LessonChallengesScreenKt$LessonChallengesScreen$8$1(pagerState, sortedChallenges, onAddToRepetitionSession, null);
                composerImpl.updateRememberedValue(effectValue);
            }
            // The effect is keyed by sortedChallenges and runs the remembered body with the pager
            // state, the list and onAddToRepetitionSession.
            EmptySerializers.launchedEffect(composerImpl, sortedChallenges, (Function2) effectValue);
            // The column fills the screen, paints screenBackground with a rectangle shape and
            // applies the window-inset modifiers.
            Modifier2 columnModifier = WindowInsetModifiers.composed(WindowInsetModifiers.withInsets(ActionRunner.background(SizeModifiers.fillMaxSize(modifierCompanion, 1.0F), AppColors.screenBackground, ToStringHelper.rectangleShape)), r.a, WindowInsetModifiers.insetsFactory);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementConstants.defaultSpacing, AlignmentConstants.startAlignment, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materializedColumn = androidx.compose.ui.b.c(composerImpl, columnModifier);
            Function0 constructor = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, columnPolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, d.g);
            ComposeNodeUpdater.update(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedColumn, d.d);
            // Shifting right by 9 moves onBackHome (slot 3, bits 10-12) to bits 1-3 and onBack
            // (slot 4, bits 13-15) to bits 4-6; the screen's onBackHome drives the back chip and
            // its onBack drives the close chip.
            LessonGoalsHeader(onBackHome, onBack, composerImpl, dirty >> 9 & 0x7e);
            // Children are laid out in call order, so the header comes first, then a 22-unit gap,
            // then the pager and the controls below it.
            ModifierHelpers.spacer(composerImpl, SizeModifiers.height(modifierCompanion, 22.0F));
            int shiftedDirty = dirty >> 6;
            // rightAnswers moves from slot 2 to the pager's slot 3 (left shift by 3, mask 0x1c00);
            // shiftedDirty moves onNavigateToLesson and onStartChallenge from slots 6 and 7 to
            // slots 4 and 5; the constant 6 fills the scope slot so the pager does not recompare
            // it. Slots 1 and 2 are left 0, so the pager compares the list and pager state itself.
            ChallengePager(sortedChallenges, pagerState, rightAnswers, onNavigateToLesson, onStartChallenge, composerImpl, dirty << 3 & 0x1c00 | 6 | 0xe000 & shiftedDirty | 0x70000 & shiftedDirty);
            // Passing 0 makes ProgressIndicator compare all its arguments; the current page is
            // read from the pager state here.
            ProgressIndicator(isSingleChallenge, sortedChallenges.size(), pagerState.pageState.currentPage(), composerImpl, 0);
            // onFinish's slot 5 (bits 16-18), shifted right by 6, lands in bits 10-12,
            // ContinueButton's slot for onNavigateHome.
            ContinueButton(sortedChallenges, pagerState, isSingleDailyWord, onFinish, composerImpl, shiftedDirty & 0x1c00);
            // Closes the column node opened above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Tag 1 marks the normal path, unlike tag 0 used by the empty-list return.
            recomposeScope.block = new LessonChallengesScreenUpdate(lessonChallenges, rightAnswers, onBackHome, onBack, onFinish, onNavigateToLesson, onStartChallenge, onAddToRepetitionSession, $changed, (byte) 1);
        }
    }

    /**
     * Row of 8-unit circular dots spaced 6 apart and centred, with the current step in the accent
     * colour.
     */
    public static final void DotRow(int numSteps, int currentStep, int $changed, Composer composer, Modifier2 modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-716283951);
        int stepsDirty;
        if (($changed & 6) == 0) {
            stepsDirty = (composerImpl.changed(numSteps) ? 4 : 2) | $changed;
        } else {
            stepsDirty = $changed;
        }
        // ORing 0x180 sets bits 7 and 8 of the modifier slot, so bit 7, checked by mask 0x93, is
        // always set and the modifier never forces the body to run; only numSteps and currentStep
        // can.
        int dirty = (($changed & 0x30) == 0 ? stepsDirty | (composerImpl.changed(currentStep) ? 32 : 16) : stepsDirty) | 0x180;
        Modifier2 usedModifier;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 modifierCompanion = ModifierCompanion.instance;
            Modifier2 rowModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            HorizontalBias centerHorizontally = AlignmentConstants.centerHorizontally;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedAlignedArrangement(6.0F, true, new StateHolder(centerHorizontally, (byte) 1)), AlignmentConstants.centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier2 materializedRow = androidx.compose.ui.b.c(composerImpl, rowModifier);
            Function0 constructor = d.b;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeNodeUpdater.set(composerImpl, rowPolicy, d.f);
            ComposeNodeUpdater.set(composerImpl, localMap, d.e);
            ComposeNodeUpdater.setCompositeKeyHash(composerImpl, keyHash, d.g);
            ComposeNodeUpdater.update(composerImpl, d.h_2);
            ComposeNodeUpdater.set(composerImpl, materializedRow, d.d);
            // The loop sits in a replaceable group so the number of dots can change between
            // compositions.
            composerImpl.startReplaceGroup(1866453988);
            // One dot per step; numSteps of 0 or less draws none, and a currentStep outside
            // 0..numSteps-1 leaves every dot inactive, e.g. numSteps 4 and currentStep 1
            // highlights only the second dot.
            for (int step = 0; step < numSteps; step++) {
                boolean isCurrent = step == currentStep;
                BoxMeasurePolicyFactory.box(ActionRunner.background(ClipModifiers.clip(SizeModifiers.size(modifierCompanion, 8.0F), CornerRadiusUtils.CircleShape), isCurrent ? AppColors.accent : AppColors.dotInactive, ToStringHelper.rectangleShape), composerImpl, 0);
            }
            // Closes the replaceable group first; end(true) then closes the row node.
            composerImpl.end(false);
            composerImpl.end(true);
            // The restart lambda records ModifierCompanion.instance after a full run and the
            // caller's modifier after a skip.
            usedModifier = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new DotRowUpdate(numSteps, currentStep, usedModifier, $changed, (byte) 2);
        }
    }
}
