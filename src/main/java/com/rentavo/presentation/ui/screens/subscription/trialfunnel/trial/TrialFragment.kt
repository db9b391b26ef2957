/*
 * Hosts the trial paywall Compose screen and forwards lifecycle and navigation input to
 * TrialViewModel as intents. The screen renders the view model's content flow and sends user
 * intents back through onIntent. Nav args supply the opening context when the view model is
 * obtained. Start and stop resume and pause the avatar, and intents emitted on the view model's
 * event flow are fed back into onIntent.
 */
package com.rentavo.presentation.ui.screens.subscription.trialfunnel.trial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.ComposeFragment
import unnamed.Navigator
import unnamed.OpeningContextReceived
import unnamed.PauseAvatar
import unnamed.ResumeAvatar
import unnamed.TrialFragmentArgs
import unnamed.TrialIntent
import unnamed.TrialScreenState

internal class TrialFragment : ComposeFragment<TrialViewModel>() {

    private val args: TrialFragmentArgs by navArgs()

    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        // The state starts as whatever the flow currently holds and may be null, so TrialScreen
        // must handle a null state.
        val uiState: State<TrialScreenState?> = viewModel.screenContentFlow.collectAsStateWithLifecycle()
        TrialScreen(uiState.value, viewModel::onIntent)
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        // The casts throw ClassCastException if these providers return any other type.
        analytics = fragmentComponent.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController =
            fragmentComponent.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun hidesSystemBars(): Boolean = true

    override fun createViewModel(viewModelProvider: ViewModelProvider): TrialViewModel {
        // The opening context is sent every time this method runs; ViewModelProvider returns the
        // existing instance for the same owner, so a repeated call delivers it to the same view
        // model again.
        return viewModelProvider[TrialViewModel::class]
            .apply { onIntent(OpeningContextReceived(args.openingContext)) }
    }

    override fun onStart() {
        super.onStart()
        // Pausing in onStop and resuming in onStart ties avatar playback to the fragment being
        // visible.
        viewModel.onIntent(ResumeAvatar)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onIntent(PauseAvatar)
    }

    override fun setupViews() {
        super.setupViews()
        // Each emitted event is handed to handleEvent inside the lifecycle-scoped block rather
        // than in a free-running coroutine.
        repeatOnLifecycleStarted {
            viewModel.eventFlow.collect {
                handleEvent(it)
            }
        }
    }

    /** A pending intent the view model hands back is run again. */
    private fun handleEvent(intent: TrialIntent?) {
        // A null event is ignored.
        intent?.let(viewModel::onIntent)
    }
}
