/*
 * Checks that AvatarClipCache copies a resource into a folder under avatar_clips named after the
 * app's version code, names the file after the resource and its id, reuses that copy on later
 * requests and removes folders left by other versions.
 */
package com.rentavo.presentation.features.avatar

import com.rentavo.app.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ChatConfig

@RunWith(RobolectricTestRunner::class)
class AvatarClipCacheTest {
    private val app = RuntimeEnvironment.getApplication()

    private suspend fun AvatarClipCache.clip(id: Int): String? = getClipFile(id)

    @Test
    fun aClipIsCopiedOnceIntoTheCurrentVersionsFolderAndOlderVersionsAreDropped() = runBlocking {
        val root = File(app.cacheDir, "avatar_clips")
        // A stale version's folder, which the first copy must remove.
        val old = File(root, "v-1").apply { mkdirs() }
        val cache = AvatarClipCache(app, ChatConfig())

        val path = cache.clip(R.drawable.arrow_left)!!

        val file = File(path)
        assertEquals(File(root, "v" + app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode), file.parentFile)
        assertTrue(file.name.startsWith("arrow_left_${R.drawable.arrow_left}."))
        assertArrayEquals(app.resources.openRawResource(R.drawable.arrow_left).readBytes(), file.readBytes())
        assertFalse(old.exists())
        // A second request returns the same path.
        assertEquals(path, cache.clip(R.drawable.arrow_left))
        // Resource id 0 yields no file.
        assertEquals(null, cache.clip(0))
    }
}
