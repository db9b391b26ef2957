/*
 * Sends two requests through an OkHttp client whose first interceptor is UserAgentInterceptor. The
 * second interceptor records the User-Agent header and answers 204 itself, so no network is
 * touched. The expected header is built from the app's label, version name and long version code,
 * the installer fallback, and the device's manufacturer, model, SDK level and Android release.
 * Both requests must carry that same string.
 */
package unnamed

import android.os.Build
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The User-Agent that the backend client's interceptor puts on every request. */
@RunWith(RobolectricTestRunner::class)
class UserAgentInterceptorTest {
    @Test
    fun everyRequestCarriesTheAppAndDeviceUserAgent() {
        val context = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<String?>()
        val client = OkHttpClient.Builder()
            .addInterceptor(UserAgentInterceptor(context))
            .addInterceptor { chain ->
                seen += chain.request().header("User-Agent")
                // Answering here ends the chain before any network call. The empty body is
                // released by close() below.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }
            .build()

        // Two calls show that the header is set on every request, not only the first.
        repeat(2) { client.newCall(Request.Builder().url("http://localhost/").build()).execute().close() }

        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val name = context.applicationInfo.loadLabel(context.packageManager)
        // Not installed from a store: the installer falls back to "StandAloneInstall".
        val expected = "$name / ${info.versionName}(${info.longVersionCode}); StandAloneInstall; " +
            "(${Build.MANUFACTURER}; ${Build.MODEL}; SDK ${Build.VERSION.SDK_INT}; Android ${Build.VERSION.RELEASE})"
        assertEquals(listOf(expected, expected), seen)
    }
}
