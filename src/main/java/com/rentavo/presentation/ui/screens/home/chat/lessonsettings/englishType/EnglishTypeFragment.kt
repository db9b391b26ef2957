/*
 * Shows the English-type choice screen as a Compose fragment. Its dependencies come from the
 * activity component, and its view model comes from the supplied provider. setup asks the view
 * model to load its items through collectIn and installs BackPressHandler. ComposeContent reads
 * the items, loading flag and current pick as state and passes them to EnglishTypeScreen along
 * with the click callbacks.
 */
package com.rentavo.presentation.ui.screens.home.chat.lessonsettings.englishType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.Modifier
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.collectIn
import fragment.BaseComposeFragment
import injection.SubcomponentProvider
import screen.EnglishTypeScreen

class EnglishTypeFragment :

    BaseComposeFragment<EnglishTypeViewModel>() {
    override fun inject(subcomponentProvider: SubcomponentProvider) {
        (subcomponentProvider as App).activityComponent(requireActivity()).inject(this)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): EnglishTypeViewModel {
        return viewModelProvider[EnglishTypeViewModel::class.java]
    }

    override fun setup() {
        super.setup()
        collectIn(this) {
            viewModel.updateItems()
        }
        backPressedCallback = BackPressHandler(this)
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val items by viewModel.items.collectAsState()
        // Only the loading flag is collected with lifecycle awareness; items and selection use
        // plain collectAsState.
        val loading by viewModel.loading.collectAsStateWithLifecycle()
        val currentSelected by viewModel.selectedItem.collectAsState()
        // Keying remember on viewModel keeps the same function reference across recompositions, so
        // the screen receives unchanged callbacks unless the view model itself changes.
        val onBackPressed = remember(viewModel) { viewModel::onBackClick }
        val onSelected = remember(viewModel) { viewModel::onItemClick }
        // Falls back to the item marked as selected in the stored settings
        val selectedItem = currentSelected ?: items.find { it.isSelected }
        EnglishTypeScreen(
            items = items,
            loading = loading,
            selectedItem = selectedItem,
            onBackPressed = onBackPressed,
            onSelected = onSelected,
        )
    }
}
