/*
 * Value object pairing a Drawable with an enabled flag; equality defers to the drawable's own
 * equals plus the flag.
 */
package unnamed

import android.graphics.drawable.Drawable

public class DrawableState(public val drawable: Drawable, public val enabled: Boolean) {
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawableState) {
            return false
        }
        val that = other
        if (drawable != that.drawable) {
            return false
        }
        if (enabled != that.enabled) {
            return false
        }
        return true
    }

    /**
     * Boolean hashCode is 1231 for true and 1237 for false, so the flag always changes the result.
     */
    public override fun hashCode(): Int = drawable.hashCode() * 31 + enabled.hashCode()
}
