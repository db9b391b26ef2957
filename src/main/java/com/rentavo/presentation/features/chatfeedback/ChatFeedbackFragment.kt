package com.rentavo.presentation.features.chatfeedback

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.rentavo.app.App
import kotlinx.coroutines.launch
import com.rentavo.presentation.ui.core.BaseComposeFragment
import unnamed.ChatFeedbackFragmentArgs
import unnamed.InitChatFeedbackEvent
import unnamed.PermissionDialogs
import unnamed.onAudioRecorded
import unnamed.rememberAudioRecordLauncher

class ChatFeedbackFragment : BaseComposeFragment<ChatFeedbackViewModel>() {
    private val args by navArgs<ChatFeedbackFragmentArgs>()

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        val audioRecordLauncher = rememberAudioRecordLauncher(
            {},
            { filePath: String, isRecording: Boolean ->
                lifecycleScope.launch {
                    viewModel.onAudioRecorded(filePath, isRecording, requireActivity())
                }
            },
        )
        val context = LocalContext.current

        PermissionDialogs(
            viewModel.permissionHandler.messages,
            { intent: Intent -> context.startActivity(intent) },
            ::requireActivity,
            viewModel::onPermissionDialogDismissed,
            audioRecordLauncher,
        )

        // Keyed on the launcher, so collection restarts when the launcher changes; effects are
        // collected only while the view lifecycle is at least STARTED.
        LaunchedEffect(audioRecordLauncher) {
            viewModel.effectsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { effect ->
                    when (effect) {
                        ChatFeedbackEffect.StartAudioRecording -> audioRecordLauncher.launch()
                        // Closing finishes the whole host activity, not just this fragment.
                        ChatFeedbackEffect.CloseFragment -> requireActivity().finish()
                    }
                }
        }
        // The feedback screen is always laid out left to right.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            ChatFeedbackScreen(state, viewModel::onEvent)
        }
    }

    override fun injectDependencies(app: App) {
        // Injection goes through the host activity's component.
        app.activityComponent(requireActivity()).chatFeedbackComponentProvider.get().inject(this)
    }

    override fun createViewModel(provider: ViewModelProvider): ChatFeedbackViewModel {
        val chatFeedbackViewModel = provider.get(ChatFeedbackViewModel::class)
        // The view model gets its initial event here, before composition reads its state;
        // feedbackArguments must be non-null or this throws.
        chatFeedbackViewModel.onEvent(InitChatFeedbackEvent(args.feedbackArguments!!))
        return chatFeedbackViewModel
    }

    override fun onStop() {
        super.onStop()
        // Audio is reset on every stop, including when the app goes to the background.
        viewModel.resetAudio()
    }
}
