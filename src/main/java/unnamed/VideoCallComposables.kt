/*
 * Builds the bottom control bar of a video call. VideoCallControlsBar reads its State holders and
 * passes plain values down: mic, speed and captions toggles go left through
 * VideoCallToggleButtons, and the hands-free toggle and collapse button go right through
 * VideoCallTrailingControls. Both rows are built from VideoCallIconButton. A centred element
 * chosen by the overlay mode is drawn on top: either the hands-free mic button or a speech
 * waveform. Callbacks pass through unchanged to the caller, and reading the State values during
 * composition makes the bar recompose whenever they change.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rentavo.app.R

/**
 * Draws a circle of size dp (the default 32f gives 32.dp) filled with onColor or offColor, showing
 * iconOn or iconOff. Both colours default to ControlSurfaceColor, so the fill changes with isOn
 * only when a caller overrides one of them. Clicks show no ripple because indication is null. The
 * interactionSource default is remembered per call site.
 */
@Composable
fun VideoCallIconButton(
    @DrawableRes iconOn: Int,
    @DrawableRes iconOff: Int,
    isOn: Boolean,
    onColor: Color = ControlSurfaceColor,
    offColor: Color = ControlSurfaceColor,
    size: Float = 32f,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    testTag: String?,
) {
    // A disabled button only keeps its place in the layout.
    if (!enabled) {
        Spacer(modifier = Modifier.size(size.dp))
        return
    }
    // isOn picks the fill colour here and the drawable below, so both always change together.
    val tint = if (isOn) onColor else offColor
    // Modifier order: size comes first, so the background and the click target share the same size
    // bounds; the click area is that whole square, since clickable does not clip to the circle.
    // The test tag is added only when testTag is non-null, and the empty Modifier leaves the chain
    // unchanged.
    Box(
        modifier =
            Modifier.size(size.dp)
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier)
                .background(tint, CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick,
                ),
        contentAlignment = Alignment.Center,
    ) {
        // With a null contentDescription the icon has no accessibility label, and the on/off state
        // is visible to tests only through the caller's testTag.
        Image(
            painter = painterResource(id = if (isOn) iconOn else iconOff),
            contentDescription = null,
        )
    }
}

/**
 * Only the mic button receives controlsEnabled, so turning controls off swaps the mic for an
 * equal-sized Spacer while speed and captions stay tappable. The mic and captions test tags follow
 * their current state; the speed tag is fixed.
 */
@Composable
fun VideoCallToggleButtons(
    micOn: Boolean,
    controlsEnabled: Boolean,
    slowSpeed: Boolean,
    captionsOn: Boolean,
    onToggleMic: () -> Unit,
    onToggleSpeed: () -> Unit,
    onToggleCaptions: () -> Unit,
) {
    Row(
        modifier = Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VideoCallIconButton(
            iconOn = R.drawable.ic_mic_white,
            iconOff = R.drawable.ic_mic_white_cros,
            isOn = micOn,
            onClick = onToggleMic,
            enabled = controlsEnabled,
            testTag =
            if (micOn) {
                "video_call_mic_on"
            } else {
                "video_call_mic_off"
            },
        )
        // Normal speed (slowSpeed false) shows the one-x icon and slow speed shows the half-x
        // icon. Both colours are the default, so only the icon changes.
        VideoCallIconButton(
            iconOn = R.drawable.ic_one_x,
            iconOff = R.drawable.ic_half_x,
            isOn = !slowSpeed,
            onClick = onToggleSpeed,
            testTag = "video_call_low_speed",
        )
        // With captions on, the circle uses HighlightColor; with captions off, it falls back to
        // ControlSurfaceColor.
        VideoCallIconButton(
            iconOn = R.drawable.ic_cc_dark,
            iconOff = R.drawable.ic_cc_light,
            isOn = captionsOn,
            onColor = HighlightColor,
            onClick = onToggleCaptions,
            testTag =
            if (captionsOn) {
                "video_call_captions_on"
            } else {
                "video_call_captions_off"
            },
        )
    }
}

/**
 * Takes half of the available width and packs its children against the end with 20.dp gaps. The
 * hands-free toggle is composed only when showToggle is true, and the collapse button is always
 * present.
 */
@Composable
fun VideoCallTrailingControls(
    showToggle: Boolean,
    isToggleOnOff: Boolean,
    onToggleTap: () -> Unit,
    onToggleLongPress: () -> Unit,
    onCollapse: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(0.5f),
        horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showToggle) {
            HandsFreeToggle(
                isOn = isToggleOnOff,
                onTap = onToggleTap,
                onLongPress = onToggleLongPress,
                containerColor = ControlSurfaceColor,
            )
        }
        // Both icons are the same drawable and isOn is fixed, so this button looks the same in
        // every state.
        VideoCallIconButton(
            iconOn = R.drawable.ic_close_fullscreen,
            iconOff = R.drawable.ic_close_fullscreen,
            isOn = true,
            offColor = HighlightColor,
            onClick = onCollapse,
            testTag = "video_call_collapse",
        )
    }
}

/**
 * While serverSpeech is true, the level argument is ignored and the bars follow an animated value.
 * It rises from 0.35 to 0.90 in 500 ms and falls back, so one full cycle lasts 1000 ms. Otherwise
 * level is passed straight through.
 */
@Composable
fun ServerSpeechWaveform(
    serverSpeech: Boolean,
    level: Float,
    barColor: Color,
    modifier: Modifier,
) {
    if (serverSpeech) {
        // While the server speaks, the bars pulse instead of following the level.
        val transition = rememberInfiniteTransition(label = "serverSpeechPulse")
        // The transition exists only inside this branch. When serverSpeech turns false it leaves
        // composition and stops, and the next pulse starts again from 0.35. Reading .value here
        // recomposes this call on every animation frame.
        SpeechPulseContent(
            level =
                transition.animateFloat(
                    initialValue = 0.35f,
                    targetValue = 0.90f,
                    animationSpec = infiniteRepeatable(tween(durationMillis = 500), RepeatMode.Reverse),
                    label = "serverSpeechPulseLevel",
                ).value,
            modifier = modifier,
            color = barColor,
        )
    } else {
        SpeechPulseContent(
            level = level,
            modifier = modifier,
            color = barColor,
        )
    }
}

/**
 * Takes State holders rather than plain values so that each read below subscribes the bar to that
 * state. captionsOn, highEnergy and overlayPhase are read-only; the others are MutableState.
 */
@Composable
fun VideoCallControlsBar(
    modifier: Modifier = Modifier,
    onToggleMic: () -> Unit,
    onToggleCaptions: () -> Unit,
    onToggleSpeed: () -> Unit,
    onCollapse: () -> Unit,
    captionsOn: State<Boolean>,
    micOn: MutableState<Boolean>,
    controlsEnabled: MutableState<Boolean>,
    isHandsFreeActive: MutableState<Boolean>,
    conversationTtsSlow: MutableState<Boolean>,
    waveformLevel: MutableState<Float>,
    handsFreeAmplitude: MutableState<Float>,
    isSpeaking: Boolean,
    highEnergy: State<Boolean>,
    overlayPhase: State<HandsFreeStateUi>,
    onHandsFreeTap: () -> Unit,
    onHandsFreeLongPress: () -> Unit,
    onMicTap: () -> Unit,
    onMicDenied: () -> Unit,
    onHandsFreePermissionRequired: () -> Unit,
) {
    // The Box lays the full-width Row first and the mode-dependent element after it. The later
    // child is drawn over the middle of the Row, and minHeight keeps the bar at least 100.dp tall.
    Box(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = 100.dp),
        contentAlignment = Alignment.Center,
    ) {
        // overlayPhase is read once per composition, so showToggle, isToggleOnOff and mode all
        // come from the same snapshot.
        val uiState = overlayPhase.value
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VideoCallToggleButtons(
                micOn = micOn.value,
                controlsEnabled = controlsEnabled.value,
                slowSpeed = conversationTtsSlow.value,
                captionsOn = captionsOn.value,
                onToggleMic = onToggleMic,
                onToggleSpeed = onToggleSpeed,
                onToggleCaptions = onToggleCaptions,
            )
            VideoCallTrailingControls(
                showToggle = uiState.showToggle,
                isToggleOnOff = uiState.isToggleOnOff,
                onToggleTap = onHandsFreeTap,
                onToggleLongPress = onHandsFreeLongPress,
                onCollapse = onCollapse,
            )
        }

        // In disconnected or idle mode the mic button is shown and receives the state holders
        // themselves, not their values. In connected mode the waveform is shown, coloured
        // HighlightColor when highEnergy is true and MutedWaveformColor otherwise.
        when (uiState.mode) {
            is DisconnectedState, IdleOverlayState -> {
                HandsFreeMicButton(
                    onTap = onMicTap,
                    onPermissionDenied = onMicDenied,
                    onPermissionRequired = onHandsFreePermissionRequired,
                    isHandsFreeActive = isHandsFreeActive,
                    handsFreeAmplitude = handsFreeAmplitude,
                    highEnergy = highEnergy,
                    level = waveformLevel,
                )
            }
            is ConnectedState -> {
                ServerSpeechWaveform(
                    serverSpeech = isSpeaking,
                    level = waveformLevel.value,
                    barColor =
                        if (highEnergy.value) {
                            HighlightColor
                        } else {
                            MutedWaveformColor
                        },
                    modifier = Modifier.testTag("video_call_hands_free_waveform"),
                )
            }
        }
    }
}
