/*
 * Hosts the daily word coach chat screen in Compose, with the bottom navigation hidden.
 * injectDependencies reads the word from the fragment arguments, builds the screen's component and
 * installs a view model factory for ChatDailyWordViewModelImpl, which createViewModel then
 * resolves. Content collects the state and input text and renders the chat. An audio click runs
 * OnAudioClickedPlayback through launchSingleAction, with OnAudioClickedErrorHandler on failure.
 */
package com.rentavo.presentation.features.chatdailyword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.collect.ImmutableMap
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.presentation.parcelable.AudioBase64Ui
import com.rentavo.presentation.ui.core.launchSingleAction
import dagger.internal.InstanceFactory
import kotlinx.coroutines.flow.asStateFlow
import unnamed.ChatDailyWordComponent
import unnamed.ColorConstants
import unnamed.ChatDailyWordFragmentArgs
import unnamed.CoachChatScreenContent
import unnamed.ComposeFragment
import unnamed.DailyWordComponentHolder
import unnamed.DependencyFactory
import unnamed.InjectingViewModelFactory
import unnamed.Navigator

class ChatDailyWordFragment : ComposeFragment<ChatDailyWordViewModelImpl>() {

    override fun isBottomNavVisible(): Boolean = false

    @Composable
    override fun Content(modifier: Modifier) = with(viewModel) {
        // Collection is lifecycle-aware, so each new state recomposes the screen and collection
        // pauses while the lifecycle is below STARTED.
        val dailyWordState by uiState.collectAsStateWithLifecycle()
        // The daily word's background colour, top and bottom.
        val colors = listOf(ColorConstants.gradientStart, ColorConstants.gradientStart)
        // inputText holds the value ChatDailyWordStateCollector writes from the app language.
        val inputTextValue by inputText.asStateFlow().collectAsStateWithLifecycle()

        // The audio click reads uiState.value at click time, not the collected snapshot. A blank
        // audioBase64, such as "" or "  ", returns from the lambda without playing anything. Close
        // and back both call navigateBack(null).
        CoachChatScreenContent(
            state = dailyWordState,
            avatarRes = R.drawable.ic_dw_lady,
            showInput = true,
            backgroundColors = colors,
            showTypingIndicator = true,
            isCompactDisplay = false,
            onAudioClicked = {
                val audioBase64 = uiState.value.audioBase64.takeIf { it.isNotBlank() }
                    ?.let { AudioBase64Ui(it) } ?: return@CoachChatScreenContent
                launchSingleAction(
                    onError = OnAudioClickedErrorHandler(viewModel = this),
                    action = OnAudioClickedPlayback(
                        viewModel = this,
                        audioBase64 = audioBase64.audioBase64,
                    ),
                )
            },
            onClickClose = { navigateBack(null) },
            onBack = { navigateBack(null) },
            inputText = inputTextValue,
        )
    }

    override fun injectDependencies(app: App) = with(app.getFragmentComponent(requireActivity())) {
        // requireArguments throws if the fragment has no arguments, so the word must come in
        // through navigation.
        val dailyWord = ChatDailyWordFragmentArgs.fromBundle(requireArguments()).studentDailyWord
        // The screen's own component: the view model's inputs after the word, as the daily word
        // screen's view model takes them (player factory, audio sources, analytics, app languages).
        val component = ChatDailyWordComponent().apply {
            cacheDirectoryProvider = editProvider
            audioSourcesProvider = roleplayProvider
            analyticsProvider = appComponent.listenerRegistry
            appLanguagesManagerProvider = translationProvider
        }
        // Each InstanceFactory returns the same object on every get, so the view model receives
        // this exact word and component.
        val viewModelProvider = DependencyFactory(
            InstanceFactory.create(dailyWord),
            InstanceFactory.create(DailyWordComponentHolder(component)),
            3.toByte(),
        )
        // The map has one entry, so this factory can only build ChatDailyWordViewModelImpl.
        viewModelProviderFactory = InjectingViewModelFactory(ImmutableMap.of(ChatDailyWordViewModelImpl::class.java, viewModelProvider))
        // Both casts throw ClassCastException unless the provided objects have the cast types.
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = createAppLanguagesManager()
    }

    /**
     * The provider returns the view model already stored for this owner and builds one with the
     * factory only if none exists.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ChatDailyWordViewModelImpl =
        viewModelProvider[ChatDailyWordViewModelImpl::class]
}
