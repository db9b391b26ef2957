/*
 * Checks that the avatar use case fetches through a real UserGatewayImpl against a LocalBackend,
 * leaves the holder empty when the backend fails, and serves repeat calls from the holder once a
 * fetch succeeds. The test keeps its own reference to the AvatarsEntityHolder, so it can read
 * holder.instance directly. It also compares the backend's request log before and after, to show
 * that no extra fetch happened.
 */
package com.rentavo.domain.usecase.onboarding

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Avatar
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.StudentAccountApi
import unnamed.SupportApi

/** The avatars to pick from: fetched once through the user gateway, then served from the holder. */
@RunWith(RobolectricTestRunner::class)
class GetAvatarsUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val holder = AvatarsEntityHolder()
    /**
     * The gateway is wired with real parts except its two lambdas, which throw; if the avatar path
     * ever reached them, the test would fail.
     */
    private val useCase = GetAvatarsUseCase(
        UserGatewayImpl(
            DeviceInfo(context), backend.service(StudentAccountApi::class.java), testStore(), LanguagesDataSource(ChatConfig()),
            UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                // Auth-state observing is switched off, so the login data provider only uses the
                // signed-in Firebase user.
                override suspend fun isEnabled() = false
            }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
            { error("not used") }, backend.service(SupportApi::class.java),
        ),
        holder,
    )

    init {
        // JUnit builds a new instance for each test, so every test starts signed in before its
        // first request.
        FirebaseAuth.getInstance().signInWithCustomToken("u9:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun aFailedFetchIsNotKeptAndTheNextOneIsServedFromTheHolder() = runBlocking {
        // A 500 makes the fetch fail, and the use case throws rather than returning a value, which
        // runCatching records.
        backend.status = 500
        assertTrue(runCatching { useCase() }.isFailure)
        assertNull(holder.instance)
        // This captures however many requests the failed call made, so the final count does not
        // depend on any retries.
        val failedAttempts = backend.requests.size

        backend.status = 200
        backend.body = """{"avatars":[{"imageUrl":"http://h/a.png","fileName":"anna","gender":"female"}]}"""
        val expected = listOf(Avatar("anna", "http://h/a.png", "female"))
        assertEquals(expected, useCase().avatars)
        assertEquals(expected, useCase().avatars)
        // Exactly one more request means the first successful call fetched and the second was
        // answered from the holder.
        assertEquals(failedAttempts + 1, backend.requests.size)
    }
}
