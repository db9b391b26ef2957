package unnamed

/**
 * The store entitlement the signed-in user holds: a success holding null means none is active.
 */
interface EntitlementSource {
    suspend fun get(): Result<ActiveEntitlement?>
}
