package unnamed

import com.rentavo.chat.transport.api.AudioRoute

/** The chat's settings for a session: the route the tutor's audio takes. */
class RemoteConfig(val audioRoute: AudioRoute)
