/*
 * Immutable state for the returning-user login screen: greeting name, photo source, decoded
 * avatar, last login method, continue-button text resource and a loading flag.
 */
package unnamed

import androidx.compose.ui.graphics.ImageBitmap
import com.rentavo.domain.entities.LastLoginMethod

data class ExistingUserLoginUiState(
    val greetingFirstName: String?,
    val photoUrl: String?,
    val avatarBitmap: ImageBitmap?,
    val method: LastLoginMethod?,
    val continueButtonTextRes: Int,
    val isLoading: Boolean,
) {
    /**
     * Renders all six properties as name=value pairs in declaration order; a null property prints
     * as null.
     */
    override fun toString(): String {
        return StringBuilder("ExistingUserLoginUiState(greetingFirstName=")
            .append(greetingFirstName)
            .append(", photoUrl=")
            .append(photoUrl)
            .append(", avatarBitmap=")
            .append(avatarBitmap)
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
