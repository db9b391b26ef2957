/*
 * Exercises two things. The first is AvatarFileGatewayImpl's single cached avatar, filled from a
 * URL on a LocalBackend. The second is ActivateUserSessionGatewayImpl's session-focus call, sent
 * through a UserRequestRunner for the signed-in Firebase user. The avatar tests depend on the
 * order cache, read, clear: a read returns the last successfully cached bytes, or null after
 * clearing. The session test signs in, makes the call, inspects the single recorded request and
 * then signs out.
 */
package com.rentavo.data.gateway

import com.google.firebase.auth.FirebaseAuth
import com.rentavo.data.LocalBackend
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.SupportApi

/** The cached sign-in avatar and the session-focus call. */
@RunWith(RobolectricTestRunner::class)
class AvatarAndSessionGatewayTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * The URL is built from this test instance's backend port when the field is initialised, so
     * every avatar request goes to that backend.
     */
    private val url = "http://127.0.0.1:${backend.port}/avatar.png"
    private val avatars = AvatarFileGatewayImpl(context, OkHttpClient(), ChatConfig())

    @After fun stop() = backend.close()

    @Test
    fun avatarIsCachedReadAndCleared() = runBlocking {
        backend.body = "png-1"
        avatars.cacheAvatar(url)
        assertArrayEquals("png-1".toByteArray(), avatars.readAvatar())
        avatars.clearAvatar()
        assertNull(avatars.readAvatar())
    }

    @Test
    fun anErrorResponseKeepsTheCachedAvatar() = runBlocking {
        backend.body = "png-1"
        avatars.cacheAvatar(url)
        // The second cacheAvatar gets a 404 with the body "missing". It must leave the first file
        // in place, so the read still returns "png-1".
        backend.status = 404
        backend.body = "missing"
        avatars.cacheAvatar(url)
        assertArrayEquals("png-1".toByteArray(), avatars.readAvatar())
    }

    @Test
    fun failedDownloadKeepsThePreviousAvatarAndABlankUrlRemovesIt() = runBlocking {
        backend.body = "png-1"
        cacheAvatarBlock(url, avatars)
        backend.status = 404
        backend.body = "missing"
        cacheAvatarBlock(url, avatars)
        assertArrayEquals("png-1".toByteArray(), readAvatarBlock(avatars))
        // A URL of only spaces is treated as blank. Nothing is downloaded, the cached avatar is
        // removed, and the next read gives null.
        cacheAvatarBlock("  ", avatars)
        assertNull(readAvatarBlock(avatars))
    }

    @Test
    fun sessionFocusIsSentForTheSignedInUser() = runBlocking {
        // The custom token "u7" is the user id expected in the request path and at the start of
        // the token. The sign-in therefore has to come before the call.
        FirebaseAuth.getInstance().signInWithCustomToken("u7")
        // The auth-state feature is off and the lambda throws if it is ever invoked. The login
        // data must come from the signed-in Firebase user for this test to pass.
        val login = LoginDataProvider(DeviceInfo(context), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val gateway = ActivateUserSessionGatewayImpl(
            backend.service(SupportApi::class.java), UserRequestRunner(login, RunRequest(ChatConfig())),
        )
        backend.body = """{"user_is_active":true}"""
        assertEquals(true, gateway.activateUserSession("home").getOrThrow())
        val sent = backend.requests.single()
        // The expected request is a PUT to u7's session_focus. It carries a local date-time to the
        // second with colons encoded as %3A, then a timezone, a device id and the context "home",
        // followed by a token starting with "u7.".
        assertTrue(sent, Regex("PUT /students/u7/session_focus\\?local_datetime=\\d{4}-\\d\\d-\\d\\dT\\d\\d%3A\\d\\d%3A\\d\\d&timezone=.+&device_id=.*&context=home token=u7\\..+").matches(sent))
        FirebaseAuth.getInstance().signOut()
    }
}
