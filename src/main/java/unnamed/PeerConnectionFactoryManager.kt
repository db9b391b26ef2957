/*
 * Pairs a WebRTC peer connection factory with an initialized flag.
 */
package unnamed

import livekit.org.webrtc.PeerConnectionFactory

data class PeerConnectionFactoryManager(
    val peerConnectionFactory: PeerConnectionFactory,
) {
    /**
     * Because it is declared in the body, equals, hashCode and copy ignore it.
     */
    var initialized: Boolean = false
}
