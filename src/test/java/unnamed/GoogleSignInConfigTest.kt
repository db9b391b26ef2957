package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What Google sign-in is asked for: the user's email and an id token for the app's web client. */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInConfigTest {
    @Test
    fun signInAsksForEmailAndAnIdTokenForTheWebClient() {
        val context = RuntimeEnvironment.getApplication()
        val options = GoogleSignInConfig(context).signInOptions
        assertTrue(options.isIdTokenRequested)
        assertEquals(context.getString(com.rentavo.app.R.string.debug_google_web_client_id), options.serverClientId)
        val scopes = options.scopes.map { it.scopeUri }
        assertTrue(scopes.toString(), scopes.containsAll(listOf("email", "openid")))
    }
}
