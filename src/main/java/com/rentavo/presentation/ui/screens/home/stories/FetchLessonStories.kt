/*
 * Loads the story slides for a lesson, turns each domain slide into its UI state and publishes the
 * list for the screen. The view model is marked busy, then the use case's Result is handed back to
 * the caller unchanged, so the caller sees the same success or failure. A failure is only shown as
 * an error message. A success is mapped slide by slide, with achievement keys picking animation
 * resources and empty new-words slides dropped. The mapped list replaces mutableGifUrls only when
 * at least one slide survives; an empty list is reported as a runtime error and leaves the
 * previous value in place.
 */
package com.rentavo.presentation.ui.screens.home.stories

import com.rentavo.app.R
import unnamed.DailyWord
import unnamed.DailyWordTeaser
import unnamed.DailyWordTeaserUi
import unnamed.DailyWordTeaserUiValue
import unnamed.DailyWordUi
import unnamed.DailyWordValue2
import unnamed.DayStreakGoalValue
import unnamed.DayStreakSlide
import unnamed.DayStreakUi
import unnamed.EtaSlide
import unnamed.EtaUiState
import unnamed.HomeStoriesData
import unnamed.LessonCompletedSlide
import unnamed.LessonCompletedUi
import unnamed.NewWordsSlide
import unnamed.NewWordsUIState
import unnamed.PerfectSlide
import unnamed.PerfectUIState
import unnamed.ScenarioCompletedSlide
import unnamed.ScenarioCompletedUi
import unnamed.ScenarioCompletedUiValue
import unnamed.SkillProgressUi
import unnamed.SkillsSlide
import unnamed.SkillsUiState
import unnamed.SlideInfo
import unnamed.StoryDayData
import unnamed.StoryUiState
import unnamed.TakeawaySlide
import unnamed.TakeawayTeaserUiState
import unnamed.UiValue
import unnamed.VocabularyProgress
import unnamed.VocabularyProgressUi
import unnamed.VocabularyProgressUiValue
import unnamed.WordSlide
import unnamed.WordUiState2

/**
 * The long when below, with one branch per slide type, is what raises the cyclomatic complexity
 * that this annotation suppresses.
 */
@Suppress("CyclomaticComplexMethod")
internal suspend fun StoriesViewModel.fetchLessonStories(lessonId: String): Result<SlideInfo> {
    setBusy()

    // also runs the error and success handling as side effects and returns the original Result, so
    // the caller receives exactly what storyUseCase returned. Only one of the two blocks below
    // runs, since a Result holds either an exception or a value.
    return storyUseCase(lessonId).also { result ->
        result.exceptionOrNull()?.let { throwable ->
            showErrorMessage(
                errorMessage = "",
                throwable = throwable,
                isNetworkConnectionError = false,
            )
        }

        // mapNotNull keeps the server's slide order and drops any branch that yields null; only
        // the NewWordsSlide branch can do that. The when has no else branch, so it must cover
        // every slide type, and a new slide subtype needs its own branch here before this
        // compiles.
        result.getOrNull()?.let { slideInfo ->
            val uiList = slideInfo.slides.mapNotNull { slideValue ->
                when (slideValue) {
                    is LessonCompletedSlide ->
                        LessonCompletedUi(
                            header = slideValue.type.name,
                            data = HomeStoriesData(
                                minutes = slideValue.data.minutes,
                                xp = slideValue.data.xp,
                                gems = slideValue.data.gems,
                                stars = slideValue.data.stars,
                                isPerfectLesson = slideValue.data.isPerfectLesson,
                                streakCount = slideValue.data.streakCount,
                                gif1 =
                                if (slideValue.data.achievements.contains("pronunciation_pro")) {
                                    // Each achievement key switches on one animation on its own.
                                    // For example, achievements ["complex_word", "daily_word"]
                                    // give gif1 null, gif2 anim_impressive_word, gif3 null and
                                    // dailyWord "daily_word". Keys not checked here are ignored.
                                    R.raw.anim_pronunciation_improve
                                } else {
                                    null
                                },
                                gif2 =
                                if (slideValue.data.achievements.contains("complex_word")) {
                                    R.raw.anim_impressive_word
                                } else {
                                    null
                                },
                                gif3 =
                                if (slideValue.data.achievements.contains("perfect_sentence")) {
                                    R.raw.anim_perfect_responce
                                } else {
                                    null
                                },
                                // The matching achievement key itself, or null when absent
                                dailyWord = slideValue.data.achievements.find { it == "daily_word" },
                                tip = slideValue.data.tip,
                            ),
                        )

                    is ScenarioCompletedSlide ->
                        ScenarioCompletedUi(
                            header = slideValue.type.name,
                            data = ScenarioCompletedUiValue(
                                minutes = slideValue.data.minutes,
                                xp = slideValue.data.xp,
                                gems = slideValue.data.gems,
                                gif1 =
                                if (slideValue.data.achievements.contains("pronunciation_pro")) {
                                    // The achievement-to-animation rules match the lesson slide,
                                    // but this UI value has no stars, perfect-lesson flag, streak
                                    // count or tip.
                                    R.raw.anim_pronunciation_improve
                                } else {
                                    null
                                },
                                gif2 =
                                if (slideValue.data.achievements.contains("complex_word")) {
                                    R.raw.anim_impressive_word
                                } else {
                                    null
                                },
                                gif3 =
                                if (slideValue.data.achievements.contains("perfect_sentence")) {
                                    R.raw.anim_perfect_responce
                                } else {
                                    null
                                },
                                dailyWord = slideValue.data.achievements.find { it == "daily_word" },
                            ),
                        )

                    is NewWordsSlide ->
                        if (slideValue.newWords > 0) {
                            // A new-words slide with a zero or negative count maps to null and is
                            // left out of the list; for example, newWords 3 keeps the slide and
                            // newWords 0 drops it.
                            NewWordsUIState(
                                header = slideValue.type.name,
                                words = slideValue.newWords,
                            )
                        } else {
                            null
                        }

                    is PerfectSlide ->
                        PerfectUIState(
                            header = slideValue.type.name,
                            text = slideValue.text,
                        )

                    is SkillsSlide ->
                        SkillsUiState(
                            header = slideValue.type.name,
                            data = UiValue(
                                speaking =
                                SkillProgressUi(
                                    slideValue.data.speaking.from,
                                    slideValue.data.speaking.to,
                                ),
                                listening =
                                SkillProgressUi(
                                    slideValue.data.listening.from,
                                    slideValue.data.listening.to,
                                ),
                                complexity =
                                SkillProgressUi(
                                    slideValue.data.complexity.from,
                                    slideValue.data.complexity.to,
                                ),
                            ),
                        )

                    is VocabularyProgress ->
                        VocabularyProgressUi(
                            header = slideValue.type.name,
                            data = VocabularyProgressUiValue(
                                initial = slideValue.data.initial,
                                addition = slideValue.data.addition,
                            ),
                        )

                    is WordSlide ->
                        WordUiState2(
                            header = slideValue.type.name,
                            word = slideValue.word,
                        )

                    is DailyWord ->
                        DailyWordUi(
                            header = slideValue.type.name,
                            data =
                            DailyWordValue2(
                                word = slideValue.data.word,
                                totalWordsOwned = slideValue.data.totalWordsOwned,
                                messageText = slideValue.data.messageText,
                            ),
                        )

                    is DayStreakSlide ->
                        DayStreakUi(
                            header = slideValue.type.name,
                            data = StoryDayData(
                                daysData = slideValue.data.streakDays,
                                goal =
                                slideValue.data.goals.map {
                                    // Each goal keeps only its name and completed flag, in the
                                    // same order as the source list.
                                    DayStreakGoalValue(
                                        it.name,
                                        it.completed,
                                    )
                                },
                                showStreakOnSlide = slideValue.data.showStreakOnSlide,
                            ),
                        )

                    is EtaSlide ->
                        EtaUiState(
                            header = slideValue.type.name,
                        )

                    is DailyWordTeaser ->
                        DailyWordTeaserUi(
                            header = slideValue.type.name,
                            data = DailyWordTeaserUiValue(
                                word = slideValue.data.word,
                            ),
                        )

                    is TakeawaySlide ->
                        TakeawayTeaserUiState(
                            header = slideValue.type.name,
                            takeaways = slideValue.takeaways,
                        )
                }
            }

            val newUiList = StoryUiState(uiList)
            // An empty mapped list is reported instead of published, so the last published
            // StoryUiState stays as it was. This happens when no slides came back, or only
            // new-words slides with no words.
            if (uiList.isEmpty()) {
                // The exception is only reported, not thrown, so the Result returned above is
                // still a success for the caller.
                reportRuntimeError(IllegalStateException("No slides"))
            } else {
                // The whole list is assigned at once after mapping has finished, so observers of
                // mutableGifUrls never see a partly mapped list.
                mutableGifUrls.value = newUiList
            }
        }
    }
}
