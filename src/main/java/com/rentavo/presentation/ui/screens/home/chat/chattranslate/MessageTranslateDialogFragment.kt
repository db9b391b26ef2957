/*
 * Shows the same translation content as `ChatTranslateFragment`, but inside a Compose bottom
 * sheet. Its `inject` does not use a prebuilt view model factory; it wires one by hand from the
 * app component's providers. Small provider factories are combined into larger ones, ending in two
 * top-level providers that feed `ViewModelFactory`. `createViewModel` passes the navigation text
 * to the view model, and the composable collects its flows. Close clicks dismiss the sheet
 * directly rather than going through the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import base.BaseComposeBottomSheet
import base.BaseViewModel
import bindings.QuadProviderFactory
import com.google.common.collect.ImmutableMap
import com.rentavo.app.App
import components.AddTranslateDialogContent
import di.SubcomponentProvider
import di.ViewModelFactory
import factories.PairProviderFactory
import factories.SingleProviderFactory
import navigation.FiveProviderFactory
import navigation.TextResolver
import providers.DualProviderFactory

class MessageTranslateDialogFragment : BaseComposeBottomSheet<ChatTranslateViewModel>() {
    val textResolver by navArgs<TextResolver>()

    @Composable
    override fun Content(
        modifier: Modifier,
    ) {
        ComposeContentView(viewModel = viewModel!!, modifier = modifier)
    }

    /**
     * Every `val` here is built from providers declared above it, so moving a line ahead of the
     * values it uses will not compile.
     */
    override fun inject(subcomponentProvider: SubcomponentProvider) {
        val appComponent = (subcomponentProvider as App).subcomponent().appComponentImpl
        val apiService = appComponent.apiServiceProvider
        val context = appComponent.contextProvider
        // Pairs the API service with the context; this is used only as the first input of
        // `translateFactory`.
        val apiFactory = PairProviderFactory(apiService, context, 10)
        val dispatchers = appComponent.dispatchersProvider
        val userRepository = appComponent.userRepositoryProvider
        // Both the user and settings chains take the same `dispatchers` provider, and
        // `settingsFactory` also takes `dispatchersFactory` built from it.
        val userFactory = DualProviderFactory(dispatchers, userRepository, 3)
        val dispatchersFactory = SingleProviderFactory(dispatchers, 20)
        val settingsRepository = appComponent.settingsRepositoryProvider
        val settingsFactory = QuadProviderFactory(dispatchers, settingsRepository, context, dispatchersFactory, 2)
        val messagesUseCase = appComponent.messagesUseCaseFactory
        val chatRepository = appComponent.chatRepositoryProvider
        // This is the first of the two top-level providers. It joins the API, messages use case,
        // chat repository, user and settings factories.
        val translateFactory = FiveProviderFactory(apiFactory, messagesUseCase, chatRepository, userFactory, settingsFactory)
        val resources = appComponent.resourcesProvider
        val resourcesFactory = SingleProviderFactory(resources, 22)
        val audioPlayer = appComponent.audioPlayerProvider
        // The audio chain wraps the audio player with a resources factory. `audioFactory` then
        // adds the raw `audioPlayer` provider again, next to the wrapped one.
        val audioPlayerFactory = PairProviderFactory(audioPlayer, resourcesFactory, 15)
        val dispatchersSingleFactory = SingleProviderFactory(dispatchers, 3)
        val dispatchersPairFactory = PairProviderFactory(dispatchers, dispatchersSingleFactory, 0)
        val resourcesSecondFactory = SingleProviderFactory(resources, 25)
        // This combines the audio player factory, the dispatchers pair and a second resources
        // factory into the audio provider that `audioViewModelFactory` needs.
        val audioFactory = QuadProviderFactory(audioPlayerFactory, audioPlayer, dispatchersPairFactory, resourcesSecondFactory, 3)
        val ttsRepository = appComponent.ttsRepositoryProvider
        val ttsFactory = SingleProviderFactory(ttsRepository, 9)
        val analytics = appComponent.analyticsProvider
        val preferences = appComponent.preferencesProvider
        // Joins the TTS repository with analytics, preferences and dispatchers, next to the
        // simpler `ttsFactory` that wraps the repository alone.
        val ttsQuadFactory = QuadProviderFactory(ttsRepository, analytics, preferences, dispatchers, 0)
        // This is the second top-level provider. It reuses `messagesUseCase`, so the same use-case
        // provider reaches both top-level providers.
        val audioViewModelFactory = FiveProviderFactory(audioFactory, dispatchers, ttsFactory, ttsQuadFactory, messagesUseCase)
        // Factory over the view model providers wired above
        viewModelFactory = ViewModelFactory(ImmutableMap.f(translateFactory, audioViewModelFactory))
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        val viewModel = viewModelProvider.get(ChatTranslateViewModel::class.java)
        // `text` is set after `get`, so a view model kept across recreation gets the current
        // navigation text again.
        viewModel.text = textResolver.getText()
        return viewModel
    }

    @Composable
    fun ComposeContentView(
        viewModel: ChatTranslateViewModel,
        modifier: Modifier
    ) {
        // The three flows are collected while the lifecycle is at least `STARTED`, and each new
        // value recomposes the dialog content.
        val translationResult by viewModel.translationResult.collectAsStateWithLifecycle()
        val translatedText by viewModel.translatedText.collectAsStateWithLifecycle()
        val isTextPlaying by viewModel.isTextPlaying.collectAsStateWithLifecycle()
        // Null texts fall back to empty strings, so the content always receives non-null messages.
        AddTranslateDialogContent(
           modifier = r_2.r(modifier, 3),
            textData = textResolver.getText(),
            chatMessage = translationResult.text ?: "",
            helpMessage = translatedText ?: "",
            isCloseButtonVisible = !viewModel.isCloseButtonHidden.value,
            isTextPlaying = isTextPlaying,
           onCloseClick =  { dismiss() },
            onPlayClick = viewModel::playTextAudio
        )
    }
}
