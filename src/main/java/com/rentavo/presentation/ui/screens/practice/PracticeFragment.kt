package com.rentavo.presentation.ui.screens.practice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.app.App
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.BaseViewModel
import unnamed.ContentModifier
import unnamed.LoadingIndicator
import unnamed.OpenLessonPopUp
import unnamed.PracticeScreen
import unnamed.ViewModelProvider

/**
 * Compose screen for practice content. The bottom navigation is hidden.
 */
class PracticeFragment : BaseComposeFragment<PracticeViewModel>() {

    @Composable
    override fun ComposeContent(modifier: ContentModifier?) {
        // flows read with collectAsState keep collecting while composed.
        // collectAsStateWithLifecycle stops below the STARTED state.
        PracticeScreen(
            keyTakeawayEnabled = viewModel.isKeyTakeawayEnabled.collectAsState().value,
            savedWords = viewModel.savedWords.collectAsState().value,
            takeaways = viewModel.takeaways.collectAsState().value,
            siState = viewModel.subscriptionState.collectAsState().value,
            onUnlimitedTalkClickIntent = viewModel::onUnlimitedTalkClick,
            onPronunciationClickIntent = viewModel::onPracticePronunciationClick,
            onAllSavedWordsClickIntent = viewModel::onSavedVocabularyClick,
            onWordClick = viewModel::onWordClicked,
            onTakeawayTypeClick = viewModel::onTakeawayTypeClick,
            shouldUpdateKeys = viewModel.shouldUpdateKeys.collectAsStateWithLifecycle().value,
        )
        // Shown only while the flag is true. Closing calls hideOpenLessonPopUp.
        if (viewModel.openLessonPopUp.collectAsStateWithLifecycle().value) {
            OpenLessonPopUp(
                onClose = viewModel::hideOpenLessonPopUp,
                onOpenLessonBtnClick = viewModel::onOpenLessonBtnClick,
                null,
            )
        }
        // Emitted after the screen and the pop-up.
        if (viewModel.isLoading.collectAsState().value) {
            LoadingIndicator()
        }
    }

    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun injectDependencies(app: App) {
        // The component is bound to the host activity. These fields must be set before the base
        // class uses them.
        val fcHolder = app.getFragmentComponent(activity = requireActivity())
        this.componentHolder = fcHolder.componentHolder()
        with(fcHolder.appComponent) {
            this@PracticeFragment.analyticsTracker = analyticsProvider.get()
            this@PracticeFragment.deviceConfigUseCase = deviceConfigUseCaseProvider.get()
            this@PracticeFragment.backendAnalytics = fcHolder.backendAnalytics()
        }
    }

    override fun createViewModel(vmp: ViewModelProvider): BaseViewModel = vmp.get(PracticeViewModel::class)

    override fun setupViews() {
        super.setupViews()
        // Data is requested again on every setupViews call, not only on first creation.
        viewModel.updateData()
    }
}
