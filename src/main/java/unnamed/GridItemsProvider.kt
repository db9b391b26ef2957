/*
 * Schedules prefetch work for the grid items named by the current measure result and returns the
 * handles it gets back. buildItems stops snapshot read observation before it reads the measure
 * result, and restores it in finally even if a cast or call throws. It then asks the result's
 * prefetch retriever for (index, packed constraints) pairs for the given start index. Each pair is
 * scheduled through the state's o provider with its own completion callback.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.b
import kotlin.jvm.internal.Ref
import kotlin.Pair

class GridItemsProvider(
    @JvmField val gridState: b,
) {

    fun buildItems(
        intervalContentStartIndex: Int,
    ): ArrayList<Any?> {
        val items = ArrayList<Any?>()
        val state = gridState
        // Reads the measure result without recording snapshot reads
        val snapshot = SnapshotHelpers.currentSnapshot()
        val readObserver = snapshot?.readObserver()
        val previous = SnapshotHelpers.makeCurrentNonObservable(snapshot)
        try {
            // When b_2 is set the measure result comes from c, otherwise from the mutable state in
            // e; a null result schedules nothing and returns an empty list.
            val itemProvider = if (state.b_2) state.c else (state.e as MutableStateImpl).value as GridMeasureResult?
            if (itemProvider != null) {
                // One counter, starting at 1, is shared by every completion callback made in this
                // call, along with the whole pair list and the start index.
                val end = Ref.IntRef()
                end.element = 1
                val list = itemProvider.prefetchInfoRetriever.invoke(intervalContentStartIndex) as List<*>
                val size = list.size
                for (i in 0 until size) {
                    val pair = list[i] as Pair<*, *>
                    val provider = state.o
                    val index = (pair.first as Number).toInt()
                    // The second component of each pair carries the constraints in packed form.
                    val constraints = (pair.second as PackedSizeInfo).packed
                    items.add(
                        provider.schedulePrefetch(
                            index,
                            constraints,
                            false,
                            PrefetchCompletionCallback(null, end, list, intervalContentStartIndex, itemProvider)
                        )
                    )
                }
            }
        } finally {
            SnapshotHelpers.restoreNonObservable(snapshot, previous, readObserver)
        }
        return items
    }

}
