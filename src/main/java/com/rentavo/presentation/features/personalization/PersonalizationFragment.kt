package com.rentavo.presentation.features.personalization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.features.chattranslate.MessageTranslateHost
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.BottomNavVisibilityController
import unnamed.PersonalizationContent
import unnamed.ViewModelResolver

class PersonalizationFragment : BaseComposeFragment<PersonalizationViewModel>() {
    /**
     * viewModelProviderFactory is assigned here, and both the view model and the translate host
     * resolve from it.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()

        // These casts throw ClassCastException if the providers return another type.
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            fragmentComponent.appComponent.crashReporterProvider.get() as BottomNavVisibilityController
        appLanguageController = fragmentComponent.appLanguageController()
    }

    override fun createViewModel(factory: ViewModelResolver): PersonalizationViewModel =
        factory.get(PersonalizationViewModel::class)

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val avatarState by viewModel.avatarFlow.collectAsStateWithLifecycle()

        PersonalizationContent(
            state = state,
            avatarState = avatarState,
            onIntent = viewModel::onIntent,
            onBack = { viewModel.onIntent(PersonalizationIntent.Back) },
        )

        // The translate host is composed only while the state carries a chip label. Exiting it
        // sends the same Back intent as the screen's own back action.
        val label = state.translateChipLabel
        if (label != null) {
            MessageTranslateHost(
                viewModelProviderFactory = viewModelProviderFactory,
                translatePayload = label,
                onExit = { viewModel.onIntent(PersonalizationIntent.Back) },
            )
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.onIntent(PersonalizationIntent.ScreenShown)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onIntent(PersonalizationIntent.ScreenResumed)
    }

    override fun setViews() {
        super.setViews()
        viewModel.onIntent(PersonalizationIntent.ScreenHidden)
    }

    /**
     * The bottom navigation stays hidden on this screen.
     */
    override fun getShouldShowBottomNav(): Boolean = false
}
