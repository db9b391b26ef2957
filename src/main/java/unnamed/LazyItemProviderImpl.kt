/*
 * Serves lazy-list items by index from intervals, composing each one inside ObserveLayoutEffect
 * with itemScope. Keys come from keyIndexMap first and from intervals otherwise, and key-to-index
 * lookups go to keyIndexMap.
 */
package unnamed

import androidx.compose.runtime.Composable

class LazyItemProviderImpl(
    val state: androidx.compose.foundation.lazy.b,
    val intervals: ComposeScope2,
    val itemScope: TwoAnchorHolder,
    val keyIndexMap: androidx.compose.foundation.lazy.layout.j,
) : LazyItemProvider {
    override val itemCount: Int get() = intervals.intervalList().size

    @Composable
    override fun Item(index: Int, key: Any?) {
        ObserveLayoutEffect(
            key = key,
            index = index,
            approachLookaheadExtension = state.s,
            content = { intervals.Item(itemScope, index) }
        )
    }

    override fun getKey(index: Int): Any {
        // When keyIndexMap.b gives null for this index, the key comes from intervals instead.
        return keyIndexMap.b(index) ?: intervals.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return intervals.getContentType(index)
    }

    override fun getIndex(key: Any): Int {
        return keyIndexMap.a(key)
    }

    /**
     * Two providers with equal intervals are equal even when state, itemScope or keyIndexMap
     * differ, which keeps equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProviderImpl) return false
        val b1 = other.intervals
        return intervals == b1
    }

    override fun hashCode(): Int {
        return intervals.hashCode()
    }
}
