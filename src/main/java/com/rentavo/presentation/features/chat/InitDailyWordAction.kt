package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi

/**
 * Loads the student's daily word and publishes it as a [StudentDailyWordUi],
 * or null when loading fails or there is no word.
 */
internal class InitDailyWordAction(
    private val delegate: ChatViewModelDelegate
) {
    suspend fun invoke() {
        // getOrNull turns a failed fetch into null, so the daily word is overwritten with null
        // and the error is not rethrown.
        delegate._dailyWord.value = delegate.lessonChallengeUseCase()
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
                    // The fetched word's labels hold no list in this version.
                    labels = StudentDailyWordUi.LabelsUi(ielts = emptyList()),
                    audioBase64 = dailyWord.audioBase64
                )
            }
    }
}
