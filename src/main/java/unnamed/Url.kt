package unnamed

/** A source given by a URL. */
internal data class Url(val value: String) : ByteSource
