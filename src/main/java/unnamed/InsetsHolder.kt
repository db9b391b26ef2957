/*
 * Holds one set of insets in Compose snapshot state and reports each side through the fka getters,
 * which ignore density and layout direction. Assigning insets replaces the state value, so any
 * later read of a side returns the new inset.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

class InsetsHolder(initialInsets: ff4, private val name: String) : fka {
    /**
     * Snapshot state, so Compose reads of insets are tracked and see each reassignment.
     */
    private val insetsState = mutableStateOf(initialInsets)

    var insets: ff4
        get() = insetsState.value
        set(value) {
            insetsState.value = value
        }

    // top
    override fun a(density: tn2): Int {
        return insets.b
    }

    // left
    override fun b(density: tn2, layoutDirection: LayoutDirection): Int {
        return insets.a
    }

    // right
    override fun d(density: tn2, layoutDirection: LayoutDirection): Int {
        return insets.c
    }

    // bottom
    override fun c(density: tn2): Int {
        return insets.d
    }

    override fun equals(other: Any?): Boolean {
        return (other === this) || (other is InsetsHolder && insets == other.insets)
    }

    /**
     * Depends on the name alone, so the hash stays the same when insets change.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "$name(left=${insets.a}, top=${insets.b}, right=${insets.c}, bottom=${insets.d})"
    }
}
