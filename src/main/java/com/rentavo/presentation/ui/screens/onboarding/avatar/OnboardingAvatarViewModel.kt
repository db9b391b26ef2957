package com.rentavo.presentation.ui.screens.onboarding.avatar

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.OnboardingStep
import com.rentavo.presentation.common.usecase.ImageUploadUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.OnboardingFlowController
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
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
import unnamed.GallerySelection
import unnamed.Logger
import unnamed.OnboardingProgress
import unnamed.ProfilePictureSelection

/**
 * Avatar options are fetched once at creation; updateProfilePicture throws when called with
 * nothing selected.
 */
class OnboardingAvatarViewModel(
    private val userManager: AppDataStore,
    private val profileGateway: UserGatewayImpl,
    analytics: AnalyticsImpl,
    private val updateOnboardingInfo: UpdateOnboardingInfoUseCase,
    private val onboardingRepository: OnboardingFlowController,
    private val pictureUploader: ImageUploadUseCase,
) : NavDirectionsViewModelImpl() {
    // Set by the picks: a preset avatar (onAvatarClicked) or a camera/gallery image (the fragment's results).
    val selectedPicture = MutableStateFlow<ProfilePictureSelection?>(null)
    val selectedPictureState = selectedPicture.asStateFlow()

    private val options = MutableStateFlow(emptyList<Avatar>())
    val optionsState = options.asStateFlow()

    // True once either an avatar or a gallery image has been picked
    val progressBarState: StateFlow<Boolean> =
        selectedPicture
            .map { it != null }
            .stateIn(scope = viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    // Whether the picture source dialog (gallery, camera, delete) shows: the camera avatar opens it,
    // hideLoading closes it, as its gallery and camera buttons do (OnboardingAvatarAction).
    val isLoading = MutableStateFlow(false)

    val progressVisible = mutableStateOf(true)
    val titleVisible = mutableStateOf(true)
    val buttonVisible = mutableStateOf(true)

    private val selectedAvatar = MutableStateFlow(OnboardingProgress.DEFAULT)
    val selectedAvatarState = selectedAvatar.asStateFlow()

    /**
     * Set before the fetch, so initialise loads avatars at most once, even if the fetch fails.
     */
    internal val initialised = AtomicBoolean(false)

    init {
        analytics.trackEvent(AvatarScreenViewedEvent, null)
        updateProgressBar()
        initialise()
    }

    /**
     * Progress always comes from the CHOOSE_AVATAR step, whatever picture is selected.
     * progressVisible follows only whether any picture is chosen; distinctUntilChanged skips
     * writes when switching between two selections.
     */
    private fun updateProgressBar() {
        launchSingleAction {
            selectedAvatar.value = onboardingRepository.computeOnboardingProgress(OnboardingStep.CHOOSE_AVATAR)
            selectedPicture
                .map { it != null }
                .distinctUntilChanged()
                .collect { isPictureSelected ->
                    progressVisible.value = isPictureSelected
                }
        }
    }

    private fun initialise() {
        launchSingleAction(::showError) {
            if (initialised.getAndSet(true)) return@launchSingleAction null
            options.value = profileGateway.getAvatars().getOrThrow().avatars
        }
    }

    fun hideLoading() {
        isLoading.value = false
    }

    /** The camera avatar (the learner's own picture) opens the source dialog. */
    fun onCameraAvatarClicked() {
        isLoading.value = true
    }

    /** The source dialog's delete: the learner's own picture is dropped and the dialog closes. */
    fun onCancelClicked() {
        if (selectedPicture.value is GallerySelection) selectedPicture.value = null
        hideLoading()
    }

    /** The screen's back button. */
    fun onClickBack() {
        navigateBack(null)
    }

    suspend fun navigateToNext() {
        val nextNavDestination =
            onboardingRepository.resolveNextNavDirection(
                OnboardingStep.CHOOSE_AVATAR,
            )
        navigate(nextNavDestination, null)
    }

    /**
     * For each kind of selection, the remote update runs before the local onboarding info update, so a
     * failed remote call leaves the local profile image unchanged.
     */
    suspend fun updateProfilePicture() {
        when (val selected = selectedPicture.value) {
            is AvatarSelection -> {
                val avatar = selected.avatar
                profileGateway.updateUserAvatar(0, avatar.id)

                updateOnboardingInfo.invoke {
                    it.updateProfileImage(avatar)
                }
                // Gender is stored only for avatar selections; a gallery image leaves it as it
                // was.
                userManager.storeUserGender(avatar.gender)
                Logger.debug("Profile picture uploaded from selected avatar!")
            }

            is GallerySelection -> {
                val imageUri = selected.uri
                pictureUploader.uploadImage(imageUri)
                updateOnboardingInfo.invoke {
                    it.updateProfileImage(selected)
                }
                Logger.debug("Profile picture uploaded from gallery!")
            }

            null -> {
                // Throws IllegalStateException; callers must ensure a selection exists first.
                error("Neither image nor avatar selected ")
            }
        }
    }

    /** A preset avatar was picked. */
    fun onAvatarClicked(avatar: Avatar) {
        selectedPicture.value = AvatarSelection(avatar)
    }

    /** Saves the picked picture, then moves on; a failure is reported and the screen stays. */
    fun onClickNext() {
        launchSingleAction({ onClickNextErrorHandler(it) }) { onClickNextSteps() }
    }
}
