/*
 * Serializable width and height pair whose discriminator defaults to "dimension".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DimensionData(
    val width: Int,
    val height: Int,
    override val discriminator: String = "dimension",
) : SerializerLazy() {

    companion object {
    }
}
