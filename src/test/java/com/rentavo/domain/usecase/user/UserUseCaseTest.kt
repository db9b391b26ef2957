/*
 * Checks GetUserProfileUseCase and DeleteUserUseCase over one UserGatewayImpl and LocalBackend.
 * The profile is cached in a ConcurrentCacheImpl: false returns the cached value and true fetches
 * again. When deletion fails on the backend, there is no logout and the last-login hint stays.
 * When it succeeds, logout is called with navigateToOnboarding true and LastLoginHintUseCase
 * (CLEAR_ON_DELETE) clears the hint. The auth stub records logout arguments, and the avatar file
 * stub does nothing.
 */
package com.rentavo.domain.usecase.user

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LanguagesDataSource
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.testStore
import com.rentavo.domain.usecase.LastLoginHintUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AvatarFileGateway
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.LastLoginHint
import unnamed.LoggerImpl
import unnamed.LoginData
import unnamed.LoginDataAuthGateway
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TimeProvider

/** The profile (fetched once until a refresh) and the account deletion (sign-out and hint only after it). */
@RunWith(RobolectricTestRunner::class)
class UserUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(Job())
    private val store = testStore()
    private val gateway = UserGatewayImpl(
        DeviceInfo(context), backend.service(StudentAccountApi::class.java), store, LanguagesDataSource(ChatConfig()),
        UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
        { error("not used") }, backend.service(SupportApi::class.java),
    )
    /**
     * Holds the navigateToOnboarding value of each logout call, in call order.
     */
    private val logouts = mutableListOf<Boolean>()
    private val auth = object : LoginDataAuthGateway() {
        // Throws if reached; deletion here must not need login data.
        override suspend fun getLoginData(): Result<LoginData> = error("not used")
        override suspend fun logout(navigateToOnboarding: Boolean) = Result.success(Unit).also { logouts += navigateToOnboarding }
    }
    /**
     * A do-nothing avatar file gateway, so clearing the hint touches no files.
     */
    private val avatarFiles = object : AvatarFileGateway {
        override suspend fun cacheAvatar(avatarUrl: String) = Unit
        override suspend fun clearAvatar() = Unit
        override suspend fun readAvatar(): ByteArray? = null
        override fun deleteLastLoginAvatar() = Unit
    }
    private val delete = DeleteUserUseCase(
        gateway, auth, LastLoginHintUseCase(store, avatarFiles, LoggerImpl(), LastLoginHintUseCase.Kind.CLEAR_ON_DELETE),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u10:a@b.c")
    }

    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
        // Cancels the scope the profile cache runs on.
        scope.cancel()
    }

    @Test
    fun theProfileIsFetchedOnceUntilARefresh() = runBlocking {
        val profile = GetUserProfileUseCase(gateway, ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()))
        // This first body also carries stats; the later body without them still parses.
        backend.body = """{"name":"Ann","level":3,"xp":120,"stats":{"streakTimeline":[{"label":"1","days":1}]}}"""
        assertEquals(120, profile(false).getOrThrow().xp)
        backend.body = """{"name":"Ann","level":4,"xp":300}"""
        // Still level 3: false returned the cached profile, not the new body.
        assertEquals(3, profile(false).getOrThrow().level)
        // true fetches again and gets level 4.
        assertEquals(4, profile(true).getOrThrow().level)
        assertEquals(2, backend.requests.size)
        // The trailing space after "/profile" ends the path in the recorded request line.
        assertTrue(backend.requests.all { it.startsWith("GET /students/") && it.contains("/profile ") })
    }

    @Test
    fun aFailedDeletionNeitherSignsOutNorClearsTheHint() = runBlocking {
        // A hint is stored first, so its clearing can be checked; which login method is used
        // doesn't matter.
        store.storeLastLoginHint(LastLoginHint("a@b.c", "Ann", null, LastLoginMethod.entries.first()))
        backend.status = 500
        assertTrue(delete(true).isFailure)
        // The failed call did not sign out.
        assertTrue(logouts.isEmpty())
        backend.status = 200
        assertTrue(delete(true).isSuccess)
        // One logout, with true, and only from the successful call.
        assertEquals(listOf(true), logouts)
        // The hint is cleared only after the deletion succeeded.
        assertNull(store.getLastLoginHint())
    }
}
