/*
 * Serializable record of five integers whose `kind()` reports a discriminator string that defaults
 * to "detailed".
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DetailedData(
    val source: Int,
    val type: Int,
    val id: Int,
    val x: Int,
    val y: Int,
    val discriminator: String = "detailed"
) : SerializerLazy() {
    override fun kind(): String = discriminator

    /**
     * Shortcut constructor: fixes source, type and id to 2, 7 and 28, takes only x and y, and
     * keeps the default discriminator.
     */
    constructor(x: Int, y: Int) : this(2, 7, 28, x, y)
}
