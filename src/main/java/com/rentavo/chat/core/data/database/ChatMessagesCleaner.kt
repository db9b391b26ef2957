/*
 * Removes stale chat data from local storage: old audio files, inactive lesson chats, and the
 * messages from a given id onward. Each public method reads rows through the messages DAO and
 * groups them by lesson uuid. It then deletes files through the file store and clears or deletes
 * the matching rows. No state is kept between calls, so the three methods can run in any order.
 * The truncation method casts the file store to Base64FileStore to reach the app files directory,
 * so it needs that implementation.
 */
package com.rentavo.chat.core.data.database

import com.rentavo.app.Base64FileStore
import com.rentavo.chat.core.data.database.dbos.ChatTypeDbo
import java.io.File
import unnamed.AudioFileNamer
import unnamed.AppFileStore as FileStore
import unnamed.LessonStore
import unnamed.Logger
import unnamed.RoomSuspendHelper as ChatMessagesDao
import unnamed.ChatUserLocalDao as ChatEntriesDao
import unnamed.copy

class ChatMessagesCleaner(
    private val database: ChatMessagesDao,
    private val chatEntriesDao: ChatEntriesDao,
    private val lessonStore: LessonStore,
    private val fileDeleter: FileStore,
    private val audioFileNamer: AudioFileNamer,
) {

    /**
     * Strips audio from older lesson messages while leaving the messages themselves. For example,
     * a lesson with 8 returned rows puts only its first 3 up for cleanup.
     */
    suspend fun cleanOutdatedAudios() {
        val fiveMinutesInMillis = 1000L * 60 * 5
        // Audio touched in the last five minutes survives. At now = 1,000,000 ms the threshold is
        // 700,000, so a lastActivity of 699,999 qualifies.
        val threshold = System.currentTimeMillis() - fiveMinutesInMillis

        val allChats = database.getAllChats()
        val grouped = allChats.groupBy { it.lessonUuid }
        val chatsWithOutdatedAudio = buildList {
            grouped.forEach { (_, chats) ->
                // The last five messages of each chat keep their audio.
                val allButLast5 = chats.dropLast(5)
                val withLessonAudio = allButLast5.filter { chatPost ->
                    val audioPath = chatPost.audioPath.orEmpty()
                    // A null path becomes empty and never matches, so only audio under the lesson
                    // chat directory is removed; stored paths are absolute, so the folder is looked for within.
                    audioPath.contains("audio_records/chat/lessons")
                }
                val filtered = withLessonAudio.filter { chatPost ->
                    chatPost.lastActivity < threshold
                }
                addAll(elements = filtered)
            }
        }
        // Returning here skips the update write when nothing qualifies.
        if (chatsWithOutdatedAudio.isEmpty()) {
            return
        }
        // Every row left here has a path, because a null path never passes the folder filter.
        val filesToDelete = chatsWithOutdatedAudio.mapNotNull { it.audioPath }
        filesToDelete.forEach { fileDeleter.deleteFile(File(it)) }
        // The rows stay in the database and only lose their path, which matches the files deleted
        // just above.
        val updatedChats = chatsWithOutdatedAudio.map { chat ->
            chat.copy(
                audioPath = null,
            )
        }
        database.updateChats(updatedChats)
    }

    suspend fun cleanupInactiveChats(currentChatId: String?) {
        // Two days is 172,800,000 ms.
        val threshold = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L

        val allChats = database.getAllChats()

        val chatsByLesson = allChats.groupBy { it.lessonUuid }

        // The current lesson, if any, is never cleaned. A lesson counts as inactive when its first returned
        // message was created over two days ago.
        val inactiveChats = chatsByLesson
            .filterKeys { it != currentChatId }
            .values
            .mapNotNull { it.firstOrNull() }
            .filter { it.createdAt < threshold }

        for (chat in inactiveChats.distinctBy { it.lessonUuid }) {
            val chatId = chat.lessonUuid
            // Rows for the lesson are removed from both the DAO and the lesson store.
            database.deleteByLesson(chatId)
            lessonStore.deleteChatRecords(chatId)
        }
        // Orphan cleanup runs on every call, even when no lesson was inactive.
        database.deleteOrphanedMessages()
        chatEntriesDao.deleteOrphanedEntries()

        // The lesson's whole audio path is deleted only after its rows are gone.
        inactiveChats.distinctBy { it.lessonUuid }.forEach { chat ->
            val chatPath = audioFileNamer.pathFor(chat.lessonUuid)
            Logger.log("Clean audio files from path: $chatPath")
            fileDeleter.deleteFile(File(chatPath))
        }
    }

    suspend fun deleteMessagesFromId(lessonUuid: String, startId: Int) {
        // Ids are read before deletion because the rows no longer exist afterwards.
        val messagesToDelete = database.getMessagesFrom(lessonUuid, startId)
        val idsByType = messagesToDelete.groupBy { it.chatType }
            .mapValues { entry ->
                entry.value.map { it.id }
            }
        // The same range is removed from the messages DAO, the entries DAO and the lesson store.
        database.deleteMessagesFrom(lessonUuid, startId)
        chatEntriesDao.deleteFrom(lessonUuid, startId)
        lessonStore.deleteMessages(lessonUuid, startId)
        val emptyIds = emptySet<Int>()
        // Rentavo ids are matched to "rentavo_" files and User ids to "user_" files. Other chat
        // types delete no audio.
        val loorraIds = idsByType[ChatTypeDbo.Rentavo]?.toSet() ?: emptyIds
        val userIds = idsByType[ChatTypeDbo.User]?.toSet() ?: emptyIds
        // With no ids to match, the directory is not listed.
        if (loorraIds.isNotEmpty() || userIds.isNotEmpty()) {
            val chatDir = audioFileNamer.pathFor(lessonUuid)
            // If the file store is another implementation, this cast throws ClassCastException.
            val fileStore = fileDeleter as Base64FileStore
            // The directory is resolved under filesDir. If listFiles returns null, the chain stops
            // and nothing is deleted.
            File(fileStore.appContext.filesDir, chatDir)
                .listFiles()
                ?.filter { it.isFile }
                ?.mapNotNull { file ->
                    val name = file.name
                    // Files are matched by name as prefix, id, then extension: "rentavo_12.m4a"
                    // gives id 12. A name with no dot uses the whole rest, so "user_7" gives 7.
                    // Non-numeric ids and other prefixes are kept.
                    when {
                        name.startsWith("rentavo_") -> {
                            val removePrefix = name.removePrefix("rentavo_")
                            val id = removePrefix.substringBefore('.')
                            val intLoorraId = id.toIntOrNull()
                            val contains = loorraIds.contains(intLoorraId)
                            if (intLoorraId != null && contains) file else null
                        }

                        name.startsWith("user_") -> {
                            val removePrefix = name.removePrefix("user_")
                            val id = removePrefix.substringBefore('.')
                            val intUserId = id.toIntOrNull()
                            val contains = userIds.contains(intUserId)
                            if (intUserId != null && contains) file else null
                        }

                        else -> null
                    }
                }
                ?.forEach { file ->
                    Logger.log("Clean audio file: ${file.path}")
                    // Only files whose parsed id is in the matching set reach this point.
                    fileDeleter.deleteFile(file)
                }
        }
    }
}
