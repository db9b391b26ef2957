package unnamed

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import kotlinx.coroutines.flow.MutableSharedFlow

/** The screen a learner too young for the app sees: write to support, or sign out. */
interface OnboardingAgeRentavoUnavailableViewModel {
    fun onClickEmail()
    fun onLogoutClicked()
}

/**
 * Writing to support hands the fragment an e-mail intent; signing out ends the session and sends
 * the activity's graph to the welcome screen (the fragment navigates on the activity's controller).
 */
class OnboardingAgeRentavoUnavailableViewModelImpl(
    private val authGateway: AuthGateway,
) : NavDirectionsViewModelImpl(), OnboardingAgeRentavoUnavailableViewModel {

    val intentEvents = MutableSharedFlow<Intent>()

    val rootNavigationEvents = MutableSharedFlow<NavDirections>()

    override fun onClickEmail() {
        launchSingleAction(action = { intentEvents.emit(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))) })
    }

    override fun onLogoutClicked() {
        launchSingleAction(
            onError = { showError(it) },
            onFinish = { clearBusy() },
            action = {
                setBusy()
                authGateway.logout(false).getOrThrow()
                rootNavigationEvents.emit(ActionOnlyNavDirections(R.id.action_global_navigate_to_welcome_after_logout))
            },
        )
    }
}
