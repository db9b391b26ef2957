/*
 * Sets up the existing-user screen when it is shown. It reads the last-login hint and, if there is
 * none, sends the user to the welcome screen and stops. With a hint, it loads any locally stored
 * avatar and fills the screen state with the greeting name, login method, photo URL, avatar and
 * button text. It then tracks the screen-view event and, only if no avatar was stored, starts
 * caching the remote photo.
 */
package com.rentavo.presentation.ui.screens.authorization.existinguser

import androidx.navigation.ActionOnlyNavDirections
import com.rentavo.app.R
import com.rentavo.data.gateway.AvatarFileGatewayImpl
import com.rentavo.domain.entities.LastLoginMethod
import kotlinx.coroutines.flow.update

internal class OnIntentLambda1(
    val viewModel: ExistingUserLoginViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val hint = viewModel.dataManager.getLastLoginHint()
        // Nothing else can be shown without a hint, so the method returns before any state is
        // changed.
        hint ?: run {
            logger.info("existing-user: no hint on screen show; routing to welcome")
            viewModel.navigate(ActionOnlyNavDirections(R.id.to_welcomeFragment), null)
            return
        }
        viewModel.lastLoginHint = hint
        val cachedAvatar = viewModel.loadPersistedAvatar()
        val photoUrl: String? = hint.photoUrl
        viewModel.mutableState.update { old ->
            val greetingFirstName: String? = hint.displayName
                ?.trim()
                ?.takeUnless { it.isBlank() }
                ?.substringBefore(' ')
            old.copy(
                greetingFirstName = greetingFirstName,
                loginMethod = hint.method,
                googlePhotoUrl = hint.photoUrl,
                avatarBitmap = cachedAvatar,
                continueButtonTextRes =
                    when (hint.method) {
                        LastLoginMethod.Password -> {
                            R.string.existing_user_login_continue
                        }
                        LastLoginMethod.Google -> {
                            R.string.existing_user_login_continue_google
                        }
                        LastLoginMethod.Sso -> {
                            R.string.existing_user_login_continue_sso
                        }
                    },
            )
        }
        viewModel.analytics.trackEvent(ExistingUserLoginScreen(hint.method.apiValue), null)
        // A download is tried only when no local avatar was found and the hint has a non-blank
        // photo URL.
        if (cachedAvatar == null && !photoUrl.isNullOrBlank()) {
            (viewModel.avatarFileGateway as AvatarFileGatewayImpl)
                .cacheAvatar(
                    url = photoUrl,
                )
        }
    }
}
