/*
 * Delegates to the view model's applyVadFallback2, passing the status and the captured-signal flag
 * unchanged.
 */
package com.rentavo.presentation.features.chat

import unnamed.AudioStatus

internal fun handsFreeUiState(
    viewModel: ChatViewModel,
    status: AudioStatus,
    hasCapturedSignal: Boolean,
): HandsFreeUiState =
    viewModel.applyVadFallback2(status, hasCapturedSignal)
