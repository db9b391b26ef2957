package unnamed

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/** Routes calls' audio to the headset whose microphone records, and gives the route back. */
class CommunicationRoute(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** The communication device of the same type as [input]; null gives the route back. */
    fun route(input: AudioDeviceInfo?) {
        if (input == null) return clearCommunicationRoute()
        audioManager.availableCommunicationDevices.firstOrNull { it.type == input.type }
            ?.let { audioManager.setCommunicationDevice(it) }
    }

    fun clearCommunicationRoute() = audioManager.clearCommunicationDevice()
}
