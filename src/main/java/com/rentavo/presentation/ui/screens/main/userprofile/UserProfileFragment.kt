package com.rentavo.presentation.ui.screens.main.userprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider

import com.rentavo.app.App
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted

import unnamed.ComposeFragment
import unnamed.ComposeHelpers
import unnamed.ProgressStatsUi

class UserProfileFragment : ComposeFragment<UserProfileViewModel>() {

    override val isRootDestination: Boolean get() = false


    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Collection pauses while the fragment's lifecycle is below STARTED, so no state is
        // gathered while it is stopped.
        val userProfileUiState by viewModel.userProfile.collectAsStateWithLifecycle()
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
        // Shown in addition to the list rather than in place of it, so the stats stay composed
        // during loading.
        if (isLoading) {
            ComposeHelpers.LoadingIndicator()
        }
    }

    override fun inject(app: App) {
        // requireActivity() throws if the fragment is not attached, so this has to run after
        // attachment.
        val component = app.createActivityComponent(requireActivity())
        viewModelFactory = component.viewModelFactory()
        val appComponent = component.appComponent
        analytics = appComponent.analyticsProvider.get()
        dependencies = appComponent.fragmentDependenciesProvider.get()
        activityDependencies = component.activityDependencies()
    }

    override fun createViewModel(vmProvider: ViewModelProvider): UserProfileViewModel {
        return vmProvider.get(UserProfileViewModel::class)
    }

    override fun setupViews() {
        // Base setup runs first, before the reload collector is registered.
        super.setupViews()
        // The profile is fetched again on each return to STARTED, so it is refreshed after coming
        // back from another screen.
        repeatOnLifecycleStarted {
            viewModel.loadUserProfile()
        }
    }
}
