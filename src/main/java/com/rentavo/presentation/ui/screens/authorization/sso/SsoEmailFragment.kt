package com.rentavo.presentation.ui.screens.authorization.sso

import android.content.ActivityNotFoundException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.SignInContract
import unnamed.SsoCustomTabOutcome
import unnamed.SsoCustomTabResult
import unnamed.SsoFlowContextSelected
import unnamed.SsoSignInContent

/**
 * Fragment for the SSO email step of the login and sign-up flows.
 *
 * Renders [SsoSignInContent] and routes intents to [SsoEmailViewModel]; the flow it was opened
 * from comes from the "context" navigation argument (sign-up when absent).
 */
class SsoEmailFragment : ComposeFragment<SsoEmailViewModel>() {

    override fun hasToolbar() = true

    override fun isBottomNavVisible() = false

    /** The SSO page's outcome goes to the view model. */
    private val signInLauncher = registerForActivityResult(SignInContract()) { outcome ->
        viewModel.onIntent(SsoCustomTabResult(outcome))
    }

    override fun injectDependencies(app: App) {
        // As the start screens inject.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): SsoEmailViewModel =
        viewModelProvider[SsoEmailViewModel::class]

    /** The flow context is sent before events are collected; the view model reads it first. */
    override fun setupViews() {
        super.setupViews()
        val context = arguments?.let { BundleCompat.getSerializable(it, "context", SsoFlowContext::class.java) }
        viewModel.onIntent(SsoFlowContextSelected(context ?: SsoFlowContext.Signup))
        // The flow replays its last event on each restart; one already handled is skipped.
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect { wrapper ->
                if (wrapper.handled) return@collect
                wrapper.handled = true
                try {
                    signInLauncher.launch(wrapper.content.loginUrl)
                } catch (error: ActivityNotFoundException) {
                    viewModel.onIntent(SsoCustomTabResult(SsoCustomTabOutcome.Failed))
                }
            }
        }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Pauses while the lifecycle is below STARTED.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        SsoSignInContent(
            uiState = uiState,
            onIntent = viewModel::onIntent,
        )
    }
}
