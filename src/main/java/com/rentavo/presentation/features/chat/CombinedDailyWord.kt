package com.rentavo.presentation.features.chat

import com.rentavo.presentation.parcelable.dailyword.StudentDailyWordUi

/**
 * Returns the word unchanged unless it is already in [knownWordIds] or equals [currentWord];
 * in that case it is no longer marked as new.
 */
internal fun combinedDailyWord(
    ui: StudentDailyWordUi?,
    knownWordIds: Set<String>,
    currentWord: String?,
): StudentDailyWordUi? {
    // With no word there is nothing to combine, so null is returned.
    ui ?: return null
    // currentWord is compared with wordId, so it must hold an id, not the word text.
    val showAsNew = ui.wordId !in knownWordIds && ui.wordId != currentWord
    return if (showAsNew) ui else ui.copy(isNew = false)
}
