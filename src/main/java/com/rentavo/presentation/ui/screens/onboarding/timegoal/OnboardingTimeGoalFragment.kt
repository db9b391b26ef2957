/*
 * Shows the onboarding time-goal list screen, where each TimeGoalOption row is labelled by its
 * minute count under a fixed title key and screen name, while the list behaviour comes from
 * BaseListOnboardingFragment. Dependencies come from the activity's fragment component in
 * injectDependencies, after which the view model is fetched from the ViewModelProvider by its
 * class.
 */
package com.rentavo.presentation.ui.screens.onboarding.timegoal

import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.Navigator
import unnamed.TimeGoalOption

class OnboardingTimeGoalFragment : BaseListOnboardingFragment<TimeGoalOption, OnboardingTimeGoalViewModelImpl>() {
    override val titleKey: String = "practiceTimeGoalView.title.text"
    override val screenName: String = "practiceTimeGoal"

    override fun getItemLabel(item: TimeGoalOption): String {
        // An option of 15 minutes is labelled "15", with no unit text added here.
        return item.minutes.toString()
    }

    override fun hasToolbar() = false

    /**
     * The body is empty, so this screen clears no back-press callback.
     */
    override fun clearBackPressCallback() {}

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingTimeGoalViewModelImpl::class]
}
