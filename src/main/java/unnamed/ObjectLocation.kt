/*
 * Value pair of a group number and a nullable data offset.
 */
package unnamed

data class ObjectLocation(
    val group: Int,
    val dataOffset: Int?
)
