/*
 * Handles each value a flow emits according to kind. Kind 0 reads a Boolean and resyncs the avatar
 * session only on true. Every other kind unwraps an EventWrapper into a sign-up method, then
 * either launches the Google sign-in intent through the welcome fragment's launcher or opens the
 * method's link.
 */
package unnamed

import android.os.Looper
import com.rentavo.avatar.integration.core.impl.VisemeAvatarSession
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that forwards collected values to [target].
 *
 * @param target The avatar session (kind 0) or the [WelcomeFragment] (any other kind).
 * @param kind Selects how collected values are handled.
 */
class DispatchingCollector(
    val target: Any,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            // A null or non-Boolean value throws at this cast, and so does a true value when
            // target is not a VisemeAvatarSession.
            0 -> if (value as Boolean) {
                (target as VisemeAvatarSession).resync()
            }
            else -> {
                val event = value as EventWrapper
                sendEvent(event)
            }
        }
    }

    private fun sendEvent(event : EventWrapper ) {
        // A null result from consume() ends handling with no action.
        val signUpMethod = (event.consume() as SignUpMethod? ?: return)
        eventStreamHandler(signUpMethod)
    }

    private fun eventStreamHandler(method: SignUpMethod) {
        val welcome = target as WelcomeFragment

        // GoogleSignUp is matched by equality and LinkSignUp by type; any other method goes to
        // ErrorReporter.fail().
        when (method) {
            GoogleSignUp -> {
                val launcher = welcome.resultLauncher
                val provider = welcome.googleSignInClientProvider
                val options = provider.options
                ViewUtils2.checkNotNull(options)
                launcher.launch(
                    SignInClient(
                        provider.context,
                        null,
                        SignInApis.googleSignInApi,
                        options,
                        ApiSettings(ApiExceptionMapper(7.toByte()), Looper.getMainLooper())
                    ).signInIntent()
                )
            }

            is LinkSignUp -> {
                FragmentLinks.openLinkFromFragment(welcome, method.url)
            }

            else -> ErrorReporter.fail()
        }
    }

}
