/*
 * Hosts the personalization screen in Compose. Dependencies come from the app's fragment
 * component, the view model comes from the provider, and Content renders its UI and avatar state
 * while passing user actions back as intents. Lifecycle callbacks use the same onIntent path, so
 * screen start and stop reach the view model just like taps do.
 */
package com.rentavo.presentation.features.personalization

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.features.chattranslate.MessageTranslateHost
import androidx.lifecycle.ViewModelProvider
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.PersonalizationContent

internal class PersonalizationFragment : ComposeFragment<PersonalizationViewModel>() {
    override fun injectDependencies(app: App) {
        // The fragment component is tied to the hosting activity, so requireActivity throws if
        // this runs before the fragment is attached.
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()

        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(factory: ViewModelProvider): PersonalizationViewModel =
        factory.get(PersonalizationViewModel::class)

    @Composable
    override fun Content(modifier: Modifier) {
        // Both flows are collected with lifecycle awareness, so collection pauses while the
        // fragment is below STARTED and each new value recomposes the screen.
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        val avatarState by viewModel.avatarFlow.collectAsStateWithLifecycle()

        // Back navigation goes to the view model as ExitRequested and is not handled here.
        PersonalizationContent(
            state = state,
            avatarState = avatarState,
            onIntent = viewModel::onIntent,
            onBack = { viewModel.onIntent(ExitRequested) },
        )

        // The translate host is composed only while the state carries a text to translate.
        // Closing it clears that text.
        val label = state.textToTranslate
        if (label != null) {
            MessageTranslateHost(
                viewModel = viewModelProviderFactory,
                onDismiss = { viewModel.onIntent(ClearSelection) },
                message = label,
            )
        }
    }

    /** The session starts the first time; a reveal stopped when the screen went away goes on. */
    override fun onStart() {
        super.onStart()
        viewModel.onIntent(ScreenShown)
        viewModel.onIntent(ResumeRequested)
    }

    /** The reveal stops where it stood while the screen is away. */
    override fun onStop() {
        super.onStop()
        viewModel.onIntent(RestartRequested)
    }

    override fun isBottomNavVisible(): Boolean = false
}
