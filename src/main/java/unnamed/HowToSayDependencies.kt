package unnamed

import com.rentavo.presentation.features.chat.ChatSoundPlayer

/**
 * What the How to Say turn touches on the chat screen once its turn is sent: the chat's UI state
 * holder (the response placeholder) and its sound player (the thinking cue). The chat view model
 * sets both.
 */
class HowToSayDependencies {
    lateinit var inputPanelState: ChatInputPanelState
    lateinit var chatSoundPlayer: ChatSoundPlayer
}
