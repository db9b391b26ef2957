/*
 * The concrete screen where the main learning challenge is picked. It fixes the base list to
 * OnboardingChallengeData items and OnboardingChallengeViewModelImpl, and gives the title key and
 * screen name. Each row is labelled by its id, and both the toolbar and the bottom navigation are
 * hidden. Dependencies come from the fragment component for the host activity, so
 * injectDependencies must run before the view model is created.
 */
package com.rentavo.presentation.ui.screens.onboarding.challenge

import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.Navigator
import unnamed.OnboardingChallengeData

class OnboardingChallengeFragment : BaseListOnboardingFragment<
        OnboardingChallengeData,
        OnboardingChallengeViewModelImpl
        >() {

    override val titleKey: String = "learningChallengeView.title.text"
    override val screenName: String = "learningChallenge"

    override fun getItemLabel(item: OnboardingChallengeData): String {
        // The label is just the id as text; for example, id 3 gives "3".
        return item.id.toString()
    }

    // This replaces the base rule, which would return showBackButton (true).
    override fun hasToolbar(): Boolean = false

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        // Both casts throw if the providers return some other type.
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): OnboardingChallengeViewModelImpl {
        // The view model is fetched through the provider, so the same instance is kept across
        // configuration changes within its scope.
        return viewModelProvider.get(OnboardingChallengeViewModelImpl::class)
    }

    override fun isBottomNavVisible(): Boolean = false
}
