/*
 * Shows a message's translation in a dialog, backed by a view model held in the hosting view's
 * store under a key built from the text; its two flows feed the header, and a null translation
 * shows as loading.
 */
package com.rentavo.presentation.features.chattranslate

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import unnamed.AppHelpers

/**
 * The translation sheet of [message] over the screen that shows it: its MessageTranslateViewModel
 * comes from that screen's factory ([viewModel]), one for each text; [onDismiss] closes it.
 */
@Composable
fun MessageTranslateHost(
    viewModel: ViewModelProvider.Factory,
    onDismiss: () -> Unit,
    message: String,
) {
    // Throws IllegalArgumentException when the view tree has no ViewModelStoreOwner, so this must
    // sit inside a view tree that provides one.
    val owner = requireNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
    val translate = remember(message) {
        // The key gives the same instance for the same text and a new one for another text, e.g.
        // "translate:Hello" twice yields one view model; sourceText is set again on each lookup.
        ViewModelProvider(owner, viewModel)["translate:$message", MessageTranslateViewModel::class.java]
            .apply { sourceText = message }
    }
    val targetLanguage by translate.playbackFlow.collectAsStateWithLifecycle()
    val translation by translate.translationState.collectAsStateWithLifecycle()
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            AppHelpers.chatTranslateHeader(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                audio = targetLanguage.code.orEmpty(),
                textTranslation = translation.orEmpty(),
                isLoading = translation == null,
                isAudioLoading = translate.isLoading.value,
                onBackClick = onDismiss,
                onAudioClick = translate::playTextAudio,
            )
        }
    }
}
