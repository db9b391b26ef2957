package unnamed

import android.net.Uri

import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarFragment
import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarViewModel

/**
 * Kind 0 opens the camera launcher. Any other kind creates a photo URI and opens the gallery
 * launcher with it.
 */
class OnboardingAvatarAction(
    val fragment: OnboardingAvatarFragment,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                ((fragment.viewModel as OnboardingAvatarViewModel).buttonVisible as MutableSnapshotState).setValue(false)
                ((fragment.viewModel as OnboardingAvatarViewModel).progressVisible as MutableSnapshotState).setValue(false)
                (fragment.viewModel as OnboardingAvatarViewModel).hideLoading()
                // The launchers are nullable. When one is null nothing launches, but the
                // visibility flags above are already cleared.
                fragment.cameraLauncher?.launch(ComposeScreenHelpers.createAudioConfig())
            }
            else -> {
                ((fragment.viewModel as OnboardingAvatarViewModel).progressVisible as MutableSnapshotState).setValue(false)
                ((fragment.viewModel as OnboardingAvatarViewModel).titleVisible as MutableSnapshotState).setValue(false)
                (fragment.viewModel as OnboardingAvatarViewModel).hideLoading()
                val photoUri: Uri = fragment.photoFileUriFactory.create()
                // A new URI is created on every call and replaces any earlier pending one before
                // the launch.
                fragment.pendingPhotoUri = photoUri
                fragment.galleryLauncher?.launch(photoUri)
            }
        }
    }
}
