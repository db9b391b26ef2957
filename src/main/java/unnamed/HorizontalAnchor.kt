/*
 * Value holder pairing an id and an index with a LayoutReference.
 */
package unnamed

data class HorizontalAnchor(
    val id: Any,
    val index: Int,
    val reference: LayoutReference
) {
}
