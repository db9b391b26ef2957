package unnamed

/**
 * yPosition is compared as an exact Float, with no tolerance.
 */
data class MicroWinAnim(
    val messageIndex: Int,
    val metadata: ChatMicroWinInfo,
    val yPosition: Float
) {
}
