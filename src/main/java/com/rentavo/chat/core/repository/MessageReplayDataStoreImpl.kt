/*
 * Persists per-message replay data, viseme timings and captions, for a lesson as two JSON strings
 * in one database row, and rebuilds it on load. save and saveIfAbsent both build the row through
 * toEntity, which maps each list to serializable DTOs; load decodes both strings back, turning
 * visemes through VisemeConverter and captions into Caption. A missing row and an undecodable one
 * both yield null.
 */
package com.rentavo.chat.core.repository

import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import unnamed.Caption
import unnamed.CaptionReplayDto
import unnamed.LessonStore
import unnamed.LiveKitVisemesEntity
import unnamed.LogHolder
import unnamed.MessageReplayData
import unnamed.VisemeConverter
import unnamed.VisemeDto

class MessageReplayDataStoreImpl(
    private val database: LessonStore,
    private val json: Json,
) {

    suspend fun load(
        messageIndex: Int,
        lessonUuid: String?,
    ): MessageReplayData? {
        val row = database.getReplayData(
            lessonUuid,
            messageIndex,
        ) ?: return null

        // Both columns must decode: a SerializationException from either drops the whole entry
        // instead of returning partial data, while other exception types still propagate to the
        // caller.
        return try {
            MessageReplayData(
                visemes = json.decodeFromString<List<VisemeDto>>(row.visemesJson).map {
                    VisemeConverter.toViseme(it)
                },
                captions = json.decodeFromString<List<CaptionReplayDto>>(row.captionsJson).map {
                    Caption(it.startMs, it.endMs, it.word)
                },
            )
        } catch (t: SerializationException) {
            LogHolder.error(t, "replay-store: corrupt payload for lesson=%s idx=%d", lessonUuid, messageIndex)
            null
        }
    }

    suspend fun save(
        lessonUuid: String?,
        messageIndex: Int,
        data: MessageReplayData,
    ) {
        database.insertReplayData(toEntity(lessonUuid, messageIndex, data))
    }

    // Inserts only when no row exists yet; returns whether a row was inserted.
    suspend fun saveIfAbsent(
        lessonUuid: String?,
        messageIndex: Int,
        data: MessageReplayData,
    ): Boolean {
        val id = database.insertReplayDataIfAbsent(toEntity(lessonUuid, messageIndex, data))
        return id != -1L
    }

    /**
     * lessonUuid is forced non-null here, so save and saveIfAbsent throw NullPointerException on a
     * null uuid even though load accepts one.
     */
    fun toEntity(
        lessonUuid: String?,
        messageIndex: Int,
        data: MessageReplayData,
    ) = LiveKitVisemesEntity(
        lessonUuid!!,
        messageIndex,
        json.encodeToString(
            data.visemes.map {
                VisemeDto(
                    it.startTimeSec,
                    it.endTimeSec,
                    it.type,
                )
            }
        ),
        json.encodeToString(
            data.captions.map {
                // Caption times are written from the millisecond fields unchanged; load reads them
                // back through startMs and endMs with no unit conversion.
                CaptionReplayDto(
                    it.startTimeMillis,
                    it.endTimeMillis,
                    it.word,
                )
            }
        ),
    )
}
