/*
 * Builds an ID for the current avatar model set on the IO dispatcher. It resolves where the model
 * pack lives, reads that pack's metadata, and returns null when either step yields nothing.
 */
package com.rentavo.app.avatar

import com.rentavo.app.di.ModelPackResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AvatarModelSetId
import unnamed.Bundled
import unnamed.ChatConfig
import unnamed.ModelBundle
import unnamed.OnDisk

class AvatarModelSetProviderImpl(
    private val diContainer: ModelPackResolver,
    chatConfig: ChatConfig,
) {
    suspend fun current(): AvatarModelSetId? =
        withContext(Dispatchers.IO) {
            val source = diContainer.resolve()
            val basePath =
                source?.let { src ->
                    val metadata =
                        when (src) {
                            is OnDisk ->
                                ModelBundle.findMetadataInDirs(src.dirs)
                            is Bundled ->
                                ModelBundle.loadBundledMetadata(src.bundle)
                        }
                    // Without readable metadata no ID is made, so the caller gets null rather than
                    // an unversioned key.
                    val meta = metadata ?: return@let null
                    // The model set is named after the last segment of the models folder.
                    val baseKey = "models/models_alpha_512x832_16".substringAfterLast('/')
                    // Only a String exportedAt is appended, so exportedAt "abc" gives
                    // "models_alpha_512x832_16@abc", and any other value leaves just the folder
                    // name.
                    if (meta.exportedAt is String) "$baseKey@${meta.exportedAt}" else baseKey
                }
            basePath?.let(::AvatarModelSetId)
        }
}
