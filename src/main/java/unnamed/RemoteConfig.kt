package unnamed

import com.rentavo.chat.transport.api.AudioRoute

/**
 * The chat's settings for a session: the route the tutor's audio takes, which is also the live-audio
 * preference the session capabilities read.
 */
class RemoteConfig(val audioRoute: AudioRoute) : AudioPreferenceSource {
    override val mode: AudioPreferenceMode
        get() = if (audioRoute == AudioRoute.BYTE_STREAM) AudioPreferenceMode.LOCAL_BYTE_STREAM else AudioPreferenceMode.REMOTE_TRACK
}
