package unnamed

/**
 * Describes a Base64 payload by the size of the data it holds, so logs never carry the payload.
 */
fun String.decodeBase64Sized(): String {
    val padding = takeLastWhile { it == '=' }.length
    val bytes = length / 4 * 3 - padding
    return "<$bytes bytes>"
}
