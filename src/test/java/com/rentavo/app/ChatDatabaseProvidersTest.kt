/*
 * Resolves the chat database's objects through KeyProvider indexes over the combined provider and
 * a SingleSourceProvider index over the context singleton, casting each to its expected type. On
 * the IO dispatcher it then checks that a transaction keeps its insert and that a transaction
 * throwing inside loses its insert.
 */
package com.rentavo.app

import com.rentavo.data.database.RentavoDatabase
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CombinedProvider
import unnamed.KeyProvider
import unnamed.LessonStore
import unnamed.LiveKitVisemesEntity
import unnamed.RoomSuspendHelper
import unnamed.RoomTransactionRunner
import unnamed.SingleSourceProvider
import unnamed.ChatUserLocalDao

/** The chat database's pieces as AppComponent joins them and hands them to the chat data source. */
@RunWith(RobolectricTestRunner::class)
class ChatDatabaseProvidersTest {
    // AppComponent: contextSingleton, osProvider (CombinedProvider #12) and eventContext.
    private val contextSingleton: Provider<Any> =
        DoubleCheck.provider(SingleSourceProvider(InstanceFactory.create(RuntimeEnvironment.getApplication()), 0))
    /**
     * Any read of the second provider fails, so resolving these chat keys must not touch it.
     */
    private val osProvider = CombinedProvider(contextSingleton, Provider { error("the base endpoint is not read") }, 12)

    /**
     * DoubleCheck caches the first get, so this closes the same database the providers used.
     */
    @After fun close() = (contextSingleton.get() as RentavoDatabase).close()

    @Test
    fun daoProvidersAndTheTransactionRunnerWorkOnOneDatabase() {
        // Each of these lines only checks the resolved type; a wrong index fails with
        // ClassCastException.
        KeyProvider(osProvider, 0).get() as RoomSuspendHelper
        KeyProvider(osProvider, 2).get() as ChatUserLocalDao
        KeyProvider(osProvider, 1).get() as RoomTransactionRunner
        val replays = KeyProvider(osProvider, 3).get() as LessonStore
        // Index 8 over the context singleton yields the object whose runInTransaction is used
        // below.
        val transactions = SingleSourceProvider(contextSingleton, 8).get() as InstallReferrerListener

        runBlocking(Dispatchers.IO) {
            // This transaction finishes normally, so row 1 must stay.
            transactions.runInTransaction { replays.insertReplayData(LiveKitVisemesEntity("l1", 1, "[1]", "[]")) }
            // runCatching swallows the thrown error so the test can go on to check that the insert
            // was rolled back.
            runCatching {
                transactions.runInTransaction {
                    replays.insertReplayData(LiveKitVisemesEntity("l1", 2, "[2]", "[]"))
                    error("fails inside the transaction")
                }
            }

            // The committed row reads back with its visemes JSON.
            assertEquals("[1]", replays.getReplayData("l1", 1).visemesJson)
            // Row 2 is absent because its transaction threw after inserting it.
            assertNull(replays.getReplayData("l1", 2))
        }
    }
}
