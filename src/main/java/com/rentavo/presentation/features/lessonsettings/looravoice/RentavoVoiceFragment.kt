/*
 * Renders the voice settings screen from the view model's voice list, playback flag and chosen
 * voice, and forwards voice taps and back presses to the view model. The fragment takes its view
 * model factory, analytics and other controllers from the app's fragment component. It then gets
 * RentavoVoiceViewModel from that factory. Each time the screen reaches STARTED it asks the view
 * model to reload the voices.
 */
package com.rentavo.presentation.features.lessonsettings.looravoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.VoiceSettingsSection

class RentavoVoiceFragment : ComposeFragment<RentavoVoiceViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection pauses below the STARTED state, so the UI stops reading these flows while the
        // screen is not visible.
        val voices by viewModel.voices.collectAsStateWithLifecycle()
        val isPlaying by viewModel.isPlaying.collectAsStateWithLifecycle()
        val selectedVoiceState by viewModel.selectedVoice.collectAsStateWithLifecycle()

        VoiceSettingsSection(
            voices = voices,
            isPlaying = isPlaying,
            // Nothing picked yet: fall back to the item flagged as selected.
            selectedVoice = selectedVoiceState ?: voices.find { it.isSelected },
            onBackClick = viewModel::onBackClick,
            onVoiceSelected = viewModel::onItemClick,
        )
    }

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(factory: ViewModelProvider) =
        factory.get(RentavoVoiceViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // This block runs each time the lifecycle returns to STARTED, not only on creation. So
        // coming back to this screen refetches the list and picks up settings changed elsewhere.
        repeatOnLifecycleStarted {
            viewModel.updateItems()
        }
        // System back goes through RentavoVoiceBackClickAction rather than the default pop, so it
        // can share the save-then-navigate path of the on-screen back button.
        onBackPressed(RentavoVoiceBackClickAction(this))
    }
}
