/*
 * Holds an optional business ID and an enabled flag, and hashCode combines both fields.
 */
package unnamed

data class SsoLookup(
    val businessId: String?,
    val enabled: Boolean
) {
    override fun hashCode(): Int = enabled.hashCode() * 31 + (businessId?.hashCode() ?: 0)

    override fun toString(): String = "SsoLookup(enabled=$enabled, businessId=$businessId)"
}
