/*
 * Drives the restore-purchases popups through one state flow that holds a warning popup and a
 * result popup, both empty at start. showWarning fills the warning popup only when a user email is
 * known. restorePurchase runs the restore, turns its outcome into a result popup and stores it.
 * Both writes use compare-and-set retry loops that replace just one field, so a concurrent write
 * to the other field is kept.
 */
package com.rentavo.presentation.features.support

import android.content.Context
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.presentation.revenue.RestoreRevenueCatPurchaseUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PurchaseRestoreUiState
import unnamed.RestoreFailure
import unnamed.RestoreRevenueCatResult
import unnamed.ResultPopup
import unnamed.WarningPopup

class RestorePurchaseViewModelDelegate(
    private val revenueRepository: RestoreRevenueCatPurchaseUseCase,
    private val context: Context,
    private val analytics: AnalyticsImpl,
    private val getUserUseCase: GetSettingsInfoUseCase
) {
    // ============ Popup States ============

    val _state = MutableStateFlow(PurchaseRestoreUiState(null, null))
    /**
     * Read-only view of _state for observers; every write goes through _state.
     */
    val stateFlow: StateFlow<PurchaseRestoreUiState> = _state.asStateFlow()

    /**
     * Get user email for restore purchase warning
     */
    suspend fun getUserEmail(): String? {
        // Returns null when the settings call fails or yields no email, and showWarning then shows
        // nothing.
        return getUserUseCase(false).getOrNull()?.email
    }

    suspend fun restorePurchase() {
        // The click is tracked before the restore call, so it is logged even if the restore fails
        // or throws.
        analytics.trackEvent(AnalyticsEvent.RestorePurchaseClicked, null)
        val result = revenueRepository()
        val uiModel = when (result) {
            // NothingToRestore is matched by equality and the other branches by type; each popup
            // keeps the raw result in restoreResult.
            RestoreRevenueCatResult.NothingToRestore -> ResultPopup(
                title = context.getString(R.string.str_restore_purchases),
                message = context.getString(R.string.str_restore_purchases_success_no_sub),
                restoreResult = result
            )
            is RestoreRevenueCatResult.EmailSuccess -> ResultPopup(
                title = context.getString(R.string.str_restore_purchases),
                message = context.getString(
                    R.string.str_restore_purchases_success_email,
                    result.email
                ),
                restoreResult = result
            )
            is RestoreFailure -> ResultPopup(
                title = context.getString(R.string.str_restore_purchases_failed),
                message = context.getString(
                    R.string.str_restore_purchases_failed_message,
                ),
                restoreResult = result
            )
            else -> throw NoWhenBranchMatchedException()
        }

        // If another coroutine changes _state between the read and compareAndSet, the swap fails
        // and the loop rereads, so a warning popup written meanwhile is not lost.
        while (true) {
            val block = _state.value
            if (_state.compareAndSet(
                    block,
                    block.copy(
                        resultPopup = uiModel
                    )
                )
            ) {
                break
            }
        }

    }

    suspend fun showWarning() {
        getUserEmail()?.let { userEmail ->
            val title = context.resources.getString(R.string.str_restore_purchases)
            val message = context.resources.getString(
                R.string.str_restore_purchases_warning_message,
                userEmail
            )
            while (true) {
                val block = _state.value
                if (_state.compareAndSet(
                        block,
                        block.copy(
                            warningPopup = WarningPopup(title, message, userEmail)
                        )
                    )
                ) {
                    break
                }
            }
        }
    }
}
