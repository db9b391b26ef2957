/*
 * Handles a page selection in a stories pager. When the chosen index differs from the current one,
 * it stores the index, cancels and clears the view model's pending jobs, hides the takeaway view,
 * and then styles the page by the runtime type of its entry in items. Each known page type sets
 * its own visibility flag to true, a background color list, and the first and second text colors,
 * plus the third on every page type except the takeaway teaser. The takeaway teaser also starts a
 * view-model animation over a list of status strings. All of this state lives in MutableState
 * objects passed in through the constructor.
 */
package com.rentavo.presentation.ui.screens.home.stories;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.rentavo.app.R;
import com.rentavo.presentation.ui.core.BaseViewModel;

import unnamed.AbstractMutableIntState;
import unnamed.AchievementUiState;
import unnamed.ColorConstants;
import unnamed.ColorValue2;
import unnamed.ErrorReporter;
import unnamed.EtaUiState;
import unnamed.GoalUiState;
import unnamed.IndexOverflowHelper;
import unnamed.Job;
import unnamed.LessonUiState;
import unnamed.MutableIntState;
import unnamed.MutableState;
import unnamed.NewWordsUIState;
import unnamed.PerfectUIState;
import unnamed.ScenarioUiState;
import unnamed.SkillsUiState;
import unnamed.StreakUiState;
import unnamed.TakeawayTeaserUiState;
import unnamed.UiState;
import unnamed.VoiceUiState;
import unnamed.WordUiState2;

public final class StoriesTabSelectListener implements Function1 {
    public final StoriesFragment fragment;
    public final MutableState takeawayVisible;
    /**
     * Page entries indexed by pager position; the runtime type of each entry decides how its page
     * is styled.
     */
    public final ArrayList items;
    public final MutableState lessonVisible;
    public final MutableState backgroundColors;
    public final MutableState scenarioVisible;
    public final MutableState newWordsVisible;
    public final MutableState achievementVisible;
    public final MutableState perfectVisible;
    public final MutableState wordVisible;
    public final MutableState streakVisible;
    public final MutableState goalVisible;
    public final MutableState skillsVisible;
    public final MutableState etaVisible;
    public final MutableState voiceVisible;
    /**
     * Holds the current page index, and invoke compares against it, so selecting the page already
     * shown does nothing.
     */
    public final MutableIntState pagerState;
    /**
     * thirdColor, firstColor and secondColor are written only through the StoriesFragment setters.
     */
    public final MutableState thirdColor;
    public final MutableState firstColor;
    public final MutableState secondColor;

    public StoriesTabSelectListener(StoriesFragment fragment, MutableState takeawayVisible, ArrayList items, MutableState lessonVisible, MutableState backgroundColors, MutableState scenarioVisible, MutableState newWordsVisible, MutableState achievementVisible, MutableState perfectVisible, MutableState wordVisible, MutableState streakVisible, MutableState goalVisible, MutableState skillsVisible, MutableState etaVisible, MutableState voiceVisible, MutableIntState pagerState, MutableState thirdColor, MutableState firstColor, MutableState secondColor) {
        this.fragment = fragment;
        this.takeawayVisible = takeawayVisible;
        this.items = items;
        this.lessonVisible = lessonVisible;
        this.backgroundColors = backgroundColors;
        this.scenarioVisible = scenarioVisible;
        this.newWordsVisible = newWordsVisible;
        this.achievementVisible = achievementVisible;
        this.perfectVisible = perfectVisible;
        this.wordVisible = wordVisible;
        this.streakVisible = streakVisible;
        this.goalVisible = goalVisible;
        this.skillsVisible = skillsVisible;
        this.etaVisible = etaVisible;
        this.voiceVisible = voiceVisible;
        this.pagerState = pagerState;
        this.thirdColor = thirdColor;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
    }

    @Override
    public final Object invoke(Object page) {
        int pageIndex = (Integer) page;
        AbstractMutableIntState pager = (AbstractMutableIntState) this.pagerState;
        if (pageIndex != pager.getValue()) {
            pager.setValue(pageIndex);
            // Cancel the view model's pending jobs before switching pages
            ArrayList jobs = ((StoriesViewModel) this.fragment.viewModel).jobs;
            for (Job job : (ArrayList<Job>) jobs) {
                job.cancel(null);
            }
            // Clearing after cancelling stops the list from keeping cancelled jobs, and because it
            // happens before any branch below launches new work, that new work is not cancelled by
            // this loop.
            jobs.clear();
            // Only takeawayVisible is reset to false; this method only ever sets the other
            // visibility flags to true, so a flag raised by an earlier page stays true.
            this.takeawayVisible.setValue(Boolean.FALSE);
            // Throws IndexOutOfBoundsException when pageIndex falls outside items, and by then the
            // pager value and the job list have already been changed.
            UiState uiState = (UiState) this.items.get(pageIndex);
            if (uiState instanceof LessonUiState) {
                this.lessonVisible.setValue(Boolean.TRUE);
                // Lesson and scenario pages share the same two-stop background and the same x, u
                // and F text colors.
                ColorValue2[] colors = {new ColorValue2(ColorConstants.t), new ColorValue2(ColorConstants.s)};
                this.backgroundColors.setValue(IndexOverflowHelper.listOf(colors));
                StoriesFragment.setThirdColor(this.thirdColor, ColorConstants.x);
                StoriesFragment.setFirstColor(this.firstColor, ColorConstants.u);
                StoriesFragment.setSecondColor(this.secondColor, ColorConstants.F);
            } else if (uiState instanceof ScenarioUiState) {
                this.scenarioVisible.setValue(Boolean.TRUE);
                ColorValue2[] colors2 = {new ColorValue2(ColorConstants.t), new ColorValue2(ColorConstants.s)};
                this.backgroundColors.setValue(IndexOverflowHelper.listOf(colors2));
                StoriesFragment.setThirdColor(this.thirdColor, ColorConstants.x);
                StoriesFragment.setFirstColor(this.firstColor, ColorConstants.u);
                StoriesFragment.setSecondColor(this.secondColor, ColorConstants.F);
            } else if (uiState instanceof NewWordsUIState) {
                this.newWordsVisible.setValue(Boolean.TRUE);
                // From here through the voice page, each type takes its own prebuilt background
                // from ColorConstants and uses e for all three text colors, with the third one
                // modified.
                this.backgroundColors.setValue(ColorConstants.d1);
                long textColor = ColorConstants.e;
                // The third color is textColor copied with its first float set to 0.5; default
                // mask 14 (bits 1–3) leaves the other three floats at their defaults.
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof AchievementUiState) {
                this.achievementVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.e1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof PerfectUIState) {
                this.perfectVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.f1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof WordUiState2) {
                this.wordVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.g1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof StreakUiState) {
                this.streakVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.k1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof GoalUiState) {
                this.goalVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.h1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof SkillsUiState) {
                this.skillsVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.i1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof EtaUiState) {
                this.etaVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.j1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof VoiceUiState) {
                this.voiceVisible.setValue(Boolean.TRUE);
                this.backgroundColors.setValue(ColorConstants.l1);
                long textColor = ColorConstants.e;
                StoriesFragment.setThirdColor(this.thirdColor, ColorValue2.copy$default(textColor, 0.5f, 0.0f, 0.0f, 0.0f, 14));
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else if (uiState instanceof TakeawayTeaserUiState) {
                StoriesViewModel socModel = (StoriesViewModel) this.fragment.viewModel;
                // Five resource ids, the first and last being the same one, handed to the takeaway
                // animation in this order.
                List messages = IndexOverflowHelper.listOf(new Integer[]{R.string.str_reviewing_grammar, R.string.str_analyzing_pronunciation, R.string.str_assessing_vocabulary, R.string.str_evaluating_fluency, R.string.str_reviewing_grammar});
                // Default mask 15 marks the four leading nullable parameters as defaulted, so only
                // the animation block is supplied.
                BaseViewModel.launchInViewModel$default(socModel, null, null, null, null, new StoriesViewModel$startingTakeawayAnimation$1(messages, socModel, null), 15);
                this.takeawayVisible.setValue(Boolean.TRUE);
                // Three background stops, each a copy of a base color with its first float
                // replaced (0.93, 0.85, 0.95) and mask 14 defaulting the other three.
                ColorValue2[] colors3 = {new ColorValue2(ColorValue2.copy$default(ColorConstants.E, 0.93f, 0.0f, 0.0f, 0.0f, 14)), new ColorValue2(ColorValue2.copy$default(ColorConstants.t0, 0.85f, 0.0f, 0.0f, 0.0f, 14)), new ColorValue2(ColorValue2.copy$default(ColorConstants.t0, 0.95f, 0.0f, 0.0f, 0.0f, 14))};
                this.backgroundColors.setValue(IndexOverflowHelper.listOf(colors3));
                // thirdColor is not set on this page, so it keeps the value from the page shown
                // before.
                long textColor = ColorConstants.e;
                StoriesFragment.setFirstColor(this.firstColor, textColor);
                StoriesFragment.setSecondColor(this.secondColor, textColor);
            } else {
                // An unrecognized entry type is reported and null is returned, although the pager
                // index, the jobs and the takeaway flag were already changed above.
                ErrorReporter.report();
                return null;
            }
        }
        return Unit.INSTANCE;
    }
}
