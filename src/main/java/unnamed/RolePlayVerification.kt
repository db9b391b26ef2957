package unnamed

/** Whether a role play the user wrote is accepted, with the texts shown when it is not. */
data class RolePlayVerification(
    val isValid: Boolean,
    val errorTitle: String,
    val errorMessage: String,
)
