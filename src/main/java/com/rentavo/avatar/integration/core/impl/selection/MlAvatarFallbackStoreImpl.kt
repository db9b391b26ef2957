package com.rentavo.avatar.integration.core.impl.selection

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import unnamed.Breadcrumb
import unnamed.FallbackRecord
import unnamed.InterruptionResult
import unnamed.MlAvatarFallbackKeys
import unnamed.MlAvatarFallbackKeys.clearInterruptState
import unnamed.MlAvatarFallbackKeys.clearPrepareState
import unnamed.ReadyRecord
import unnamed.decideInterruption
import unnamed.mlAvatarFallbackDataStore

/**
 * The ML avatar's fallback bookkeeping, kept across process deaths: the sticky fallback, the
 * breadcrumb of the prepare in flight, the count of interrupted prepares and the temporary
 * fallback it starts, and the model set whose legacy fallback was migrated.
 */
class MlAvatarFallbackStoreImpl(private val context: Context) {
    private val store = context.mlAvatarFallbackDataStore

    private suspend fun prefs(): Preferences = store.data.catch(snapshotReadFailure).first()

    suspend fun entry(): FallbackRecord? {
        val prefs = prefs()
        val modelSetId = prefs[MlAvatarFallbackKeys.fallbackModelSetKey] ?: return null
        return FallbackRecord(modelSetId, prefs[MlAvatarFallbackKeys.fallbackReasonKey].orEmpty())
    }

    suspend fun breadcrumb(): Breadcrumb? {
        val prefs = prefs()
        val modelSetId = prefs[MlAvatarFallbackKeys.prepareBreadcrumbKey] ?: return null
        return Breadcrumb(
            modelSetId = modelSetId,
            windowId = prefs[MlAvatarFallbackKeys.prepareWindowIdKey]?.toString(),
            pid = prefs[MlAvatarFallbackKeys.preparePidKey],
            startedAtMs = prefs[MlAvatarFallbackKeys.prepareStartedAtKey],
            surface = prefs[MlAvatarFallbackKeys.prepareSurfaceKey],
        )
    }

    /** Names the window in this process's state summary, which the platform keeps with its exit record (API 30+). */
    fun tagWindow(windowId: String) {
        if (Build.VERSION.SDK_INT >= 30) {
            context.getSystemService(ActivityManager::class.java)?.setProcessStateSummary("mlp:$windowId".toByteArray())
        }
    }

    /** Writes the breadcrumb of a prepare window, replacing any earlier one. */
    suspend fun openWindow(breadcrumb: Breadcrumb) {
        store.edit { prefs ->
            prefs.clearPrepareState()
            prefs[MlAvatarFallbackKeys.prepareBreadcrumbKey] = breadcrumb.modelSetId
            breadcrumb.windowId?.toIntOrNull()?.let { prefs[MlAvatarFallbackKeys.prepareWindowIdKey] = it }
            breadcrumb.pid?.let { prefs[MlAvatarFallbackKeys.preparePidKey] = it }
            breadcrumb.startedAtMs?.let { prefs[MlAvatarFallbackKeys.prepareStartedAtKey] = it }
            breadcrumb.surface?.let { prefs[MlAvatarFallbackKeys.prepareSurfaceKey] = it }
        }
    }

    /** The window's work ended in this process: its breadcrumb goes. A newer window's stays. */
    suspend fun closeWindow(windowId: String) {
        store.edit { prefs ->
            if (prefs[MlAvatarFallbackKeys.prepareWindowIdKey]?.toString() == windowId) prefs.clearPrepareState()
        }
    }

    /**
     * Takes the breadcrumb of an interrupted window and counts the interruption by the rule of
     * [decideInterruption]. Null when the breadcrumb is gone or belongs to another window (stale).
     */
    suspend fun applyInterruption(windowId: String?, modelSetId: String, kind: InterruptionKind, nowMs: Long): Result<InterruptionResult?> =
        runCatching {
            var result: InterruptionResult? = null
            store.edit { prefs ->
                if (prefs[MlAvatarFallbackKeys.prepareBreadcrumbKey] != modelSetId ||
                    prefs[MlAvatarFallbackKeys.prepareWindowIdKey]?.toString() != windowId
                ) return@edit
                val previous = if (prefs[MlAvatarFallbackKeys.interruptModelSetKey] == modelSetId) prefs[MlAvatarFallbackKeys.interruptCountKey] ?: 0 else 0
                val outcome = decideInterruption(kind, previous, nowMs)
                prefs.clearPrepareState()
                prefs[MlAvatarFallbackKeys.interruptModelSetKey] = modelSetId
                prefs[MlAvatarFallbackKeys.interruptCountKey] = outcome.newCount
                outcome.temporaryUntilMs?.let { prefs[MlAvatarFallbackKeys.tempFallbackUntilKey] = it }
                if (outcome.action == InterruptionAction.CrashConfirmed) {
                    prefs[MlAvatarFallbackKeys.fallbackModelSetKey] = modelSetId
                    prefs[MlAvatarFallbackKeys.fallbackReasonKey] = InterruptionAction.CrashConfirmed.kind
                }
                result = InterruptionResult(outcome.action, outcome.newCount, prefs[MlAvatarFallbackKeys.migratedModelSetKey] == modelSetId)
            }
            result
        }

    /** Sets the sticky fallback: [modelSetId] failed for [reason], and the avatar keeps to visemes. */
    suspend fun markFailed(modelSetId: String, reason: String) {
        store.edit { prefs ->
            prefs[MlAvatarFallbackKeys.fallbackModelSetKey] = modelSetId
            prefs[MlAvatarFallbackKeys.fallbackReasonKey] = reason
        }
    }

    /** The end of the temporary fallback of [modelSetId], if one was started. */
    suspend fun temporaryFallbackUntil(modelSetId: String): Long? {
        val prefs = prefs()
        if (prefs[MlAvatarFallbackKeys.interruptModelSetKey] != modelSetId) return null
        return prefs[MlAvatarFallbackKeys.tempFallbackUntilKey]
    }

    /** A prepare of [modelSetId] came through: the interruption count, the temporary fallback and the migration mark end. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun recordReady(modelSetId: String, nowMs: Long): Result<ReadyRecord?> = runCatching {
        var record: ReadyRecord? = null
        store.edit { prefs ->
            val previous = if (prefs[MlAvatarFallbackKeys.interruptModelSetKey] == modelSetId) prefs[MlAvatarFallbackKeys.interruptCountKey] ?: 0 else 0
            val migrated = prefs[MlAvatarFallbackKeys.migratedModelSetKey] == modelSetId
            prefs.clearInterruptState()
            prefs.remove(MlAvatarFallbackKeys.migratedModelSetKey)
            record = ReadyRecord(previous, migrated)
        }
        record
    }

    /**
     * Turns the legacy sticky fallback of a crash during prepare of [modelSetId] into one counted
     * interruption, so the model set gets another try. True when there was one to migrate.
     */
    suspend fun migrateLegacyCrashSticky(modelSetId: String): Result<Boolean> = runCatching {
        var migrated = false
        store.edit { prefs ->
            if (prefs[MlAvatarFallbackKeys.fallbackReasonKey] == "crash_during_prepare" &&
                prefs[MlAvatarFallbackKeys.fallbackModelSetKey] == modelSetId
            ) {
                prefs.remove(MlAvatarFallbackKeys.fallbackModelSetKey)
                prefs.remove(MlAvatarFallbackKeys.fallbackReasonKey)
                prefs[MlAvatarFallbackKeys.migratedModelSetKey] = modelSetId
                prefs[MlAvatarFallbackKeys.interruptModelSetKey] = modelSetId
                prefs[MlAvatarFallbackKeys.interruptCountKey] = 1
                migrated = true
            }
        }
        migrated
    }

    /** Counts and marks kept for another model set than [modelSetId] are dropped. */
    suspend fun clearStale(modelSetId: String) {
        store.edit { prefs ->
            val counted = prefs[MlAvatarFallbackKeys.interruptModelSetKey]
            if (counted != null && counted != modelSetId) prefs.clearInterruptState()
            val migrated = prefs[MlAvatarFallbackKeys.migratedModelSetKey]
            if (migrated != null && migrated != modelSetId) prefs.remove(MlAvatarFallbackKeys.migratedModelSetKey)
        }
    }
}
