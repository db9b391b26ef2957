/*
 * Tests the lease-counted lifecycle of AvatarEngineImpl. The builders count their runs in builds
 * and count down closed when the built handle is closed. Leases acquired together share one build,
 * with the first reporting LOADED and the rest JOINED. The handle stays published until the last
 * release and is then closed. Releasing the only lease during a build drains the result without
 * publishing it. A failed build stays failed for its lease while a new lease builds again, and
 * each failure is logged in eventBuffer.
 */
package com.rentavo.avatar.ml.core.impl.lifecycle

import com.rentavo.avatar.integration.core.impl.PreparedAudio
import com.rentavo.avatar.ml.core.api.AvatarMode
import com.rentavo.avatar.ml.core.api.PrepareResult
import com.rentavo.avatar.ml.core.api.ProducerFailure
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage
import com.rentavo.avatar.ml.core.impl.AvatarEngineImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.AudioStartEvent
import unnamed.AvatarEvent
import unnamed.EngineHandle
import unnamed.StreamFrames

class EngineLifecycleTest {
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * This counter is atomic because the builder may run on the IO dispatcher rather than the test
     * thread.
     */
    private val builds = AtomicInteger()
    /**
     * A count of 1 means the handle is not yet closed; each test expects one close.
     */
    private val closed = CountDownLatch(1)

    @After
    fun tearDown() = main.close()

    private fun engine(fail: Boolean = false) = AvatarEngineImpl(main, Dispatchers.IO) {
        builds.incrementAndGet()
        if (fail) error("model set missing")
        object : EngineHandle {
            override val frames = object : StreamFrames { override val latestFrame = kotlinx.coroutines.flow.MutableStateFlow<android.graphics.Bitmap?>(null) }
            override val failures = emptyFlow<ProducerFailure>()
            override fun start(mode: AvatarMode) = Unit
            override fun stop() = Unit
            override suspend fun speak(input: PreparedAudio, sampleRateHz: Long, usage: SpeechAudioUsage, onAudioStart: (AudioStartEvent) -> Unit) =
                error("not spoken to")
            override fun close() = closed.countDown()
        }
    }

    @Test
    fun leasesShareOneEngineThatIsDrainedAfterTheLastRelease() = runBlocking {
        val engine = engine()
        val first = engine.acquireLease()
        val second = engine.acquireLease()

        // One build serves both leases: the first gets LOADED and the second JOINED.
        assertEquals(PrepareResult.LOADED, first.awaitReady())
        assertEquals(PrepareResult.JOINED, second.awaitReady())
        assertEquals(1, builds.get())
        assertNotNull(engine.published)

        first.release()
        // The count is still 1 because the second lease holds the engine.
        assertEquals(1L, closed.count)
        second.release()
        // This is awaited because the close may come after release returns.
        assertTrue("the engine is closed once no lease holds it", closed.await(10, TimeUnit.SECONDS))
        assertNull(engine.published)
    }

    @Test
    fun aBuildLeftByItsOnlyLeaseIsAbandonedAndWhatItBuiltIsDrained() = runBlocking {
        // building tells the test that the builder has started, and proceed holds it there, so the
        // release lands in the middle of the build.
        val building = CompletableDeferred<Unit>()
        val proceed = CompletableDeferred<Unit>()
        val engine = AvatarEngineImpl(main, Dispatchers.IO) {
            building.complete(Unit)
            proceed.await()
            object : EngineHandle {
                override val frames = object : StreamFrames { override val latestFrame = kotlinx.coroutines.flow.MutableStateFlow<android.graphics.Bitmap?>(null) }
                override val failures = emptyFlow<ProducerFailure>()
                override fun start(mode: AvatarMode) = Unit
                override fun stop() = Unit
                override suspend fun speak(input: PreparedAudio, sampleRateHz: Long, usage: SpeechAudioUsage, onAudioStart: (AudioStartEvent) -> Unit) =
                    error("not spoken to")
                override fun close() = closed.countDown()
            }
        }
        val lease = engine.acquireLease()
        // Waits on IO so the test coroutine is free to release the lease in the meantime.
        val result = async(Dispatchers.IO) { lease.awaitReady() }
        building.await()
        lease.release()
        proceed.complete(Unit)

        // With no active lease left the built engine is not published but drained at once.
        result.await()
        assertTrue(closed.await(10, TimeUnit.SECONDS))
        assertNull(engine.published)
    }

    @Test
    fun aFailedBuildStaysFailedForItsLeaseAndANewLeaseBuildsAgain() = runBlocking {
        val engine = engine(fail = true)
        val lease = engine.acquireLease()

        assertEquals(PrepareResult.FAILED, lease.awaitReady())
        // Asked again, the lease reports FAILED without a rebuild, since builds stays at 1.
        assertEquals(PrepareResult.FAILED, lease.awaitReady())
        assertEquals(1, builds.get())
        lease.release()

        assertEquals(PrepareResult.FAILED, engine.acquireLease().awaitReady())
        assertEquals(2, builds.get())
        val failures = engine.eventBuffer.filterIsInstance<AvatarEvent.Failed>()
        // The two failures carry seq 1 and 2, in build order.
        assertEquals(listOf(1L, 2L), failures.map { it.seq })
        // details keeps the builder's error message.
        assertEquals("model set missing", failures.first().details.message)
    }
}
