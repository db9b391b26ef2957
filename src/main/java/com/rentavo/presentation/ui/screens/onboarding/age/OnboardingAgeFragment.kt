/*
 * Shows the onboarding age step as the base list screen, with a confirmation popup over it while
 * the view model's status pair says to warn. The pair's second element is the popup's message, and
 * its two buttons call back into the view model's confirm and decline methods. Dependencies come
 * from the app's fragment component. Once views are set up, a collector watches the view model's
 * flow-completion state.
 */
package com.rentavo.presentation.ui.screens.onboarding.age

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.domain.entities.enums.OnboardingAge
import com.rentavo.presentation.ui.screens.onboarding.baselistonboarding.BaseListOnboardingFragment
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted
import unnamed.RentavoAlertCardPopup
import unnamed.Navigator

class OnboardingAgeFragment :
    BaseListOnboardingFragment<OnboardingAge, OnboardingAgeViewModel>() {
    override val titleKey: String = "ageRestrictionView.title.text"
    override val screenName: String = "ageRestriction"

    @Composable
    override fun Content(modifier: Modifier) {
        // The first element of the pair says whether to show the warning and the second holds its
        // text. Each new status value recomposes this content.
        val (shouldWarnForMinors, warningMessage) = viewModel.status.collectAsStateWithLifecycle().value

        Box {
            // The list fills the box, and the popup is drawn after it, so it sits on top.
            super.Content(Modifier.fillMaxSize())

            if (shouldWarnForMinors) {
                RentavoAlertCardPopup(
                    title = stringResource(id = R.string.please_confirm_your_age),
                    message = warningMessage,
                    primaryActionTitle = stringResource(id = R.string.str_i_confirm),
                    secondaryActionTitle = stringResource(id = R.string.str_no),
                    small = true,
                    // The domain's ranges have no LIMITED/RESTRICTED: yes stores the picked range, no
                    // lets the user pick again.
                    onPrimaryAction = viewModel::confirmAge,
                    onSecondaryAction = viewModel::declineAge
                )
            }
        }
    }

    /**
     * Each row's label is the enum's raw value.
     */
    override fun getItemLabel(item: OnboardingAge): String = item.value

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(vmProvider: ViewModelProvider): OnboardingAgeViewModel =
        vmProvider[OnboardingAgeViewModel::class]

    override fun setupViews() {
        super.setupViews()

        // observeUserFlowCompletion collects a state flow, which never finishes on its own. The
        // call therefore only ends when this block's coroutine is cancelled.
        repeatOnLifecycleStarted {
            viewModel.observeUserFlowCompletion()
        }
    }

    override fun isBottomNavVisible(): Boolean = false

    override fun hasToolbar(): Boolean = false
}
