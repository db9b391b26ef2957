/*
 * GetSettingsInfoUseCase is wired over the real settings gateway, request runner and cache. A
 * LocalBackend serves whatever body the test sets and records each request it receives. Changing
 * the body between calls and counting the recorded requests shows which answers came from the
 * cache and which were fetched.
 */
package com.rentavo.domain

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.settings.GetSettingsInfoUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.LoggerImpl
import unnamed.SupportApi
import unnamed.TimeProvider

@RunWith(RobolectricTestRunner::class)
class SettingsInfoUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    /**
     * The login data provider has auth-state observing turned off, and its lambda throws
     * IllegalStateException if it is ever called, which would fail the test.
     */
    private val settings = GetSettingsInfoUseCase(
        UserSettingsInfoGatewayImpl(
            backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context),
            UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                override suspend fun isEnabled() = false
            }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
        ),
        ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
    )

    /**
     * Sign-in runs when the instance is constructed, before the test body. stop signs out again so
     * the next instance starts with no user.
     */
    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u6:a@b.c")
    }

    /**
     * Signing out, closing the backend and cancelling the cache's scope undo everything this
     * instance set up.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        scope.cancel()
    }

    @Test
    fun settingsAreFetchedOnceUntilARefreshIsForced() = runBlocking {
        backend.body = """{"userId":"u6","userType":"free","email":"a@b.c"}"""
        assertEquals("free", settings(false).getOrThrow()?.userType)
        assertEquals("free", settings(false).getOrThrow()?.userType)
        // The second unforced call was answered from the cache, giving one request for two
        // answers.
        assertEquals(1, backend.requests.size)
        backend.body = """{"userId":"u6","userType":"premium","email":"a@b.c"}"""
        // A forced refresh fetches again and returns the new body, not the cached free user.
        assertEquals("premium", settings(true).getOrThrow()?.userType)
        assertEquals(2, backend.requests.size)
    }
}
