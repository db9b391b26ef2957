/*
 * Renders one page of the stories pager. Given a page index, it takes that slide from the list in
 * slidesState and draws the view for the slide's type. Each slide type has its own StateHolder
 * flag, read on every call, that decides whether the view is drawn or an empty group is emitted
 * instead; lesson-completed and scenario-completed slides are also drawn when the index is 0.
 * Sound callbacks are references to StoriesViewModel methods, kept in the composer's remembered
 * slots and rebuilt only when the view model instance changes. Every branch opens and closes its
 * composer groups in pairs, so the group structure stays balanced.
 */
package com.rentavo.presentation.ui.screens.home.stories;

import com.rentavo.presentation.ui.screens.home.stories.dailyword.DailyWordSlideViewKt;
import com.rentavo.presentation.ui.screens.home.stories.dailywordteaser.DailyWordTeaserComposables;
import com.rentavo.presentation.ui.screens.home.stories.eta.EtaComposables;
import com.rentavo.presentation.ui.screens.home.stories.vocabularyprogress.VocabularyProgressViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.AlertDialog2;
import unnamed.AppLog;
import unnamed.BrandedLoadingHTKt;
import unnamed.BrandedLoadingSlide;
import unnamed.CardSlide;
import unnamed.CardSlideData;
import unnamed.ComposeErrors;
import unnamed.ComposeUtils2;
import unnamed.ComposerCompanion;
import unnamed.DailyWordData;
import unnamed.DailyWordSlide;
import unnamed.DailyWordTeaserData;
import unnamed.DailyWordTeaserSlide;
import unnamed.EtaSlide;
import unnamed.FunctionRef;
import unnamed.LessonCompletedData;
import unnamed.LessonCompletedSlide;
import unnamed.ScenarioCompletedSlide;
import unnamed.SkillsData;
import unnamed.SkillsSlide;
import unnamed.SkillsSlideViews;
import unnamed.SlidesState;
import unnamed.StateHolder;
import unnamed.StorySlide;
import unnamed.TextSlide;
import unnamed.TitleSlide;
import unnamed.TitleSlideViews;
import unnamed.TriFunction;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.ValueStream;
import unnamed.VocabularyProgressSlide;
import unnamed.VocabularySlide;
import unnamed.WeekdayStreakUi;

/**
 * Implemented as a three-argument function so the pager can call it with the page index, the
 * composer and the change bits. Besides the references passed to the constructor, the object keeps
 * no state of its own; remembered callbacks live in the composer.
 */
public final class StoriesSlideContent implements TriFunction {
    /**
     * Only its viewModel field is used. It is cast to StoriesViewModel at each read and supplies
     * sound callbacks, lesson counters, streak state and loading text.
     */
    public final StoriesFragment fragment;
    /**
     * This and the other show holders below are each read as a Boolean inside the branch for one
     * slide type; false makes that branch emit an empty group and draw nothing.
     */
    public final StateHolder showCardSlide;
    public final StateHolder showDailyWordSlide;
    public final StateHolder showDailyWordTeaser;
    public final StateHolder showEtaSlide;
    public final StateHolder showSkillsSlide;
    public final StateHolder showStarSlide;
    public final StateHolder showTextSlide;
    public final StateHolder showTitleSlide;
    public final StateHolder showVocabularyProgress;
    public final StateHolder showVocabularySlide;
    /**
     * Holds a SlidesState whose slides list is indexed by the page number on each executed call,
     * so the list must cover every page the pager asks for.
     */
    public final StateHolder slidesState;
    /**
     * Gates the LessonCompletedSlide branch, together with the index-0 rule; it plays no part for
     * any other slide type.
     */
    public final StateHolder sparkleEnabled;

    /**
     * Stores the holders without reading them, so each flag and the slide list are read fresh
     * inside invoke rather than fixed at construction.
     */
    public StoriesSlideContent(StateHolder sparkleEnabled, StoriesFragment fragment, StateHolder showStarSlide, StateHolder showVocabularySlide, StateHolder showVocabularyProgress, StateHolder showTextSlide, StateHolder showTitleSlide, StateHolder showDailyWordSlide, StateHolder showCardSlide, StateHolder showSkillsSlide, StateHolder showEtaSlide, StateHolder showDailyWordTeaser, StateHolder slidesState) {
        this.sparkleEnabled = sparkleEnabled;
        this.fragment = fragment;
        this.showStarSlide = showStarSlide;
        this.showVocabularySlide = showVocabularySlide;
        this.showVocabularyProgress = showVocabularyProgress;
        this.showTextSlide = showTextSlide;
        this.showTitleSlide = showTitleSlide;
        this.showDailyWordSlide = showDailyWordSlide;
        this.showCardSlide = showCardSlide;
        this.showSkillsSlide = showSkillsSlide;
        this.showEtaSlide = showEtaSlide;
        this.showDailyWordTeaser = showDailyWordTeaser;
        this.slidesState = slidesState;
    }

    /**
     * Arguments arrive untyped: page is an Integer index, composerArg is the composer and
     * changedArg is an Integer of change bits. The result is Unit.INSTANCE on every path that
     * returns.
     */
    @Override // unnamed.TriFunction
    public final Object invoke(Object page, Object composerArg, Object changedArg) {
        // A page or changed argument that is not an Integer fails these casts with
        // ClassCastException.
        int index = (Integer) page;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // When neither bit in mask 6 is set, the composer is asked whether index changed, and 4 is
        // added if it did, otherwise 2. For example, changed=0 with a new index becomes 4; then 4
        // & 0x13 = 0, which is not 18, so the second argument below is true.
        if ((changed & 6) == 0) {
            changed |= ((UiComposerImpl) composer).changed(index) ? 4 : 2;
        }
        // Compose may skip this call when its inputs are unchanged
        if (((UiComposerImpl) composer).shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // The slide is looked up only after the skip check passes, from the SlidesState value
            // current at this call; a skipped call reads neither the list nor any flag.
            StorySlide slide = (StorySlide) ((SlidesState) this.slidesState.getValue()).slides.get(index);
            // Each executed call logs the slide through its string form, so every recomposition of
            // a page logs it again.
            AppLog.logger.log("Slide: " + slide);
            if (slide instanceof LessonCompletedSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                // Each slide type opens an outer replace group with its own key and closes it at
                // the end of the branch. The inner group keys differ between the shown and hidden
                // cases, so switching a flag replaces the inner content instead of reusing its
                // slots.
                slideComposer.startReplaceGroup(1870127092);
                // The first slide is always shown
                if (((Boolean) this.sparkleEnabled.getValue()).booleanValue() || index == 0) {
                    slideComposer.startReplaceGroup(1870198361);
                    LessonCompletedData data = ((LessonCompletedSlide) slide).data;
                    // The view model is read from the fragment again for each reference rather
                    // than once per branch, and each read is checked with changedInstance on its
                    // own.
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    // A reference is built only if changedInstance reports a different view model
                    // or the slot still holds the ComposerCompanion.empty marker. Otherwise the
                    // stored reference is reused, so the callback stays the same object across
                    // recompositions with the same view model.
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$1$1 reference = new StoriesFragment$ComposeContent$3$2$6$1$1(0, viewModel, StoriesViewModel.class, "playSparkleSound", "playSparkleSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The three remembered blocks read consecutive slots, so their order must be
                    // the same on every pass; adding or reordering one shifts which stored
                    // reference each read gets back.
                    Function0 onSparkle = (Function0) (FunctionRef) remembered;
                    StoriesViewModel viewModel2 = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged2 = slideComposer.changedInstance(viewModel2);
                    Object remembered2 = slideComposer.rememberedValue();
                    if (viewModelChanged2 || remembered2 == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$2$1 reference2 = new StoriesFragment$ComposeContent$3$2$6$2$1(0, viewModel2, StoriesViewModel.class, "playStarAndGemsSound", "playStarAndGemsSound()V", 0);
                        slideComposer.updateRememberedValue(reference2);
                        remembered2 = reference2;
                    }
                    Function0 onStarAndGems = (Function0) (FunctionRef) remembered2;
                    StoriesViewModel viewModel3 = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged3 = slideComposer.changedInstance(viewModel3);
                    Object remembered3 = slideComposer.rememberedValue();
                    if (viewModelChanged3 || remembered3 == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$3$1 reference3 = new StoriesFragment$ComposeContent$3$2$6$3$1(0, viewModel3, StoriesViewModel.class, "playConfettiSound", "playConfettiSound()V", 0);
                        slideComposer.updateRememberedValue(reference3);
                        remembered3 = reference3;
                    }
                    Function0 onConfetti = (Function0) (FunctionRef) remembered3;
                    StoriesViewModel viewModel4 = (StoriesViewModel) this.fragment.viewModel;
                    // The completion flag and the count are both obtained through the same
                    // composer as the rest of the slide, from the view model's lessonCompletedFlag
                    // and lessonCompletedCount.
                    boolean completionFlag = (Boolean) androidx.lifecycle.compose.a.c(viewModel4.lessonCompletedFlag, slideComposer).getValue();
                    StoriesViewModel viewModel5 = (StoriesViewModel) this.fragment.viewModel;
                    // The three sound callbacks are passed in sparkle, star-and-gems, confetti
                    // order, followed by the flag and the count unwrapped to primitives.
                    StoryCompletionViews.showLessonCompleted(data, onSparkle, onStarAndGems, onConfetti, completionFlag, ((Number) androidx.lifecycle.compose.a.c(viewModel5.lessonCompletedCount, slideComposer).getValue()).intValue(), slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    // Hidden case: an empty group keeps the start and end calls paired while
                    // drawing nothing.
                    slideComposer.startReplaceGroup(1870965239);
                    slideComposer.endGroup(false);
                }
                // Closes the outer group opened at the start of this branch; every branch below
                // ends the same way.
                slideComposer.endGroup(false);
            } else if (slide instanceof ScenarioCompletedSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1871061804);
                // The first slide is always shown
                if (((Boolean) this.showStarSlide.getValue()).booleanValue() || index == 0) {
                    slideComposer.startReplaceGroup(1871134995);
                    // Unlike the lesson branch, the whole slide object rather than its data is
                    // handed to the view, together with the star-and-gems and confetti callbacks.
                    ScenarioCompletedSlide scenarioSlide = (ScenarioCompletedSlide) slide;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$4$1 reference = new StoriesFragment$ComposeContent$3$2$6$4$1(0, viewModel, StoriesViewModel.class, "playStarAndGemsSound", "playStarAndGemsSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    Function0 onStarAndGems = (Function0) (FunctionRef) remembered;
                    StoriesViewModel viewModel2 = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged2 = slideComposer.changedInstance(viewModel2);
                    Object remembered2 = slideComposer.rememberedValue();
                    if (viewModelChanged2 || remembered2 == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$5$1 reference2 = new StoriesFragment$ComposeContent$3$2$6$5$1(0, viewModel2, StoriesViewModel.class, "playConfettiSound", "playConfettiSound()V", 0);
                        slideComposer.updateRememberedValue(reference2);
                        remembered2 = reference2;
                    }
                    // The confetti reference is cast inline here instead of being held in a named
                    // local.
                    StoryCompletionViews.showScenarioCompleted(scenarioSlide, onStarAndGems, (Function0) (FunctionRef) remembered2, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1871477111);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof VocabularySlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1871556595);
                // There is no index-0 exception here: a vocabulary slide on the first page stays
                // hidden while its flag is false.
                if (((Boolean) this.showVocabularySlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1871616332);
                    ComposeUtils2.showVocabularySlide(((VocabularySlide) slide).data, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1871719159);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof VocabularyProgressSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1871809183);
                if (((Boolean) this.showVocabularyProgress.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1871878530);
                    // The slide's data is passed with no callback, so nothing is remembered in
                    // this branch.
                    VocabularyProgressViewKt.DimmedBackground(((VocabularyProgressSlide) slide).data, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1871990967);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof TextSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1872073799);
                if (((Boolean) this.showTextSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1872132575);
                    String text = ((TextSlide) slide).text;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$6$1 reference = new StoriesFragment$ComposeContent$3$2$6$6$1(0, viewModel, StoriesViewModel.class, "playStarsSound", "playStarsSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // LinkText takes 0 and the composer first, then the text and the stars-sound
                    // callback, an argument order unlike most of the other slide views.
                    AlertDialog2.LinkText(0, slideComposer, text, (Function0) (FunctionRef) remembered);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1872370903);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof TitleSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1872450573);
                if (((Boolean) this.showTitleSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1872506466);
                    String title = ((TitleSlide) slide).title;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$7$1 reference = new StoriesFragment$ComposeContent$3$2$6$7$1(0, viewModel, StoriesViewModel.class, "playStarsSound", "playStarsSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // Same argument order as the text slide. The two branches keep separate
                    // remembered references to playStarsSound because each sits in its own group.
                    TitleSlideViews.showTitleSlide(0, slideComposer, title, (Function0) (FunctionRef) remembered);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1872741911);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof DailyWordSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1872827099);
                if (((Boolean) this.showDailyWordSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1872887797);
                    DailyWordData dailyWord = ((DailyWordSlide) slide).data;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$8$1 reference = new StoriesFragment$ComposeContent$3$2$6$8$1(0, viewModel, StoriesViewModel.class, "playDailyWordSlideSound", "playDailyWordSlideSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The daily word view gets the slide data and the remembered reference to
                    // playDailyWordSlideSound.
                    DailyWordSlideViewKt.DailyWordSlideView(dailyWord, (Function0) (FunctionRef) remembered, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1873135735);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof CardSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1873220675);
                if (((Boolean) this.showCardSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1873281373);
                    CardSlideData cardData = ((CardSlide) slide).data;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    // The card view gets the view model's streakState directly alongside the
                    // slide's card data, with no remembered callback.
                    WeekdayStreakUi.DayRowItem(cardData, viewModel.streakState, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1873521623);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof SkillsSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1873603494);
                if (((Boolean) this.showSkillsSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1873661309);
                    SkillsData skills = ((SkillsSlide) slide).data;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$9$1 reference = new StoriesFragment$ComposeContent$3$2$6$9$1(0, viewModel, StoriesViewModel.class, "playSkillsSound", "playSkillsSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The skills view gets the slide data and the remembered reference to
                    // playSkillsSound.
                    SkillsSlideViews.showSkillsSlide(skills, (Function0) (FunctionRef) remembered, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1873901559);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof EtaSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1873974874);
                if (((Boolean) this.showEtaSlide.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1874029806);
                    // The eta slide passes none of its own data on; the view receives only the
                    // composer and 0.
                    EtaComposables.showEtaSlide(slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1874099959);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else if (slide instanceof DailyWordTeaserSlide) {
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1874191347);
                if (((Boolean) this.showDailyWordTeaser.getValue()).booleanValue()) {
                    slideComposer.startReplaceGroup(1874257811);
                    DailyWordTeaserData teaser = ((DailyWordTeaserSlide) slide).data;
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    boolean viewModelChanged = slideComposer.changedInstance(viewModel);
                    Object remembered = slideComposer.rememberedValue();
                    if (viewModelChanged || remembered == ComposerCompanion.empty) {
                        StoriesFragment$ComposeContent$3$2$6$10$1 reference = new StoriesFragment$ComposeContent$3$2$6$10$1(0, viewModel, StoriesViewModel.class, "playDailyWordTeaserSound", "playDailyWordTeaserSound()V", 0);
                        slideComposer.updateRememberedValue(reference);
                        remembered = reference;
                    }
                    // The teaser view gets the slide data and the remembered reference to
                    // playDailyWordTeaserSound.
                    DailyWordTeaserComposables.showDailyWordTeaser(teaser, (Function0) (FunctionRef) remembered, slideComposer, 0);
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1874507671);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            } else {
                // Slide types are matched in a fixed order. A slide that is none of the listed
                // types and not a BrandedLoadingSlide ends the call by throwing what
                // ComposeErrors.unexpectedState returns, before any group for it is opened.
                if (!(slide instanceof BrandedLoadingSlide)) {
                    throw ComposeErrors.unexpectedState((UiComposerImpl) composer, 1861443745, false);
                }
                UiComposerImpl slideComposer = (UiComposerImpl) composer;
                slideComposer.startReplaceGroup(1874593479);
                // Visibility here comes from the slide's own visible field, not from a
                // StateHolder, so the constructor takes no flag for this type.
                if (((BrandedLoadingSlide) slide).visible) {
                    slideComposer.startReplaceGroup(1874637840);
                    StoriesViewModel viewModel = (StoriesViewModel) this.fragment.viewModel;
                    // The loading text is read from the view model's loadingText stream at this
                    // call and cast to String; null is passed as the third argument.
                    BrandedLoadingHTKt.showBrandedLoading(0, slideComposer, null, (String) ((ValueStream) viewModel.loadingText).getValue());
                    slideComposer.endGroup(false);
                } else {
                    slideComposer.startReplaceGroup(1874767575);
                    slideComposer.endGroup(false);
                }
                slideComposer.endGroup(false);
            }
        } else {
            // When the skip check fails, the composer jumps past this call's group and keeps what
            // the previous pass drew; no slide is read or logged.
            UiComposerImpl skippedComposer = (UiComposerImpl) composer;
            skippedComposer.skipToGroupEnd();
        }
        // Unit is returned on both the executed and the skipped path.
        return Unit.INSTANCE;
    }
}
