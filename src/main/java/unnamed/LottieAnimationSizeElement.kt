/*
 * Creates a Lottie compose node with o and p set from width and height. Update copies both onto
 * the existing node instead of creating a new one.
 */
package unnamed

data class LottieAnimationSizeElement(
    val width: Int,
    val height: Int,
) : ModifierNodeElement<com.airbnb.lottie.compose.c>() {

    override fun create(): com.airbnb.lottie.compose.c {
        return com.airbnb.lottie.compose.c().apply {
            o = width
            p = height
        }
    }

    override fun update(node: com.airbnb.lottie.compose.c) {
        node.o = width
        node.p = height
    }
}
