package com.rentavo.presentation.features.chattranslate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import com.rentavo.app.App
import com.rentavo.presentation.parcelable.AudioLocationMapper

import kotlinx.coroutines.flow.asStateFlow

import unnamed.AppHelpers
import unnamed.ChatTranslateFragmentArgs
import unnamed.ComposeFragment
import unnamed.Modifier
import unnamed.ViewModelProvider
import unnamed.fillMaxWidth

public class ChatTranslateFragment : ComposeFragment<MessageTranslateViewModel>() {

    /**
     * Read lazily from the fragment arguments, so it can only be used once those arguments are
     * set.
     */
    private val navArgs by navArgs<ChatTranslateFragmentArgs>()

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView(viewModel)
    }

    override fun injectDependencies(app: App) {
        // requireActivity throws if the fragment is not attached, so injection must run after
        // attachment.
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.analytics.get()
        bottomNavVisibilityController = appComponent.bottomNavVisibilityController.get()
        appLanguageController = fragmentComponent.appLanguageController
    }

    /**
     * The view model is filled from the navigation arguments as soon as it is obtained, before the
     * content reads any of these fields.
     */
    override fun createViewModel(factory: ViewModelProvider): MessageTranslateViewModel =
        factory.get(MessageTranslateViewModel::class).apply {
            sourceText = navArgs.text
            // A missing message reference stays null and is never passed to the mapper.
            messageRef = navArgs.messageRef?.let(AudioLocationMapper::toModel)
            storedAudio = navArgs.audio
        }

    @Composable
    public fun ComposeContentView(viewModel: MessageTranslateViewModel) {
        val audioPlayerUiState by viewModel.playbackFlow.collectAsStateWithLifecycle()
        val textTranslation by viewModel.translationState.collectAsStateWithLifecycle()
        val isAudioLoading by viewModel.isPlaying.asStateFlow().collectAsStateWithLifecycle()

        // The header text comes straight from the navigation arguments, not from the view model.
        AppHelpers.chatTranslateHeader(
            modifier = Modifier.fillMaxWidth(),
            text = navArgs.text,
            audio = audioPlayerUiState.value.orEmpty(),
            textTranslation = textTranslation.orEmpty(),
            isLoading = navArgs.text.isNotBlank(),
            isAudioLoading = isAudioLoading,
            onBackClick = viewModel::onClickClose,
            onAudioClick = viewModel::playTextAudio,
        )
    }
}
