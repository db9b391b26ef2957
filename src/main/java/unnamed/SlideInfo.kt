package unnamed

/**
 * Data class copies are shallow, so copies share this mutable ArrayList.
 */
internal data class SlideInfo(
    val slides: ArrayList<Slide>,
)
