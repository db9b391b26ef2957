/*
 * Serializable record of one business entry. Only the id, name and admin name are required, and
 * the other fields default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class BusinessDto(
    val businessId: String,
    val businessName: String,
    val adminFullName: String,
    val expiresAtTs: Long? = null,
    val businessLogo: String? = null,
    val businessAppIcon: String? = null,
    val groupId: String? = null,
    val courseIds: List<String>? = null,
    val unitId: String? = null
)
