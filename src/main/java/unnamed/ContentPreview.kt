/*
 * Groups an item's id, image URL and title as one value.
 */
package unnamed

data class ContentPreview(
    val itemId: String,
    val imageUrl: String,
    val title: String
) {
}
