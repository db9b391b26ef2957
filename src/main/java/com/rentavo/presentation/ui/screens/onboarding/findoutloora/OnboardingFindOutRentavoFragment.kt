/*
 * Shows the acquisition-source onboarding step by giving the generic list-onboarding fragment its
 * title key, screen name, row label and view model type. injectDependencies fills the base
 * fragment's factory, analytics, bottom-navigation and language fields from the fragment component
 * built for the host activity.
 */
package com.rentavo.presentation.ui.screens.onboarding.findoutloora

import androidx.lifecycle.ViewModelProvider
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import unnamed.Navigator

class OnboardingFindOutRentavoFragment :
    BaseListOnboardingFragment<NewAcquisitionSource, OnboardingFindOutRentavoViewModelImpl>() {

    override fun hasToolbar(): Boolean = false
    override val titleKey: String = "acquisitionSourcesView.title.text"
    override val screenName: String = "acquisitionSources"

    /**
     * Returns the raw kind string as the label, not a localized text.
     */
    override fun getItemLabel(item: NewAcquisitionSource): String = item.kind
    override fun clearBackPressCallback() {
    }

    override fun createViewModel(
        factory: ViewModelProvider,
    ): OnboardingFindOutRentavoViewModelImpl = factory[OnboardingFindOutRentavoViewModelImpl::class]

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }
}
