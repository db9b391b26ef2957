package com.rentavo.presentation.ui.screens.home.chat

import android.Manifest
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import avatarconfig.AvatarBoundsProviders
import avatarconfig.FloatingAvatarConfig
import avatarconfig.FloatingAvatarState
import base.BaseComposeFragment
import chatmodels.ChatInputItem
import chatmodels.MicroWinUiState
import chatui.MicroWinAndCoachmarksOverlay
import com.rentavo.app.App
import com.rentavo.app.R
import com.rentavo.chat_core.models.ChatMicroWinInfo
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.home.chat.data.ChatMode
import com.rentavo.presentation.ui.screens.home.chat.views.DailyWordWinAnimation
import com.rentavo.presentation.ui.screens.home.chat.views.avatar.FloatingAvatarContainer
import com.rentavo.presentation.ui.screens.home.stories.PlaySoundOnEvent
import com.rentavo.presentation.ui.utils.launchAndRepeatWithViewLifecycle
import di.SubcomponentProvider
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messageactions.MessageActionsState
import modeutils.isAvatarMode
import overlay.MessageActionsOverlay
import permissionflow.handleRecordingPermissionResult
import permissions.PermissionDialogs
import permissions.rememberPermissionLauncher
import permissions.requestPermissionIfNeeded
import videocall.FullScreenVideoCallOverlay

@Suppress("RestrictedApi", "UnusedReceiverParameter")
class ChatFragment : BaseComposeFragment<ChatViewModel>() {

    override val shouldShowToolbar: Boolean
        get() = false

    override fun injectDependencies(subcomponentProvider: SubcomponentProvider) {
        val fragmentActivity = requireActivity()
        // Throws ClassCastException if the provider is not App.
        val app = subcomponentProvider as App
        val activityComponent = app.activityComponent(fragmentActivity)
        DaggerChatFragmentComponent.factory()
            .create(
                app.appComponent(),
                activityComponent.getDailyWordUseCase(),
                activityComponent.getLessonStoriesUseCase(),
                activityComponent.chatNavArgumentsHolder(),
                activityComponent.getPracticeInfoUseCase(),
            )
            .inject(this)
    }

    override fun createViewModel(viewModelProvider: ViewModelProvider): ChatViewModel =
        viewModelProvider[ChatViewModel::class.java]


    /**
     * Drops the callbacks set in setup, which capture this fragment's view model. This keeps the
     * activity from holding them after the fragment is gone.
     */
    override fun clearActivityReferences() {
        with(requireActivity() as? MainActivity) { this?.sendCustomContentToDialogManagerCallback = null }
        with(requireActivity() as? MainActivity) { this?.showPromotionDialogIfAvailable = null }
    }

    override fun onPause() {
        super.onPause()
        // A press still held when the screen pauses is treated as released, so the view model sees
        // the same sequence as a normal release.
        if (viewModel.pausedWhileRecording.value) {
            viewModel.onRecordButtonReleased()
        }
        // The flag lives on the activity window. It is held only between onResume and onPause, so
        // it does not stay on after this screen leaves the foreground.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * These jobs belong to the view model and are started from the repeating block in setup, so
     * they are cancelled here to keep them from running while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        viewModel.chatDelegate.stopPlaybackObservers()
        viewModel.recurrentSignalSendJob?.cancel(null)
        viewModel.recurrentCacheClearJob?.cancel(null)
        viewModel.stopRecurrentBrainStateSend()
    }

    override fun setup() {
        super.setup()
        setOnGoBackListener { viewModel.navigateBack() }
        launchAndRepeatWithViewLifecycle {
            viewModel.observeLessonCompletion()
            viewModel.startPracticeInfoRefresh()
            viewModel.chatDelegate.startPlaybackObservers()
            viewModel.startRecurrentSignalSend()
            viewModel.startRecurrentCacheClear()
        }
        // Only a MainActivity host gets these callbacks. Any other host silently skips them.
        with(requireActivity() as? MainActivity) { this?.sendCustomContentToDialogManagerCallback = { viewModel.openPaywall() } }
        with(requireActivity() as? MainActivity) { this?.showPromotionDialogIfAvailable = { viewModel.openPaywall() } }
    }

    @Composable
    override fun ComposeContent(modifier: Modifier) {
        // Remember the status bar height once it is known
        if (viewModel.statusBarHeight.value == 0.dp) {
            // Zero also means "not yet measured", so a window that really reports no status bar
            // reads the inset again on every recomposition.
            val density = LocalDensity.current
            val statusBarTop = WindowInsets.statusBars.getTop(density)
            viewModel.statusBarHeight.value = with(LocalDensity.current) { statusBarTop.toDp() }
        }

        val messageActionsState = viewModel.messageActionsState.collectAsStateWithLifecycle().value
        // Both branches render the same content. The overlay only wraps it and receives the
        // actions state.
        if (messageActionsState == null) {
            ChatScreenContent(null)
        } else {
            MessageActionsOverlay(
                messageActionsState,
                { ChatScreenContent(messageActionsState) },
                viewModel::onClickEditDeleteMessageOutside,
                { viewModel.onEditMessageClick(messageActionsState) },
                { viewModel.onDeleteMessageClick(messageActionsState) },
            )
        }
    }

    @Composable
    private fun rememberRecordAudioPermissionLauncher(): ActivityResultLauncher<String> =
        rememberPermissionLauncher(
            {},
            { permission, isGranted ->
                lifecycleScope.launch {
                    // Runs in the fragment's lifecycleScope, so handling stops if the fragment is
                    // destroyed before it finishes.
                    handleRecordingPermissionResult(
                        viewModel,
                        permission,
                        isGranted,
                        requireActivity(),
                        viewModel::onRecordingPermissionGranted,
                    )
                }
            },
        )

    @Composable
    fun ChatScreenContent(messageActionsState: MessageActionsState?) {
        val recordingPermLauncher = rememberRecordAudioPermissionLauncher()

        val context = LocalContext.current
        PermissionDialogs(
            viewModel.permissionsHandler.dialogs,
            { intent -> context.startActivity(intent) },
            ::requireActivity,
            viewModel::onPermissionDialogDismissed,
            recordingPermLauncher,
        )

        val messages = viewModel.chatItems.collectAsStateWithLifecycle().value
        val microWinState = viewModel.microWinState.collectAsStateWithLifecycle().value
        val avatarState = viewModel.avatarState.collectAsStateWithLifecycle()
        val chatMode = viewModel.chatMode.collectAsStateWithLifecycle().value
        val density = LocalDensity.current

        // These offsets are shared by FloatingAvatarControls and ChatMessagesList. The bounds
        // lambdas read them lazily and convert pixels to dp with the current density.
        val avatarOffsetX = remember { mutableFloatStateOf(0f) }
        val avatarOffsetY = remember { mutableFloatStateOf(0f) }
        // The config is rebuilt on each composition, but its provider lambdas are remembered. They
        // are recreated only when density changes, and the last two bounds stay at 0.dp.
        val avatarConfig = FloatingAvatarConfig(
            boundsProviders = AvatarBoundsProviders(
                remember(density) { { with(density) { avatarOffsetX.floatValue.toDp() } } },
                remember(density) { { with(density) { avatarOffsetY.floatValue.toDp() } } },
                remember { { 0.dp } },
                remember { { 0.dp } },
            ),
        )

        // Leave room for the floating avatar while no input item is shown
        val bottomPadding = remember(avatarState, messages) {
            // All three conditions must hold. For example, a floating avatar with an input item in
            // the list still gives 0.dp.
            val isFloating = avatarState.value is FloatingAvatarState
            val hasNoInputItem = messages.none { it is ChatInputItem }
            val isAvatarMode = chatMode.isAvatarMode()
            mutableStateOf(if (isFloating && hasNoInputItem && isAvatarMode) avatarConfig.dimensions.height.dp else 0.dp)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            FloatingAvatarContainer(
                avatarState = avatarState,
                config = avatarConfig,
                onAvatarDragged = viewModel::onAvatarFloatingDragged,
                content = {
                    ChatMessagesList(
                        messageActionsState = messageActionsState,
                        recordingPermLauncher = recordingPermLauncher,
                        messages = messages,
                        bottomPadding = bottomPadding.value,
                        avatarOffsetY = avatarOffsetY,
                        avatarOffsetX = avatarOffsetX,
                        chatMode = chatMode,
                        onStopPlaybackClick = viewModel::onStopPlaybackClick,
                        onRecordButtonReleased = viewModel::onRecordButtonReleased,
                        onPauseVideoCallClick = viewModel::onPauseVideoCallClick,
                    )
                },
                overlay = {
                    if (chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE) {
                        // Full-screen mode replaces the floating controls with the video call
                        // overlay. The micro-win overlay follows in every mode.
                        FullScreenVideoCallOverlayGlue(viewModel, microWinState, recordingPermLauncher)
                    } else {
                        FloatingAvatarControls(
                            avatarOffsetX = avatarOffsetX,
                            avatarOffsetY = avatarOffsetY,
                            onExpandClick = viewModel::onExpandAvatarModeClick,
                        )
                    }
                    MicroWinAndCoachmarksOverlayGlue(chatMode)
                },
            )
        }

        // The permission request is tied to avatar mode, so other modes never prompt from here.
        if (chatMode.isAvatarMode()) {
            RequestAudioRecordPermission(recordingPermLauncher)
        }
    }

    @Composable
    fun DailyWordAnimation(microWinState: MicroWinUiState?) {
        // A null state or type renders nothing.
        val type = microWinState?.microWinInfo?.type ?: return
        when (type) {
            // Only DailyWord has an animation here. The other types are drawn by the micro-win
            // overlay.
            ChatMicroWinInfo.Type.ComplexWord, ChatMicroWinInfo.Type.PerfectSentence -> return
            ChatMicroWinInfo.Type.DailyWord -> {
                DailyWordWinAnimation(microWinState, viewModel::onMicroWinAnimationDataChanged)
                PlaySoundOnEvent(
                    viewModel.microWinSoundEvent.collectAsStateWithLifecycle(),
                    R.raw.sound_win_daily_word,
                    "chat - micro - win",
                )
            }
        }
    }

    @Composable
    fun FullScreenVideoCallOverlayGlue(
        viewModel: ChatViewModel,
        microWinState: MicroWinUiState?,
        recordingPermLauncher: ActivityResultLauncher<String>,
    ) {
        val isFullScreenVideoCallActive = viewModel.isFullScreenVideoCallActive.collectAsStateWithLifecycle()
        // The source is a mutable flow, so it is exposed read-only before collecting.
        val showVideoCallMicButton = viewModel.showVideoCallMicButton.asStateFlow().collectAsStateWithLifecycle()
        val isFullScreenVideoCallPaused = viewModel.isFullScreenVideoCallPaused.collectAsStateWithLifecycle()
        val captionsState = viewModel.captionsState.collectAsStateWithLifecycle()
        val isFullScreenVideoCallMuted = viewModel.isFullScreenVideoCallMuted.collectAsStateWithLifecycle()
        val isAiThinking = viewModel.isAiThinking.collectAsStateWithLifecycle()
        val infStateHorizontalBias = viewModel.infStateHorizontalBias
        val isVocabularyAvailable = viewModel.isVocabularyAvailable.collectAsStateWithLifecycle()
        val pausedWhileRecording = viewModel.pausedWhileRecording.collectAsStateWithLifecycle()
        val handsFreeMode = viewModel.handsFreeMode.collectAsStateWithLifecycle()
        val progressBarState = viewModel.progressBarState.collectAsStateWithLifecycle()
        val currentPlaybackInfo = viewModel.currentPlaybackInfo
        val recordingResult = viewModel.recordingResult.collectAsStateWithLifecycle()
        val fullScreenVideoCallActionsAvailable = viewModel.fullScreenVideoCallActionsAvailable.collectAsStateWithLifecycle()

        FullScreenVideoCallOverlay(
            isFullScreenVideoCallActive,
            showVideoCallMicButton,
            null,
            viewModel::onRentavoFaceMicClick,
            viewModel::onLiveCaptionsToggle,
            viewModel::onLowSpeedToggle,
            viewModel::onCollapseAvatarModeClick,
            isFullScreenVideoCallPaused,
            isFullScreenVideoCallMuted,
            isAiThinking,
            captionsState,
            isVocabularyAvailable,
            handsFreeMode,
            pausedWhileRecording,
            { LiveCaptions(viewModel) },
            { DailyWordAnimation(microWinState) },
            infStateHorizontalBias,
            currentPlaybackInfo,
            recordingResult,
            fullScreenVideoCallActionsAvailable,
            progressBarState,
            viewModel::onHandsFreeToggle,
            viewModel::onTouchLongToggle,
            { viewModel.onMicClick(recordingPermLauncher) },
            { viewModel.onLlmAudioPlay() },
            { viewModel.onLlmAudioStop() },
            viewModel::onCloseHandsFreePopupClick,
        )
    }

    @Composable
    fun MicroWinAndCoachmarksOverlayGlue(mode: ChatMode) {
        // The first three modes show the overlay, the fourth shows nothing
        when (mode.ordinal) {
            // These branches key on declaration position, so reordering ChatMode entries changes
            // which mode hides the overlay, and adding an entry reaches the throwing branch.
            0, 1, 2 -> Unit
            3 -> return
            else -> throw NoWhenBranchMatchedException()
        }
        val microWinState = viewModel.microWinState.collectAsStateWithLifecycle()
        val coachmarkState = viewModel.coachmarkState.collectAsStateWithLifecycle().value
        MicroWinAndCoachmarksOverlay(
            microWinState.value,
            coachmarkState,
            viewModel::onMicroWinAnimationDataChanged,
            viewModel::onCoachmarkAnimationDataChanged,
        )
        playMicroWinSound(microWinState.value)
    }

    @Composable
    fun playMicroWinSound(microWinState: MicroWinUiState?) {
        // This sound is collected on every composition of the overlay, whether or not a micro win
        // is present.
        PlaySoundOnEvent(
            viewModel.greatResponseSoundEvent.collectAsStateWithLifecycle(),
            R.raw.sound_progress_1,
            "great response",
        )

        // A missing micro-win type falls back to the progress sound.
        val soundResId = when (microWinState?.microWinInfo?.type) {
            ChatMicroWinInfo.Type.ComplexWord -> R.raw.win_word_2
            ChatMicroWinInfo.Type.PerfectSentence -> R.raw.win_perfect_1
            ChatMicroWinInfo.Type.DailyWord -> R.raw.sound_win_daily_word
            null -> R.raw.sound_progress_1
        }

        PlaySoundOnEvent(
            viewModel.microWinSoundEvent.collectAsStateWithLifecycle(),
            soundResId,
            "micro win",
        )
    }

    @Composable
    fun RequestAudioRecordPermission(recordingPermLauncher: ActivityResultLauncher<String>) {
        val requestRecordAudioPermission = viewModel.requestRecordAudioPermission
        // The flag is reset inside the completion callback. A later true value enters composition
        // again and starts a fresh effect.
        if (requestRecordAudioPermission.value) {
            // Keyed on Unit, so the request runs once each time this block enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                this@ChatFragment.requestPermissionIfNeeded(
                    recordingPermLauncher,
                    Manifest.permission.RECORD_AUDIO,
                ) {
                    requestRecordAudioPermission.value = false
                }
            }
        }
    }
}
