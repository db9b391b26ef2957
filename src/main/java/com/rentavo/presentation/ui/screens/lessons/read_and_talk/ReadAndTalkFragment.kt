/*
 * Hosts the read-and-talk screen as a Compose fragment. Dependencies come from the app's fragment
 * component. The view model is built from the factory and seeded with the article in the
 * navigation arguments. Content collects the view model's state flows and hands them, with event
 * callbacks, to ReadAndTalkContent. The fromChat argument shapes the screen: it hides the speaking
 * and let's-talk controls, picks the analytics screen type, and makes close pop the back stack
 * instead of navigating up.
 */
package com.rentavo.presentation.ui.screens.lessons.read_and_talk

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.parcelable.lessons.ArticleItemUi
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.ComposeFragment
import unnamed.ReadAndTalkContent
import unnamed.ReadAndTalkFragmentArgs
import unnamed.ReadAndTalkScreenEvent
import unnamed.ReadAndTalkViewModel
import unnamed.Navigator

/**
 * Allows users to read articles and practice speaking.
 */
class ReadAndTalkFragment : ComposeFragment<ReadAndTalkViewModel>() {

    /**
     * Read lazily from the fragment arguments; both createViewModel and Content read item or
     * fromChat from it.
     */
    private val navArgs: ReadAndTalkFragmentArgs by navArgs()

    val supportsBack: Boolean = true

    override fun isBottomNavVisible(): Boolean = false

    /**
     * Assigns the view-model factory, analytics, bottom-nav controller and app-language controller
     * from the fragment component and its app component; the two casts throw if the provided
     * objects are of other types.
     */
    override fun injectDependencies(app: App) {
        val component = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = component.buildViewModelFactoryMap()

        val appComponent = component.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = component.createAppLanguagesManager()
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val fromChat = navArgs.fromChat
        // Each flow is collected with the lifecycle, so collection pauses below the STARTED state
        // and each new value triggers recomposition.
        val article = (viewModel as ReadAndTalkViewModelImpl).articleItemState.asStateFlow()
            .collectAsStateWithLifecycle()
        val pageRange = (viewModel as ReadAndTalkViewModelImpl).pageRangeState.asStateFlow()
            .collectAsStateWithLifecycle()
        val uiState = (viewModel as ReadAndTalkViewModelImpl).uiState.asStateFlow()
            .collectAsStateWithLifecycle()
        val isPlaying = (viewModel as ReadAndTalkViewModelImpl).isPlaying.asStateFlow()
            .collectAsStateWithLifecycle()

        // pageRange is passed as the State object rather than its value, so ReadAndTalkContent
        // reads it itself; zoomState is read once per composition.
        ReadAndTalkContent(
            article = article.value,
            speakState = pageRange,
            isLoading = (viewModel as ReadAndTalkViewModelImpl).isLoading,
            zoom = (viewModel as ReadAndTalkViewModelImpl).zoomState.value,
            uiState = uiState.value,
            isSpeakingVisible = !fromChat,
            isLetsTalkVisible = !fromChat,
            onBack = { findNavController().popBackStack() },
            onListenClicked = viewModel::onListenClicked,
            onSpeedClicked = viewModel::onSpeedClicked,
            onWordSelected = viewModel::onWordSelected,
            onSwipe = viewModel::trackSwipeAnalytics,
            onLetsTalkClicked = viewModel::onLetsTalkButtonClicked,
            onSavedClicked = viewModel::onSavedClicked,
            onSelectedWordDismissed = viewModel::onSelectedWordDismissed,
            onWordAudioPlay = viewModel::onWordAudioPlay,
            onClose = {
                if (fromChat) findNavController().popBackStack() else findNavController().navigateUp()
            },
            isPlayingState = isPlaying.value
        )
    }

    override fun createViewModel(factory: ViewModelProvider): ReadAndTalkViewModel {
        // Indexing the provider returns the same instance for this owner on later calls, so
        // re-creating the fragment's view reuses it.
        val vm = factory[ReadAndTalkViewModelImpl::class]
        val item = navArgs.item
        val fromChat = navArgs.fromChat
        // Every field comes from the navigation item except extractedTopics, which is kept from
        // the current state; if the state already holds topics, re-seeding keeps them.
        vm.articleItemState.update { oldState ->
            ArticleItemUi(
                itemId = item.itemId,
                title = item.title,
                text = item.text,
                imageUrl = item.imageUrl,
                opener = item.opener,
                imageUrlSmall = item.imageUrlSmall,
                englishLevels = item.englishLevels,
                interests = item.interests,
                extractedTopics = oldState.extractedTopics,
                audioInfo = item.audioInfo
            )
        }
        // Reads id and title back from the state just written; fromChat true logs the drawer type,
        // false logs pre_lesson.
        vm.analytics.trackEvent(
            ReadAndTalkScreenEvent(
                vm.articleItemState.value.itemId,
                vm.articleItemState.value.title,
                if (fromChat) AnalyticsEvent.ReadAndTalkScreen.ScreenType.drawer else AnalyticsEvent.ReadAndTalkScreen.ScreenType.pre_lesson
            ),
            null
        )
        // The article's audio sync points reach the view model with the item (articleItemState),
        // which its playback range reads.
        return vm
    }

    /**
     * Stops playback so audio stops when the screen is no longer in front. This is a no-op while
     * no player exists.
     */
    override fun onPause() {
        super.onPause()
        (viewModel as ReadAndTalkViewModelImpl).playerController.playerFlow.value?.stop()
    }

    override fun onStop() {
        // Clears the page range each time the fragment stops, which follows onPause stopping the
        // player.
        super.onStop()
        (viewModel as ReadAndTalkViewModelImpl).resetPageRange()
    }

}
