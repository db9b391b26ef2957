package unnamed

/**
 * Pairs a width and a height; DEFAULT uses DefaultDimension for both, and the pair prints as
 * Size(...).
 */
data class Size2(val width: ComposeUtils, val height: ComposeUtils) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val DEFAULT: Size2 = Size2(DefaultDimension, DefaultDimension)
    }
}
