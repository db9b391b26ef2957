/*
 * Sets up a screen for choosing a voice. It pulls its dependencies from the activity component,
 * then asks the view model to refresh its items during setup. The Compose content is built from
 * three view model state flows, and back and item clicks are passed straight to view model
 * methods.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.looravoice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.launchInLifecycle
import di.SubcomponentProvider
import screen.LooraVoiceScreen

class RentavoVoiceFragment : BaseComposeFragment<RentavoVoiceViewModel>() {

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        // The cast means the provider must be the App instance, otherwise this throws a
        // ClassCastException.
        val component = (subcomponentProvider as App)
            .activityComponent(requireActivity())
        navigator = component.navigator()
        val appComponent = component.appComponent
        provider = appComponent.provider()
        logger = appComponent.loggerProvider.get()
        analytics = component.analytics()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): RentavoVoiceViewModel =
        viewModelProvider[RentavoVoiceViewModel::class.java]

    override fun setup() {
        super.setup()
        // The refresh starts here in setup rather than inside ComposeContent, so recomposition
        // never calls updateItems again.
        launchInLifecycle {
            viewModel.updateItems()
        }

        setupContent(ComposeSetup(this))
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val items by viewModel.items.collectAsState()
        // Only the loading flag uses lifecycle-aware collection; items and selection use plain
        // collectAsState.
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        val selectedItemState by viewModel.selectedItem.collectAsState()

        // Passing method references lets the screen call the view model directly.
        val onBackClick = viewModel::onBackClick
        val onItemClick = viewModel::onItemClick

        // Without an explicit pick, the item flagged as selected is shown
        val selectedItem = selectedItemState ?: items.firstOrNull { it.isSelected }

        LooraVoiceScreen(items, isLoading, selectedItem, onBackClick, onItemClick)
    }
}
