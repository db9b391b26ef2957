/*
 * Hosts the practice screen as Compose content, hides the bottom navigation bar, and pulls its
 * dependencies from the app's fragment component. Each state the view model exposes is collected
 * into the screen, and each user action is routed back to a view model method.
 */
package com.rentavo.presentation.ui.screens.practice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.OpenLessonPopUp
import unnamed.PracticeScreen

class PracticeFragment : ComposeFragment<PracticeViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        // Each state flow is read with collectAsState, so a new value recomposes the screen with
        // it.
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
        // The popup appears only while openLessonPopUp is true, and its close callback goes back
        // to the view model to clear it.
        if (viewModel.openLessonPopUp.collectAsStateWithLifecycle().value) {
            OpenLessonPopUp(
                onClose = viewModel::hideOpenLessonPopUp,
                onOpenLessonBtnClick = viewModel::onOpenLessonBtnClick,
                null,
            )
        }
        // The indicator is shown only while the view model reports loading.
        if (viewModel.isLoading.collectAsState().value) {
            LoadingIndicator()
        }
    }

    /**
     * Returns false on every call.
     */
    override fun isBottomNavVisible(): Boolean {
        return false
    }

    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        with(fragmentComponent.appComponent) {
            analytics = listenerRegistry.get() as AnalyticsImpl
            bottomNavVisibilityController = crashReporterProvider.get() as Navigator
        }
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    /**
     * The provider returns the instance already held in its store for this class, or creates one
     * with the factory if there is none.
     */
    override fun createViewModel(provider: ViewModelProvider): PracticeViewModel = provider[PracticeViewModel::class]

    override fun setupViews() {
        // The base setup runs first, then the view model is asked to refresh its data.
        super.setupViews()
        viewModel.updateData()
    }
}
