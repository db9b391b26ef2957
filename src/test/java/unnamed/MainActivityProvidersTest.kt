/*
 * Builds the AudioSources that MainActivity's CombinedProvider tag 5 produces from a Base64 file
 * store and a ChatConfig. Then checks where ofBase64 writes the decoded audio and what it writes.
 */
package unnamed

import com.rentavo.app.Base64FileStore
import com.rentavo.presentation.player.AudioSources
import dagger.internal.InstanceFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The providers MainActivity hands its view models, wired as initDependencies wires them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityProvidersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun translatedMessageAudioIsWrittenUnderTheAppFiles() = runBlocking {
        // MainActivity: CombinedProvider(themeHolder, jsonProvider, 5), themeHolder being the Base64 file store.
        val audioSources = CombinedProvider(InstanceFactory.create(Base64FileStore(context)), InstanceFactory.create(ChatConfig()), 5).get() as AudioSources

        // The relative name is resolved under the app's files directory, and the returned path
        // points at the written file.
        val path = audioSources.ofBase64("aGVsbG8=", "translations/m1.mp3")

        assertEquals(File(context.filesDir, "translations/m1.mp3").absolutePath, path.path)
        // The file holds the decoded bytes, not the Base64 text.
        assertEquals("hello", File(path.path).readText())
    }
}
