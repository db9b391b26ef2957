/*
 * Reads frame metadata from a bundled JSON asset on the IO dispatcher and decodes it as a list of
 * VisemeMetadata. It turns each entry into a VisemeFrame, optionally keeping only the frames whose
 * index lies in a given range. An IOException while reading the asset makes the result an empty
 * list.
 */
package com.rentavo.chat_core.rentavo_face.visemes

import android.content.Context
import kotlin.ranges.IntRange
import visemedata.VisemeFrame
import visemedata.VisemeMetadata
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class VisemesFramesProvider(
    private val json: Json,
) {
    suspend fun getFrames(
        context: Context,
        range: IntRange?,
    ): List<VisemeFrame> {
        val serializer = ListSerializer(VisemeMetadata.serializer())
        return withContext(Dispatchers.IO) {
            val jsonString =
                try {
                    context.assets
                        .open("output8_metadata.json")
                        .bufferedReader()
                        .use { it.readText() }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@withContext emptyList()
                }
            val metadata =
                try {
                    json.decodeFromString(serializer, jsonString)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@withContext emptyList()
                }
            val frames =
                metadata.map {
                    // For a file name such as frame_12--a-b.jpg, the text before "--" is frame_12
                    // and the text after "frame_" is 12. toInt throws if what remains is not
                    // numeric.
                    val frameIndex = it.fileName.substringBefore("--").substringAfter("frame_")
                    // frameName turns "--" and "-" into underscores and .jpg into .webp, so
                    // frame_12--a-b.jpg becomes frame_12_a_b.webp.
                    VisemeFrame(
                        index = frameIndex.toInt(),
                        frameType = it.frameType,
                        frameName =
                            it.fileName
                                .replace("--", "_")
                                .replace("-", "_")
                                .replace(".jpg", ".webp"),
                    )
                }
            // A null range keeps every frame, and IntRange includes both of its bounds, so 0..2
            // keeps indices 0, 1 and 2.
            if (range != null) {
                frames.filter { it.index in range }
            } else {
                frames
            }
        }
    }
}
