/*
 * Hosts the Compose welcome screen, drawing WelcomeScreen from the view model's uiState and
 * sending user intents back to the view model. One-off events from navigationEventFlow start
 * Google sign-in through activityResultLauncher or open a URL in another activity. The sign-in
 * result returns to the view model as GoogleSignInCompleted or as an error. The video session held
 * in uiState follows the fragment's onStart and onStop.
 */
package com.rentavo.presentation.ui.screens.onboarding.welcome

import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.collectEventsWithLifecycle
import unnamed.ComposeFragment
import unnamed.GoogleSignInCompleted
import unnamed.GoogleSignInConfig
import unnamed.GoogleSignInRequested
import unnamed.MainComposables.LoadingOverlay
import unnamed.Navigator
import unnamed.OpenUrl
import unnamed.WelcomeScreenShown

/**
 * Fragment for the Welcome screen, rendered with Compose.
 */
class WelcomeFragment : ComposeFragment<WelcomeViewModel>() {
    /**
     * All three flags are true and back the overrides below, so each of those overrides returns
     * true.
     */
    private val toolbarEnabled: Boolean = true
    private val bottomNavEnabled: Boolean = true
    private val statusBarEnabled: Boolean = true

    /**
     * Registered as a property initializer, so it is set up while the fragment is being built,
     * which the Activity Result API requires before the fragment is created. Google's account
     * gives its id token to the view model; a failure (a closed picker too) goes to its handler.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        runCatching {
            // If the sign-in task failed, getResult throws ApiException, and runCatching turns it
            // into a failure.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            // An account without an id token throws IllegalArgumentException with this message, so
            // it also ends in handleSignInError.
            requireNotNull(account.idToken) { "Google gave no id token" }
        }
            .onSuccess { token -> viewModel.onIntent(GoogleSignInCompleted(token)) }
            .onFailure(viewModel::handleSignInError)
    }

    override fun hasToolbar() = bottomNavEnabled

    override fun hidesSystemBars() = toolbarEnabled

    override fun hasCustomBackHandling(): Boolean = statusBarEnabled

    /**
     * The bottom navigation stays hidden whatever the flags say.
     */
    override fun isBottomNavVisible() = false

    /**
     * This is lateinit and is set only in injectDependencies, so reading it before injection
     * throws.
     */
    lateinit var googleSignInConfig: GoogleSignInConfig

    override fun injectDependencies(app: App) {
        // As the start screens inject.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
        googleSignInConfig = GoogleSignInConfig(app)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): WelcomeViewModel =
        viewModelProvider.get(WelcomeViewModel::class.java)

    override fun onStart() {
        super.onStart()
        // The session is read once from the current uiState, and a null session starts nothing.
        viewModel.uiState.value.videoSession?.start()
    }

    override fun onStop() {
        super.onStop()
        // Stopping here keeps the video paused while the fragment is not started.
        viewModel.uiState.value.videoSession?.stop()
    }

    override fun setupViews() {
        super.setupViews()
        // The view model is told the screen was shown each time setupViews runs.
        viewModel.onIntent(WelcomeScreenShown)

        collectEventsWithLifecycle(viewModel.navigationEventFlow) { action ->
            when (action) {
                GoogleSignInRequested -> {
                    val client = GoogleSignIn.getClient(googleSignInConfig.context, googleSignInConfig.signInOptions)
                    // The launcher was registered while the fragment was being built, so it can be
                    // launched here.
                    activityResultLauncher.launch(client.signInIntent)
                }

                is OpenUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        ComposableContentView(viewModel)
    }

    @Composable
    fun ComposableContentView(viewModel: WelcomeViewModel) {
        // The screen recomposes whenever the view model publishes a new uiState while the
        // lifecycle is at least STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        Box(
            contentAlignment = Alignment.Center,
        ) {
            WelcomeScreen(
                videoSession = uiState.videoSession,
                uiState = uiState,
                onIntent = viewModel::onIntent,
            )

            // The overlay is drawn after WelcomeScreen in the same centred Box, so it sits on top
            // while loading.
            if (uiState.isLoading) {
                LoadingOverlay()
            }
        }
    }
}
