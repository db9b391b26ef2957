/*
 * Shows a content library screen of role-play scenario and article previews. It reads navigation
 * arguments for whether this is the root screen and the subscription tier. Every tap is forwarded
 * to a shared view model with one of these flags. The screen observes three view-model flows:
 * content items, a busy flag and a loading flag. Dependency injection fills the base class's
 * fields from the app and fragment components.
 */
package com.rentavo.presentation.ui.screens.lessons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.CloseButton
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryContent
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibraryViewModelImpl

import unnamed.ColorConstants
import unnamed.ComposeFragment
import unnamed.LoadingIndicator
import unnamed.Navigator

class LessonFragment : ComposeFragment<ContentLibraryViewModelImpl>() {

    /**
     * Parsed once on first access; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val args by lazy { LessonFragmentArgs.fromBundle(requireArguments()) }

    override fun createViewModel(provider: ViewModelProvider): ContentLibraryViewModelImpl {
        // The provider returns its existing instance for this class or creates one through its
        // factory.
        return provider.get(ContentLibraryViewModelImpl::class)
    }

    /**
     * Hides bottom navigation while this screen is shown.
     */
    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) {
        val isRootScreen: Boolean = args.isRootScreen
        // Only the Free state counts as free; any other subscription state passes false to every
        // handler below.
        val isFreeSubscription: Boolean = (args.subscriptionState is SubscriptionState.Free)

        val lessonsState by viewModel.contentItems.collectAsState()
        // Only the first scenario group's previews are shown; no groups or null previews give an
        // empty list, and the same holds for articles.
        val rolePlays = lessonsState.scenarios.firstOrNull()?.previews ?: emptyList()
        val articles = lessonsState.articles.firstOrNull()?.previews ?: emptyList()

        val isStatePending by viewModel.busy.collectAsState()

        val isLoading by viewModel.isLoading.collectAsState()

        Box(modifier = modifier.fillMaxSize().background(ColorConstants.background)) {
            ContentLibraryContent(
                listState = rememberLazyListState(),
                onLessonClick = { viewModel.onLessonClick(isRootScreen) },
                isEnabled = !isRootScreen,
                onSeeAllRolePlaysClick = { viewModel.onSeeAllRolePlaysClick(isFreeSubscription) },
                onCreateRolePlayClick = { viewModel.onCreateRolePlayClick(isFreeSubscription) },
                scenarioPreviews = rolePlays,
                onSeeAllArticlesClick = { viewModel.onSeeAllArticlesClick(isFreeSubscription) },
                onCreateArticleClick = { viewModel.onCreateArticleClick(isFreeSubscription) },
                onRolePlayClick = { viewModel.onRolePlayClick(it, isFreeSubscription) },
                onArticleClick = { viewModel.onArticleClick(it, isFreeSubscription) },
                articlePreviews = articles,
                isFree = isFreeSubscription,
                isRepairBusy = isStatePending,
                onRolePlayVisible = viewModel::swipeRolePlayAnalytics,
                onArticlesVisible = viewModel::swipeArticlesAnalytics,
                isRolePlayHidden = false,
                isReadNTalkHidden = false,
            )

            CloseButton(
                Modifier.align(Alignment.TopEnd),
                viewModel::onCloseClicked,
            )
        }
        // Composed only while the loading flow is true; the content above stays composed
        // meanwhile.
        if (isLoading) {
            LoadingIndicator()
        }
    }

    override fun injectDependencies(app: App) {
        // requireActivity throws if the fragment is not attached.
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()
        val appComponent = component.appComponent
        // The registry entry is cast, so anything other than AnalyticsImpl throws
        // ClassCastException here.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        // Cast the same way; an entry that is not a Navigator throws.
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }
}
