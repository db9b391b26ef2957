/*
 * Hosts the native-language settings screen as a Compose fragment: the view model's state flow
 * feeds NativeLanguageScreen, and each click goes back to the view model's onIntent. Every value
 * on the view model's event flow recreates the activity, and the bottom navigation stays hidden
 * while this screen shows.
 */
package com.rentavo.presentation.ui.screens.main.settings.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.collectLatest
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.NativeLanguageScreen
import unnamed.Navigator

class NativeLanguageFragment :
    BaseComposeFragment<NativeLanguageViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Collection pauses below the started lifecycle state, so the screen recomposes only while
        // visible.
        val nativeLanguage by viewModel.nativeLanguageFlow.collectAsStateWithLifecycle()

        NativeLanguageScreen(
            uiState = nativeLanguage,
            onClickAction = viewModel::onIntent,
        )
    }

    override fun isBottomNavVisible(): Boolean = false

    // Pulls the fragment's dependencies from the activity-scoped component.
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): NativeLanguageViewModel {
        // Obtained through the provider, so one view model instance outlives configuration
        // changes.
        return viewModelProvider.get(NativeLanguageViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()

        // Collection restarts on each return to started, and recreate rebuilds the activity, so
        // this fragment and its collection start over.
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collectLatest {
                requireActivity().recreate()
            }
        }
    }
}
