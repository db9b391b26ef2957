package com.rentavo.presentation.ui.screens.onboarding.avatar

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.applyScreenSettings
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AssistedFactoryImpl
import unnamed.AvatarCallback
import unnamed.CombinedFactory
import unnamed.ComposeFragment
import unnamed.CompositeFactory
import unnamed.ContextHelper
import unnamed.DefaultFactory
import unnamed.DependencyFactory
import unnamed.FactoryBundle
import unnamed.InstanceProvider
import unnamed.OnboardingAvatarAction
import unnamed.OnboardingAvatarFragmentArgs
import unnamed.OnboardingAvatarScreen
import unnamed.ProviderPair
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.ScreenViewModel
import unnamed.UseCaseFactory
import unnamed.ViewModelFactory
import unnamed.ViewModelResolver

class OnboardingAvatarFragment : ComposeFragment<OnboardingAvatarViewModel>() {

    lateinit var contextHelper: ContextHelper
    lateinit var cameraLauncher: ResultLauncher
    lateinit var galleryLauncher: ResultLauncher
    var pendingPhotoUri: Uri? = null

    override fun createViewModel(factory: ViewModelResolver): ScreenViewModel =
        factory.get(OnboardingAvatarViewModel::class)

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // requireArguments throws if the fragment was created without arguments, so navigation
        // must always supply the source.
        val source = OnboardingAvatarFragmentArgs.fromBundle(requireArguments()).source
        val viewModelClass = OnboardingAvatarViewModel::class.java
        val component = app.appComponent.singletonComponent
        val defaultFactory = DefaultFactory(22)
        val sourceProvider = InstanceProvider.of(source)
        val dataManagerProvider = component.dataManagerProvider
        val dependencyFactory = DependencyFactory(dataManagerProvider, 13)
        val apiServiceProvider = component.apiServiceProvider
        val preferencesProvider = component.preferencesProvider
        val firstPair = ProviderPair(apiServiceProvider, preferencesProvider, 24)
        val scopeProvider = component.coroutineScopeProvider
        val firstCombined = CombinedFactory(firstPair, scopeProvider, 16)
        val imageRepositoryProvider = component.imageRepositoryProvider
        val uploadServiceProvider = component.uploadServiceProvider
        val downloadServiceProvider = component.downloadServiceProvider
        val compositeFactory = CompositeFactory(
            imageRepositoryProvider,
            uploadServiceProvider,
            downloadServiceProvider,
            dataManagerProvider,
            4
        )
        val firstBundle = FactoryBundle(dataManagerProvider, firstCombined, compositeFactory, 14)
        val contextProvider = component.contextProvider
        val fileStorageProvider = component.fileStorageProvider
        val secondPair = ProviderPair(contextProvider, fileStorageProvider, 26)
        val secondCombined = CombinedFactory(apiServiceProvider, secondPair, 24)
        val analyticsProvider = component.analyticsProvider
        val useCaseFactory = UseCaseFactory(
            dataManagerProvider,
            apiServiceProvider,
            analyticsProvider,
            dependencyFactory,
            firstBundle,
            secondCombined
        )
        val assistedFactory = InstanceProvider.of(AssistedFactoryImpl(useCaseFactory))
        val viewModelProvider = FactoryBundle(
            defaultFactory,
            sourceProvider,
            assistedFactory,
            component.coroutineScopeProvider
        )
        // The map holds only OnboardingAvatarViewModel, which matches the single class that
        // createViewModel asks for; any other class has no provider here.
        viewModelFactory = ViewModelFactory(ImmutableMap.of(viewModelClass, viewModelProvider))
        analytics = component.analyticsProvider.get()
        userSettings = component.userSettingsProvider.get()
        appLanguagesManager = AppLanguagesManager(
            component.dataManagerProvider.get(),
            component.languageRepository(),
            component.localeRepository(),
            component.coroutineScope,
            UpdateOnboardingInfoUseCase(component.dataManagerProvider.get()),
            component.dispatchers()
        )
        // Building this from the application context keeps it from holding a reference to the
        // fragment's activity across recreation.
        contextHelper = ContextHelper(component.applicationContext)
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Both values are collected with lifecycle awareness, so updates pause while the fragment
        // is below the started state.
        val isLoadingState = viewModel.isLoading.asStateFlow().collectAsStateWithLifecycle()
        val avatarState = viewModel.selectedAvatarState.collectAsStateWithLifecycle()
        val buttonVisible = viewModel.buttonVisible.value
        val titleVisible = viewModel.titleVisible.value
        val progressBarVisible = viewModel.progressVisible.value
        val presetPictures = viewModel.optionsState.collectAsStateWithLifecycle().value
        val selectedPicture = viewModel.selectedPictureState.collectAsStateWithLifecycle().value
        val isLoading = isLoadingState.value
        val canGoBack = isRootDestination()
        val uploadState = viewModel.uploadState.collectAsStateWithLifecycle()

        OnboardingAvatarScreen(
            isLoading,
            selectedPicture,
            viewModel::dismissSourceDialog,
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
            canGoBack,
            uploadState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores the photo uri that onSaveInstanceState wrote under the same key. When the
        // entry is absent or null, pendingPhotoUri stays null.
        savedInstanceState?.getString("pending_photo_uri")?.let {
            pendingPhotoUri = Uri.parse(it)
        }
        // Registration has to happen here in onCreate, because AndroidX refuses to register result
        // launchers once the fragment is started; doing it later would throw.
        cameraLauncher = registerForActivityResult(ResultContract(0), AvatarCallback(this, 0))
        galleryLauncher = registerForActivityResult(ResultContract(5), AvatarCallback(this, 1))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onCreate. A null uri is stored as null, and on
        // restore that leaves pendingPhotoUri unset.
        outState.putString("pending_photo_uri", pendingPhotoUri?.toString())
    }

    override fun setupScreen() {
        // The base setup runs first, and the screen settings are applied on top of it.
        super.setupScreen()
        applyScreenSettings(this)
    }
}
