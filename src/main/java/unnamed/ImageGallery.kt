/*
 * Wraps an image URI as one gallery item.
 */
package unnamed

import android.net.Uri

data class GalleryImage(val imageUri: Uri) : GalleryItem
