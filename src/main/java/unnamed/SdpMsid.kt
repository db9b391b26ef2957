package unnamed

/** The value of an SDP msid attribute. */
data class SdpMsid(val value: String)
