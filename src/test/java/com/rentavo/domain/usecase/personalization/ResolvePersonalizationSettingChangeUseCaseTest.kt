/*
 * Checks that a personalization answer moves one setting (english_level, feedback or
 * speaking_speed) a single step from its current value and sends the change. It returns
 * SkippedResult, with no write, at the end of an order or for an answer the setting doesn't take,
 * and FailureResult2 when the backend rejects the write. Current settings come through
 * GetSettingsInfoUseCase and its cache. Writes go through UserGatewayImpl and the settings
 * gateway, which share one request runner, so every request lands in the same backend log.
 * Feedback frequency is also written to the store and read from there afterwards.
 */
package com.rentavo.domain.usecase.personalization

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.FailureResult2
import unnamed.LoggerImpl
import unnamed.SkippedResult
import unnamed.StudentAccountApi
import unnamed.SuccessResult
import unnamed.SupportApi
import unnamed.TimeProvider

/** A personalization answer moves one setting one step along its option order, on the backend. */
@RunWith(RobolectricTestRunner::class)
class ResolvePersonalizationSettingChangeUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    /**
     * A single runner is shared by both gateways below, so they authenticate the same way.
     */
    private val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
        override suspend fun isEnabled() = false
    }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
    private val settingsGateway = UserSettingsInfoGatewayImpl(
        backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner,
    )
    private val useCase = ResolvePersonalizationSettingChangeUseCase(
        GetSettingsInfoUseCase(settingsGateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl())),
        store,
        UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
            runner, { error("not used") }, backend.service(SupportApi::class.java),
        ),
        settingsGateway,
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u8:a@b.c")
        // Starting values are beginner_lvl2, few_times and slow. The backend returns this body for
        // every request until a test changes it.
        backend.body = """{"userId":"u8","userType":"free","selfEvalLevel":"beginner_lvl2",""" +
            """"feedbackFrequency":"few_times","voiceSpeed":"slow"}"""
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    /**
     * Keeps only writes, so repeated or cached settings reads don't affect the counts.
     */
    private fun sent() = backend.requests.filter { it.startsWith("PUT") || it.startsWith("POST") }

    @Test
    fun aStepMovesTheSettingToItsNeighbourOnTheBackend() = runBlocking {
        assertSame(SuccessResult, useCase("english_level", "more_advanced"))
        // Traced: "more_advanced" from beginner_lvl2 yields the single write with
        // level=advanced_lvl1; the request itself is the failure message.
        assertTrue(sent().single(), sent().single().contains("level_evaluation?level=advanced_lvl1"))
        // Feedback is stored locally after the update and read from there next time.
        assertSame(SuccessResult, useCase("feedback", "more_feedback"))
        // few_times moved one step toward more feedback gives immediately.
        assertEquals("immediately", store.getFeedbackFrequencyId())
        // The stored value is now immediately, the end of the order, so the same answer is
        // skipped.
        assertSame(SkippedResult, useCase("feedback", "more_feedback"))
        // Only the two successful changes wrote; the skipped one sent nothing.
        assertEquals(2, sent().size)
    }

    @Test
    fun theEndsOfAnOrderAndUnknownAnswersChangeNothing() = runBlocking {
        // slow is already the slowest, so "slower" changes nothing.
        assertSame(SkippedResult, useCase("speaking_speed", "slower"))
        // An answer meant for another setting is skipped rather than applied.
        assertSame(SkippedResult, useCase("speaking_speed", "more_advanced"))
        // "good" is not a step for english_level, so nothing is sent.
        assertSame(SkippedResult, useCase("english_level", "good"))
        assertEquals(0, sent().size)
    }

    @Test
    fun aFailedUpdateIsAFailure() = runBlocking {
        assertSame(SkippedResult, useCase("speaking_speed", "slower")) // the settings are now cached
        // The settings are already cached, so only the write meets the 500.
        backend.status = 500
        assertTrue(useCase("english_level", "easier") is FailureResult2)
    }
}
