/*
 * Hosts the interests social-proof onboarding step as a Compose fragment with the bottom
 * navigation hidden. Dependencies are injected from the app's fragment component before the view
 * model is taken from the provider. Content collects the view model's category and content-item
 * flows and shows InterestsSocialProofScreen only once both are non-empty. The screen also gets
 * the progress state, the back and continue callbacks, and a small-screen flag read from the
 * current configuration.
 */
package com.rentavo.presentation.ui.screens.onboarding.interestssocialproof

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import unnamed.ComposeFragment
import unnamed.Navigator

class InterestsSocialProofFragment :
    ComposeFragment<InterestsSocialProofViewModelImpl>() {

    override fun isBottomNavVisible(): Boolean = false

    /** A screen under 640 dp high shows the lessons' pictures smaller. */
    private val isSmallScreen: Boolean
        get() = resources.configuration.screenHeightDp < 640

    override fun injectDependencies(app: App) {
        // As the start screens inject: the activity's view model factory map builds the view model.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        analytics = component.appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = component.appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): InterestsSocialProofViewModelImpl =
        viewModelProvider[InterestsSocialProofViewModelImpl::class]

    @Composable
    override fun Content(modifier: Modifier) {
        val categories by viewModel.categoriesFlow.collectAsStateWithLifecycle()
        val contentItems by viewModel.contentItemsFlow.collectAsStateWithLifecycle()
        // Nothing is drawn until updateCategories has published both lists, and if no category
        // names are saved, both stay empty and the screen stays blank.
        if (categories.isNotEmpty() && contentItems.isNotEmpty()) {
            // The State object itself is passed rather than its value, and it holds null until the
            // progress load completes.
            val progress = viewModel.progressFlow.collectAsStateWithLifecycle()
            InterestsSocialProofScreen(
                progress = progress,
                onBackClick = viewModel::onBackClick,
                onContinueClick = viewModel::onContinueClick,
                categories = categories,
                contentItems = contentItems,
                isSmallScreen = isSmallScreen,
            )
        }
    }
}
