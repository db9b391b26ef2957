package unnamed

/** Whether the user holds an active entitlement. */
interface EntitlementStatus {
    val enabled: Boolean
}
