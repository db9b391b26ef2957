/*
 * Groups connection settings in one data class.
 */
package unnamed

import io.livekit.android.room.ClientProtocolVersion
import io.livekit.android.room.ProtocolVersion
import livekit.org.webrtc.PeerConnection

data class ConnectOptions(
    val autoSubscribe: Boolean,
    val iceServers: List<*>?,
    val rtcConfig: PeerConnection.RTCConfiguration?,
    val audio: Boolean,
    val video: Boolean,
    val protocolVersion: ProtocolVersion,
    val clientProtocol: ClientProtocolVersion
) {
    /**
     * Declared in the body, so lastError and reconnectEnabled are left out of equals, hashCode,
     * copy and toString.
     */
    @kotlin.jvm.JvmField
    var lastError: String? = null
    @kotlin.jvm.JvmField
    var reconnectEnabled = false

    /**
     * Defaults: auto-subscribe on, no ICE servers, audio and video off, protocol v13 with
     * DATA_STREAM_RPC.
     */
    constructor(rtcConfig: PeerConnection.RTCConfiguration? = null) : this(
        true,
        null,
        rtcConfig,
        false,
        false,
        protocolVersion = ProtocolVersion.v13,
        clientProtocol = ClientProtocolVersion.DATA_STREAM_RPC
    )
}
