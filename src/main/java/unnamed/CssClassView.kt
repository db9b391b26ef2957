/*
 * A gf6 subclass that adds a cssClass string, read from XML attributes in i, and folds it into
 * equality, hashing and toString.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet

class CssClassView(owner: xg6) : gf6(owner) {
    @JvmField var cssClass: String? = null

    override fun i(context: Context, attrs: AttributeSet) {
        super.i(context, attrs)
        // Only attribute index 0 of fq7.b is read; when it is missing, cssClass keeps its earlier
        // value. recycle frees the typed array.
        context.resources.obtainAttributes(attrs, fq7.b).apply {
            getString(0)?.let { cssClass = it }
            recycle()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CssClassView && super.equals(other) &&
            cssClass == other.cssClass
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + (cssClass?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return StringBuilder(super.toString()).apply {
            append(" class=")
            // Copied to a local so the null check and the append see the same value.
            val cssClass = cssClass
            if (cssClass == null) {
                append("null")
            } else {
                append(cssClass)
            }
        }.toString()
    }
}
