/*
 * Sets up the shared list-based onboarding screen for choosing user goals. It gives the base
 * fragment its title key and analytics screen name, hides the toolbar and the bottom navigation,
 * and builds its view model from the activity's factory map. Each goal is labelled by its id.
 */
package com.rentavo.presentation.ui.screens.onboarding.reason

import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.Navigator
import unnamed.UserGoalVerticals

internal class OnboardingReasonFragment :
    BaseListOnboardingFragment<UserGoalVerticals, OnboardingReasonViewModel>() {
    override val titleKey: String
        get() = "userGoalsView.title.text"
    override val screenName: String
        get() = "userGoals"
    override fun hasToolbar() = false

    /**
     * Left empty, so this screen does nothing when the base fragment asks for the back-press
     * callback to be cleared.
     */
    override fun clearBackPressCallback() {}

    override fun isBottomNavVisible(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Both lookups are cast to concrete types, so a provider that returns any other type
        // throws ClassCastException here.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingReasonViewModel::class]

    /**
     * A goal with a null id gets an empty label.
     */
    override fun getItemLabel(item: UserGoalVerticals) = item.userGoalId.orEmpty()
}
