/*
 * Shows the onboarding avatar screen as a Compose fragment and connects it to its view model, the
 * gallery and the camera. injectDependencies must run first, because it reads the required
 * "source" argument and builds the view model factory plus the other injected fields. Content
 * collects the view model's state and passes it, with the view model's handlers, to
 * OnboardingAvatarScreen. onCreate restores pendingPhotoUri and registers both result launchers,
 * and onSaveInstanceState writes that URI back under the same key.
 */
package com.rentavo.presentation.ui.screens.onboarding.avatar

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment
import javax.inject.Provider
import unnamed.AvatarCallback
import unnamed.ComposeFragment
import unnamed.InjectingViewModelFactory
import unnamed.Navigator
import unnamed.OnboardingAvatarAction
import unnamed.OnboardingAvatarScreen
import unnamed.ProviderFactory3
import unnamed.SwitchingProvider
import unnamed.UriProvider

class OnboardingAvatarFragment : ComposeFragment<OnboardingAvatarViewModel>() {

    // The camera's photo goes to a new entry of the image store, as the edit profile's does.
    lateinit var photoFileUriFactory: UriProvider
    /**
     * GetContent takes a MIME type string as input, and reading this before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickImageLauncher: ActivityResultLauncher<String>
    /**
     * TakePicture writes into the given Uri and reports a Boolean for whether the picture was
     * saved.
     */
    lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    /**
     * Stored under "pending_photo_uri" so the camera target survives the fragment being recreated
     * while the camera app is open.
     */
    var pendingPhotoUri: Uri? = null

    override fun createViewModel(provider: ViewModelProvider): OnboardingAvatarViewModel =
        provider.get(OnboardingAvatarViewModel::class)

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // requireArguments throws when there is no bundle at all, and checkNotNull throws
        // IllegalStateException with this message when only "source" is absent.
        val source = checkNotNull(requireArguments().getString("source")) { "Required argument \"source\" is missing" }
        val component = app.getFragmentComponent(requireActivity())
        // SwitchingProvider #13 decodes the source (the app's Json, ProviderFactory3 #27) and builds
        // the view model from the component's avatar screen inputs.
        val viewModelProvider = SwitchingProvider(null as Any?, Provider { source }, component.onboardingAvatarInputsProvider, ProviderFactory3(27.toByte()))
        // The map has a single entry, so createViewModel's provider.get is served by
        // viewModelProvider.
        viewModelProviderFactory = InjectingViewModelFactory(mapOf(OnboardingAvatarViewModel::class.java to viewModelProvider))
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
        photoFileUriFactory = UriProvider(component.appComponent.context)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
        val isLoadingState = viewModel.isLoading.collectAsStateWithLifecycle()
        val avatarState = viewModel.selectedAvatarState.collectAsStateWithLifecycle()
        val buttonVisible = viewModel.buttonVisible.value
        val titleVisible = viewModel.titleVisible.value
        val progressBarVisible = viewModel.progressVisible.value
        val presetPictures = viewModel.optionsState.collectAsStateWithLifecycle().value
        val selectedPicture = viewModel.selectedPictureState.collectAsStateWithLifecycle().value
        val isLoading = isLoadingState.value
        val isRoot = isRootDestination()
        // Next is enabled once a picture is picked.
        val uploadState = viewModel.progressBarState.collectAsStateWithLifecycle()

        // remember(this) keeps the two action objects stable across recompositions of this
        // fragment instance instead of creating new ones each time.
        OnboardingAvatarScreen(
            isLoading,
            selectedPicture,
            viewModel::hideLoading,
            viewModel::onCancelClicked,
            remember(this) { OnboardingAvatarAction(this, 0) },
            remember(this) { OnboardingAvatarAction(this, 1) },
            buttonVisible,
            titleVisible,
            progressBarVisible,
            viewModel::onCameraAvatarClicked,
            viewModel::onAvatarClicked,
            presetPictures,
            viewModel::onClickNext,
            viewModel::onClickBack,
            avatarState,
            isRoot,
            uploadState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no saved state, or a null stored string, pendingPhotoUri stays null.
        savedInstanceState?.getString("pending_photo_uri")?.let {
            pendingPhotoUri = Uri.parse(it)
        }
        // Both launchers are registered in onCreate because AndroidX requires registration before
        // the fragment is started.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), AvatarCallback(this, 0))
        takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture(), AvatarCallback(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null URI is written as a null string, which the restore in onCreate skips.
        outState.putString("pending_photo_uri", pendingPhotoUri?.toString())
    }

    override fun setupViews() {
        // The base setup runs first; a root screen then gets the double-press exit.
        super.setupViews()
        // This runs only after the base setup has finished.
        BaseComposeFragment.onFragmentCreated(this)
    }
}
