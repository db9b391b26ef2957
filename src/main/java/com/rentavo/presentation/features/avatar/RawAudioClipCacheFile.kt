/*
 * Copies a raw audio resource into the cache's clip directory on first use and returns the copy's
 * absolute path, or null if the copy fails. The whole lookup runs under the cache's mutex, which
 * also guards lazy creation and storage of the clip directory, and clipFile runs it on the cache's
 * dispatcher.
 */
package com.rentavo.presentation.features.avatar

import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.LogHolder

internal class RawAudioClipCacheFile(
    private val cache: AvatarClipCache, private val resourceId: Int,
) {

    /**
     * An existing target file is reused without copying. Failures are logged and give null, while
     * cancellation of the caller is rethrown.
     */
    suspend operator fun invoke(): String? {
        val result = try {
            Result.success(
                cache.mutex.withLock {
                    // The directory is prepared once and kept on the cache. It is recreated below
                    // if it was deleted since.
                    val dir = cache.clipDirectory ?: cache.prepareClipDirectory().also { cache.clipDirectory = it }
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val target = File(dir, cache.clipFileNamer(resourceId) as String)
                    if (!target.exists()) {
                        // Copy into a temp file first so a half-written clip never sits under the final name.
                        val tmp = File.createTempFile(target.name, ".tmp", dir)
                        try {
                            (cache.rawResourceOpener(resourceId) as java.io.InputStream).use { input ->
                                tmp.outputStream().use { input.copyTo(it) }
                            }
                            // A failed rename throws IllegalStateException, which the outer catch
                            // turns into a logged null.
                            check(tmp.renameTo(target)) {
                                "rename failed for ${target.name}"
                            }
                        } finally {
                            // After a successful rename the temp file no longer exists, so this
                            // only removes a leftover after a failure.
                            tmp.delete()
                        }
                    }
                    target.absolutePath
                },
            )
        } catch (failure: Throwable) {
            // Rethrows if the caller itself was cancelled.
            currentCoroutineContext().ensureActive()
            Result.failure(failure)
        }
        return result.onFailure {
            LogHolder.logger.warn(it, "raw clip copy failed for $resourceId")
        }.getOrNull()
    }
}

/** The clip's file, copied on first use; runs on the cache's IO dispatcher. */
internal suspend fun clipFile(cache: AvatarClipCache, resourceId: Int): String? =
    withContext(cache.dispatcher) { RawAudioClipCacheFile(cache, resourceId)() }
