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
import unnamed.ComposeFragment
import unnamed.SsoAccessCodeFragmentArgs
import unnamed.SsoAccessCodeViewModel
import unnamed.SsoCollectAccessCode
import unnamed.SsoFlowContextChanged
import unnamed.SwitchingProvider
import unnamed.ViewModelFactory

/**
 * Hosts [SsoCollectAccessCode].
 */
class SsoAccessCodeFragment : ComposeFragment<SsoAccessCodeViewModel>() {
    /**
     * Read lazily from the fragment's arguments, so it is only valid once the fragment has them.
     */
    private val args: SsoAccessCodeFragmentArgs by navArgs()

    override val hasToolbar = true
    override val hasBackButton = true
    override val isBottomNavVisible: Boolean
        get() = false

    override fun injectDependencies(app: App) {
        val core = app.getComponent().self
        // The factory maps only SsoAccessCodeViewModel, the single class createViewModel asks for.
        viewModelProviderFactory =
            ViewModelFactory(
                ImmutableMap.of(
                    SsoAccessCodeViewModel::class.java,
                    SwitchingProvider(core.analyticsProvider, 3),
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
    }

    override fun createViewModel(provider: ViewModelProvider): SsoAccessCodeViewModel =
        provider[SsoAccessCodeViewModel::class]

    /**
     * args.context must be non-null; the !! throws NullPointerException during setup otherwise.
     */
    override fun setup() {
        super.setup()
        // Relay the flow context from the navigation arguments to the view model.
        viewModel.onIntent(SsoFlowContextChanged(args.context!!))
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Collection pauses while the lifecycle is below STARTED, so the UI gets no state while in
        // the background.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        SsoCollectAccessCode(
            uiState = uiState,
            onIntent = viewModel::onIntent,
        )
    }
}
