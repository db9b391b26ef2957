package com.rentavo.presentation.features.lessonsettings.looravoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Modifier2
import unnamed.ViewModelSource
import unnamed.VoiceSettingsSection

/**
 * Shows the voice list and plays a voice's sample when it is tapped.
 */
class RentavoVoiceFragment : ComposeFragment<RentavoVoiceViewModel>() {

    @Composable
    override fun ComposeContent(modifier: Modifier2) {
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
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        analytics = fragmentComponent.appComponent.analytics.get()
        bottomNavVisibilityController = fragmentComponent.appComponent.bottomNavVisibilityController.get()
        appLanguageController = fragmentComponent.appLanguageController
    }

    override fun createViewModel(factory: ViewModelSource) =
        factory.get(RentavoVoiceViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // updateItems reruns each time the lifecycle reaches STARTED, so the voice list and saved
        // selection reload whenever the screen comes back into view.
        repeatOnLifecycleStarted {
            viewModel.updateItems()
        }
        // System back goes through RentavoVoiceBackClickAction rather than the default pop, so it
        // can share the save-then-navigate path of the on-screen back button.
        setOnBackPressed(RentavoVoiceBackClickAction(this))
    }
}
