package unnamed

/** Where the events service is reached: its host, set by the app's settings. */
data class GrpcConfig(val host: String)
