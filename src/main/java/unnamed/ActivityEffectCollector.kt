package unnamed

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * MainActivity's handling of MainViewModel's one-shot events: a session that is no longer valid
 * goes to the welcome screen as a logout does, an avatar-lab link opens the lab where this build's graph has it, and an SSO sign-in
 * leaves the start screens as a password sign-in does.
 */
class ActivityEffectCollector(private val owner: MainActivity) : FlowCollector<EventWrapper<MainEvent>> {
    override suspend fun emit(value: EventWrapper<MainEvent>) {
        // An already handled event ends this emit with no navigation.
        if (value.handled) return
        value.handled = true
        when (val event = value.content) {
            // Welcome and logout use the same navigation action.
            UserSessionInvalid -> owner.getNavController().navigate(R.id.action_global_navigate_to_welcome_after_logout, null, null)
            // Where a password sign-in goes: the main screen for an onboarded user, else onboarding.
            is SsoSignedIn -> owner.getNavController().navigate(
                if (event.isOnboarded) R.id.action_global_to_main else R.id.action_global_to_onboarding, null, null,
            )
            OpenAvatarLab -> {
                val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("sampleapp://avatar-lab")).build()
                val controller = owner.getNavController()
                // The deep link is followed only when the current graph can match it; otherwise
                // the request is logged and dropped.
                if (controller.graph.hasDeepLink(request)) {
                    controller.navigate(request)
                } else {
                    LogHolder.logger.debug("Avatar Lab deep link requested but not present in this build's nav graph; ignoring")
                }
            }
        }
    }
}
