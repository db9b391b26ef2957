package unnamed;

import android.net.Uri;

import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarFragment;
import com.rentavo.presentation.ui.screens.onboarding.avatar.OnboardingAvatarViewModel;

/**
 * One callback class serves two activity results, chosen by kind: kind 0 expects a Uri, and any
 * other kind expects a Boolean.
 */
public final class AvatarCallback implements ActivityResultCallback {
    public final byte kind;
    public final OnboardingAvatarFragment fragment;

    public AvatarCallback(OnboardingAvatarFragment onboardingAvatarFragment, byte b) {
        this.kind = b;
        this.fragment = onboardingAvatarFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) obj;
                OnboardingAvatarFragment onboardingAvatarFragment = this.fragment;
                OnboardingAvatarViewModel onboardingAvatarViewModel = (OnboardingAvatarViewModel) onboardingAvatarFragment.viewModel;
                onboardingAvatarViewModel.getClass();
                kotlinx.coroutines.flow.t mutableStateFlowSource = onboardingAvatarViewModel.selectedPicture;
                // A null Uri leaves the selected picture unchanged.
                if (uri != null) {
                    mutableStateFlowSource.getClass();
                    mutableStateFlowSource.j(null, new GalleryImage(uri));
                    break;
                }
                break;
            default:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws here instead of being treated as false.
                bool.getClass();
                if (bool.booleanValue()) {
                    OnboardingAvatarFragment onboardingAvatarFragment2 = this.fragment;
                    // On true, the Uri stored earlier in pendingPhotoUri is published; if none was
                    // stored, nothing changes.
                    Uri uri2 = onboardingAvatarFragment2.pendingPhotoUri;
                    if (uri2 != null) {
                        OnboardingAvatarViewModel onboardingAvatarViewModel2 = (OnboardingAvatarViewModel) onboardingAvatarFragment2.viewModel;
                        onboardingAvatarViewModel2.getClass();
                        kotlinx.coroutines.flow.t mutableStateFlowSource2 = onboardingAvatarViewModel2.selectedPicture;
                        mutableStateFlowSource2.getClass();
                        mutableStateFlowSource2.j(null, new GalleryImage(uri2));
                        break;
                    }
                }
                break;
        }
    }
}
