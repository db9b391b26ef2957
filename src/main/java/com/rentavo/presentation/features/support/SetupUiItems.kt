/*
 * Builds the support items: refreshes URL buttons, loads settings, maps their payment info to a
 * SubscriptionState, reports any failure and adds a restore-purchases button for non-paying
 * states.
 */
package com.rentavo.presentation.features.support

import com.rentavo.app.R
import com.rentavo.presentation.SubscriptionState
import unnamed.SupportButton

internal suspend fun SupportViewModel.setupUiItems(): Result<SubscriptionState> {
    updateUrlButtonsFromConfig()
    // map runs only on success; a failed load passes through unchanged, and null settings give
    // null payment info.
    val result = settingsRepository.invoke(false).map {
        this.navigator.observeState(it?.paymentInfo)
    }
    result.exceptionOrNull()?.let {
        // The error is reported here and is still returned to the caller.
        handleErrorMessage("", it, false)
    }
    result.getOrNull()?.let {
        when (it) {
            SubscriptionState.Free,
            SubscriptionState.PremiumForFree -> {
                // Insert the restore button before the contact button, or at the end
                val indexOf =
                    uiItems.indexOfFirst { it.type == SupportButtonType.CONTACT }
                // Example: items [A, CONTACT] give index 1, so the list becomes [A, RESTORE,
                // CONTACT]; with no CONTACT, index is -1 and the button is appended at size.
                uiItems.add(
                    if (indexOf < 0) uiItems.size else indexOf,
                    SupportButton(
                        title = context.getString(R.string.str_restore_purchases),
                        type = SupportButtonType.RESTORE_PURCHASES,
                        url = ""
                    )
                )
            }
            SubscriptionState.Premium -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
    }
    return result
}
