/*
 * Handles activity results for the avatar onboarding screen. Kind 0 expects the picked Uri as its
 * result, and any other kind expects a Boolean. In both paths a non-null Uri is wrapped in a
 * GallerySelection and written to the view model's selected picture.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarFragment;
import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarViewModel;

public final class AvatarCallback<T> implements ActivityResultCallback<T> {
    public final byte kind;
    public final OnboardingAvatarFragment fragment;

    public AvatarCallback(OnboardingAvatarFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(T obj) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                OnboardingAvatarViewModel onboardingAvatarViewModel = this.fragment.getViewModel();
                // A null Uri leaves the selected picture unchanged.
                if (uri != null) {
                    onboardingAvatarViewModel.getSelectedPicture().setValue(new GallerySelection(uri));
                }
                break;
            default:
                // The getClass call throws on a null Boolean. Only true continues, and the Uri
                // then comes from the fragment's pending photo Uri, not from the result.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                if (bool.booleanValue()) {
                    OnboardingAvatarFragment onboardingAvatarFragment2 = this.fragment;
                    Uri uri2 = onboardingAvatarFragment2.getPendingPhotoUri();
                    if (uri2 != null) {
                        onboardingAvatarFragment2.getViewModel().getSelectedPicture().setValue(new GallerySelection(uri2));
                    }
                }
                break;
        }
    }
}
