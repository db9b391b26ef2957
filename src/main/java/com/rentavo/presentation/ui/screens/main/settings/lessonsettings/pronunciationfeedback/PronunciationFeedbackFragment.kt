package com.rentavo.presentation.ui.screens.main.settings.lessonsettings.pronunciationfeedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.doSingleAction
import unnamed.AppFragment
import unnamed.ComposeModifier
import unnamed.Navigator
import unnamed.ViewModelFactoryProvider
import unnamed.renderPronunciationList

class PronunciationFeedbackFragment : AppFragment<PronunciationFeedbackViewModel>() {
    override fun createViewModel(provider: ViewModelFactoryProvider): PronunciationFeedbackViewModel =
        provider.create(PronunciationFeedbackViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // The system back press takes the same route as the on-screen back action.
        setOnBackPressed { viewModel.navigateBack() }
    }

    override fun injectDependencies(activity: App) {
        val appComponent = activity.getFragmentComponent(requireActivity())
        this.viewModelProviderFactory = appComponent.buildViewModelFactoryMap()
        // These casts throw ClassCastException if the provided instances are of other types.
        this.analytics = appComponent.applicationComponent.listenerRegistry.get() as AnalyticsImpl
        this.bottomNavVisibilityController =
            appComponent.applicationComponent.crashReporterProvider.get() as Navigator
        this.appLanguageController = appComponent.appLanguageController()
    }

    @Composable
    override fun Content(modifier: ComposeModifier) {
        val feedbackOptions = viewModel.feedbackTypes
        // Collection pauses while the lifecycle is below STARTED.
        val selectedFeedbackType by viewModel.selectedFeedbackTypeState.collectAsStateWithLifecycle()
        renderPronunciationList(
            { viewModel.navigateBack() },
            feedbackOptions,
            selectedFeedbackType,
            { type ->
                viewModel.doSingleAction { viewModel.saveFeedbackType(type) }
            }
        )
    }
}
