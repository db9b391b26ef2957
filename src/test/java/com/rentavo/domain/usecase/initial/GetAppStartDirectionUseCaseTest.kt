/*
 * Assembles GetAppStartDirectionUseCase from working parts: an in-memory Room database, a
 * LocalBackend, testStore and a cached device-config use case. A fake auth gateway supplies the
 * login answers, taken from mutable fields that the tests flip between calls to start(). Each test
 * checks the returned AppStartDestination, or a failure, against the logout calls recorded in
 * logouts. This shows which starts sign the user out, and that a failed device config stops the
 * start with no logout.
 */
package com.rentavo.domain.usecase.initial

import androidx.room.Room
import com.rentavo.app.Base64FileStore
import com.rentavo.chat.core.data.database.ChatLocalDataSource
import com.rentavo.chat.core.data.database.ChatMessagesCleaner
import com.rentavo.chat.core.usecase.UpdateChatCacheUseCaseImpl
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.ConcurrentCacheImpl
import com.rentavo.domain.entities.AppStartDestination
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IExistingUserLoginFeature
import com.rentavo.domain.screen_recording.GetScreenRecordingConfigUseCase
import com.rentavo.domain.screen_recording.ScreenRecordingManager
import com.rentavo.domain.testStore
import unnamed.DeviceConfigSource
import com.rentavo.domain.usecase.GetDeviceConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioFileNamer
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.DeviceRemoteConfig
import unnamed.EnglishDialectApi
import com.rentavo.app.InstallReferrerListener
import unnamed.LastLoginHint
import unnamed.LoggerImpl
import unnamed.LoginDataAuthGateway
import unnamed.OnboardingApi
import unnamed.OnboardingInfoEntity
import com.rentavo.data.database.RentavoDatabase
import unnamed.ScreenRecorder
import unnamed.TimeProvider

/** The start: logged out goes to the welcome or existing-user sign-in, logged in to onboarding or the main screen. */
@RunWith(RobolectricTestRunner::class)
class GetAppStartDirectionUseCaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Job())
    private val backend = LocalBackend()
    private val store = testStore()
    /**
     * allowMainThreadQueries lets the chat DAOs run on the thread that runBlocking uses without
     * failing Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RentavoDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The config source returns this field, so a test can make the device config fail by assigning
     * it before its first call to start.
     */
    private var config: Result<DeviceRemoteConfig> = Result.success(DeviceRemoteConfig())
    private var loggedIn = false
    private var completed = false
    private var existingUserLogin = true
    /**
     * Holds the navigateToOnboarding argument of every logout call, in call order.
     */
    private val logouts = mutableListOf<Boolean>()

    private val auth = object : LoginDataAuthGateway() {
        // Login data always fails, as it would for a signed-out user.
        override suspend fun getLoginData() = Result.failure<unnamed.LoginData>(IllegalStateException("signed out"))
        override suspend fun isLoggedIn() = loggedIn
        override suspend fun logout(navigateToOnboarding: Boolean) = Result.success(Unit).also { logouts += navigateToOnboarding }
        // completedOnboarding follows the completed field, which decides between Onboarding and
        // Main for a logged-in start.
        override suspend fun fetchOnboardingInfo() = Result.success(OnboardingInfoEntity(completedOnboarding = completed))
    }

    private val start: GetAppStartDirectionUseCase

    init {
        val deviceConfig = GetDeviceConfigUseCase(
            ConcurrentCacheImpl(object : TimeProvider {}, scope, LoggerImpl()),
            object : DeviceConfigSource { override suspend fun fetchDeviceRemoteConfig() = config },
            LoggerImpl(),
        )
        val runner = UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig()))
        val onboarding = InitialiseUseCase(OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner))
        val chats = ChatLocalDataSource(db.chatDao(), db.chatSuggestionDao(), db.chatUserLocalDao(),
            ChatMessagesCleaner(db.chatDao(), db.chatUserLocalDao(), db.liveKitVisemesDao(), Base64FileStore(context), AudioFileNamer()),
            InstallReferrerListener(db), AudioFileNamer())
        // The same onboarding InitialiseUseCase fills two constructor slots, a second
        // InitialiseUseCase wraps the meta gateway, and the screen-recording manager shares
        // deviceConfig with the start use case on an Unconfined scope.
        start = GetAppStartDirectionUseCase(
            auth, UpdateChatCacheUseCaseImpl(chats), onboarding, deviceConfig,
            InitialiseUseCase(MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, runner)), onboarding,
            ScreenRecordingManager(GetScreenRecordingConfigUseCase(deviceConfig), CoroutineScope(Dispatchers.Unconfined), ScreenRecorder, LoggerImpl()),
            object : IExistingUserLoginFeature { override suspend fun isEnabled() = existingUserLogin },
            store, LoggerImpl(), ChatConfig(),
        )
    }

    /**
     * Clears any last-login hint a test stored, closes the database and the backend, and cancels
     * the cache scope.
     */
    @After fun stop() = runBlocking {
        store.clearLastLoginHint()
        db.close()
        backend.close()
        scope.cancel()
    }

    @Test
    fun aLoggedOutStartIsSignedOutWithoutNavigationAndOffersTheExistingUserSignInOnlyWithAHint() = runBlocking {
        // No hint has been stored yet, so a logged-out start lands on Initial.
        assertEquals(AppStartDestination.Initial, start().getOrThrow())
        store.storeLastLoginHint(LastLoginHint("a@b.c", method = LastLoginMethod.Google))
        assertEquals(AppStartDestination.ExistingUserLogin, start().getOrThrow())
        existingUserLogin = false
        // The hint is still stored, but with the existing-user login feature off the start falls
        // back to Initial.
        assertEquals(AppStartDestination.Initial, start().getOrThrow())
        // Each of the three logged-out starts logged out once with navigateToOnboarding false,
        // whatever destination it returned.
        assertEquals(listOf(false, false, false), logouts)
    }

    @Test
    fun aLoggedInStartGoesToOnboardingUntilItIsCompleted() = runBlocking {
        loggedIn = true
        // A logged-in user who has not completed onboarding goes to Onboarding, and flipping
        // completed alone turns the next start into Main.
        assertEquals(AppStartDestination.Onboarding, start().getOrThrow())
        completed = true
        assertEquals(AppStartDestination.Main, start().getOrThrow())
        assertTrue(logouts.isEmpty())
    }

    @Test
    fun aDeviceConfigFailureStopsTheStartBeforeAuth() = runBlocking {
        config = Result.failure(IllegalStateException("offline"))
        // A failed device config fails the whole start, and no logout call is made.
        assertTrue(start().isFailure)
        assertTrue(logouts.isEmpty())
    }
}
