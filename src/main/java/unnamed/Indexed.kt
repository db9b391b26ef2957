package unnamed

/** A takeaway card that knows its position among the takeaway's cards. */
interface Indexed {
    val index: Int
}
