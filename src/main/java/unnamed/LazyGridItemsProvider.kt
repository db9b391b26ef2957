/*
 * Adapts two item providers for a lazy grid. Count and content type come from itemsProvider, index
 * lookup comes from layoutItemProvider, and keys come from layoutItemProvider with itemsProvider
 * as the fallback. item composes one index inside a restart group, handing
 * PinnableItems.pinnableItem the key, the index, a remembered GridItemLambda and rearranged change
 * bits, and registers itself to rerun with the same arguments. Equality and hashing depend only on
 * itemsProvider.
 */
package unnamed

class LazyGridItemsProvider(
    val gridState: androidx.compose.foundation.lazy.grid.b,
    val itemsProvider: LazyItemProvider,
    val layoutItemProvider: androidx.compose.foundation.lazy.layout.j
) : LayoutItemProvider {

    override fun getItemCount(): Int {
        return itemsProvider.getIntervals().size
    }

    override fun item(index: Int, key: Any?, composer: UiComposer?, changed: Int) {
        val pq = composer as UiComposerImpl
        pq.startRestartGroup(1493551140)
        // Each argument adds one of two bits: index gives 0x4 if changed or 0x2 if not, key gives
        // 0x20 or 0x10, and this gives 0x100 or 0x80. With changed 0 and nothing changed, dirty is
        // 0x92.
        val dirty = changed or
                (if (pq.changedInt(index)) 0x4 else 0x2) or
                (if (pq.changedValue(key)) 0x20 else 0x10) or
                (if (pq.changedRef(this)) 0x100 else 0x80)
        if (pq.shouldExecute(dirty and 1, (dirty and 0x93) != 0x92)) {
            // (dirty shr 3) and 0xe moves the key bits 0x20/0x10 to 0x4/0x2, and (dirty shl 3) and
            // 0x70 moves the index bits 0x4/0x2 to 0x20/0x10, matching the key-then-index argument
            // order.
            PinnableItems.pinnableItem(
                key,
                index,
                gridState.q,
                ComposableLambdas.rememberLambda(726189336, GridItemLambda(this, index, 2), pq),
                pq,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70))
        } else {
            pq.skipToGroupEnd()
        }
        val scope = pq.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ItemRestartLambda(this, index, key, changed, 11)
        }
    }

    override fun getKey(index: Int): Any {
        // A null result here falls back to itemsProvider.getKey.
        val o = layoutItemProvider.b(index)
        if (o == null) {
            return itemsProvider.getKey(index)
        }
        return o
    }

    override fun getContentType(index: Int): Any? {
        return itemsProvider.getContentType(index)
    }

    override fun getIndex(key: Any?): Int {
        return layoutItemProvider.a(key)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is LazyGridItemsProvider) return false
        // The grid state and layoutItemProvider are ignored, which matches hashCode.
        return itemsProvider == o.itemsProvider
    }

    override fun hashCode(): Int {
        return itemsProvider.hashCode()
    }
}
