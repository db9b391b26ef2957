/*
 * Keeps the current layout direction, density, provider, input and extra value, and sets the
 * observable changed flag to true whenever update sees a difference. The flag starts true, and
 * nothing here sets it back to false. cacheKey is derived from input, density and provider.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

class LayoutState(
    var layoutDirection: LayoutDirection,
    var density: LayoutDensity,
    var provider: LayoutProvider,
    var input: LayoutInput,
    var extra: Any?
) {
    val changed: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Computed once at construction; update does not recompute it.
     */
    var cacheKey: Long = LayoutCacheKeys.cacheKeyOf(input, density, provider)

    fun update(
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: LayoutDensity = this.density,
        input: LayoutInput = this.input
    ) {
        val provider: LayoutProvider = this.provider
        val extra: Any? = this.extra
        val currentDirection: LayoutDirection = this.layoutDirection
        val changedState: MutableState<Boolean> = this.changed
        // Any change here replaces all four fields, marks changed, and returns before extra is
        // checked.
        if (layoutDirection != currentDirection || density != this.density || provider != this.provider || input != this.input) {
            this.layoutDirection = layoutDirection
            this.density = density
            this.provider = provider
            this.input = input
            changedState.value = true
            return
        }
        // extra is compared only when nothing above changed.
        if (extra != this.extra) {
            this.extra = extra
            changedState.value = true
        }
    }
}
