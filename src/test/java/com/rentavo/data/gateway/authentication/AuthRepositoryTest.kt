/*
 * Drives AuthRepositoryImpl through sign-up, login, logout and the logged-in check, using a real
 * FirebaseAuth instance and a LocalBackend that answers every request with one preset body and
 * status. The init block wires the repository, the onboarding preloader and the settings gateway
 * onto that backend. They share one AppDataStore and one UserRequestRunner, whose
 * LoginDataProvider reads the offline flag through its feature check. Tests assert on the recorded
 * request lines, on the store's flags and on the Firebase user. The two counters and the avatar
 * holder let the warm-up test see how often the preloader reached the user gateway.
 */
package com.rentavo.data.gateway.authentication

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rentavo.analytics.AnalyticsEvent
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.analytics.impl.AppsFlyerConfig
import com.rentavo.app.ImagePreloader
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.AvatarFileGatewayImpl
import com.rentavo.data.gateway.MetaGatewayImpl
import com.rentavo.data.gateway.OnboardingGateway
import com.rentavo.data.gateway.UserSettingsInfoGatewayImpl
import com.rentavo.data.manager.AppDataStore
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.exceptions.AuthenticationException
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.usecase.LastLoginHintUseCase
import com.rentavo.domain.usecase.StoreLastLoginHintUseCase
import com.rentavo.presentation.app_icon_switch.AppIconSwitcherImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Avatar
import unnamed.AvatarsEntity
import unnamed.AvatarsEntityHolder
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.GoogleSignInConfig
import unnamed.LoggerImpl
import unnamed.OnboardingApi
import unnamed.StudentAccountApi
import unnamed.SupportApi
import unnamed.TestDataGateway
import java.io.IOException

/**
 * Signing in through the auth gateway: a new account is told to the backend, its onboarding read and
 * it counts as logged in; after signing out a wrong password is refused as such; a sign-in that
 * fails once Firebase has signed in is undone; the onboarding warm-up.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * limitedParallelism(1) runs analytics work one task at a time. It has its own scope so it can
     * be cancelled after the Firebase sign-out.
     */
    private val analyticsScope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    private val store: AppDataStore
    private val repository: AuthRepositoryImpl
    private val preloader: OnboardingPreloader
    private val avatarCache = AvatarsEntityHolder()
    /**
     * Incremented by the stubbed getAvatars on each call the preloader makes.
     */
    private var avatarFetches = 0
    /**
     * Incremented by the stubbed updateUserRemoteConfigInfo on each call.
     */
    private var configRefreshes = 0
    /** Set, the login data can no longer be fetched, as when the network drops. */
    @Volatile private var offline = false

    init {
        // Each test starts with no Firebase user, whatever an earlier test left signed in.
        FirebaseAuth.getInstance().signOut()
        // Mixpanel is pointed at a loopback address so its uploads stay on this machine.
        val mixpanel = MixpanelAPI.getInstance(context, "test-token", false).apply { setServerURL("http://127.0.0.1:9") }
        val analytics = AnalyticsImpl(
            { mixpanel }, FirebaseAnalytics.getInstance(context), { "device-1" },
            AppsFlyerConfig(context, AppsFlyerLib.getInstance()) { "device-1" }, { _, _ -> }, analyticsScope,
        )
        store = AppDataStore(context, Json, analytics, ChatConfig())
        // This feature object goes only to the repository and always reports disabled.
        val off = object : IAuthStateObservingFeature { override suspend fun isEnabled() = false }
        val holder = AuthStateHolder(scope, { analytics })
        // The login provider's copy throws once offline is set, so getting login data fails with
        // an IOException the way it would when the network drops.
        val fetching = object : IAuthStateObservingFeature { override suspend fun isEnabled() = if (offline) throw IOException("offline") else false }
        val login = LoginDataProvider(DeviceInfo(context), fetching, { holder }, ChatConfig())
        val runner = UserRequestRunner(login, RunRequest(ChatConfig()))
        val avatars = AvatarFileGatewayImpl(context, OkHttpClient(), ChatConfig())
        val settings = UserSettingsInfoGatewayImpl(backend.service(SupportApi::class.java),
            backend.service(EnglishDialectApi::class.java), DeviceInfo(context), runner)
        // Only these two calls are stubbed, each returning success and counting itself.
        val user = object : TestDataGateway() {
            override suspend fun updateUserRemoteConfigInfo() = Result.success(Unit).also { configRefreshes++ }
            override suspend fun getAvatars() = Result.success(AvatarsEntity(listOf(Avatar("a1")))).also { avatarFetches++ }
        }
        // The preloader reads onboarding and metadata from the same backend and store as the
        // repository, so one preset body answers both.
        preloader = OnboardingPreloader(ImagePreloader(context),
            OnboardingGateway(backend.service(OnboardingApi::class.java), store, DeviceInfo(context), runner),
            MetaGatewayImpl(backend.service(EnglishDialectApi::class.java), store, runner), user, avatarCache,
            AppIconSwitcherImpl(context, store), store, ChatConfig())
        // The repository and the preloader share the login provider, the store and the auth state
        // holder, so what the repository signs in is what the preloader sees.
        repository = AuthRepositoryImpl(
            login, store, avatars,
            LastLoginHintUseCase(store, avatars, LoggerImpl(), LastLoginHintUseCase.Kind.RECONCILE),
            StoreLastLoginHintUseCase(settings, store, LoggerImpl()), analytics, ChatConfig(), holder,
            preloader,
            GoogleSignInConfig(context, GoogleSignInOptions.DEFAULT_SIGN_IN),
            backend.service(StudentAccountApi::class.java), DeviceInfo(context), off,
        )
    }

    /** The auth state's listener goes first, then the user; no analytics work outlives the test. */
    @After fun stop() = runBlocking {
        scope.coroutineContext.job.cancelAndJoin()
        FirebaseAuth.getInstance().signOut()
        analyticsScope.coroutineContext.job.cancelAndJoin()
        backend.close()
    }

    @Test
    fun aNewAccountIsToldToTheBackendAndItsOnboardingRead() = runBlocking {
        // One body answers every request here, both the login post and the onboarding read.
        backend.body = """{"userConfig":{},"completed_onboarding":true}"""
        val done = repository.signUp("new@b.c", "secret1")
        assertTrue(done.getOrThrow())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The login post must name the Firebase uid created by sign-up, not a fixed id.
        assertTrue(backend.requests.any { it.startsWith("POST /login") && it.contains(""""userId":"$uid"""") })
        assertTrue(backend.requests.any { it.startsWith("GET /students/$uid/onboarding?") })
        // The store's flag shows the backend accepted the new user.
        assertEquals(true, store.isUserSubmittedToBackend())
        assertTrue(repository.isLoggedIn())
    }

    @Test
    fun aWrongPasswordFailsAsSuch() = runBlocking {
        backend.body = """{"userConfig":{}}"""
        // Signing up first creates the account, so the later login meets an existing user and
        // fails on the password alone.
        repository.signUp("a@b.c", "secret1").getOrThrow()
        repository.logout(false).getOrThrow()
        assertTrue(repository.login("a@b.c", "wrong").exceptionOrNull() is AuthenticationException.WrongPasswordException)
    }

    @Test
    fun aSignedInUserWithoutStoredConfigIsLoggedInOnlyOnceTheBackendTakesThem() = runBlocking {
        // The user is signed in, but the store holds no remote config yet, so the logged-in check
        // has to ask the backend.
        FirebaseAuth.getInstance().signInWithCustomToken("u5:e@f.g")
        // With a 500 from the backend the check answers false; after a 200 it answers true and
        // stores the config under u5.
        backend.status = 500
        assertEquals(false, repository.isLoggedIn())
        backend.status = 200
        backend.body = """{"userConfig":{}}"""
        assertTrue(repository.isLoggedIn())
        assertEquals("u5", store.getUserRemoteConfigInfo()?.userId)
        // Once Firebase has no user, the check is false even though the config is still stored.
        FirebaseAuth.getInstance().signOut()
        assertEquals(false, repository.isLoggedIn())
    }

    @Test
    fun aLoginWhoseLoginDataFailsAfterFirebaseSignsInSignsTheUserOutAgain() = runBlocking {
        // The block plays the sign-in step: Firebase signs in as u6, then offline is set, so the
        // login-data fetch that follows fails. The test expects authenticate to return the failure
        // and leave no Firebase user.
        val result = repository.authenticate(AnalyticsEvent.LoginMethod.sso) {
            FirebaseAuth.getInstance().signInWithCustomToken("u6:n@b.c").await()
            offline = true
        }
        assertTrue(result.isFailure)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** The age restriction block is on by default: a restricted learner gets no avatar warm-up; others fetch the avatars once. */
    @Test
    fun theOnboardingWarmUpFetchesTheAvatarsOnceUnlessTheLearnerIsAgeRestricted() = runBlocking {
        backend.body = """{"userConfig":{},"completed_onboarding":true}"""
        // Sign-up provides a signed-in user for the preloader's requests.
        repository.signUp("warm@b.c", "secret1").getOrThrow()
        // The preloader's onboarding read now gets age_restricted true, so the warm-up succeeds
        // without fetching avatars but still refreshes the remote config once.
        backend.body = """{"age_restricted":true}"""
        assertTrue(preloader().isSuccess)
        assertEquals(0, avatarFetches)
        assertEquals(1, configRefreshes)
        backend.body = """{"age_restricted":false}"""
        // Two more runs with the restriction off fetch the avatars once in total, and the holder
        // keeps that list.
        preloader()
        preloader()
        assertEquals(1, avatarFetches)
        assertEquals("a1", avatarCache.instance!!.avatars.single().id)
    }
}
