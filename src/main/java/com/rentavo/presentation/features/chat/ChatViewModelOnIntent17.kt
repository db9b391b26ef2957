/*
 * Saves the current phrase selection and tells the user the outcome. When the result state holds
 * selectable content with a typed selection, it first logs a SaveSpanClicked event carrying that
 * span type.
 */
package com.rentavo.presentation.features.chat

import android.app.Application
import unnamed.AppSessionTracker
import unnamed.PhraseSaveFailed
import unnamed.PhraseSaveSkipped
import unnamed.PhraseSaved
import unnamed.PhraseUnsaved
import unnamed.SaveSpanClicked
import unnamed.SelectableContent

internal suspend fun ChatViewModel.onIntent17() {
    (phraseSelectionManager.resultState.value as? SelectableContent)?.selection?.type?.let { post ->
        analytics.trackEvent(SaveSpanClicked(AppSessionTracker.getSpanType(post)), null)
    }
    when (val result = phraseSelectionManager.save()) {
        // A skipped save shows nothing to the user.
        PhraseSaveSkipped -> {
        }
        PhraseSaved -> showMessage((resources.application as Application).getString(com.rentavo.app.R.string.saved))
        // Both saved and unsaved outcomes show a short localized message, and a failure shows its
        // error.
        PhraseUnsaved -> {
            showMessage((resources.application as Application).getString(com.rentavo.app.R.string.str_unsaved))
        }
        is PhraseSaveFailed -> showErrorMessage("", result.error, false)
    }
}
