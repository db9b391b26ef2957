/*
 * Hosts the onboarding start screen in Compose and carries out the Android-side actions its view
 * model asks for. The fields set in injectDependencies are read later by setupViews and the
 * composable, so they must be set first. setupViews starts the welcome video preload and collects
 * two view model flows. One flow launches Google's sign-in intent, and signInLauncher hands the
 * result back to the view model. The other flow starts each intent it emits. Content draws
 * InitialScreen wired to view model handlers, with a loader over it while loading.
 */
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
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.media.playback.impl.MediaPreloader
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import dagger.internal.Preconditions
import kotlinx.coroutines.flow.collectLatest
import unnamed.ComposeFragment
import unnamed.GoogleSignInConfig
import unnamed.MainComposables.LoadingOverlay
import unnamed.Navigator

class InitialFragment : ComposeFragment<InitialViewModel>() {

    /**
     * Set only in injectDependencies. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleSignInClientProvider: GoogleSignInConfig

    lateinit var welcomeVideoPreloader: WelcomeVideoPreloader

    override fun hasToolbar() = true

    override fun isBottomNavVisible() = false

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * AndroidX requires of result launchers.
     */
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent = result.data
        // The result data may be null, for example when the user backs out. It is passed on
        // unchanged and the view model decides.
        viewModel.loginWithGoogle(intent)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): InitialViewModel =
        viewModelProvider.get(InitialViewModel::class.java)

    override fun injectDependencies(app: App) {
        // As the start screens inject; Google's sign-in options over the app's context, and the
        // welcome video over the app's media preloader.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
        googleSignInClientProvider = GoogleSignInConfig(app)
        // The provider's value is cast as nullable, then Dagger's check throws if it is null, so
        // the non-null assertion below cannot fail.
        val preloader = component.appComponent.assetProvider.get() as MediaPreloader?
        Preconditions.checkNotNullFromProvides(preloader)
        welcomeVideoPreloader = WelcomeVideoPreloader(preloader!!)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        ComposableContentView(viewModel!!)
    }

    override fun setupViews() {
        super.setupViews()
        welcomeVideoPreloader.preload()
        repeatOnLifecycleStarted {
            // collectLatest cancels an unfinished handling when a newer emission arrives. A fresh
            // sign-in client is built for each request.
            viewModel!!.googleLoginLauncherFlow.collectLatest {
                val client = GoogleSignIn.getClient(
                    googleSignInClientProvider.context,
                    googleSignInClientProvider.signInOptions
                )
                signInLauncher.launch(client.signInIntent)
            }
        }
        repeatOnLifecycleStarted {
            // Each intent the view model emits is passed straight to startActivity.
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

            // Declared after InitialScreen inside the centered Box, so the overlay draws on top of
            // the screen.
            if (showLoader) {
                LoadingOverlay()
            }
        }
    }
}
