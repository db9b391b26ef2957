/*
 * Checks a model pack loader built over a Robolectric delivery manager. When no pack is on disk or
 * can be delivered, a fetch ends in a failed state with an Unavailable cause and no asset
 * directories, and a second fetch produces a new failure. The progress percent is computed from
 * the bytes of all packs taken together.
 */
package com.rentavo.dynamic_feature

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.ModelPackFailed
import unnamed.PackDeliveryManager
import unnamed.PackProgress
import unnamed.Snapshot

@RunWith(RobolectricTestRunner::class)
class ModelPackLoaderImplTest {
    /**
     * Every ChatConfig dispatcher is Unconfined, so work the loader dispatches through it starts
     * on the calling thread rather than on a pool.
     */
    private val loader = ModelPackLoaderImpl(
        PackDeliveryManager(RuntimeEnvironment.getApplication()),
        ChatConfig(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun packsNeitherOnDiskNorDeliverableEndUnavailableAndAFetchRetries() = runBlocking {
        loader.fetch()
        assertNull(loader.assetDirs())
        // The cast throws ClassCastException, failing the test, if the fetch left any state other
        // than a failure.
        val first = loader.state.value.state as ModelPackFailed
        assertTrue(first.cause is ModelPackError.Unavailable)
        // An error other than the user's rejection lets the next fetch try again.
        loader.fetch()
        // The reference check with !== is what shows the second fetch built a fresh failure
        // instead of keeping the first one.
        assertTrue(loader.state.value.state !== first && loader.state.value.state is ModelPackFailed)
    }

    @Test
    fun progressIsTheShareOfAllPacksBytes() {
        val packs = mapOf("a" to PackProgress(30, 100), "b" to PackProgress(20, 100))
        // The bytes are summed over all packs, not averaged per pack: (30 + 20) / (100 + 100) = 50
        // / 200 = 25 percent.
        assertEquals(25, ModelPackLoaderImpl.computeProgressPercent(Snapshot(Loading, packs)))
        // A pack with zero total bytes yields 0.
        assertEquals(0, ModelPackLoaderImpl.computeProgressPercent(Snapshot(Loading, mapOf("a" to PackProgress(0, 0)))))
    }
}
