/*
 * Hosts the chat screen as a Compose fragment and turns lifecycle events, taps and permission
 * results into intents sent to ChatViewModel. onResume keeps the display awake; onPause stops any
 * active recording, sends ScreenPaused and lets the display sleep; onStop sends ScreenHidden.
 * setupViews wires back press, a repeated ScreenResumed, and a collector that turns
 * capture-request effects into the requestRecordAudioPermission flag, which
 * RequestAudioRecordPermission serves during composition while an avatar mode is shown. Content
 * renders ChatScreenContent either on its own or inside the message-actions overlay.
 * MainActivity's two dialog callbacks are pointed at the paywall in setupViews and cleared again
 * in clearBackPressCallback.
 */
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
import androidx.lifecycle.viewmodel.compose.viewModel
import avatarconfig.AvatarBoundsProviders
import avatarconfig.FloatingAvatarConfig
import chatui.MicroWinAndCoachmarksOverlay
import com.rentavo.app.App
import com.rentavo.chat.model.ChatMicroWinInfo
import com.rentavo.presentation.features.chat.AvatarTapped
import com.rentavo.presentation.features.chat.CaptureRequestEffect
import com.rentavo.presentation.features.chat.ChatEffectEvent
import com.rentavo.presentation.features.chat.ChatMode
import com.rentavo.presentation.features.chat.ChatViewModel
import com.rentavo.presentation.features.chat.CloseClicked
import com.rentavo.presentation.features.chat.EditMessageClicked
import com.rentavo.presentation.features.chat.FeedbackClicked
import com.rentavo.presentation.features.chat.HandsFreeToggled
import com.rentavo.presentation.features.chat.HowToSayCancelled
import com.rentavo.presentation.features.chat.TranslatedMessageIntent
import com.rentavo.presentation.features.how_to_say.HowToSayBottomSheet
import com.rentavo.presentation.features.how_to_say.HowToSayViewModel
import com.rentavo.presentation.features.chat.MenuDismissed
import com.rentavo.presentation.features.chat.MenuItemSelected
import com.rentavo.presentation.features.chat.MessageMenuState
import com.rentavo.presentation.features.chat.MicLongPressed
import com.rentavo.presentation.features.chat.MicReleased
import com.rentavo.presentation.features.chat.MicroWinFinished
import com.rentavo.presentation.features.chat.FloatingAvatarClicked
import com.rentavo.presentation.features.chat.FullScreenAvatarClicked
import com.rentavo.presentation.features.chat.ScreenHidden
import com.rentavo.presentation.features.chat.ScreenPaused
import com.rentavo.presentation.features.chat.ScreenResumed
import com.rentavo.presentation.ui.screens.MainActivity
import com.rentavo.presentation.ui.screens.home.chat.views.DailyWordWinAnimation
import com.rentavo.presentation.ui.screens.home.chat.views.avatar.FloatingAvatarContainer
import com.rentavo.presentation.ui.utils.repeatOnLifecycleStarted as launchAndRepeatWithViewLifecycle
import kotlinx.coroutines.launch
import modeutils.isAvatarMode
import overlay.MessageActionsOverlay
import unnamed.ChatMessageResponse
import unnamed.HowToSayTurn
import unnamed.ComposeFragment as BaseComposeFragment
import unnamed.MicroWinAnim as MicroWinUiState
import unnamed.PermissionsDialog as PermissionDialogs
import unnamed.handleRecordingPermissionResult
import unnamed.rememberPermissionLauncher
import unnamed.requestPermissionIfNeeded
import videocall.FullScreenVideoCallOverlay

@Suppress("RestrictedApi", "UnusedReceiverParameter")
class ChatFragment : BaseComposeFragment<ChatViewModel>() {

    /**
     * Raised by the capture-effect collector in setupViews and read by
     * RequestAudioRecordPermission, whose completion callback sets it back to false; it is only
     * served while the chat mode is an avatar mode, so otherwise it stays raised.
     */
    private val requestRecordAudioPermission = mutableStateOf(false)
    // The How to Say sheet shows while this is set (the chat's How to say control sets it).
    private val howToSaySheetVisible = mutableStateOf(false)
    /**
     * Assigned in injectDependencies and read only when the How to Say sheet opens, so it must be
     * set before then or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var howToSayViewModelFactory: (HowToSayTurn) -> HowToSayViewModel
    /**
     * Compared by reference, so a replayed instance of the same event is ignored while a new event
     * with equal contents is still acted on; it lives on the fragment, so it survives the
     * collector being restarted.
     */
    private var handledCaptureRequest: ChatEffectEvent? = null

    override fun hasToolbar(): Boolean = false

    // The chat is full screen: the tabs' bar hides while it is shown.
    override fun isBottomNavVisible(): Boolean = false

    /**
     * Builds the Dagger component from the app graph plus the use cases and nav-arguments holder
     * taken from the activity's component, injects the fields, then keeps the How to Say factory.
     */
    override fun injectDependencies(subcomponentProvider: App) {
        val fragmentActivity = requireActivity()
        val app = subcomponentProvider
        val activityComponent = app.getFragmentComponent(fragmentActivity)
        val component = DaggerChatFragmentComponent.factory()
            .create(
                app.component,
                activityComponent.getDailyWordUseCase(),
                activityComponent.getLessonStoriesUseCase(),
                activityComponent.chatNavArgumentsHolder(),
                activityComponent.getPracticeInfoUseCase(),
            )
        component.inject(this)
        // A bound reference to the factory's apply, so each call builds a view model for the
        // HowToSayTurn it is given.
        howToSayViewModelFactory = component.howToSayViewModelFactory::apply
    }

    /**
     * The ChatViewModel's scope is that of the provider handed in.
     */
    override fun createViewModel(viewModelProvider: ViewModelProvider): ChatViewModel =
        viewModelProvider[ChatViewModel::class.java]


    /**
     * Drops both MainActivity callbacks set in setupViews so the activity no longer holds lambdas
     * that reach this fragment's view model; the as? cast skips this when the host is not a
     * MainActivity.
     */
    override fun clearBackPressCallback() {
        super.clearBackPressCallback()
        with(requireActivity() as? MainActivity) { this?.sendCustomContentToDialogManagerCallback = null }
        with(requireActivity() as? MainActivity) { this?.showPromotionDialogIfAvailable = null }
    }

    override fun onPause() {
        super.onPause()
        // An active recording is released before ScreenPaused, so the view model never sees the
        // screen paused with a turn still recording.
        if (viewModel.sessionState.isRecording.value) {
            viewModel.onIntent(MicReleased)
        }
        viewModel.onIntent(ScreenPaused)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onResume() {
        super.onResume()
        // Paired with clearFlags in onPause: the display stays awake only while the chat is
        // resumed.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Comes after ScreenPaused, since onPause always precedes onStop.
        viewModel.onIntent(ScreenHidden)
    }

    override fun setupViews() {
        super.setupViews()
        // The view model decides what closing means; the fragment only forwards CloseClicked.
        onBackPressed { viewModel.onIntent(CloseClicked) }
        // The lesson's completion, playback observers and the recurrent signal and cache jobs.
        launchAndRepeatWithViewLifecycle {
            // Runs again each time the view lifecycle re-enters the started state, so
            // ScreenResumed follows every return to the screen, not only the first.
            viewModel.onIntent(ScreenResumed)
        }
        // A capture request asks for the microphone where it is not granted yet (the effect is
        // replayed to each new collector: one already handled is skipped).
        launchAndRepeatWithViewLifecycle {
            viewModel.effects.collect { event ->
                if (event.effect == CaptureRequestEffect && event !== handledCaptureRequest) {
                    handledCaptureRequest = event
                    // Only the flag is raised here; the launcher is driven from composition by
                    // RequestAudioRecordPermission.
                    requestRecordAudioPermission.value = true
                }
            }
        }
        // While the chat is shown, both the activity's custom-content and promotion dialog
        // requests open this view model's paywall instead.
        with(requireActivity() as? MainActivity) { this?.sendCustomContentToDialogManagerCallback = { this@ChatFragment.viewModel.openPaywall() } }
        with(requireActivity() as? MainActivity) { this?.showPromotionDialogIfAvailable = { this@ChatFragment.viewModel.openPaywall() } }
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // Remember the status bar height once it is known
        if (viewModel.statusBarHeight.value == 0.dp) {
            val density = LocalDensity.current
            val statusBarTop = WindowInsets.statusBars.getTop(density)
            // 0.dp doubles as "not known yet", so the inset is read on each composition until it
            // converts to a nonzero height; a window with no top inset keeps rereading it.
            viewModel.statusBarHeight.value = with(LocalDensity.current) { statusBarTop.toDp() }
        }

        val messageActionsState = viewModel.messageMenu.stateView.collectAsStateWithLifecycle().value
        // A null menu state means no message is selected, so the screen is drawn directly;
        // otherwise the overlay wraps the same screen, gets the state so the list can mark the
        // selected message, and routes dismiss, edit and feedback as intents.
        if (messageActionsState == null) {
            ChatScreenContent(null)
        } else {
            MessageActionsOverlay(
                messageActionsState,
                { ChatScreenContent(messageActionsState) },
                { viewModel.onIntent(MenuDismissed) },
                { viewModel.onIntent(MenuItemSelected(EditMessageClicked)) },
                { message -> viewModel.onIntent(MenuItemSelected(FeedbackClicked(message))) },
                viewModel.chatState.value.messages,
            )
        }
    }

    /**
     * The first handler is empty; the result handler runs in the fragment's lifecycleScope and
     * hands handleRecordingPermissionResult the MicLongPressed intent as the action to run.
     */
    @Composable
    private fun rememberRecordAudioPermissionLauncher(): ActivityResultLauncher<String> =
        rememberPermissionLauncher(
            {},
            { permission, isGranted ->
                lifecycleScope.launch {
                    handleRecordingPermissionResult(
                        viewModel.recordPermission,
                        permission,
                        isGranted,
                        requireActivity(),
                        { viewModel.onIntent(MicLongPressed) },
                    )
                }
            },
        )

    @Composable
    fun ChatScreenContent(messageActionsState: MessageMenuState?) {
        // One launcher serves the permission dialogs, the mic button, the video-call overlay and
        // the pending capture request.
        val recordingPermLauncher = rememberRecordAudioPermissionLauncher()

        val context = LocalContext.current
        // Shows the dialogs queued in recordPermission.messages; dismissing clears the whole
        // queue, and a settings intent is started from the composition's context.
        PermissionDialogs(
            viewModel.recordPermission.messages,
            { intent -> context.startActivity(intent) },
            ::requireActivity,
            { viewModel.recordPermission.messages.clear() },
            recordingPermLauncher,
        )

        val messages = viewModel.chatState.value.messages.collectAsStateWithLifecycle().value
        val microWinState = viewModel.currentMicroWin.collectAsStateWithLifecycle().value
        val avatarState = viewModel.avatarUiState.collectAsStateWithLifecycle()
        val chatMode = avatarState.value.chatMode
        val density = LocalDensity.current

        // Avatar offsets in pixels, written by FloatingAvatarControls and ChatMessagesList and
        // read lazily by the bounds providers, which convert them to dp; those lambdas are rebuilt
        // only when density changes, and the other two bounds are fixed at 0.dp.
        val avatarOffsetX = remember { mutableFloatStateOf(0f) }
        val avatarOffsetY = remember { mutableFloatStateOf(0f) }
        val avatarConfig = FloatingAvatarConfig(
            boundsProviders = AvatarBoundsProviders(
                remember(density) { { with(density) { avatarOffsetX.floatValue.toDp() } } },
                remember(density) { { with(density) { avatarOffsetY.floatValue.toDp() } } },
                remember { { 0.dp } },
                remember { { 0.dp } },
            ),
        )

        // Leave room for the floating avatar while no input item is shown
        val isInputVisible = viewModel.chatState.value.isInputVisible.collectAsStateWithLifecycle().value
        // Recomputed when the mode, input visibility or message list changes: the padding is the
        // avatar's height only when the avatar floats, the input is hidden and the mode counts as
        // an avatar mode; floating with the input shown gives 0.dp.
        val bottomPadding = remember(chatMode, isInputVisible, messages) {
            val isFloating = avatarState.value.chatMode == ChatMode.FLOATING_AVATAR_MODE
            val hasNoInputItem = !isInputVisible
            val isAvatarMode = chatMode.isAvatarMode()
            mutableStateOf(if (isFloating && hasNoInputItem && isAvatarMode) avatarConfig.dimensions.height.dp else 0.dp)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // A tap on the avatar sends AvatarTapped and then FullScreenAvatarClicked, in that
            // order.
            FloatingAvatarContainer(
                avatarState = avatarState,
                config = avatarConfig,
                onAvatarTapped = {
                    viewModel.onIntent(AvatarTapped)
                    viewModel.onIntent(FullScreenAvatarClicked)
                },
                content = {
                    ChatMessagesList(
                        messageActionsState = messageActionsState,
                        messages = messages,
                        bottomPadding = bottomPadding.value,
                        avatarOffsetY = avatarOffsetY,
                        avatarOffsetX = avatarOffsetX,
                        chatMode = chatMode,
                        viewModel = viewModel,
                        onMicClick = { onMicClick(recordingPermLauncher) },
                        onHowToSayClick = { howToSaySheetVisible.value = true },
                    )
                },
                overlay = {
                    if (chatMode == ChatMode.FULL_SCREEN_AVATAR_MODE) {
                        // Full-screen mode swaps the floating controls for the video-call overlay;
                        // the micro-win overlay below is drawn in both branches, on top of either.
                        FullScreenVideoCallOverlayGlue(viewModel, microWinState, recordingPermLauncher)
                    } else {
                        FloatingAvatarControls(
                            avatarOffsetX = avatarOffsetX,
                            avatarOffsetY = avatarOffsetY,
                            onExpandClick = { viewModel.onIntent(FullScreenAvatarClicked) },
                        )
                    }
                    MicroWinAndCoachmarksOverlayGlue(chatMode)
                },
            )
        }

        // Lesson dialogs sit outside the Box, so they are not laid out by the avatar container.
        ChatLessonDialogs(viewModel)

        if (howToSaySheetVisible.value) {
            // The sheet's view model lives with the chat's and shares its voice turn.
            val howToSay = viewModel { howToSayViewModelFactory(this@ChatFragment.viewModel.howToSay) }
            // Dismissing both hides the sheet and sends HowToSayCancelled; a sent translation goes
            // to the chat as TranslatedMessageIntent.
            HowToSayBottomSheet(
                howToSay,
                onDismiss = {
                    howToSaySheetVisible.value = false
                    viewModel.onIntent(HowToSayCancelled)
                },
                onSend = { message -> viewModel.onIntent(TranslatedMessageIntent(message)) },
                onSent = {},
            )
        }

        // A pending capture request is served only in avatar modes; in other modes the flag waits
        // until one is shown.
        if (chatMode.isAvatarMode()) {
            RequestAudioRecordPermission(recordingPermLauncher)
        }
    }

    @Composable
    fun DailyWordAnimation(microWinState: MicroWinUiState?) {
        // Nothing is drawn when there is no win or it has no metadata.
        val type = microWinState?.metadata?.type ?: return
        when (type) {
            // Only DailyWord has an animation here. The other types are drawn by the micro-win
            // overlay. The view model's ChatSoundPlayer plays each win's sound.
            ChatMicroWinInfo.Type.Word, ChatMicroWinInfo.Type.Phrase, ChatMicroWinInfo.Type.Challenge -> return
            ChatMicroWinInfo.Type.DailyWord -> {
                // The finished callback reports the same state back so the view model can move
                // past this win.
                DailyWordWinAnimation(microWinState) { viewModel.onIntent(MicroWinFinished(microWinState)) }
            }
        }
    }

    @Composable
    fun FullScreenVideoCallOverlayGlue(
        viewModel: ChatViewModel,
        microWinState: MicroWinUiState?,
        recordingPermLauncher: ActivityResultLauncher<String>,
    ) {
        // Each flow is collected with the lifecycle and passed on as State, so the overlay reads
        // the current values itself instead of receiving snapshots.
        val state = viewModel.chatState.value
        val isFullScreenVideoCallActive = state.isFullScreenAvatar.collectAsStateWithLifecycle()
        val showVideoCallMicButton = state.isVideoCallMicOn.collectAsStateWithLifecycle()
        val isAiThinking = state.isLoading.collectAsStateWithLifecycle()
        val handsFreeMode = state.isHandsFreeConnected.collectAsStateWithLifecycle()
        val isRecording = viewModel.sessionState.isRecording.collectAsStateWithLifecycle()

        FullScreenVideoCallOverlay(
            isFullScreenVideoCallActive,
            showVideoCallMicButton,
            isAiThinking,
            handsFreeMode,
            isRecording,
            { LiveCaptions(viewModel) },
            { DailyWordAnimation(microWinState) },
            { viewModel.onIntent(FloatingAvatarClicked) },
            { viewModel.onIntent(HandsFreeToggled) },
            { onMicClick(recordingPermLauncher) },
        )
    }

    /** The record button: starts a turn (asking for the microphone first) or ends the one running. */
    fun onMicClick(recordingPermLauncher: ActivityResultLauncher<String>) {
        // Three cases: a running recording is released; otherwise, when
        // recordPermission.isSignedIn holds, recording starts; otherwise RECORD_AUDIO is
        // requested, and the launcher's result handler may then send MicLongPressed.
        if (viewModel.sessionState.isRecording.value) {
            viewModel.onIntent(MicReleased)
        } else if (viewModel.recordPermission.isSignedIn) {
            viewModel.onIntent(MicLongPressed)
        } else {
            recordingPermLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    @Composable
    fun MicroWinAndCoachmarksOverlayGlue(mode: ChatMode) {
        // The avatar modes show the overlay, the background modes show nothing.
        when (mode) {
            // NO_AVATAR_MODE also draws the overlay; the when covers every mode, so a new ChatMode
            // must be placed in one branch.
            ChatMode.NO_AVATAR_MODE, ChatMode.FLOATING_AVATAR_MODE, ChatMode.FULL_SCREEN_AVATAR_MODE -> Unit
            ChatMode.BACKGROUND_IMAGE_MODE, ChatMode.BACKGROUND_VIDEO_MODE -> return
        }
        val microWinState = viewModel.currentMicroWin.collectAsStateWithLifecycle()
        // The finished callback reads the state at call time, so it reports the win shown at that
        // moment.
        MicroWinAndCoachmarksOverlay(
            microWinState.value,
            { viewModel.onIntent(MicroWinFinished(microWinState.value)) },
        )
    }

    @Composable
    fun RequestAudioRecordPermission(recordingPermLauncher: ActivityResultLauncher<String>) {
        // A local copy lets the effect's callback clear the fragment's flag; LaunchedEffect keyed
        // on Unit starts once while the flag stays true, leaves composition when it turns false,
        // and a later true starts a new request.
        val requestRecordAudioPermission = this.requestRecordAudioPermission
        if (requestRecordAudioPermission.value) {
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
