/*
 * Adapts a lazy list state and a layout direction to TimedValueSource. itemCount is computed
 * lazily through a LazyListStateSupplier, and getStyle puts it in the first or second
 * BoundaryStyle slot depending on reverseLayout.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation

class LazyListStateAdapter(
	val state: androidx.compose.foundation.lazy.b,
	val reverseLayout: Boolean
) : TimedValueSource {
	val itemCount = ThreadLocalStores.lazyValue(LazyListStateSupplier(state, 13.toByte()))

	override suspend fun getItemAt(index: Int) {
		androidx.compose.foundation.lazy.b.j(state, index)
	}
	/**
	 * Vertical orientation takes the low 32 bits of the packed Long, and any other orientation
	 * takes the high 32 bits. For example, 0x0000000A_00000014 gives 20 when vertical and 10 when
	 * horizontal.
	 */
	override fun getCount() = (if (state.h().p == Orientation.Vertical) state.h().e() and 0xFFFFFFFFL else state.h().e() shr 32).toInt()
	override fun getScale() = (state.e.a() * 500 + state.e.b()).toFloat()
	override fun getColumnCount() = -state.h().l + state.h().q
	override fun getLineSpacing() = if (state.d()) state.e.a() * 500 + state.e.b() + 100f else (state.e.a() * 500 + state.e.b()).toFloat()
	override fun getStyle() = if (reverseLayout) BoundaryStyle((itemCount.value as Number).toInt(), 1) else BoundaryStyle(1, (itemCount.value as Number).toInt())
}
