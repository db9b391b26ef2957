/*
 * Checks the settings gateway against a LocalBackend, which records each request as one line of
 * text and answers with a preset body and status. The gateway is built on the backend's SupportApi
 * and EnglishDialectApi services and on a UserRequestRunner that takes its login data from the
 * Firebase user signed in during construction. Each test calls the gateway and then reads the
 * recorded request lines and the parsed result.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.EnglishDialectApi
import unnamed.SupportApi
import unnamed.UserInterests2
import unnamed.Voice

/** Settings: reading the learner's settings, changing the dialect and writing to support. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsInfoGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * The auth-state feature reports disabled, and the holder factory throws if it is called, so
     * any call to it fails the test rather than passing silently.
     */
    private val gateway = UserSettingsInfoGatewayImpl(
        backend.service(SupportApi::class.java), backend.service(EnglishDialectApi::class.java), DeviceInfo(context),
        UserRequestRunner(LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig()), RunRequest(ChatConfig())),
    )

    init {
        FirebaseAuth.getInstance().signInWithCustomToken("u5:a@b.c")
    }

    /**
     * Signing out and closing the backend keeps one test's user and recorded requests out of the
     * next.
     */
    @After fun stop() {
        FirebaseAuth.getInstance().signOut()
        backend.close()
    }

    @Test
    fun settingsAreReadWithMissingListsAndFlagsDefaulted() = runBlocking {
        // The body gives only voices and interests; the goal verticals and the two consent flags
        // are left out, so their defaults are what is checked.
        backend.body = """{"userId":"u5","userType":"free","email":"a@b.c",
            "voices":[{"voice_id":"v1","display_name":"Ava","is_default":true,"example_url":"http://x","selected":false}],
            "userInterests":[{"userInterestId":"i1","name":"Music","isChecked":true}]}"""
        val settings = gateway.fetchUserSettingsInfo().getOrThrow()
        // single() also asserts that exactly one request was made. The recorded line goes in as
        // the failure message, and only the prefix is compared because the device id follows it.
        assertTrue(backend.requests.single(), backend.requests.single().startsWith("GET /students/u5/devices/"))
        assertEquals(listOf(Voice("v1", "Ava", true, "http://x", false)), settings.voices)
        // The interest JSON has no third field, and it comes back as an empty string.
        assertEquals(listOf(UserInterests2("i1", "Music", "", true)), settings.userInterests)
        assertEquals(emptyList<Any>(), settings.userGoalVerticals)
        // Both missing flags read as false; comparing them as a pair covers both in one assertion.
        assertEquals(false to false, settings.pushNotificationsEnabled to settings.marketingConsent)
    }

    @Test
    fun dialectAndSupportMessageReachTheirEndpoints() = runBlocking {
        gateway.updateUsersDialect("british").getOrThrow()
        gateway.sendSupportMessage("me@x.y", "It broke", "Ann", "Bug", "logs.txt").getOrThrow()
        // Cutting at " token" drops the recorded token, so only method, path and query are
        // compared.
        assertEquals("PUT /students/u5/english_dialect?dialect=british", backend.requests[0].substringBefore(" token"))
        val support = backend.requests[1]
        assertTrue(support, support.startsWith("POST /students/u5/support_message token=u5."))
        // The body mixes the caller's arguments with values the gateway adds itself: the signed-in
        // user's e-mail as loginEmail and the app version.
        assertTrue(support, support.contains(""""supportEmail":"me@x.y"""") && support.contains(""""loginEmail":"a@b.c"""") &&
            support.contains(""""message":"It broke"""") && support.contains(""""fileLogsPath":"logs.txt"""") &&
            support.contains(""""app_version":"2.24.2""""))
    }
}
