/*
 * UI state with optional warning and result popups, each nullable.
 */
package unnamed

data class PurchaseRestoreUiState  (
	val warningPopup: WarningPopup?,
	val resultPopup: ResultPopup?
)
