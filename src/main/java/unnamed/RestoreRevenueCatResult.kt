package unnamed

/**
 * How restoring purchases ended: nothing active to restore, restored for the user's email (or id
 * when no email is known), or failed ([RestoreFailure]).
 */
sealed interface RestoreRevenueCatResult {
    data object NothingToRestore : RestoreRevenueCatResult

    data class EmailSuccess(val email: String) : RestoreRevenueCatResult {
        override fun toString(): String = "Success(email=$email)"
    }
}

/** The restore failed with [error] (store or backend). */
data class RestoreFailure(val error: Throwable) : RestoreRevenueCatResult
