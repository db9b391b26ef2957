/*
 * Adapts a pager to a lazy item provider. It reports the item count from itemsProvider and renders
 * each item inside a restart group. It maps indices to keys through keyMapping, falling back to
 * itemsProvider for keys.
 */
package unnamed

internal class LazyPagerItems(
    private val pagerState: androidx.compose.foundation.pager.d,
    itemsProvider: PagerItemContent,
    private val keyMapping: androidx.compose.foundation.lazy.layout.j,
) : LazyItemProvider {

    private val itemsProvider: androidx.compose.foundation.lazy.layout.b = itemsProvider

    override fun getItemCount(): Int = this.itemsProvider.b().c

    override fun RenderItem(index: Int, key: Any?, composer: UiComposer, changed: Int) {
        val composerImpl = composer as UiComposerImpl
        composerImpl.startRestartGroup(-1201380429)
        val flags = (if (composerImpl.changed(index)) 4 else 2) or changed or
            (if (composerImpl.changedValue(key)) 32 else 16) or
            (if (composerImpl.changedInstance(this)) 256 else 128)
        // With index, key and this all unchanged and changed 0, flags is 2|16|128 = 146, so the
        // second argument is false. Using 4, 32 or 256 in place of 2, 16 or 128 makes it true.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            val content = AbstractValueEncoder.rememberComposableLambda(
                1142237095,
                ComposeLambdaWrapper(this, index, 6),
                composerImpl,
            )
            // The last argument moves key's bits (16/32) down to 2/4 and index's bits (2/4) up to
            // 16/32. For flags 146 it is 2|16|0xc00 = 3090.
            ViewUtils2.ObserveLayoutEffect(
                key,
                index,
                this.pagerState.z,
                content,
                composerImpl,
                (flags shr 3 and 0xe) or 0xc00 or (flags shl 3 and 0x70),
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.block = ItemRecomposeLambda(this, index, key, changed, 19)
    }

    /**
     * A null from keyMapping.b falls back to itemsProvider.c for the same index.
     */
    override fun getKey(index: Int): Any = this.keyMapping.b(index) ?: itemsProvider.c(index)

    override fun getIndex(key: Any?): Int = this.keyMapping.a(key)

    /**
     * Only itemsProvider counts, so instances that differ in pagerState or keyMapping still
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LazyPagerItems) {
            return false
        }
        return this.itemsProvider == other.itemsProvider
    }

    override fun hashCode(): Int = this.itemsProvider.hashCode()
}
