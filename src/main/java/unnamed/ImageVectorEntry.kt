/*
 * Bundles a ButtonState with an integer of configuration flags.
 */
package unnamed

data class ImageVectorEntry(
    val imageVector: ButtonState,
    val configFlags: Int
)
