/*
 * Loads cached lesson feedback and converts it into UI models, rewriting every pronunciation phone
 * through the transcription use case. The result is then published into the view state. Saved
 * words are loaded first so that each mistake word can be flagged as already saved. Every step
 * runs inside mapCatching, so a missing entry, an unmatched feedback type or any thrown error ends
 * as a failed Result, which is reported before the screen navigates back. On success the raw
 * LessonFeedback is returned, not the UI model.
 */
package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.common.usecase.PhoneTranscriptionUseCase
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi.Companion.withPronunciationFeedback
import com.rentavo.presentation.parcelable.feedback.PronunciationFeedbackUi.WordUi
import com.rentavo.presentation.ui.core.navdirections.reportError
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import unnamed.ErrorSpan
import unnamed.GrammarUiState
import unnamed.LessonFeedback
import unnamed.PhraseDetails
import unnamed.WordState
import unnamed.clean
import unnamed.toPronunciationFeedbackUi

@Suppress("LongMethod")
internal suspend fun ChatFeedbackViewModel.initialiseLessonFeedbackLoad(
    args: ChatFeedbackFragmentArguments,
): Result<LessonFeedback> {
    // Loaded before the fetch so the mistake-word flags below can test membership against it.
    val savedWords = loadSavedWords()

    // Nothing cached under the key is a failure too.
    return fetchAudioUseCase.getSavedFeedback(args.feedbackCacheKey).mapCatching { requireNotNull(it) }
        .mapCatching { lessonFeedback ->
            val phraseFeedbackType =
                requireNotNull(
                    PhraseFeedbackTypeUi.entries.find {
                        // Matching is case-insensitive on enum names, so a type "Foo" would match
                        // an entry FOO. No match leaves null, requireNotNull throws, and the whole
                        // load fails.
                        it.name.lowercase() == lessonFeedback.phraseFeedbackType.lowercase()
                    }
                )

            // Grammar comments that are not ErrorSpan instances are dropped by filterIsInstance.
            // Pronunciation feedback is converted as-is here, and its phones are rewritten below.
            val lessonFeedbackUi = LessonFeedbackUi(
                lessonId = lessonFeedback.lessonUuid,
                messageId = lessonFeedback.messageId,
                inActiveLesson = lessonFeedback.inActiveLesson,
                initialFeedbackType = phraseFeedbackType,
                grammarFeedback = GrammarFeedbackUi(
                    text = lessonFeedback.grammarFeedback.text,
                    rephrase = lessonFeedback.grammarFeedback.rephrase,
                    errorCategory = lessonFeedback.grammarFeedback.errorCategory,
                    // The comments are the gateway's ErrorSpans, field for field.
                    comments = ArrayList(lessonFeedback.grammarFeedback.comments.filterIsInstance<ErrorSpan>().map { comment ->
                        GrammarFeedbackUi.CommentUi(
                            startIndex = comment.startIndex,
                            endIndex = comment.endIndex,
                            original = comment.type,
                            correction = comment.explain,
                            details = comment.content
                        )
                    }),
                    rephraseState = lessonFeedback.grammarFeedback.rephraseState,
                    fixedText = lessonFeedback.grammarFeedback.fixedText,
                    isNonsense = lessonFeedback.grammarFeedback.isNonsense,
                    isPerfect = lessonFeedback.grammarFeedback.isPerfect
                ),
                pronunciationFeedback = lessonFeedback.pronunciationFeedback.toPronunciationFeedbackUi()
            )

            val pronFeedback = lessonFeedbackUi.pronunciationFeedback
            // allWords and mistakeWords are rewritten independently, so both carry transcribed
            // phones; the phrase details below use only mistakeWords.
            val updatedPronunciationFeedback =
                pronFeedback.copy(
                    allWords = feedbackUseCase.rewritePhones(pronFeedback.allWords),
                    mistakeWords = feedbackUseCase.rewritePhones(pronFeedback.mistakeWords)
                )

            val updatedLessonFeedbackUi =
                lessonFeedbackUi
                    .withPronunciationFeedback(updatedPronunciationFeedback)

            // Produces one WordState per mistake word, with the unnamed second argument fixed to
            // false. saved is true when the word's text, after clean() and lowercase(), appears in
            // savedWords.
            val phraseWords =
                updatedLessonFeedbackUi
                    .pronunciationFeedback
                    .mistakeWords
                    .map { phoneWord ->
                        WordState(
                            word = phoneWord,
                            false,
                            saved = phoneWord.text.clean().lowercase() in savedWords
                        )
                    }
                    .toImmutableList()
            // Replaces the feedback, resets grammarState to a fresh GrammarUiState and sets new
            // phrase details. The existing rephrase state is kept apart from its text and a
            // cleared practiceHeader.
            uiState.update {
                it.copy(
                    feedback = updatedLessonFeedbackUi,
                    grammarState = GrammarUiState(),
                    phraseDetails = PhraseDetails(
                        words = phraseWords
                    ),
                    rephraseUiState = it.rephraseUiState.copy(
                        text = updatedLessonFeedbackUi.grammarFeedback.rephrase,
                        practiceHeader = null
                    )
                )
            }
            lessonFeedback
        }
        .onFailure { error ->
            reportError(error)
            // Failures from the fetch and from every mapping step reach here, and are reported
            // before navigateBack(null).
            navigateBack(null)
        }
}

/** Rewrites each phone of the words' syllables into its transcription, in order. */
private suspend fun PhoneTranscriptionUseCase.rewritePhones(words: List<WordUi>): List<WordUi> =
    words.map { word ->
        word.copy(syllables = word.syllables.map { syllable ->
            syllable.copy(phones = syllable.phones.map { it.copy(text = transcribePhone(it.text)) })
        })
    }
