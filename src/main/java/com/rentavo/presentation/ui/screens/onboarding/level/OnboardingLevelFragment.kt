package com.rentavo.presentation.ui.screens.onboarding.level

import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.Navigator

class OnboardingLevelFragment : BaseListOnboardingFragment<NewUserLevel, OnboardingLevelViewModelImpl>() {

    override val titleKey = "englishLevelView.title.text"
    override val screenName = "englishLevel"

    // A row's value is its NewUserLevel; it is labelled by the level's stored name.
    override fun getItemLabel(item: NewUserLevel): String = item.levelName

    override fun createViewModel(viewModelProvider: ViewModelProvider) =
        viewModelProvider[OnboardingLevelViewModelImpl::class]

    override fun hasToolbar() = false

    override fun clearBackPressCallback() {}

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun isBottomNavVisible(): Boolean = false
}
