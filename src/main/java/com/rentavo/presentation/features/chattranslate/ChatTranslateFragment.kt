/*
 * Shows a message's translation on a full screen. injectDependencies takes the view-model factory
 * map and several collaborators from the fragment and app components. createViewModel then gets
 * MessageTranslateViewModel from the provider and seeds it from the navigation arguments. Content
 * renders ComposeContentView, which collects the model's playback and translation flows and passes
 * them, with the original text and the back and audio callbacks, to the shared chat-translate
 * header.
 */
package com.rentavo.presentation.features.chattranslate

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs

import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.app.App
import com.rentavo.presentation.parcelable.AudioLocationMapper

import unnamed.AppHelpers
import unnamed.ChatTranslateFragmentArgs
import unnamed.ComposeFragment
import unnamed.Navigator

public class ChatTranslateFragment : ComposeFragment<MessageTranslateViewModel>() {

    /**
     * The arguments are read from the fragment on first access, so createViewModel and the
     * composable must run only once the arguments are attached; otherwise the navArgs delegate
     * throws.
     */
    private val navArgs by navArgs<ChatTranslateFragmentArgs>()

    @Composable
    override fun Content(modifier: Modifier) {
        ComposeContentView(viewModel)
    }

    /**
     * Assigns the factory map plus the analytics, bottom-navigation and app-language
     * collaborators; both explicit casts throw ClassCastException if a provider returns another
     * type.
     */
    override fun injectDependencies(app: App) {
        val fragmentComponent = app.getFragmentComponent(requireActivity())
        viewModelProviderFactory = fragmentComponent.buildViewModelFactoryMap()
        val appComponent = fragmentComponent.appComponent
        analytics = appComponent.listenerRegistry.get() as AnalyticsImpl
        bottomNavVisibilityController = appComponent.crashReporterProvider.get() as Navigator
        appLanguageController = fragmentComponent.createAppLanguagesManager()
    }

    override fun createViewModel(factory: ViewModelProvider): MessageTranslateViewModel =
        factory[MessageTranslateViewModel::class].apply {
            sourceText = navArgs.text
            messageRef = navArgs.messageRef
            // A missing stored audio stays null and is never passed to the mapper.
            storedAudio = navArgs.audio?.let(AudioLocationMapper::toModel)
        }

    @Composable
    public fun ComposeContentView(viewModel: MessageTranslateViewModel) {
        // The target language's code; the header names the language it translates to.
        val targetLanguage by viewModel.playbackFlow.collectAsStateWithLifecycle()
        val textTranslation by viewModel.translationState.collectAsStateWithLifecycle()
        // The player's playing state.
        val isAudioLoading = viewModel.isLoading.value

        AppHelpers.chatTranslateHeader(
            modifier = Modifier.fillMaxWidth(),
            text = navArgs.text,
            audio = targetLanguage.code.orEmpty(),
            textTranslation = textTranslation.orEmpty(),
            isLoading = navArgs.text.isNotBlank(),
            isAudioLoading = isAudioLoading,
            onBackClick = { viewModel.navigateBack(null) },
            onAudioClick = viewModel::playTextAudio,
        )
    }
}
