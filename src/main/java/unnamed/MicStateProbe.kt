package unnamed

import com.rentavo.audio.recording.impl.ClientSilencedState

import android.media.AudioManager

/** Reads whether the system silenced the recording of one audio session. */
class MicStateProbe(val audioManager: AudioManager) {
    @Volatile
    private var audioSessionId = AudioManager.AUDIO_SESSION_ID_GENERATE

    fun setAudioSessionId(id: Int) {
        audioSessionId = id
    }

    /** UNKNOWN when the session is not among the active recordings. */
    fun readSilencedState(): ClientSilencedState {
        val recording = audioManager.activeRecordingConfigurations.firstOrNull { it.clientAudioSessionId == audioSessionId }
            ?: return ClientSilencedState.UNKNOWN
        return if (recording.isClientSilenced) ClientSilencedState.SILENCED else ClientSilencedState.NOT_SILENCED
    }

    fun stop() {
        audioSessionId = AudioManager.AUDIO_SESSION_ID_GENERATE
    }
}
