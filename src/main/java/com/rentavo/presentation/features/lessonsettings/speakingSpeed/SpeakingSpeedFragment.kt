/*
 * Shows the speaking-speed choices in Compose and hands every user action to
 * SpeakingSpeedViewModel. Dependencies come from the fragment component built for the hosting
 * activity. The view model reloads its items whenever the lifecycle callback fires. Content
 * collects three view model flows: the item list, the playing flag and the user's current pick. It
 * passes them, with the back and item callbacks, to SpeakingSpeedScreen.
 */
package com.rentavo.presentation.features.lessonsettings.speakingSpeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.SpeakingSpeedScreen

class SpeakingSpeedFragment : ComposeFragment<SpeakingSpeedViewModel>() {

    /**
     * The two provider results are cast to AnalyticsImpl and Navigator, so a provider bound to
     * another type fails here with ClassCastException.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(provider: ViewModelProvider): SpeakingSpeedViewModel =
        provider[SpeakingSpeedViewModel::class]

    override fun setupViews() {
        super.setupViews()
        // The block reruns on each start, so items reflect settings saved while the fragment was
        // stopped.
        this@SpeakingSpeedFragment.repeatOnLifecycleStarted {
            viewModel.updateItems()
        }

        // System back is routed through SpeakingSpeedBackClickAction.
        onBackPressed(SpeakingSpeedBackClickAction(this))
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Three flows feed the screen: selectionState for the items, state for whether a sample
        // plays, and errorState for the pick made on this screen.
        val items by viewModel.selectionState.asStateFlow().collectAsStateWithLifecycle()
        val busy by viewModel.state.collectAsStateWithLifecycle()
        val selected by viewModel.errorState.asStateFlow().collectAsStateWithLifecycle()

        // Without an explicit choice, the item marked as selected in the saved settings is shown
        SpeakingSpeedScreen(
            items,
            busy,
            selected ?: items.find { it.isSelected },
            viewModel::onBackClick,
            viewModel::onItemClick,
        )
    }
}
