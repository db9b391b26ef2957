/*
 * Checks that AudioSources.ofBase64 decodes a Base64 string and writes the bytes, through
 * Base64FileStore, to the given relative name under the app's files directory. It also checks that
 * the returned value's path points at that same file.
 */
package com.rentavo.presentation.player

import android.util.Base64
import com.rentavo.app.Base64FileStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig

@RunWith(RobolectricTestRunner::class)
class AudioSourcesTest {
    @Test
    fun base64AudioIsWrittenToTheNamedFileAndHandedOnAsItsPath() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val sources = AudioSources(Base64FileStore(context), ChatConfig(Dispatchers.Unconfined))
        val bytes = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0)

        // NO_WRAP keeps the encoded text on one line, with no line breaks.
        val path = sources.ofBase64(Base64.encodeToString(bytes, Base64.NO_WRAP), "temp_audios/temp_audio.mp3")

        // Both reads must give back the same bytes, because the returned path and filesDir joined
        // with the name are one file.
        assertArrayEquals(bytes, File(path.path).readBytes())
        assertArrayEquals(bytes, File(context.filesDir, "temp_audios/temp_audio.mp3").readBytes())
    }
}
