package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.R
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.authorization.sso.SsoFlowContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the SSO method selection screen sends its view model. */
interface SsoAnalyticsEvent

/** The e-mail card was picked. */
data object SsoEmailMethodSelected : SsoAnalyticsEvent

/** The access code card was picked. */
data object SsoAccessCodeMethodSelected : SsoAnalyticsEvent

/** Close or back. */
data object SsoMethodSelectionClosed : SsoAnalyticsEvent

/** To an SSO screen of the flow [context] (its "context" argument). */
data class ToSsoScreen(override val actionId: Int, val context: SsoFlowContext) : NavDirections {
    override val arguments: Bundle get() = bundleOf("context" to context)
}

/** The method selection screen's title (by the flow it was opened from) and its back button. */
data class SsoMethodSelectionState(val titleRes: Int, val showBackButton: Boolean)

/** The SSO method selection screen shown (name chosen beside the access code screen's). */
object SsoMethodSelectionScreen : AnalyticsEvent {
    override val name: String get() = "sso_method_selection_scrn"
}

/**
 * The SSO method selection: opened from sign-up or login (ScreenShownEvent carries which), it
 * goes on to the SSO e-mail screen or the access code screen in that flow, or back.
 */
class SsoMethodSelectionViewModel(private val analytics: AnalyticsImpl) : NavDirectionsViewModelImpl() {
    private val mutableState = MutableStateFlow(SsoMethodSelectionState(R.string.sso_method_selection_title_signup, true))
    val state: StateFlow<SsoMethodSelectionState> = mutableState.asStateFlow()
    private var flowContext = SsoFlowContext.Signup

    fun onIntent(intent: SsoAnalyticsEvent) {
        when (intent) {
            is ScreenShownEvent -> {
                flowContext = intent.context
                mutableState.value = mutableState.value.copy(
                    titleRes = if (flowContext == SsoFlowContext.Login) R.string.sso_method_selection_title_login else R.string.sso_method_selection_title_signup,
                )
                analytics.trackEvent(SsoMethodSelectionScreen, null)
            }
            SsoEmailMethodSelected -> navigate(ToSsoScreen(R.id.to_ssoEmailFragment, flowContext), null)
            SsoAccessCodeMethodSelected -> navigate(ToSsoScreen(R.id.to_ssoAccessCodeFragment, flowContext), null)
            SsoMethodSelectionClosed -> navigateBack(null)
        }
    }
}
