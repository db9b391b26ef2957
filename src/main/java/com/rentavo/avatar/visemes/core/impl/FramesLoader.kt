/*
 * Reads frame metadata JSON from the app assets, decodes it with the provider's codec and maps
 * each entry to a SignedTag with a derived number and a .webp resource name. A read IOException is
 * logged and yields an empty list; a non-null range filters the tags.
 */
package com.rentavo.avatar.visemes.core.impl

import android.content.Context
import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import unnamed.FrameMetadataDto
import unnamed.FramesProvider
import unnamed.LogHolder
import unnamed.SignedTag

internal class FramesLoader(
    private val framesProvider: FramesProvider,
    private val context: Context,
    private val range: IntRange?,
) {

    fun load(): List<SignedTag> {
        val frames =
            try {
                context.assets.open("output8_metadata.json").bufferedReader()
                    .use { reader -> reader.readText() }
                    .let { content ->
                        framesProvider.jsonCodec.decodeFromString(
                            ListSerializer(FrameMetadataDto.serializer()),
                            content
                        )
                    }
            } catch (e: IOException) {
                LogHolder.logger.e(e, "Failed to load viseme frames from assets")
                emptyList()
            }
        return frames.map {
            // The number is the text before "--", taken after "frame_" if present:
            // "frame_12--a-b.jpg" gives 12 and the name "frame_12_a_b.webp".
            var signedTag = SignedTag(
                it.frameIndex,
                (it.originalName.substringBefore("--").substringAfter("frame_", it.originalName.substringBefore("--"))).toInt(),
                it.originalName.replace("--", "_").replace("-", "_").replace(".jpg", ".webp"),
                false,
                1
            )
            // A null range keeps every frame.
            if (range != null && !range.contains(signedTag.minor)) return@map null
            signedTag
        }.filterNotNull()
    }

}
