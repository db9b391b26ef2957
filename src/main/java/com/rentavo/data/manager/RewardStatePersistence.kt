package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Owns DataStore storage for daily word and lesson reward tracking.
 */
internal class RewardStatePersistence(
  private val dataStore: DataStore<Preferences>,
  private val json: Json,
  private val flowSource: FlowSource,
  private val preferencesProvider: suspend () -> Preferences,
  private val config: ChatConfig
) {
  /**
   * Stores daily word earned status
   */
  suspend fun storeDailyWordEarned(dateKey: String, word: DailyWord) {
    // Both keys are set in one edit, so the date and the word are never persisted apart.
    editSafely { prefs ->
      prefs[RewardPrefKeyRegistry.DAILY_WORD_DATE] = dateKey
      prefs[RewardPrefKeyRegistry.DAILY_WORD] = json.encodeToString(word)
    }
  }

  /**
   * Edits preferences on the IO dispatcher, wrapping I/O failures.
   */
  suspend fun editSafely(block: suspend (MutablePreferences) -> Unit) {
    withContext(config.io) {
      try {
        // edit runs the block as one transaction, so a throwing block writes nothing. Only
        // IOException is wrapped; any other failure propagates unchanged.
        dataStore.edit(block)
      } catch (e: IOException) {
        throw CoroutineDataStoreEditorException(
          "Failed to persist reward metadata to DataStore",
          e
        )
      }
    }
  }

  /**
   * Stores a set of completed goals for a specific lesson.
   */
  suspend fun storeCompletedLessonGoalsIndexed(
    lessonId: String,
    promptIds: Set<String>,
    generation: RewardGeneration
  ) {
    editSafely { prefs ->
      val entries = getDecodingOrNull<List<CompletedLessonGoalsEntry>>(
        prefs,
        RewardPrefKeyRegistry.COMPLETED_LESSON_GOALS
      ).orEmpty().filterNot { it.lessonId == lessonId } + CompletedLessonGoalsEntry(lessonId, promptIds)
      prefs[RewardPrefKeyRegistry.COMPLETED_LESSON_GOALS] = json.encodeToString(entries)
    }
  }

  /**
   * Returns the goals recorded as completed for the given lesson, or an empty set.
   */
  suspend fun getCompletedLessonGoals(lessonId: String): Set<String> {
    val preferences = preferencesProvider()
    val entries = getDecodingOrNull<List<CompletedLessonGoalsEntry>>(
      preferences,
      RewardPrefKeyRegistry.COMPLETED_LESSON_GOALS
    )
    return entries.orEmpty()
      .firstOrNull { it.lessonId == lessonId }
      ?.goalIds ?: emptySet()
  }

  /**
   * Removes the rewards recorded for a lesson.
   */
  suspend fun revokeLessonRewards(lessonId: String, generation: Int, goalId: String) {
    editSafely { prefs ->
      val remaining = getDecodingOrNull<List<CompletedLessonGoalsEntry>>(
        prefs,
        RewardPrefKeyRegistry.COMPLETED_LESSON_GOALS
      ).orEmpty().filterNot { it.lessonId == lessonId }
      // When the last lesson is removed, an empty JSON list is stored and the key stays.
      prefs[RewardPrefKeyRegistry.COMPLETED_LESSON_GOALS] = json.encodeToString(remaining)
    }
  }

  /**
   * Decodes the JSON stored under [key] on the IO dispatcher; null when absent or unreadable.
   */
  private suspend inline fun <reified T> getDecodingOrNull(
    preferences: Preferences,
    key: Preferences.Key<String>
  ): T? =
    withContext(config.io) {
      // Corrupt JSON reads as null, the same as absent, so callers using orEmpty() overwrite it
      // with a fresh list.
      preferences[key]?.let { stored -> runCatching { json.decodeFromString<T>(stored) }.getOrNull() }
    }
}
