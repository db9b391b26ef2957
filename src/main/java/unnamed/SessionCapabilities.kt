package unnamed

import com.rentavo.chat.transport.api.LiveAudioDelivery
import com.rentavo.chat.transport.api.ManualTurns
import com.rentavo.chat.transport.api.VadControl

/**
 * What a chat session's transport offers.
 */
data class SessionCapabilities(
    val liveAudioDelivery: LiveAudioDelivery,
    val vadControl: VadControl,
    val manualTurns: ManualTurns,
) {
    companion object {
        /** A session without the live transport: no live audio, speech and turns handled here. */
        @JvmField
        val Disabled = SessionCapabilities(LiveAudioDelivery.None, VadControl.Client, ManualTurns.ClientManaged)
    }
}
