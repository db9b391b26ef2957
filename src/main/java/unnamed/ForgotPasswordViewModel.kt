package unnamed

import android.util.Patterns
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.presentation.ui.core.doSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.forgotpassword.finishResetPassword
import com.rentavo.presentation.ui.screens.authorization.forgotpassword.resetPassword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The forgot-password screen (ForgotPasswordFragment; DependencyFactory2 #2 builds it from the
 * analytics and the auth gateway): the email typed, the reset request and its success dialog.
 */
class ForgotPasswordViewModel(
    // Taken as its provider hands it; the screen logs no event of its own.
    analytics: AnalyticsImpl,
    internal val authGateway: AuthGateway,
) : NavDirectionsViewModelImpl() {
    val email = MutableStateFlow("")

    /** The reset button is enabled for a well-formed email only, as the login screen checks it. */
    val isResetEnabled: Flow<Boolean> = email.map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }

    internal val _showResetSuccess = MutableStateFlow(false)
    val showResetSuccess: StateFlow<Boolean> = _showResetSuccess.asStateFlow()

    fun onEmailChanged(value: String) {
        email.value = value.trim()
    }

    fun onClickResetPassword() {
        doSingleAction(name = "resetPassword", onFinish = { finishResetPassword() }) { resetPassword() }
    }

    /** Confirming or dismissing the success dialog closes it and leaves the screen. */
    fun onResetSuccessDialog() {
        _showResetSuccess.value = false
        navigateBack(null)
    }

    fun onClickBack() = navigateBack(null)

    fun onClickClose() = navigateBack(null)
}
