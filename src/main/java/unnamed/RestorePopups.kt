package unnamed

/** Asks the user to confirm restoring purchases onto the account of [email]. */
data class WarningPopup(val title: String, val message: String, val email: String)

/** Tells the user how the restore ended; [restoreResult] is the raw outcome. */
data class ResultPopup(val title: String, val message: String, val restoreResult: RestoreRevenueCatResult)
