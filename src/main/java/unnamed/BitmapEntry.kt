/*
 * Pairs a bitmap with its key and timestamp; toString prints only the key's major value.
 */
package unnamed

import android.graphics.Bitmap

internal data class BitmapEntry(val key: SignedTag, val bitmap: Bitmap, val timestampMillis: Long) {
    override fun toString(): String {
        return key.major.toString()
    }
}
