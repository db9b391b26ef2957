package com.rentavo.presentation.features.chat

/** A one-off request from the chat's view model to its screen. */
sealed interface ChatEffect

/** The screen is to start mic capture (asking for the permission first where needed). */
data object CaptureRequestEffect : ChatEffect

/**
 * An effect as the screen receives it. Not a data class: two emissions of the same effect are
 * two events.
 */
class ChatEffectEvent(val effect: ChatEffect)

/** Where closing the chat leads. */
sealed interface CloseDestination

/** To the stories after a completed lesson. */
data object CloseToStories : CloseDestination

/** Back to the screen the chat was opened from. */
data object CloseBack : CloseDestination

/** To the home screen. */
data object CloseToHome : CloseDestination
