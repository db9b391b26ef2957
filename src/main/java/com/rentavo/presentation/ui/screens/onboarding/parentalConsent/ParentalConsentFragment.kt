/*
 * Shows the parental consent form in Compose and passes user actions to ParentalConsentViewModel
 * through its onIntent entry point. Once views are set up, the fragment sends Init. It then
 * collects one-off effects from the view model while at least STARTED, and opens agreement links
 * with an ACTION_VIEW intent. Back handling depends on whether the screen is the root destination:
 * at root it registers through onFragmentCreated, and otherwise back presses become OnBackBtnClk
 * intents.
 */
package com.rentavo.presentation.ui.screens.onboarding.parentalConsent

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.EventWrapper
import unnamed.Navigator
import unnamed.OpenAgreementEffect
import unnamed.ParentalConsentEffect
import unnamed.ParentalConsentIntent.Init
import unnamed.ParentalConsentIntent.OnBackBtnClk
import unnamed.parentConsentSection

class ParentalConsentFragment : ComposeFragment<ParentalConsentViewModel>() {
    @Composable
    override fun Content(modifier: Modifier) {
        // The state is collected with lifecycle awareness, so the UI recomposes on StateFlow
        // updates only while the fragment's lifecycle is started.
        val state by viewModel.state.collectAsStateWithLifecycle()
        parentConsentSection(state, viewModel::onIntent, this::isRootDestination, null)
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): ParentalConsentViewModel =
        provider.get(ParentalConsentViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // Init only loads onboarding progress into the state, so sending it before the effect
        // collector starts loses no effect.
        viewModel.onIntent(Init)
        repeatOnLifecycleStarted {
            viewModel.effectsFlow.collect(::handleEffect)
        }
        if (isRootDestination()) {
            onFragmentCreated(this)
        } else {
            // Away from the root, system back goes through the view model, which calls
            // navigateBack for OnBackBtnClk.
            onBackPressed { viewModel.onIntent(OnBackBtnClk) }
        }
    }

    /** An agreement link opens its document (the link's tag is its address) in the browser. */
    private fun handleEffect(effect: EventWrapper<ParentalConsentEffect>) {
        // Marking the wrapper handled turns a repeated delivery of the same wrapper into a no-op,
        // so each click starts at most one browser intent.
        if (effect.handled) return
        effect.handled = true
        when (val content = effect.content) {
            is OpenAgreementEffect -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.tag)))
        }
    }
}
