package com.rentavo.presentation.ui.screens.authorization.sso

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.main.settings.applanguage.AppLanguageController
import com.rentavo.presentation.ui.screens.onboarding.OnboardingLanguageHelper
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.DependencySwitchingProvider
import unnamed.SsoEmailFragmentArgs
import unnamed.SsoEmailPrefilled
import unnamed.SsoSignInContent
import unnamed.TripleSwitchingProvider
import unnamed.ViewModelFactory
import unnamed.ViewModelSwitchingProvider

/**
 * Fragment for the SSO email step of the login flow.
 *
 * Renders [SsoSignInContent] and routes intents to [SsoEmailViewModel].
 * Pre-fills the email field from the [SsoEmailFragmentArgs] navigation argument.
 */
class SsoEmailFragment : ComposeFragment<SsoEmailViewModel>() {

    override val hasToolbar = true
    override val hasBackButton = true
    override val isBottomNavVisible: Boolean
        get() = false

    override fun injectDependencies(app: App) {
        val core = app.getComponent().self
        // These providers exist only to feed the view-model provider below; they are created anew
        // on each injectDependencies call.
        val ssoLoginUseCaseProvider = DependencySwitchingProvider(core.authDataSourceProvider, 25)
        val authUseCaseProvider =
            TripleSwitchingProvider(core.remoteConfigProvider, core.authRepositoryProvider, core.userRepositoryProvider, 4)
        viewModelProviderFactory =
            ViewModelFactory(
                ImmutableMap.of(
                    SsoEmailViewModel::class.java,
                    ViewModelSwitchingProvider(core.analyticsProvider, ssoLoginUseCaseProvider, authUseCaseProvider, 19),
                ),
            )

        analytics = core.analyticsProvider.get()
        bottomNavVisibilityController = core.bottomNavVisibilityControllerProvider.get()
        appLanguageController =
            AppLanguageController(
                core.dataManagerProvider.get(),
                core.localeManager(),
                core.preferencesRepository(),
                core.appContext,
                OnboardingLanguageHelper(core.dataManagerProvider.get()),
                core.languageRepository(),
            )
        // Scoped to the store owner from the app component rather than to this fragment.
        navigator = ViewModelProvider(core.viewModelStoreOwnerProvider.get())
    }

    /**
     * Despite its name, this holds the navigation arguments read lazily by navArgs.
     */
    private val viewModelDelegate: SsoEmailFragmentArgs by navArgs()

    override fun createViewModel(provider: ViewModelProvider): SsoEmailViewModel =
        provider[SsoEmailViewModel::class]

    /**
     * viewModelDelegate.email must be non-null, or the !! throws NullPointerException here. The
     * prefill is sent before events are collected.
     */
    override fun setup() {
        super.setup()
        // Pre-fill the email from the navigation arguments.
        viewModel.onIntent(SsoEmailPrefilled(viewModelDelegate.email!!))
        // events
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect { event ->
                handleEvent(event)
            }
        }
    }
    /**
     * Set in injectDependencies; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: ViewModelProvider
    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        SsoSignInContent(
            uiState = uiState,
            onIntent = viewModel::onIntent,
        )
    }
}
