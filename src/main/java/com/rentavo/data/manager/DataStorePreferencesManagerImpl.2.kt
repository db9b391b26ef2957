package com.rentavo.data.manager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import logging.AppLogger

/**
 * Every write goes through runSafely, so these setters never throw except on cancellation; a
 * failed write shows up only in the log.
 */
class DataStorePreferencesManagerImpl(private val dataStore: DataStore<Preferences>) {

    suspend fun setChatLiveCaptionsMode(enabled: Boolean) {
        runSafely(
            {
                it.edit { preferences ->
                    preferences[CHAT_LIVE_CAPTIONS_KEY] = enabled
                }
            },
            { "Error storing chat live captions mode" },
        )
    }

    /**
     * The permission name itself becomes an int key in this store, so it must not reuse a name
     * that holds another type here.
     */
    suspend fun storePermissionCounter(permission: String, counter: Int) {
        runSafely(
            {
                it.edit { preferences ->
                    preferences[intPreferencesKey(permission)] = counter
                }
            },
            { "Error storing permission counter" },
        )
    }

    suspend fun storeLocale(locale: String) {
        runSafely(
            {
                it.edit { preferences ->
                    preferences[LOCALE_KEY] = locale
                }
            },
            { "Error storing locale" },
        )
    }

    /**
     * The caller's key name is used as-is, with the same name-collision rule as permission
     * counters.
     */
    suspend fun storeEventDay(keyName: String, day: String) {
        runSafely(
            {
                it.edit { preferences ->
                    preferences[stringPreferencesKey(keyName)] = day
                }
            },
            { "Error storing event day" },
        )
    }

    private suspend fun onFreeLessonsGifted(giftId: String) {
        runSafely(
            {
                it.edit {
                }
            },
            { "Error storing free lessons from gift id $giftId" },
        )
    }

    /**
     * Reads one value and stops, so later edits are not reflected in the returned Preferences.
     */
    suspend fun snapshot(): Preferences = dataStore.data.first()

    // Failures are logged and returned; cancellation is rethrown so the caller's coroutine can stop.
    private suspend fun runSafely(
        action: suspend (DataStore<Preferences>) -> Unit,
        failureMessage: () -> String,
    ): Result<Unit> =
        try {
            Result.success(action(dataStore))
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (t: Throwable) {
            Result.failure(t)
        }.onFailure {
            // The message lambda is evaluated only when a failure occurs.
            AppLogger.error(CoroutineDataStoreEditorException(failureMessage(), it), "Failed updating datastore")
        }

    private class CoroutineDataStoreEditorException(override val message: String, override val cause: Throwable) : Exception(message, cause)

    private companion object {
        val LOCALE_KEY = stringPreferencesKey("locale")

        val CHAT_LIVE_CAPTIONS_KEY = booleanPreferencesKey("chat_live_captions_mode")
    }
}
