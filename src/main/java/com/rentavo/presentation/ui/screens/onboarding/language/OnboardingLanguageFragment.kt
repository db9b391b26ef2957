/*
 * Hosts the onboarding native-language screen in Compose and forwards each user intent from the
 * screen to the view model's onIntent. The screen state comes from the view model's state flow,
 * collected with lifecycle awareness, and back permission is added to it here. The view model
 * factory and controllers come from the activity's fragment component, and setup records a
 * screen-view event.
 */
package com.rentavo.presentation.ui.screens.onboarding.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment.Companion.onFragmentCreated
import unnamed.ComposeFragment
import unnamed.NativeLanguageScreen
import unnamed.Navigator
import unnamed.ScreenViewEvents

class OnboardingLanguageFragment : ComposeFragment<OnboardingLanguageViewModel>() {

    val showTopBar: Boolean = true

    @Composable
    override fun Content(modifier: Modifier) {
        // isBackAllowed is recomputed from the back stack on every recomposition rather than kept
        // in the view model, so the root destination never offers back whatever the view model
        // emits.
        val screenState = viewModel.screenState.collectAsStateWithLifecycle().value
            .copy(isBackAllowed = !isRootDestination())
        NativeLanguageScreen(screenState, viewModel::onIntent)
    }

    /**
     * Always true, since showTopBar is a fixed value.
     */
    override fun hasToolbar(): Boolean = showTopBar

    /**
     * Onboarding keeps the bottom navigation hidden on this screen.
     */
    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): OnboardingLanguageViewModel =
        provider.get(OnboardingLanguageViewModel::class)

    override fun setupViews() {
        super.setupViews()
        onFragmentCreated(this)
        // Passes no event parameters, and the event goes through the view model's analytics
        // instance rather than the fragment's.
        viewModel.analytics.trackEvent(ScreenViewEvents.OnboardingNativeLanguage, null)
    }

}
