package unnamed

/** Where the events service is reached: its host, port and whether over TLS, set by the app's settings. */
data class GrpcConfig(val host: String, val port: Int, val tls: Boolean)
