package com.rentavo.presentation.ui.screens.onboarding.initial

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import basefragment.BaseComposeFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.data.LocaleMapper
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageManager
import com.rentavo.presentation.ui.screens.onboarding.OnboardingPreferences
import com.rentavo.presentation.ui.utils.launchOnLifecycle
import dagger.internal.Preconditions
import di.FeatureTogglesViewModelFactory
import di.SubcomponentProvider
import googlesignin.GoogleSignInClientProvider
import kotlinx.coroutines.flow.collectLatest
import loader.LoadingOverlay
import viewmodel.InitialViewModel
import viewmodelprovider.ViewModelSwitchingProvider
import welcomevideo.WelcomeVideoPreloader

class InitialFragment : BaseComposeFragment<InitialViewModel>() {

    /**
     * Set in inject; reading it before inject runs throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClientProvider: GoogleSignInClientProvider

    lateinit var welcomeVideoPreloader: WelcomeVideoPreloader

    override val toolbarEnabled: Boolean
        get() = true
    override val statusBarEnabled: Boolean
        get() = true
    override val hasBottomNavigation: Boolean
        get() = false

    /**
     * Registered in a property initializer because AndroidX allows registerForActivityResult only
     * before the fragment reaches STARTED; registering later throws IllegalStateException.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        // The result is dropped if viewModel is null when the sign-in activity returns.
        viewModel?.loginWithGoogle(intent)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): InitialViewModel =
        viewModelProvider.get(InitialViewModel::class.java)

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        // Throws ClassCastException unless the provider is App.
        val app = subcomponentProvider as App
        val component = app.appComponent().component
        val initialViewModelProvider = ViewModelSwitchingProvider(
            component.authRepository,
            component.onboardingRepository,
            component.userRepository,
            12
        )
        app.activeSubcomponent = null
        viewModelFactory = FeatureTogglesViewModelFactory(
            ImmutableMap.of(InitialViewModel::class.java, initialViewModelProvider),
            0
        )
        screenTracker = component.screenTracker()
        videoPlayerCache = component.videoPlayerCacheProvider.get()
        val componentApp = component.app
        appLanguageManager = AppLanguageManager(
            component.favouritesStoreProvider.get(),
            component.localeRepository(),
            LocaleMapper(),
            componentApp,
            OnboardingPreferences(component.favouritesStoreProvider.get())
        )
        googleSignInClientProvider = GoogleSignInClientProvider(component.context)
        val preloader = componentApp.welcomeVideoPreloader
        // Throws NullPointerException when the preloader is null, so the lateinit below is never
        // left unset by a null.
        Preconditions.checkNotNullFromProvides(preloader)
        welcomeVideoPreloader = preloader
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Throws if Content is composed before viewModel is set.
        ComposableContentView(viewModel!!)
    }

    override fun setup() {
        super.setup()
        welcomeVideoPreloader.preload()
        launchOnLifecycle(this) {
            // collectLatest cancels an unfinished block when a new emission arrives; each emission
            // builds a fresh client and launches its sign-in intent, whose result reaches
            // signInLauncher.
            viewModel!!.googleLoginLauncherFlow.collectLatest {
                val client = GoogleSignIn.getClient(
                    googleSignInClientProvider.context,
                    googleSignInClientProvider.options
                )
                signInLauncher.launch(client.signInIntent)
            }
        }
        launchOnLifecycle(this) {
            // Every emitted intent starts an activity from this fragment.
            viewModel!!.openIntentFlow.collectLatest(this@InitialFragment::startActivity)
        }
    }

    @Composable
    fun ComposableContentView(viewModel: InitialViewModel) {
        val showLoader by viewModel.isLoading.collectAsState()
        Box(contentAlignment = Alignment.Center) {
            InitialScreen(
                welcomeVideoPreloader = welcomeVideoPreloader,
                showAgreement = viewModel.showSignUpOptions.collectAsStateWithLifecycle().value,
                getStartedClicked = viewModel::onGetStartedClick,
                onHaveAccountClick = viewModel::onHaveAccountClick,
                onBack = viewModel::onBackClick,
                onSignupWithGoogleClick = viewModel::onClickGoogleLogin,
                onSignupWithEmailClick = viewModel::onClickSignup,
                onAgreementClick = viewModel::onClickAgreement
            )

            // Placed after InitialScreen in the Box, so the overlay draws on top of it.
            if (showLoader) {
                LoadingOverlay()
            }
        }
    }
}
