package com.rentavo.presentation.ui.screens.lessons

import O1.g_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.navArgs

import com.rentavo.app.App
import com.rentavo.presentation.SubscriptionState
import com.rentavo.presentation.ui.core.navdirections.NavDirectionsComposeFragment
import com.rentavo.presentation.ui.screens.lessons.contentLibrary.ContentLibrary

import components.CloseButton
import injection.SubcomponentProvider
import lesson.LessonFragmentArgs
import lesson.LessonViewModel
import loader.LoadingOverlay
import navigation.Navigator
import theme.AppColors

class LessonFragment : NavDirectionsComposeFragment<LessonViewModel>() {

    private val args by navArgs<LessonFragmentArgs>()

    override fun createViewModel(viewModelProvider: g_2): LessonViewModel {
        return viewModelProvider.n(LessonViewModelImpl::class.java)
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val isRootScreen: Boolean = args.isRootScreen
        // Read from the navigation arguments, so it stays fixed for this screen rather than
        // following later subscription changes.
        val isFreeSubscription: Boolean = (args.subscriptionState is SubscriptionState.Free)

        val lessonsState by viewModel.state.collectAsState()
        // Only the first section's items are shown; with no sections the list is empty, not null.
        val rolePlays = lessonsState.rolePlaySections.firstOrNull()?.items ?: emptyList()
        val articles = lessonsState.articleSections.firstOrNull()?.items ?: emptyList()

        val isStatePending by viewModel.isPending.collectAsState()

        val isLoading by viewModel.isLoading.collectAsState()

        Box(modifier = modifier.fillMaxSize().background(AppColors.background)) {
            ContentLibrary(
                rememberLazyListState(),
                remember(this@LessonFragment, isRootScreen) {
                    // The trailing number is what tells apart instances built with the same
                    // fragment and flag.
                    LessonFragmentAction(this@LessonFragment, isRootScreen, 0)
                },
                !isRootScreen,
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentAction(this@LessonFragment, isFreeSubscription, 1)
                },
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentAction(this@LessonFragment, isFreeSubscription, 2)
                },
                rolePlays,
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentAction(this@LessonFragment, isFreeSubscription, 3)
                },
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentAction(this@LessonFragment, isFreeSubscription, 4)
                },
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentItemAction(this@LessonFragment, isFreeSubscription, 0)
                },
                remember(this@LessonFragment, isFreeSubscription) {
                    LessonFragmentItemAction(this@LessonFragment, isFreeSubscription, 1)
                },
                articles,
                isFreeSubscription,
                isStatePending,
                viewModel::swipeRolePlayAnalytics,
                viewModel::swipeArticlesAnalytics,
            )

            CloseButton(
                Modifier.align(Alignment.TopEnd),
                viewModel::onCloseClicked,
            )
        }
        // Emitted after the Box, so it is placed later among siblings than the content and close
        // button.
        if (isLoading) {
            LoadingOverlay(0f, null)
        }
    }

    /**
     * The provider must be the App instance, or the cast throws. requireActivity throws if the
     * fragment is not attached.
     */
    override fun inject(subcomponentProvider: SubcomponentProvider) {
        (subcomponentProvider as App).createActivityComponent(
            requireActivity(),
        ).also { activityComponent ->
            dispatcher = activityComponent.dispatcher()
            val appComponent = activityComponent.appComponent
            tracker = appComponent.tracker()
            // Throws if the provider returns something other than a Navigator.
            navigator = appComponent.navigatorProvider.get() as Navigator
            imageLoader = activityComponent.imageLoader()
        }
    }
}
