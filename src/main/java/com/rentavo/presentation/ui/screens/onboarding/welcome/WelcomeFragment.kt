package com.rentavo.presentation.ui.screens.onboarding.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.domain.usecase.GetUserConfigUseCase
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AlignmentConstants
import unnamed.BaseViewModel
import unnamed.ComposeFragment
import unnamed.DispatchingCollector
import unnamed.FragmentResultCallback
import unnamed.GoogleSignInConfig
import unnamed.LoadingOverlay
import unnamed.ResultContract
import unnamed.ViewModelProvider
import unnamed.ViewModelProviderFactory
import unnamed.WelcomeScreenShown
import unnamed.WelcomeViewModelFactory

/**
 * Fragment for the Welcome screen, rendered with Compose.
 */
class WelcomeFragment : ComposeFragment<WelcomeViewModel>() {
    private val toolbarEnabled: Boolean = true
    private val bottomNavEnabled: Boolean = true
    private val statusBarEnabled: Boolean = true

    /**
     * Registered as a property initializer, so it is set up while the fragment is being built,
     * which the Activity Result API requires before the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ResultContract(3.toByte()), FragmentResultCallback(this, 19.toByte()))

    override fun hasToolbar() = bottomNavEnabled

    override fun hidesSystemBars() = toolbarEnabled

    override fun hasCustomBackHandling(): Boolean = statusBarEnabled

    override fun hasProgressBar(): Boolean = false

    /**
     * Set in injectDependencies; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleSignInConfig: GoogleSignInConfig

    override fun injectDependencies(app: App) {
        val c = app.componentHolder().component
        val welcomeViewModelFactory = WelcomeViewModelFactory(
            c.authProvider,
            c.analyticsProvider,
            c.videoPlayerProvider,
            c.signInProvider,
            c.userProvider,
            c.sessionProvider,
            c.notificationsProvider,
            10.toByte()
        )
        // Any action left in app.pendingAction is cleared every time this screen injects its
        // dependencies.
        app.pendingAction = null
        viewModelFactory = ViewModelProviderFactory(ImmutableMap.of(WelcomeViewModel::class.java, welcomeViewModelFactory))
        analytics = c.analyticsProvider.get()
        uiStateHolder = c.uiStateHolderProvider.get()
        appLanguagesManager = AppLanguagesManager(
            c.appDataStoreProvider.get(),
            c.userRepository(),
            c.localeRepository(),
            c.appScope,
            UpdateOnboardingInfoUseCase(c.appDataStoreProvider.get()),
            GetUserConfigUseCase(c.appDataStoreProvider.get(), c.userRepository())
        )
        googleSignInConfig = GoogleSignInConfig(c.context)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel = viewModelProvider[WelcomeViewModel::class]

    override fun onStart() {
        super.onStart()
        // The video plays only between onStart and onStop, so it stops whenever the fragment is no
        // longer visible.
        viewModel.player.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.player.stop()
    }

    override fun setupViews() {
        super.setupViews()
        // WelcomeScreenShown is sent every time setupViews runs, not only the first time.
        viewModel.onIntent(WelcomeScreenShown)

        repeatOnLifecycleStarted {
            viewModel.navigationEventFlow.source.collect(DispatchingCollector(this@WelcomeFragment, 1.toByte()))
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        ComposableContentView(viewModel)
    }

    @Composable
    fun ComposableContentView(viewModel: WelcomeViewModel) {
        // collectAsStateWithLifecycle stops collecting uiState while the lifecycle is below
        // STARTED and resumes it on return.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Box(
            contentAlignment = AlignmentConstants.contentAlignment,
        ) {
            WelcomeScreen(
                videoSession = uiState.videoSession,
                uiState = uiState,
                onIntent = viewModel::onIntent,
            )

            // Declared after WelcomeScreen in the same Box, so the overlay is drawn above the
            // screen while loading.
            if (uiState.isLoading) {
                LoadingOverlay()
            }
        }
    }
}
