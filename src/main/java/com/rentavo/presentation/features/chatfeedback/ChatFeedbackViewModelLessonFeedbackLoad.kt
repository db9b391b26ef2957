package com.rentavo.presentation.features.chatfeedback

import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import com.rentavo.presentation.parcelable.feedback.GrammarFeedbackUi
import com.rentavo.presentation.parcelable.feedback.LessonFeedbackUi
import com.rentavo.presentation.ui.core.navdirections.reportError
import unnamed.GrammarFeedbackState
import unnamed.LessonFeedback
import unnamed.PhraseDetails
import unnamed.WordState
import unnamed.clean
import unnamed.toImmutableList
import unnamed.toPronunciationFeedbackUi

@Suppress("LongMethod")
internal suspend fun ChatFeedbackViewModel.initialiseLessonFeedbackLoad(
    args: ChatFeedbackFragmentArguments,
): Result<LessonFeedback> {
    // Saved words are loaded first so that each mistake word can be marked as saved below.
    val savedWords = loadSavedWords()

    return feedbackUseCase.getSavedFeedback(args.feedbackCacheKey)
        .onSuccess { lessonFeedback ->
            val phraseFeedbackType =
                requireNotNull(
                    PhraseFeedbackTypeUi.entries.find {
                        it.name.lowercase() == lessonFeedback.phraseFeedbackType.lowercase()
                    }
                )

            val lessonFeedbackUi = LessonFeedbackUi(
                lessonId = lessonFeedback.lessonUuid,
                messageId = lessonFeedback.messageId,
                inActiveLesson = lessonFeedback.inActiveLesson,
                initialFeedbackType = phraseFeedbackType,
                grammarFeedback = GrammarFeedbackUi(
                    text = lessonFeedback.grammarFeedback.text,
                    rephrase = lessonFeedback.grammarFeedback.rephrase,
                    errorCategory = lessonFeedback.grammarFeedback.errorCategory,
                    comments = lessonFeedback.grammarFeedback.comments.map { comment ->
                        GrammarFeedbackUi.CommentUi(
                            startIndex = comment.startIndex,
                            endIndex = comment.endIndex,
                            original = comment.original,
                            correction = comment.correction,
                            details = comment.details
                        )
                    },
                    rephraseState = lessonFeedback.grammarFeedback.rephraseState,
                    fixedText = lessonFeedback.grammarFeedback.fixedText,
                    isNonsense = lessonFeedback.grammarFeedback.isNonsense,
                    isPerfect = lessonFeedback.grammarFeedback.isPerfect
                ),
                pronunciationFeedback = lessonFeedback.pronunciationFeedback.toPronunciationFeedbackUi()
            )

            val pronFeedback = lessonFeedbackUi.pronunciationFeedback
            // Both word lists go through rewritePhones, so the mistake words used below carry
            // rewritten phones.
            val updatedPronunciationFeedback =
                pronFeedback.copy(
                    allWords = phoneTranscriptionUseCase.rewritePhones(pronFeedback.allWords),
                    mistakeWords = phoneTranscriptionUseCase.rewritePhones(pronFeedback.mistakeWords)
                )

            val updatedLessonFeedbackUi =
                lessonFeedbackUi
                    .withPronunciationFeedback(pronunciationFeedback = updatedPronunciationFeedback)

            // Membership uses cleaned, lowercased text, so savedWords must hold entries in that
            // same form.
            val phraseWords =
                updatedLessonFeedbackUi
                    .pronunciationFeedback
                    .mistakeWords
                    .map { phoneWord ->
                        WordState(
                            word = phoneWord,
                            false,
                            isSaved = phoneWord.text.clean().lowercase() in savedWords
                        )
                    }
                    .toImmutableList()
            // Grammar state is reset to its default. Rephrase keeps its other fields, takes the
            // new text and drops practiceHeader.
            updateState {
                it.copy(
                    feedback = updatedLessonFeedbackUi,
                    grammar = GrammarFeedbackState(),
                    pronunciation = PhraseDetails(
                        words = phraseWords
                    ),
                    rephrase = it.rephrase.copy(
                        text = updatedLessonFeedbackUi.grammarFeedback.rephrase,
                        practiceHeader = null
                    )
                )
            }
        }
        .onFailure { error ->
            reportError(error)
            // On a load failure the error is reported and the screen navigates back, and the
            // failure is still returned to the caller.
            navigateBack(null)
        }
}
