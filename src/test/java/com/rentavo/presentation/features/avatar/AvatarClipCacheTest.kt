package com.rentavo.presentation.features.avatar

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig

@RunWith(RobolectricTestRunner::class)
class AvatarClipCacheTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRawClipIsCopiedOnceIntoTheCurrentVersionsDirectory() = runBlocking {
        val clips = File(app.cacheDir, "avatar_clips").apply { mkdirs() }
        val old = File(clips, "v-old").apply { mkdirs(); File(this, "clip").writeText("x") }
        val cache = AvatarClipCache(app, ChatConfig())
        val current = cache.prepareClipDirectory()
        val leftover = File(current, "clip.123.tmp").apply { writeText("half") }

        val rawId = app.resources.getIdentifier("fallbackring", "raw", "android")
        val path = cache.getClipFile(rawId) as String
        assertEquals(current, File(path).parentFile)
        assertArrayEquals(app.resources.openRawResource(rawId).readBytes(), File(path).readBytes())
        // Other versions' clips and the temp files of an interrupted copy went when the directory
        // was prepared for the first clip.
        assertFalse(old.exists())
        assertFalse(leftover.exists())
        assertTrue(current.name.startsWith("v"))
        // A second call reuses the copy.
        assertEquals(path, cache.getClipFile(rawId))
        // A clip that is no resource gives null.
        assertNull(cache.getClipFile(0))
    }
}
