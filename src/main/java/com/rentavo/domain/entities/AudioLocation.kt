package com.rentavo.domain.entities

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.LessonLevel as AudioLocation
import unnamed.AudioPath
import unnamed.AudioUrl

/**
 * An unknown extension throws rather than falling back to a default mime type.
 */
fun AudioPath.mimeType(): AudioMimeType {
    val extension = "." + path.substringAfterLast('.', "")
    return AudioMimeType.entries.firstOrNull { it.extension == extension || it.extension == "." + extension }
        ?: throw IllegalArgumentException("Unknown audio extension: " + extension)
}

/** Returns the location if it can be played: URLs always, local paths only when the file exists. */
suspend fun AudioLocation.takeIfPlayable(): AudioLocation? =
    when (this) {
        is AudioUrl -> this
        is AudioPath ->
            withContext(Dispatchers.IO) {
                // exists() touches the filesystem, so it runs on the IO dispatcher.
                if (File(path).exists()) this@takeIfPlayable else null
            }
    }
