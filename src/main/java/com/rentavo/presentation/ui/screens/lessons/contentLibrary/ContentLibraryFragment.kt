/*
 * Shows the content library screen and wires its controls to ContentLibraryViewModelImpl. Content
 * reads the navigation arguments (disabled flag and subscription state) and collects the view
 * model's flows. It passes the first scenario and article previews, the visibility flags and click
 * callbacks to ContentLibraryContent, with a close button aligned to the top end. A streak repair
 * popup and a loading placeholder are added only when their flags are set. injectDependencies
 * assigns the view-model factory, analytics, navigator and language manager from the app's
 * fragment component.
 */
package com.rentavo.presentation.ui.screens.lessons.contentLibrary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.SubscriptionState
import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.ContentLibraryFragmentArgs
import unnamed.Navigator
import unnamed.StreakRepairPopup

class ContentLibraryFragment : ComposeFragment<ContentLibraryViewModelImpl>() {

    /**
     * Lazy, so requireArguments runs on first access from Content, once the fragment has its
     * arguments; calling it with no arguments set throws IllegalStateException.
     */
    private val args by lazy { ContentLibraryFragmentArgs.fromBundle(requireArguments()) }

    @Composable
    override fun Content(modifier: Modifier) {
        val isDisabled = args.isDisabled
        // True only for SubscriptionState.Free; each click handler that opens or creates a role
        // play or article receives it so the view model can branch on the plan.
        val isFree = args.subscriptionState is SubscriptionState.Free
        val state = viewModel.contentItems.collectAsStateWithLifecycle().value

        val scenarios = state.scenarios
        val articles = state.articles
        // Only the first scenario group supplies previews; an empty group list or null previews
        // both give an empty list.
        val scenariosPreviews = scenarios.firstOrNull()?.previews.orEmpty()
        val articlesPreviews = articles.firstOrNull()?.previews.orEmpty()
        val isRepairBusy = viewModel.busy.collectAsStateWithLifecycle().value
        val isLoading = viewModel.isLoading.collectAsStateWithLifecycle().value
        Box(
            modifier = Modifier.fillMaxSize().background(ColorConstants.background),
            contentAlignment = Alignment.TopStart
        ) {
            val listState = rememberLazyListState()
            val onRolePlayVisible = viewModel::swipeRolePlayAnalytics
            val onArticlesVisible = viewModel::swipeArticlesAnalytics
            val isReadNTalkHidden = viewModel.seeMoreReadNTalkHidden.collectAsStateWithLifecycle().value
            val isRolePlayHidden = viewModel.seeMoreRolePlayHidden.collectAsStateWithLifecycle().value
            ContentLibraryContent(
                listState = listState,
                onLessonClick = { viewModel.onLessonClick(isDisabled) },
                isEnabled = !isDisabled,
                onSeeAllRolePlaysClick = { viewModel.onSeeAllRolePlaysClick(isFree) },
                onCreateRolePlayClick = { viewModel.onCreateRolePlayClick(isFree) },
                scenarioPreviews = scenariosPreviews,
                onSeeAllArticlesClick = { viewModel.onSeeAllArticlesClick(isFree) },
                onCreateArticleClick = { viewModel.onCreateArticleClick(isFree) },
                onRolePlayClick = { viewModel.onRolePlayClick(it, isFree) },
                onArticleClick = { viewModel.onArticleClick(it, isFree) },
                articlePreviews = articlesPreviews,
                isFree = isFree,
                isRepairBusy = isRepairBusy,
                onRolePlayVisible = onRolePlayVisible,
                onArticlesVisible = onArticlesVisible,
                isRolePlayHidden = isRolePlayHidden,
                isReadNTalkHidden = isReadNTalkHidden,
            )
            CloseButton(
                modifier = Modifier.align(Alignment.TopEnd),
                onClick = viewModel::onCloseClicked
            )
        }
        // These flows use plain collectAsState, which keeps collecting while composed, whereas the
        // flows above stop collecting when the lifecycle drops below STARTED.
        if (viewModel.repairStreakPopupVisible.collectAsState().value) {
            StreakRepairPopup(
                onDismissClick = viewModel::onDismissRepairDialog,
                onRepairClick = viewModel::onRepairClick,
                repairCost = viewModel.repairCost.collectAsState().value,
                isRepairing = viewModel.repairing.collectAsState().value,
                isInsufficientGems = viewModel.repairPopupVisible.collectAsState().value,
            )
        }
        // Composed in addition to the content, not in place of it, for as long as isLoading is
        // true.
        if (isLoading) {
            ContentPlaceholder()
        }
    }

    /**
     * Keeps the bottom navigation hidden on this screen.
     */
    override fun isBottomNavVisible(): Boolean = false

    /**
     * The as casts throw ClassCastException if the provided objects are not AnalyticsImpl or
     * Navigator.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    /**
     * Looked up by class, so the provider returns its stored instance when one exists instead of
     * creating a new one.
     */
    override fun createViewModel(provider: ViewModelProvider): ContentLibraryViewModelImpl =
        provider.get(ContentLibraryViewModelImpl::class)

    override fun onResume() {
        // Runs on every resume, after the base class, so the flag is reset each time the screen
        // returns to the foreground.
        super.onResume()
        viewModel.resumed = false
    }
}
