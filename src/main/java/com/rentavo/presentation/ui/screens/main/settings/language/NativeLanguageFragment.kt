package com.rentavo.presentation.ui.screens.main.settings.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import kotlinx.coroutines.flow.collectLatest
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.ContentModifier
import unnamed.NativeLanguageScreen
import unnamed.ViewModelLocator

class NativeLanguageFragment :
    BaseComposeFragment<NativeLanguageViewModel>() {

    @Composable
    override fun Content(modifier: ContentModifier) {
        // Called without an initial value, so nativeLanguageFlow must be a StateFlow; collection
        // pauses while the lifecycle is below STARTED.
        val nativeLanguage by viewModel.nativeLanguageFlow.collectAsStateWithLifecycle()

        NativeLanguageScreen(
            uiState = nativeLanguage,
            onClickAction = viewModel::onIntent,
        )
    }

    override val isBottomNavVisible: Boolean
        get() = false

    // Pulls the fragment's dependencies from the activity-scoped component.
    override fun inject(app: App) {
        // requireActivity() throws if the fragment is not yet attached, so this must run after
        // attachment.
        val component = app.activityComponent(requireActivity())
        viewModelFactory = component.viewModelFactory()
        val appComponent = component.appComponent
        analytics = appComponent.analyticsProvider.get()
        errorReporter = appComponent.errorReporterProvider.get()
        navigator = component.navigator()
    }

    override fun createViewModel(factory: ViewModelLocator): NativeLanguageViewModel {
        return factory.get(NativeLanguageViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()

        repeatOnLifecycleStarted {
            viewModel.eventFlow.collectLatest {
                // The event's payload is ignored; every emission recreates the whole activity,
                // which rebuilds this fragment as well.
                requireActivity().recreate()
            }
        }
    }
}
