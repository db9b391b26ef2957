package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi

/**
 * Loads the student's daily word and publishes it as a [StudentDailyWordUi],
 * or null when loading fails or there is no word.
 */
class InitDailyWordAction(
    private val delegate: ChatViewModelDelegate
) {
    suspend fun invoke() {
        // getOrNull turns a failed fetch into null, so the pending state is overwritten with null
        // and the error is not rethrown.
        delegate._pendingMessageState.value = delegate.lessonChallengeUseCase.fetch()
            .getOrNull()
            ?.let { dailyWord ->
                StudentDailyWordUi(
                    wordId = dailyWord.wordId,
                    usageDate = dailyWord.usageDate,
                    usageContext = dailyWord.usageContext,
                    text = dailyWord.text,
                    translation = dailyWord.translation,
                    definition = dailyWord.definition,
                    example = dailyWord.example,
                    phones = dailyWord.phones,
                    gifUrl = dailyWord.gifUrl,
                    isCompleted = dailyWord.isCompleted,
                    labelsUi = StudentDailyWordUi.LabelsUi(
                        ielts = dailyWord.labels.ielts
                    ),
                    audioBase64 = dailyWord.audioBase64
                )
            }
    }
}
