package unnamed

import com.rentavo.domain.entities.LastLoginMethod

data class ExistingUserLoginUiState(
    val greetingFirstName: String?,
    val photoUrl: String?,
    val avatarBitmap: AvatarImage?,
    val method: LastLoginMethod?,
    val continueButtonTextRes: Int,
    val isLoading: Boolean,
) {
    /**
     * Lists all six properties in declaration order; a null avatarBitmap or method prints as
     * "null".
     */
    override fun toString(): String {
        return MiscUtils.newBuilderFive(
            "ExistingUserLoginUiState(greetingFirstName=",
            greetingFirstName,
            ", photoUrl=",
            photoUrl,
            ", avatarBitmap=",
        ).append(avatarBitmap)
            .append(", method=")
            .append(method)
            .append(", continueButtonTextRes=")
            .append(continueButtonTextRes)
            .append(", isLoading=")
            .append(isLoading)
            .append(")")
            .toString()
    }
}
