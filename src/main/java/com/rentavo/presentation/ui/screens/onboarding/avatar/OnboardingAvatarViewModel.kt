package com.rentavo.presentation.ui.screens.onboarding.avatar

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsManager
import com.rentavo.data.manager.UserManager
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.common.usecase.UploadImageUseCase
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModel
import com.rentavo.presentation.ui.screens.onboarding.OnboardingRepository
import com.rentavo.presentation.ui.screens.onboarding.OnboardingRunner
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.Avatar
import unnamed.AvatarScreenViewedEvent
import unnamed.AvatarSelection
import unnamed.AvatarSelectionState
import unnamed.GallerySelection
import unnamed.Logger
import unnamed.OnboardingScope
import unnamed.ProfileGateway
import unnamed.ProfilePictureSelection

/**
 * Avatar options are fetched once at creation; updateProfilePicture throws when called with
 * nothing selected.
 */
class OnboardingAvatarViewModel(
    private val scope: OnboardingScope?,
    private val userManager: UserManager,
    private val profileGateway: ProfileGateway,
    analytics: AnalyticsManager,
    private val runner: OnboardingRunner,
    private val onboardingRepository: OnboardingRepository,
    private val pictureUploader: UploadImageUseCase,
) : NavDirectionsViewModel() {
    private val selectedPicture = MutableStateFlow<ProfilePictureSelection?>(null)
    val selectedPictureState = selectedPicture.asStateFlow()

    private val options = MutableStateFlow(emptyList<Avatar>())
    val optionsState = options.asStateFlow()

    // True once either an avatar or a gallery image has been picked
    val progressBarState: StateFlow<Boolean> =
        selectedPicture
            .map { it != null }
            .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    private val isLoading = MutableStateFlow(false)

    val progressVisible = mutableStateOf(true)
    val titleVisible = mutableStateOf(true)
    val buttonVisible = mutableStateOf(true)

    private val selectedAvatar = MutableStateFlow(AvatarSelectionState.NONE)
    val selectedAvatarState = selectedAvatar.asStateFlow()

    /**
     * Set before the fetch, so initialise loads avatars at most once, even if the fetch fails.
     */
    private val initialised = AtomicBoolean(false)

    init {
        analytics.trackEvent(AvatarScreenViewedEvent, null)
        updateProgressBar()
        initialise()
    }

    /**
     * progressVisible follows only whether any picture is chosen; distinctUntilChanged skips
     * writes when switching between two selections.
     */
    private fun updateProgressBar() {
        launch {
            selectedPicture
                .map { it != null }
                .distinctUntilChanged()
                .collect { isPictureSelected ->
                    progressVisible.value = isPictureSelected
                }
        }
    }

    private fun initialise() {
        launch(::showError) {
            if (initialised.getAndSet(true)) return@launch
            options.value = profileGateway.getAvatars()
        }
    }

    fun hideLoading() {
        isLoading.value = false
    }

    suspend fun navigateToNext() {
        val nextNavDestination =
            onboardingRepository.resolveNextNavDirection(
                OnboardingStep.CHOOSE_AVATAR,
            )
        navigate(nextNavDestination, null)
    }

    /**
     * For each kind of selection, the remote update runs before the local runner update, so a
     * failed remote call leaves the local profile image unchanged.
     */
    suspend fun updateProfilePicture() {
        when (val selected = selectedPicture.value) {
            is AvatarSelection -> {
                val avatar = selected.avatar
                profileGateway.updateAvatar(0, avatar.id)

                runner.invoke {
                    updateProfileImage(avatar)
                }
                // Gender is stored only for avatar selections; a gallery image leaves it as it
                // was.
                userManager.storeUserGender(avatar.gender)
                Logger.debug("Profile picture uploaded from selected avatar!")
            }

            is GallerySelection -> {
                val imageUri = selected.uri
                pictureUploader.uploadImage(imageUri)
                runner.invoke {
                    updateProfileImage(selected)
                }
                Logger.debug("Profile picture uploaded from gallery!")
            }

            null -> {
                // Throws IllegalStateException; callers must ensure a selection exists first.
                error("Neither image nor avatar selected ")
            }
        }
    }
}
