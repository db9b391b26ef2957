/*
 * Handles one visibility value, with visibleRef holding the previous value across calls; true
 * hides the buttons, and a true-to-false change triggers a refresh.
 */
package com.rentavo.presentation.features.chat

import kotlin.jvm.internal.Ref

internal suspend fun ChatViewModel.editButtonsVisibilityAction(
    visible: Boolean,
    visibleRef: Ref.BooleanRef,
) {
    when {
        visible -> chatRepository.hideMessageEditButtons()
        visibleRef.element -> chatRepository.refreshMessageEditButtonVisibility()
    }

    visibleRef.element = visible
}
