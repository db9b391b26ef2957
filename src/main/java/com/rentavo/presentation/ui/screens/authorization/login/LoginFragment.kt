package com.rentavo.presentation.ui.screens.authorization.login

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguagesManager
import com.rentavo.presentation.ui.screens.onboarding.UpdateOnboardingInfoUseCase
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.AuthViewModelProvider
import unnamed.ComposeFragment
import unnamed.GoogleSignInConfig
import unnamed.LoadingIndicator
import unnamed.LoginFragmentArgs
import unnamed.LoginScreen
import unnamed.LoginScreenOpened
import unnamed.PrefillEmail
import unnamed.ResultContract
import unnamed.SettingsEvent
import unnamed.SingleProviderFactory
import unnamed.TripleProviderFactory
import unnamed.ViewModelCreator
import unnamed.ViewModelFactory

class LoginFragment : ComposeFragment<LoginViewModel>() {
    override val hasTopBar: Boolean = true
    override val hasBottomBar: Boolean = true
    private val navArgs: LoginFragmentArgs by navArgs()

    /**
     * Set in injectDependencies, so it is available by the time the sign-in result callback reads
     * it.
     */
    lateinit var factory: GoogleSignInConfig

    lateinit var viewModelCreator: ViewModelCreator

    override fun hasCustomBackHandling(): Boolean = false

    override fun injectDependencies(app: App) = app.appComponent.graph.run {
        viewModelProviderFactory = ViewModelFactory(
            ImmutableMap.of(
                LoginViewModel::class.java,
                AuthViewModelProvider(
                    TripleProviderFactory(authRepositoryProvider, loginValidationUseCaseProvider, analyticsProvider, 2),
                    analyticsProvider,
                    googleSignInUseCaseProvider,
                    SingleProviderFactory(passwordResetEventProvider, 25),
                    TripleProviderFactory(userRepositoryProvider, sessionManagerProvider, dispatcherProvider, 4),
                ),
            ),
        )
        analytics = analyticsProvider.get()
        bottomNavVisibilityController = bottomNavVisibilityControllerProvider.get()
        appLanguageController = AppLanguagesManager(
            appDataStoreProvider.get(),
            localeRepository(),
            userPreferences(),
            appScope,
            UpdateOnboardingInfoUseCase(appDataStoreProvider.get()),
            remoteConfig(),
        )
        factory = GoogleSignInConfig(appContext)
        viewModelCreator = ViewModelCreator(viewModelFactoryProvider.get())
    }

    override fun createViewModel(viewModelCreator: ViewModelCreator) =
        viewModelCreator.create(LoginViewModel::class)

    /**
     * Registered as a property so the launcher exists before the fragment is created, which
     * AndroidX requires of registerForActivityResult.
     */
    private val activityLauncher =
        registerForActivityResult(
            ResultContract(3),
        ) {
            // Throws if no sign-in result can be read from the returned intent, or if it has no ID
            // token, instead of sending an empty token.
            val result =
                requireNotNull(factory.getResultFromIntent(it.data))
            viewModel.onIntent(
                GoogleSignedIn(
                    result.idToken ?: error("Result del is not contains idToken"),
                    requireActivity(),
                ),
            )
        }

    override fun setupViews() {
        super.setupViews()
        viewModel.onIntent(LoginScreenOpened)
        // A blank email argument leaves the field untouched rather than prefilling empty text.
        val email = navArgs.email
        if (email.isNotBlank()) {
            viewModel.onIntent(PrefillEmail(navArgs.email))
        }
        repeatOnLifecycleStarted {
            viewModel.eventsFlow.collect {
                when (it) {
                    // Each StartGoogleAuth event opens the sign-in flow once, and its result comes
                    // back through activityLauncher.
                    StartGoogleAuth ->
                        activityLauncher.launch(Unit)

                    SettingsEvent.Nothing -> {}
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Box(Modifier, contentAlignment = Alignment.Center) {
            LoginScreen(
                uiState = uiState,
                onIntent = viewModel::onIntent,
            )
            // Drawn after LoginScreen so the indicator sits on top of it, centred by the Box.
            if (uiState.isLoading) {
                LoadingIndicator()
            }
        }
    }
}
