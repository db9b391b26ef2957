/*
 * Checks three practice use cases together over one cached practice info. GetPracticeInfoUseCase
 * fetches through UserGatewayImpl from the body set in the initializer, keeps the result in a
 * ConcurrentCacheImpl and writes the saved words into the store. GetSavedTakeawaysUseCase and
 * GetPracticeZoneIdUseCase read through the info use case rather than the backend, so each test
 * expects one request in total. Regenerating the zone id writes the new id into the cached info.
 */
package com.rentavo.domain.usecase.practice

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.TakeawayType
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LoggerImpl
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** Practice: the practice info fetched once with its saved words stored, takeaways by kind, the zone id kept or renewed. */
@RunWith(RobolectricTestRunner::class)
class PracticeUseCasesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    private val store = testStore()
    private val info = GetPracticeInfoUseCase(
        UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                override suspend fun isEnabled() = false
            }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
            { error("no analytics here") }, backend.service(SupportApi::class.java),
        ),
        ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
        store,
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
        // The body holds zone z1, one saved word "apple", grammar takeaway t1 and vocabulary
        // takeaway t2.
        backend.body = """{"practiceZoneEnabled":true,"practiceZoneUuid":"z1","savedWords":[{"word_id":"w1","text":"apple",
            "translation":"","definition":"","example":"","phones":"","gif_url":"","is_completed":false,"labels":{}}],"savedTakeaways":{"grammar":[{"lessonUuid":"l1",
            "takeawayId":"t1","title":"Past","date":"d"}],"vocabulary":[{"lessonUuid":"l2","takeawayId":"t2","title":"Fruit","date":"d"}]}}"""
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    @Test
    fun thePracticeInfoIsFetchedOnceItsWordsStoredAndItsTakeawaysFilteredByKind() = runBlocking {
        // Every call in this file passes false, and the request counts show that none of them
        // fetched again.
        assertEquals("z1", info.getPracticeInfo(false).getOrThrow().practiceZoneUuid)
        // The path carries the signed-in user's id followed by a devices segment.
        assertTrue(backend.requests.single().startsWith("GET /students/u5/devices/"))
        // Only the word texts are stored, here the single "apple".
        assertEquals(listOf("apple"), store.getSavedWords())
        val takeaways = GetSavedTakeawaysUseCase(info)
        // With no kind, both groups come back, vocabulary (t2) before grammar (t1).
        assertEquals(listOf("t2", "t1"), takeaways.getSavedTakeaways(null).getOrThrow().map { it.takeawayId })
        assertEquals(listOf("t1"), takeaways.getSavedTakeaways(TakeawayType.Grammar).getOrThrow().map { it.takeawayId })
        // Still one request: the takeaways came from the cached info.
        assertEquals(1, backend.requests.size)
    }

    @Test
    fun theZoneIdIsKeptOnceStoredAndARenewedOneReachesTheCachedInfo() = runBlocking {
        val zones = GetPracticeZoneIdUseCase(store, LoggerImpl(), info)
        val first = zones.getOrCreateZoneId()
        // Once an id is stored, later calls return it instead of creating another.
        assertEquals(first, zones.getOrCreateZoneId())
        // This is the test's only fetch; the zone-id calls before it made no request, as the final
        // count of one shows.
        info.getPracticeInfo(false)
        val renewed = zones.regenerateZoneId()
        assertNotEquals(first, renewed)
        // The renewed id is read from the cache, not from a refetch.
        assertEquals(renewed, info.getPracticeInfo(false).getOrThrow().practiceZoneUuid)
        assertEquals(1, backend.requests.size)
    }
}
