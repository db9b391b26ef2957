/*
 * Use cases that read and write stored app state run against a real AppDataStore, built in init
 * the same way testStore builds one. A fake avatar gateway records cached avatar URLs in a list.
 * Tests write to the store directly, invoke a use case, then read back the store or the use case's
 * answer. The last test goes through LocalBackend and the settings gateway to show how a sign-in
 * fills the stored hint.
 */
package com.rentavo.domain

import android.Manifest
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.AnalyticsEvent.LoginMethod
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.StoreLastLoginHintUseCase
import com.rentavo.data.manager.AppDataStore
import com.rentavo.domain.entities.LastLoginMethod
import com.rentavo.domain.usecase.GetVisemesCacheCapacityUseCase
import com.rentavo.domain.usecase.HandsFreeModeUseCase
import com.rentavo.domain.usecase.CrashSection
import com.rentavo.domain.usecase.IsTesterUseCase
import com.rentavo.domain.usecase.SessionUseCase
import com.rentavo.domain.usecase.LastLoginHintUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AvatarFileGateway
import unnamed.ChatConfig
import unnamed.ConnectedState
import unnamed.DeviceInfo
import unnamed.DisconnectedState
import unnamed.EnglishDialectApi
import unnamed.SupportApi
import unnamed.IdleOverlayState
import unnamed.LastLoginHint
import unnamed.LoggerImpl
import unnamed.OnboardingInfoEntity
import unnamed.Picture
import unnamed.TimeProvider
import unnamed.UserConfiguration

/** Use cases over what the app stores: the tester flag, the last-login hint, hands-free mode, the visemes cache size. */
@RunWith(RobolectricTestRunner::class)
class StoredUserStateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store: AppDataStore
    /**
     * cacheAvatar appends its URL and clearAvatar empties the list, so the list shows what the use
     * case cached or cleared.
     */
    private val avatars = mutableListOf<String>()
    private val avatarFiles = object : AvatarFileGateway {
        override suspend fun cacheAvatar(avatarUrl: String) { avatars += avatarUrl }
        override suspend fun clearAvatar() { avatars.clear() }
        override suspend fun readAvatar(): ByteArray? = null
        override fun deleteLastLoginAvatar() = Unit
    }

    init {
        // INTERNET is added to the app's requested permissions before the analytics clients below
        // are created.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .requestedPermissions = arrayOf(Manifest.permission.INTERNET)
        // Mixpanel's server URL points at a local address.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel },
            FirebaseAnalytics.getInstance(context),
            { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" },
            { _, _ -> },
        )
        // store is a val assigned here, once for each test instance.
        store = AppDataStore(context, Json, analytics, ChatConfig())
    }

    /**
     * Builds the hint use case for the given Kind over this store and the fake avatar gateway.
     * Invoking it runs that Kind's action.
     */
    private fun hints(kind: LastLoginHintUseCase.Kind) = LastLoginHintUseCase(store, avatarFiles, LoggerImpl(), kind)

    @Test
    fun theTesterFlagComesFromTheStoredConfigOrTheDefault() = runBlocking {
        // With no user config stored, the default gives false.
        assertFalse(IsTesterUseCase(store)())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(isTester = true))
        assertTrue(IsTesterUseCase(store)())
    }

    @Test
    fun theHintTakesTheProfilesNameAndPhotoAndCachesTheAvatar() = runBlocking {
        val hint = LastLoginHint("ann@example.com", "Old name", null, LastLoginMethod.entries.first())
        store.storeLastLoginHint(hint)
        // The profile has a blank fullName and a photo path padded with spaces.
        store.updateOnboardingInfo(OnboardingInfoEntity(fullName = "  ", picture = Picture("p.jpg", " http://127.0.0.1/p.jpg ")))
        hints(LastLoginHintUseCase.Kind.RECONCILE)()
        // A blank profile name leaves the hint's name; the photo is trimmed.
        assertEquals(hint.copy(photoUrl = "http://127.0.0.1/p.jpg"), store.getLastLoginHint())
        assertEquals(listOf("http://127.0.0.1/p.jpg"), avatars)

        // The fake only empties the list through clearAvatar, so the clear-on-delete action must
        // call it.
        hints(LastLoginHintUseCase.Kind.CLEAR_ON_DELETE)()
        assertNull(store.getLastLoginHint())
        assertTrue(avatars.isEmpty())
    }

    @Test
    fun handsFreeFollowsTheStoredSwitchUntilItIsUnavailable() = runBlocking {
        // The hands-free use case gets its own cache with its own scope.
        val cache = ConcurrentCacheImpl(object : TimeProvider {}, CoroutineScope(Job()), LoggerImpl())
        val handsFree = HandsFreeModeUseCase(store, IsTesterUseCase(store), LoggerImpl(), cache, DeviceInfo(context))
        // The state is disconnected by default, connected once the switch is on, and idle once the
        // store marks hands-free unavailable, whatever the switch says.
        assertEquals(DisconnectedState(false), handsFree.observeHandsFreeModeState().first())
        handsFree.update(true)
        assertEquals(ConnectedState(false), handsFree.observeHandsFreeModeState().first())
        store.setHandsFreeUnavailable()
        assertEquals(IdleOverlayState, handsFree.observeHandsFreeModeState().first())
    }

    @Test
    fun theVisemesCacheSizeIsTheManualOneOnlyWhileTheOverrideIsOn() = runBlocking {
        val capacity = GetVisemesCacheCapacityUseCase(store, LoggerImpl())
        assertEquals(UserConfiguration.Default.avatarVisemesCacheCapacity, capacity.invoke())
        store.updateUserRemoteConfigInfo(UserConfiguration.Default.copy(avatarVisemesCacheCapacity = 30))
        // The manual capacity is stored but ignored while the override is off, so the remote value
        // of 30 still wins.
        store.updateVisemesCacheCapacity(5)
        assertEquals(30, capacity.invoke())
        store.updateVisemesCacheCapacityOverride(true)
        // With the override on, the manual 5 wins, both from invoke and from the first value that
        // observe emits.
        assertEquals(5, capacity.invoke())
        assertEquals(5, capacity.observe().first())
    }

    @Test
    fun aCrashSectionLeftOpenIsSeenUntilCleared() = runBlocking {
        val session = SessionUseCase(store)
        assertFalse(session.containsUnfinishedSection(CrashSection.SILERO_INIT))
        // The crash section is stored under its enum name.
        store.storeCrashSection(CrashSection.SILERO_INIT.name)
        assertTrue(session.containsUnfinishedSection(CrashSection.SILERO_INIT))
        // Clearing through the use case removes what the direct store call added.
        session.clearCrashSection(CrashSection.SILERO_INIT)
        assertFalse(session.containsUnfinishedSection(CrashSection.SILERO_INIT))
    }

    @Test
    fun aSignInStoresItsMethodWithTheNameAndPhotoFromTheSettings() = runBlocking {
        val backend = LocalBackend()
        FirebaseAuth.getInstance().signInWithCustomToken("u7:b@c.d")
        try {
            val settings = UserSettingsInfoGatewayImpl(
                backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context),
                UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
                    override suspend fun isEnabled() = false
                }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
            )
            backend.body = """{"userId":"u7","userType":"free","fullName":"Bea","picture":{"filename":"b.jpg","image_path":"http://127.0.0.1/b.jpg"}}"""
            // LoginMethod.email is stored as LastLoginMethod.Password. The name comes from
            // fullName and the photo URL from picture.image_path in the backend body.
            StoreLastLoginHintUseCase(settings, store, LoggerImpl())(LoginMethod.email, "b@c.d")
            assertEquals(LastLoginHint("b@c.d", "Bea", "http://127.0.0.1/b.jpg", LastLoginMethod.Password), store.getLastLoginHint())
        } finally {
            // Sign-out and close run in finally, so a failed assertion does not leave a user
            // signed in or the backend open.
            FirebaseAuth.getInstance().signOut()
            backend.close()
        }
    }
}
