/*
 * Shows a message and its translation in a full-screen Compose fragment, with a close button and a
 * button to play the text as audio. `inject` takes the view model factory and the shared
 * dependency objects from the activity component. `createViewModel` hands the navigation text to
 * the view model. `ComposeContentView` collects the view model's state flows and passes them to
 * `AddTranslateDialogContent`, sending the close and play clicks back to the view model.
 */
package com.rentavo.presentation.ui.screens.home.chat.chattranslate

import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import base.BaseViewModel
import com.rentavo.app.App
import components.AddTranslateDialogContent
import di.SubcomponentProvider
import fragment.BaseComposeFragment
import navigation.TextResolver

class ChatTranslateFragment :  BaseComposeFragment<ChatTranslateViewModel>() {

    /**
     * Read from the navigation arguments, both when the view model is created and again on every
     * recomposition, where it supplies `textData`.
     */
    val textResolver by navArgs<TextResolver>()

    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // `viewModel!!` throws if the base class has not created the view model before `Content`
        // runs.
        ComposeContentView(
            viewModel = viewModel!!,
            modifier = modifier,
        )
    }

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        // The cast throws `ClassCastException` if the provider is not the `App` instance.
        val activityComponent = (subcomponentProvider as App).activityComponent(requireActivity())
        viewModelFactory = activityComponent.viewModelFactory()
        val appComponent = activityComponent.appComponentImpl
        appDependency = appComponent.appDependency()
        sharedDependency = appComponent.sharedDependencyProvider.get()
        activityDependency = activityComponent.activityDependency()
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): BaseViewModel {
        val viewModel = viewModelProvider.get(ChatTranslateViewModel::class.java)
        // `ViewModelProvider.get` returns the stored instance when one already exists for this
        // owner, so `text` is reassigned every time this runs.
        viewModel.text = textResolver.getText()
        return viewModel
    }

    @Composable
    fun ComposeContentView(
        viewModel: ChatTranslateViewModel,
        modifier: Modifier
    ) {
        // Each flow is collected only while the lifecycle is at least `STARTED`, so updates made
        // while the fragment is stopped show up when it restarts.
        val translationResult by viewModel.translationResult.collectAsStateWithLifecycle()
        val translatedText by viewModel.translatedText.collectAsStateWithLifecycle()
        val isTextPlaying by viewModel.isTextPlaying.collectAsStateWithLifecycle()
        // A missing translation or helper text becomes an empty string, and the close button is
        // shown only while `isCloseButtonHidden` is false.
        AddTranslateDialogContent(
            modifier = r_2.d(modifier, 1.0f),
            textData = textResolver.getText(),
            chatMessage = translationResult.text ?: "",
            helpMessage = translatedText ?: "",
            isCloseButtonVisible = !viewModel.isCloseButtonHidden.value,
            isTextPlaying = isTextPlaying,
            onCloseClick = viewModel::onClickClose,
            onPlayClick = viewModel::playTextAudio,
        )
    }
}
