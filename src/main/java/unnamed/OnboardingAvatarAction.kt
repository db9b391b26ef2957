package unnamed

import android.net.Uri

import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarFragment

/**
 * The source dialog's buttons: kind 0 picks an image from the device. Any other kind creates a
 * photo URI and opens the camera with it.
 */
class OnboardingAvatarAction(
    val fragment: OnboardingAvatarFragment,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                fragment.viewModel.buttonVisible.value = false
                fragment.viewModel.progressVisible.value = false
                fragment.viewModel.hideLoading()
                fragment.pickImageLauncher.launch("image/*")
            }
            else -> {
                fragment.viewModel.progressVisible.value = false
                fragment.viewModel.titleVisible.value = false
                fragment.viewModel.hideLoading()
                val photoUri: Uri = fragment.photoFileUriFactory.get()
                // A new URI is created on every call and replaces any earlier pending one before
                // the launch.
                fragment.pendingPhotoUri = photoUri
                fragment.takePictureLauncher.launch(photoUri)
            }
        }
    }
}
