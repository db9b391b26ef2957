/*
 * Stores each lesson's completed-goal entries and a daily-word state as JSON strings in a
 * Preferences DataStore, under two keys. Reads decode through getDecodingOrNull, which yields null
 * (turned into an empty list by orEmpty) when a key is missing or cannot be decoded. Every write
 * goes through editSafely, so each read-modify-write runs inside a single dataStore.edit. The
 * store methods add earned rewards but skip any that are already recorded or already revoked.
 * revokeLessonRewards removes rewards at or after a message index and records their transaction
 * ids, or a pending flag, so that later stores of the same reward are refused.
 */
package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.AppLogger
import unnamed.ChatConfig
import unnamed.CompletedLessonGoalsEntry
import unnamed.DailyWordGeneration as DailyWordEarnedEntry
import unnamed.DailyWordState
import unnamed.RewardGeneration as RewardId
import unnamed.completedLessonGoalsKey
import unnamed.dailyWordKey

/**
 * config.io is the dispatcher used for JSON decoding, and json encodes and decodes both stored
 * values.
 */
internal class RewardStatePersistence(
  private val dataStore: DataStore<Preferences>,
  private val json: Json,
  private val flowSource: Flow<Preferences>,
  private val preferencesProvider: suspend () -> Preferences,
  private val config: ChatConfig
) {

    // Decodes the JSON stored under the key on the IO dispatcher; logs and returns null on failure.
    private suspend inline fun <reified T> getDecodingOrNull(
        prefs: Preferences,
        key: Preferences.Key<String>,
    ): T? =
        withContext(config.io) {
            // A missing key gives null without logging. Only a decode failure is logged, and it is
            // also returned as null, so callers cannot tell a corrupt value from an absent one.
            runCatching { prefs[key]?.let { raw -> json.decodeFromString<T>(raw) } }
                .onFailure { e -> AppLogger.e(e, "Failed decoding preferences") }
                .getOrNull()
        }

    // Edits the store and logs failures; cancellation of the caller still propagates.
    private suspend fun editSafely(transform: suspend (MutablePreferences) -> Unit): Result<Preferences> =
        coroutineScope {
            val result: Result<Preferences> =
                try {
                    Result.success(dataStore.edit(transform))
                } catch (e: Throwable) {
                    // If the caller was cancelled, ensureActive rethrows its cancellation instead
                    // of letting it become a failure Result. Any other throwable, including one
                    // from transform, becomes a failure.
                    currentCoroutineContext().ensureActive()
                    Result.failure(e)
                }
            // The exception is wrapped before logging and the Result is returned unchanged.
            // Callers in this class discard it, so a failed edit shows only in the log and leaves
            // the stored values as they were.
            result.onFailure { e ->
                AppLogger.e(
                    CoroutineDataStoreEditorException("Failed updating datastore", e),
                    "Failed updating datastore",
                )
            }
        }

    /**
     * Takes one snapshot of the store with first() and returns an empty list when the key is
     * absent or undecodable.
     */
    suspend fun getCompletedLessonGoals(userId: String): List<CompletedLessonGoalsEntry> {
        val prefs = dataStore.data.first()
        return getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty()
    }

    /**
     * Decodes again on every DataStore emission, so observers receive the whole list after each
     * edit of any key.
     */
    fun observeCompletedLessonGoals(userId: String): Flow<List<CompletedLessonGoalsEntry>> =
        dataStore.data
            .map { prefs -> getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty() }

    /**
     * Emits null while no daily-word state is stored or when it fails to decode.
     */
    fun observeRevokedDailyWordId(): Flow<DailyWordState?> =
        dataStore.data.map { prefs -> getDecodingOrNull<DailyWordState>(prefs, dailyWordKey) }

    fun observeRevokedLessonGoalIds(): Flow<List<CompletedLessonGoalsEntry>> =
        dataStore.data.map { prefs ->
            getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty()
        }

    suspend fun storeCompletedLessonGoals(
        lessonId: String,
        updatedGoals: Set<String>,
    ) {
        // prefs is the mutable copy inside the edit, so reading it here sees the state that this
        // edit will replace.
        editSafely { prefs ->
            val current =
                getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty()
            val updated =
                if (current.any { it.lessonId == lessonId }) {
                    current.map { entry ->
                        if (entry.lessonId == lessonId) {
                            // Goals that were ever revoked, are pending, or already carry
                            // generations are left out. For example, with updatedGoals {a, b} and
                            // b in pendingWordIds, only a is added.
                            val validGoals =
                                updatedGoals
                                    .filter { goal ->
                                        val hasRevoked = entry.revokedByWord[goal]?.isNotEmpty() == true
                                        val pending = goal in entry.pendingWordIds
                                        val hasGenerations = entry.generationsByWord[goal]?.isNotEmpty() == true
                                        !hasRevoked && !pending && !hasGenerations
                                    }.toSet()
                            // Accepted goals are added to both completedWordIds and
                            // revokedWordIds.
                            entry.copy(
                                completedWordIds = entry.completedWordIds + validGoals,
                                revokedWordIds = entry.revokedWordIds + validGoals,
                            )
                        } else {
                            entry
                        }
                    }
                } else {
                    (current + CompletedLessonGoalsEntry(lessonId, updatedGoals, updatedGoals)).takeLast(5)
                }
            // The whole list is re-encoded and written back under the same key within this edit.
            prefs[completedLessonGoalsKey] = json.encodeToString(updated)
        }
    }

    suspend fun storeCompletedLessonGoalsIndexed(
        lessonId: String,
        updatedGoals: Set<String>,
        rewardId: RewardId,
    ) {
        editSafely { prefs ->
            val current =
                getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty()
            val existing = current.firstOrNull { it.lessonId == lessonId }
            // A lesson with no entry starts from an empty entry, which is appended later and not
            // mapped in place.
            val base = existing ?: CompletedLessonGoalsEntry(lessonId, emptySet())
            val txId = rewardId.transactionId
            val completed = base.completedWordIds.toMutableSet()
            val genMap = base.generationsByWord.toMutableMap()
            updatedGoals.forEach { goal ->
                val revoked = if (txId != null) base.revokedByWord[goal]?.contains(txId) == true else goal in base.pendingWordIds
                // A null transaction id never counts as a duplicate, so repeating the call with
                // such a reward appends it again.
                val hasSame = txId != null && (genMap[goal] ?: emptyList()).any { it.transactionId == txId }
                if (!revoked && !hasSame) {
                    genMap[goal] = (genMap[goal] ?: emptyList()) + rewardId
                    completed += goal
                }
            }
            val newEntry =
                base.copy(
                    completedWordIds = completed,
                    revokedWordIds = base.revokedWordIds - genMap.keys,
                    generationsByWord = genMap,
                )
            val updated =
                if (existing != null) {
                    current.map { if (it.lessonId == lessonId) newEntry else it }
                } else {
                    (current + newEntry).takeLast(5)
                }
            prefs[completedLessonGoalsKey] = json.encodeToString(updated)
        }
    }

    suspend fun storeDailyWordEarned(
        date: String,
        earnedEntry: DailyWordEarnedEntry,
    ) {
        editSafely { prefs ->
            val current = getDecodingOrNull<DailyWordState>(prefs, dailyWordKey)
            // A stored state from another date is replaced by a fresh one, so generations and
            // revocations never carry across dates.
            val base =
                if (current != null && current.date == date) {
                    current
                } else {
                    DailyWordState(
                        date = date,
                        generations = emptyList(),
                        revokedIds = emptySet(),
                        pendingRevoke = false,
                    )
                }
            val gens = base.generations
            val txId = earnedEntry.transactionId
            // Same rule as for lesson goals: a specific revoked id blocks the reward, and without
            // an id the pendingRevoke flag blocks it.
            val revoked = if (txId != null) base.revokedIds.contains(txId) else base.pendingRevoke
            val exists = txId != null && gens.any { it.transactionId == txId }
            // When the reward is refused or already present, nothing is written, and the edit
            // still succeeds.
            if (!revoked && !exists) {
                val newState =
                    base.copy(
                        generations = gens + earnedEntry,
                    )
                prefs[dailyWordKey] = json.encodeToString(newState)
            }
        }
    }

    suspend fun revokeLessonRewards(
        lessonId: String,
        fromMessageIdx: Int,
        wordId: String?,
    ) {
        editSafely { prefs ->
            val current =
                getDecodingOrNull<List<CompletedLessonGoalsEntry>>(prefs, completedLessonGoalsKey).orEmpty()
            val updated =
                current.map { entry ->
                    if (entry.lessonId != lessonId) return@map entry
                    val genMap = entry.generationsByWord.toMutableMap()
                    val revokedMap = entry.revokedByWord.toMutableMap()
                    val pending = entry.pendingWordIds.toMutableSet()
                    // Iterates the original map while changing the copies, so removals do not
                    // disturb the loop.
                    entry.generationsByWord.forEach { (word, gens) ->
                        val keep = gens.filter { it.messageIndex < fromMessageIdx }
                        val drop = gens.filter { it.messageIndex >= fromMessageIdx }
                        if (drop.isNotEmpty()) {
                            if (keep.isEmpty()) {
                                genMap.remove(word)
                            } else {
                                genMap[word] = keep
                            }
                            drop.forEach { rw ->
                                val txId = rw.transactionId
                                // A dropped generation without a transaction id marks the word
                                // pending and records wordId, when one is given, as revoked for
                                // that word. One with an id records that id.
                                if (txId == null) {
                                    pending += word
                                    wordId?.let { revokedMap[word] = revokedMap[word].orEmpty() + it }
                                } else {
                                    revokedMap[word] = revokedMap[word].orEmpty() + txId
                                }
                            }
                        }
                    }
                    // A word stays completed if it is in revokedWordIds, still has generations, or
                    // never had generation history. A word whose generations were all dropped
                    // loses its completion.
                    val completed =
                        entry.completedWordIds.filter { w ->
                            if (w in entry.revokedWordIds) return@filter true
                            val gens = genMap[w]
                            val historyExists = entry.generationsByWord.containsKey(w)
                            !gens.isNullOrEmpty() || !historyExists
                        }
                    entry.copy(
                        completedWordIds = completed.toSet(),
                        generationsByWord = genMap,
                        revokedByWord = revokedMap,
                        pendingWordIds = pending,
                    )
                }
            // The lesson list is written before the daily state is read. Both writes belong to the
            // same edit, so they are committed together.
            prefs[completedLessonGoalsKey] = json.encodeToString(updated)

            val state = getDecodingOrNull<DailyWordState>(prefs, dailyWordKey)
            if (state != null) {
                // Daily-word generations from this lesson at or after fromMessageIdx are removed.
                // Generations from other lessons are kept.
                val remaining =
                    state.generations.filterNot {
                        it.lessonUuid == lessonId && it.messageIndex >= fromMessageIdx
                    }
                val drop =
                    state.generations
                        .filter {
                            it.lessonUuid == lessonId && it.messageIndex >= fromMessageIdx
                        }
                val revokedIds = state.revokedIds.toMutableSet()
                var pending = state.pendingRevoke
                if (drop.isNotEmpty()) {
                    // Dropped rewards with an id add it to revokedIds. Those without an id add
                    // wordId, if given, and set pendingRevoke.
                    drop.forEach { rw ->
                        rw.transactionId?.let { revokedIds += it }
                            ?: run {
                                wordId?.let { revokedIds += it }
                                pending = true
                            }
                    }
                }
                val newState =
                    state.copy(
                        generations = remaining,
                        revokedIds = revokedIds,
                        pendingRevoke = pending,
                    )
                // The daily state is rewritten whenever it exists, even when nothing was dropped.
                prefs[dailyWordKey] = json.encodeToString(newState)
            }
        }
    }
}
