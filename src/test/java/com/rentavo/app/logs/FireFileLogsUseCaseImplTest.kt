/*
 * Runs FireFileLogsUseCaseImpl inside the App under StartRunner and checks what it uploads. Log
 * files are written under filesDir/Android/logs, and a user is signed in with a custom token. The
 * use case is invoked with a file-logger flag whose window is 30 minutes. Firebase Storage is
 * pointed at a temporary directory through a system property, so the uploaded zip can be found on
 * disk. The token's u7 shows up as the user_u7 folder. Signing out after each test keeps one
 * test's user out of the next.
 */
package com.rentavo.app.logs

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.rentavo.app.App
import com.rentavo.data.gateway.authentication.LoginDataProvider
import com.rentavo.data.gateway.authentication.UserRequestRunner
import com.rentavo.data.utils.RunRequest
import com.rentavo.domain.feature_toggles.IAuthStateObservingFeature
import com.rentavo.domain.feature_toggles.IFileLoggerFeature
import com.rentavo.start.StartRunner
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ChatConfig
import unnamed.DeviceInfo
import unnamed.FileLoggerConfig
import unnamed.LogPatterns

/** The file logs sent after a crash: the lines of the flag's window, zipped, go to storage for the signed-in user. */
@RunWith(StartRunner::class)
@Config(application = App::class)
// App loads its native library once a JVM: its tests share one sandbox (the start's graphics mode).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FireFileLogsUseCaseImplTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Set when the test instance is made, before any use case runs, so every storage write lands
     * in this directory.
     */
    private val storage = Files.createTempDirectory("storage").toFile().also { System.setProperty(FirebaseStorage.DIR_PROPERTY, it.path) }

    /**
     * Builds the whole chain fresh on each call: a LoginDataProvider with auth-state observing
     * off, a UserRequestRunner over it, and the use case, which is then invoked as a function.
     */
    private fun fireLogs(enabled: Boolean): Result<String> = runBlocking {
        val login = LoginDataProvider(DeviceInfo(app), object : IAuthStateObservingFeature {
            override suspend fun isEnabled() = false
        }, { error("not used") }, ChatConfig())
        val flag = object : IFileLoggerFeature {
            override suspend fun logsWindowDuration(): Duration = 30.minutes
            override suspend fun fileLoggerConfig() = FileLoggerConfig()
            override suspend fun isEnabled() = enabled
        }
        FireFileLogsUseCaseImpl(app, UserRequestRunner(login, RunRequest(ChatConfig())), DeviceInfo(app), LogPatterns(), flag)()
    }

    @After fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theLinesOfTheWindowAreZippedAndUploadedForTheSignedInUser() {
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
        val logs = File(app.filesDir, "Android/logs").apply { mkdirs() }
        // The 11:00 line is more than 30 minutes before the last line at 12:00 and is dropped; the
        // 11:45 line and the untimed line after it are kept, followed by b.log's line.
        File(logs, "a.log").writeText("2026-12-16 11:00:00.000 old\n2026-12-16 11:45:00.000 kept\nmore kept\n")
        File(logs, "b.log").writeText("2026-12-16 12:00:00.000 last\n")

        val url = fireLogs(enabled = true).getOrThrow()

        // single fails unless exactly one zip was written anywhere under the storage directory.
        val zip = storage.walk().single { it.name.endsWith(".zip") }
        val text = ZipFile(zip).use { it.getInputStream(it.entries().nextElement()).reader().readText() }
        // Line separators are turned into \n first, so the comparison holds whatever separator was
        // written.
        assertEquals("2026-12-16 11:45:00.000 kept\nmore kept\n2026-12-16 12:00:00.000 last\n", text.replace(System.lineSeparator(), "\n"))
        assertTrue(zip.parentFile.path, zip.parentFile.name == "user_u7")
        // The returned URL ends with the user's folder.
        assertTrue(url, url.endsWith("~2Fuser_u7"))
        // The zip built for the upload is not left in the cache directory.
        assertEquals(emptyList<String>(), app.cacheDir.list().orEmpty().filter { it.endsWith(".zip") })
    }

    @Test
    fun withTheFlagOffOrNoLogsNothingIsSent() {
        FirebaseAuth.getInstance().signInWithCustomToken("u7:a@b.c")
        // With the flag off the call succeeds with an empty string.
        assertEquals(Result.success(""), fireLogs(enabled = false))
        // With the flag on but no log files written in this test, the call fails.
        assertTrue(fireLogs(enabled = true).isFailure)
        // No file at all reaches storage in either case.
        assertEquals(emptyList<File>(), storage.walk().filter { it.isFile }.toList())
    }
}
