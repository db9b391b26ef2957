/*
 * Returns the avatar list from fetchAvatarsUseCase; exceptions it throws propagate uncaught.
 */
package com.rentavo.presentation.ui.screens.main.settings.edit

import ca.AvatarList

suspend fun EditProfileViewModelImpl.fetchAvatarsRequest(): AvatarList = fetchAvatarsUseCase()
