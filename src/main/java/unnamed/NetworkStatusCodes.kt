package unnamed

object NetworkStatusCodes {
    val successCodes = hashSetOf(
        200, // OK
        202  // Accepted
    )

    val retryableCodes = hashSetOf(
        503, // Service Unavailable
        504, // Gateway Timeout
        429  // Too Many Requests
    )

    var handler: CloudBridgeCredentials? = null
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var transformedEvents: List<Any?>

    var retryCount: Int = 0
}
