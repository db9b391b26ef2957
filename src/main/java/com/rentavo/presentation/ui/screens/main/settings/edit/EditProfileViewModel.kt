package com.rentavo.presentation.ui.screens.main.settings.edit

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.domain.usecase.onboarding.GetAvatarsUseCase
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import com.rentavo.domain.usecase.user.DeleteUserUseCase
import com.rentavo.presentation.common.usecase.ImageUploadUseCase
import com.rentavo.presentation.ui.core.launchSingleAction
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsViewModelImpl
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.screens.onboarding.avatar.updateProfileImage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import unnamed.Avatar
import unnamed.DataGateway
import unnamed.GallerySelection

/**
 * The edit profile screen's: the name, a new picture (a preset avatar or a taken/picked photo) and
 * the account deletion. The settings and the avatars load once it is built.
 */
class EditProfileViewModel(
    internal val deleteAccountUseCase: DeleteUserUseCase,
    private val getAvatarsUseCase: GetAvatarsUseCase,
    private val userGateway: DataGateway,
    private val getSettingsInfoUseCase: GetSettingsInfoUseCase,
    val analytics: AnalyticsImpl,
    private val imageUploadUseCase: ImageUploadUseCase,
    val resources: Resources,
    private val updateOnboardingInfo: UpdateOnboardingInfoUseCase,
) : NavDirectionsViewModelImpl() {
    val isSaving = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)

    private val _avatars = MutableStateFlow(emptyList<Avatar>())
    val avatars: StateFlow<List<Avatar>> = _avatars.asStateFlow()

    /** The name as typed (the fragment strips dots and runs of whitespace). */
    val nameDraft = MutableStateFlow("")
    private val _savedName = MutableStateFlow("")
    val savedName: StateFlow<String> = _savedName.asStateFlow()

    /** A taken or picked photo waiting for the save. */
    val pendingPicture = MutableStateFlow<Uri?>(null)
    private val selectedAvatar = MutableStateFlow<Avatar?>(null)
    private val _selectedPicture = MutableStateFlow<String?>(null)
    /** The address of the picture shown: the stored one, or the preset avatar chosen. */
    val selectedPictureFlow: StateFlow<String?> = _selectedPicture.asStateFlow()

    val deleteDialogState = MutableStateFlow(false)
    /** The running deletion; a confirmation while it runs starts no second one. */
    var uiEvents: Job? = null

    /** Save is on once there is a name and something changed (the name or the picture). */
    val isSaveButtonEnabled: StateFlow<Boolean> =
        combine(nameDraft, savedName, pendingPicture, selectedAvatar) { draft, saved, photo, avatar ->
            draft.isNotBlank() && (draft.trim() != saved || photo != null || avatar != null)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        launchSingleAction(onError = { showError(it) }) {
            val info = getSettingsInfoUseCase(false).getOrThrow()
            val name = info?.fullName.orEmpty()
            _savedName.value = name
            nameDraft.value = name
            _selectedPicture.value = info?.picture?.imageUrl
        }
        launchSingleAction(onError = { showError(it) }) {
            _avatars.value = getAvatarsUseCase().avatars
        }
    }

    /** A preset avatar replaces any photo waiting for the save. */
    fun onAvatarClicked(avatar: Avatar) {
        selectedAvatar.value = avatar
        pendingPicture.value = null
        _selectedPicture.value = avatar.url
    }

    /** Sends what changed (name, then picture), stores the picture locally and goes back. */
    fun onClickSave() {
        if (isSaving.value) return
        isSaving.value = true
        launchSingleAction(
            onError = { showError(it) },
            onFinish = { isSaving.value = false },
        ) {
            val gateway = userGateway as UserGatewayImpl
            val name = nameDraft.value.trim()
            if (name != _savedName.value) {
                gateway.updateUserName(name).getOrThrow()
                _savedName.value = name
            }
            val photo = pendingPicture.value
            val avatar = selectedAvatar.value
            if (photo != null) {
                imageUploadUseCase.uploadImage(photo)
                updateOnboardingInfo { it.updateProfileImage(GallerySelection(photo)) }
                pendingPicture.value = null
            } else if (avatar != null) {
                gateway.updateUserAvatar(0, avatar.id)
                updateOnboardingInfo { it.updateProfileImage(avatar) }
                selectedAvatar.value = null
            }
            getSettingsInfoUseCase.clearCache()
            navigateBack(null)
        }
    }

    /** Deletes the account (the gateway, then the sign-out) and on success runs onDeleted. */
    fun onClickDeleteAccountConfirmed(onDeleted: () -> Unit) {
        if (uiEvents?.isActive == true) return
        deleteDialogState.value = false
        uiEvents = launchSingleAction { deleteAccount(onDeleted) }
    }
}
