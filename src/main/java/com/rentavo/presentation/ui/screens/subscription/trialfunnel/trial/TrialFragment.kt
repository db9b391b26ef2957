package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.Navigator
import unnamed.TrialFragmentArgs
import unnamed.TrialInitIntent
import unnamed.TrialStartedIntent
import unnamed.TrialStoppedIntent
import unnamed.TrialUiState
import unnamed.o76
import unnamed.qxa

class TrialFragment : BaseComposeFragment<TrialViewModel>() {

    private val args: TrialFragmentArgs by navArgs()

    override val isBottomNavVisible: Boolean
        get() = false

    @Composable
    override fun Content(paddings: o76) {
        // Collection runs only while the lifecycle is at least started. The value may be null, and
        // TrialScreen receives it as is.
        val uiState: State<TrialUiState?> = viewModel.uiState.collectAsStateWithLifecycle()
        TrialScreen(uiState.value, viewModel::onIntent)
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        // These casts throw ClassCastException if the providers yield other types.
        analytics = fragmentComponent.applicationComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            fragmentComponent.applicationComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createLanguageController()
    }

    override val hidesSystemBars: Boolean
        get() = true

    override fun createViewModel(viewModelProvider: qxa): TrialViewModel {
        return viewModelProvider
            .m(TrialViewModel::class)
            .apply { onIntent(TrialInitIntent(args.openingContext)) }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the stopped intent in onStop, so the view model sees each start and stop.
        viewModel.onIntent(TrialStartedIntent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onIntent(TrialStoppedIntent)
    }

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect {
                handleEvent(it)
            }
        }
    }
}
