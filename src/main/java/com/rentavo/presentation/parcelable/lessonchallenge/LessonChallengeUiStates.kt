/*
 * Supplies four fixed challenge states, one each for the daily word, engagement, speaking and
 * personalized types, plus a mapper from the domain challenge model. Together the samples cover
 * every content variant, including Empty. The mapper copies the scalar fields across unchanged and
 * converts only the content, handing daily words to DailyWordUiStateMapper and rebuilding example
 * messages as ExampleMessageUi.
 */
package com.rentavo.presentation.parcelable.lessonchallenge

import com.rentavo.domain.entities.LessonChallengeLevel
import com.rentavo.domain.entities.LessonChallengeType
import unnamed.DailyWordUiStateMapper
import unnamed.EmptyContentBase
import unnamed.ExampleMessages
import unnamed.ExampleWordsContent
import unnamed.LessonChallenge
import unnamed.DailyWordChallengeContent

object LessonChallengeUiStates {
    /**
     * Only sample whose content comes from the mapper's DEFAULT daily word rather than literal
     * data.
     */
    val kind: LessonChallengeUiState =
        LessonChallengeUiState(
            id = "daily-word-1",
            type = LessonChallengeType.DAILY_WORD,
            level = LessonChallengeLevel.BEGINNER,
            gems = 5,
            stars = 5,
            owned = true,
            title = "Daily word",
            content = LessonChallengeContentUi.DailyWord(DailyWordUiStateMapper.DEFAULT),
        )

    /**
     * Engagement sample using example messages; its single message has no audio URL.
     */
    val engagement: LessonChallengeUiState =
        LessonChallengeUiState(
            id = "speaking-1",
            type = LessonChallengeType.ENGAGEMENT,
            level = LessonChallengeLevel.BEGINNER,
            gems = 5,
            stars = 5,
            owned = false,
            title = "Ask Rentavo for her opinion on anything.",
            content = LessonChallengeContentUi.ExampleMessages(
                listOf(ExampleMessageUi("What do you think about AI?", null)),
            ),
        )

    val speaking: LessonChallengeUiState =
        LessonChallengeUiState(
            id = "speaking-2",
            type = LessonChallengeType.SPEAKING,
            level = LessonChallengeLevel.BEGINNER,
            gems = 5,
            stars = 5,
            owned = false,
            title = "Use an example. Use phrases like \"for example…\".",
            content = LessonChallengeContentUi.Empty,
        )

    val personalized: LessonChallengeUiState =
        LessonChallengeUiState(
            id = "personalized-1",
            type = LessonChallengeType.PERSONALIZED,
            level = LessonChallengeLevel.BEGINNER,
            gems = 5,
            stars = 5,
            owned = true,
            title = "Use the phoneme ‘th’ 4 times in the lesson.",
            content = LessonChallengeContentUi.ExampleWords(
                listOf("think", "thought", "through", "thorough"),
            ),
        )

    /**
     * Maps a domain challenge to its UI state; the shown title comes from the caller, not the
     * receiver, while id, type, level, gems, stars and owned are copied as they are.
     */
    fun LessonChallenge.toUiState(title: String): LessonChallengeUiState {
        // This when is an expression with no else branch, so it compiles only while its branches
        // cover every content type; a new type needs a branch here.
        val content = when (val challengeContent = content) {
            is DailyWordChallengeContent -> LessonChallengeContentUi.DailyWord(
                word = DailyWordUiStateMapper.toUiState(challengeContent.studentDailyWord),
            )

            is ExampleWordsContent -> LessonChallengeContentUi.ExampleWords(
                words = challengeContent.words,
            )

            is ExampleMessages -> LessonChallengeContentUi.ExampleMessages(
                messages = challengeContent.messages.map { message ->
                    ExampleMessageUi(text = message.text, audioUrl = message.audioUrl)
                },
            )
            // Matched by equality with the EmptyContentBase object, not by a type check.
            EmptyContentBase -> LessonChallengeContentUi.Empty
        }
        return LessonChallengeUiState(
            id = id,
            type = type,
            level = level,
            gems = gems,
            stars = stars,
            owned = owned,
            title = title,
            content = content,
        )
    }
}
