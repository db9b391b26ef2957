/*
 * Hosts the pronunciation-feedback settings screen: the fragment component injects its
 * dependencies, and Compose renders the feedback options with the selection taken from the view
 * model. A system back press and the list's back action both call navigateBack(null). A picked
 * option is saved through saveFeedbackType, wrapped in doSingleAction.
 */
package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.renderPronunciationList

class PronunciationFeedbackFragment : ComposeFragment<PronunciationFeedbackViewModel>() {
    override fun createViewModel(provider: ViewModelProvider): PronunciationFeedbackViewModel =
        provider.get(PronunciationFeedbackViewModel::class)

    override fun setupViews() {
        super.setupViews()
        onBackPressed { viewModel.navigateBack(null) }
    }

    override fun injectDependencies(app: App) {
        // The view model factory, analytics, bottom navigation controller and app language manager
        // all come from this activity-scoped component, and the two provider results are cast to
        // the field types.
        val appComponent = app.getFragmentComponent(requireActivity())
        this.viewModelProviderFactory = appComponent.buildViewModelFactoryMap()
        this.analytics = appComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        this.bottomNavVisibilityController =
            appComponent.appComponent.crashReporterProvider.get() as Navigator
        this.appLanguageController = appComponent.createAppLanguagesManager()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val feedbackOptions = viewModel.feedbackTypes
        // collectAsStateWithLifecycle redraws the list when the selected type changes while the
        // lifecycle is at least started.
        val selectedFeedbackType by viewModel.selectedFeedbackTypeState.collectAsStateWithLifecycle()
        renderPronunciationList(
            { viewModel.navigateBack(null) },
            feedbackOptions,
            selectedFeedbackType,
            { type ->
                viewModel.doSingleAction { viewModel.saveFeedbackType(type) }
            }
        )
    }
}
