/*
 * Writes a base64 string through the file cache on the config's io dispatcher, one write at a
 * time, and returns the file's absolute path as a FilePath.
 */
package com.rentavo.presentation.player

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.rentavo.app.Base64FileStore as FileStoreConfig
import unnamed.FilePathSource as FilePath
import unnamed.ChatConfig as CoroutineDispatcherConfig

class AudioSources(
    private val cache: FileStoreConfig,
    private val dispatcher: CoroutineDispatcherConfig,
) {
    // Serializes writes into the file cache
    private val mutex = Mutex()

    suspend fun ofBase64(base64Encoded: String, fileName: String): FilePath =
        withContext(dispatcher.io) {
            // The finally block unlocks even when the write throws.
            mutex.lock()
            try {
                val file = cache.writeBase64File(base64Encoded, fileName)

                FilePath(file.absolutePath)
            } finally {
                mutex.unlock()
            }
        }
}
