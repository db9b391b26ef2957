/*
 * Shows a daily-word chat screen without the bottom bar, backed by ChatDailyWordViewModelImpl.
 * Injection takes the daily word from the navigation arguments, so it needs arguments to be
 * present. Compose content then collects the view model's UI state and audio string and passes
 * them, with the click handlers, to g.
 */
package com.rentavo.presentation.ui.screens.home.chat.chatdailyword

import android.support.v4.media.session.g
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import base.BaseComposeFragment
import colors.DailyWordBackgroundColor
import com.rentavo.app.R
import dailyword.ChatDailyWordFragmentArgs
import dailyword.ChatDailyWordViewModel
import di.SubcomponentProvider

class ChatDailyWordFragment :
    BaseComposeFragment<ChatDailyWordViewModel>() {

    /**
     * The lookup uses the concrete Impl class, so the provider's factory must be able to build
     * that class, even though the fragment holds it as the interface.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ChatDailyWordViewModel =
        viewModelProvider[ChatDailyWordViewModelImpl::class.java]

    override val showsBottomBar: Boolean
        get() = false

    override fun inject(subcomponentProvider: SubcomponentProvider) {
        // requireArguments throws if the fragment has no arguments bundle.
        val dailyWord = ChatDailyWordFragmentArgs.fromBundle(requireArguments()).studentDailyWordParcelable
        subcomponentProvider.inject(this, dailyWord)
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Unlike uiState, this collection ignores lifecycle state and runs for as long as the
        // composable is composed.
        val audioBase64 by viewModel.audioBase64.collectAsState()

        // Both close callbacks go to the same onClickClose handler.
        g(
            uiState = uiState,
            loraDrawableResId = R.drawable.ic_dw_lady,
            isCardVisible = true,
            backgroundGradient = listOf(
                DailyWordBackgroundColor,
                DailyWordBackgroundColor,
            ),
            showCloseLora = true,
            showCloseChat = false,
            onPlayAudio = viewModel::onAudioClicked,
            onClickCloseLora = viewModel::onClickClose,
            onClickCloseChat = viewModel::onClickClose,
            audioBase64 = audioBase64,
        )
    }
}
