/*
 * Shows the user's profile stats as a Compose list, and draws a loading indicator while the view
 * model reports loading. Each click in the list goes straight to a view model method, and the
 * streak flag is passed into the list as well. Dependencies come from the app's fragment
 * component. Profile loading starts from setupViews.
 */
package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted

import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator
import unnamed.ProgressStatsUi

class UserProfileFragment : ComposeFragment<UserProfileViewModel>() {

    @Composable
    override fun Content(modifier: Modifier) {
        val userProfileUiState by viewModel.userProfile.collectAsStateWithLifecycle()
        // Both flows are collected with lifecycle awareness, so collection pauses while the
        // fragment is below STARTED.
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

        Box(Modifier.fillMaxWidth()) {
            ProgressStatsUi.LazyItemsList(
                userProfile = userProfileUiState,
                onAllAchievementsClick = viewModel::onAllAchievementsClicked,
                onSettingsClick = viewModel::onSettingsClick,
                onAchievementClick = viewModel::onDailyWordClicked,
                onEnterMoreClicked = viewModel::onSeeAllDailyWordsClicked,
                onCardClick = viewModel::onProgressStatCardClick,
                isStreakEnabled = viewModel.isStreakEnabled.collectAsStateWithLifecycle().value,
            )
        }
        // The list stays in place while loading, and the indicator is added next to it.
        if (isLoading) {
            LoadingIndicator()
        }
    }

    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        // Both casts throw ClassCastException if the provided object is not of the cast type.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(vmProvider: ViewModelProvider): UserProfileViewModel {
        // ViewModelProvider returns the existing instance for this owner if there is one, so the
        // view model's state survives configuration changes.
        return vmProvider.get(UserProfileViewModel::class)
    }

    override fun setupViews() {
        super.setupViews()
        repeatOnLifecycleStarted {
            viewModel.loadUserProfile()
        }
    }
}
