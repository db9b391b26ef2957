/*
 * Works out what a leftover breadcrumb from an interrupted ML avatar prepare means, and keeps the
 * fallback state that follows from it. reconcile runs first: it migrates legacy sticky state and
 * clears stale entries, then classifies the breadcrumb only when policy.whenIdle runs its block.
 * classifyBreadcrumb looks up the exit record for the breadcrumb's pid and turns its reason,
 * status and importance into an InterruptionKind. It hands that kind to the repository, whose
 * returned action decides which analytics events fire. onReady and isTemporaryFallbackActive later
 * update and read the same repository state.
 */
package com.rentavo.avatar.integration.core.impl.selection

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Build
import com.rentavo.analytics.impl.AnalyticsImpl
import com.rentavo.avatar.integration.core.api.AvatarSurface
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.ActivityManagerProvider
import unnamed.AvatarFallbackEvent
import unnamed.AvatarMlRecovered
import unnamed.AvatarPrepareInterrupted
import unnamed.AvatarStickyMigratedEvent
import unnamed.ChatConfig
import unnamed.Clock
import unnamed.ExitClassification
import unnamed.ExitReasons
import unnamed.FallbackWindow
import unnamed.InterruptionResult
import unnamed.LogHolder
import unnamed.ProcessLookup

/** The DI's ActiveAvatarProvider: classifies interrupted ML prepares and keeps the fallbacks they lead to. */
class ActiveAvatarProvider(
    private val repository: MlAvatarFallbackStoreImpl,
    private val policy: MlPrepareInFlight,
    private val sessionStore: ActivityManagerProvider,
    private val clock: Clock,
    private val dispatcher: ChatConfig,
    private val analytics: AnalyticsImpl
) {

    /**
     * Each early return leaves the repository untouched and sends no analytics, unless the
     * breadcrumb's window is one the policy still lists, in which case that window is closed.
     */
    suspend fun classifyBreadcrumb(modelSetId: String, surface: AvatarSurface) {
        val breadcrumb = repository.breadcrumb() ?: return
        // A breadcrumb left by a different model set is kept for that set's own reconcile.
        if (breadcrumb.modelSetId != modelSetId) return

        if (breadcrumb.windowId != null && breadcrumb.windowId in policy.windowIds) {
            repository.closeWindow(breadcrumb.windowId)
            return
        }

        val windowId = breadcrumb.windowId
        val pid = breadcrumb.pid
        // The process lookup runs on the io dispatcher, and only when both a window id and a pid
        // were recorded; otherwise it counts as Missing.
        val lookup = if (windowId != null && pid != null) {
            withContext(
                dispatcher.io
            ) { sessionStore.lookupProcess(pid) }
        } else ProcessLookup.Missing

        // The order matters: a missing window id gives "unavailable" even when the lookup would be
        // Unsupported. A Missing lookup, or a record that does not match the window, also ends as
        // "unavailable".
        val classification = when {
            windowId == null -> ExitClassification(InterruptionKind.Unknown, "unavailable", "", "", null)
            lookup is ProcessLookup.Unsupported -> ExitClassification(
                InterruptionKind.Unknown,
                "unsupported_api",
                "",
                "",
                null
            )
            else -> {
                val record = (lookup as? ProcessLookup.Found)?.record

                // The exit record only counts if its process summary names this window
                if (record == null || record.summary != "mlp:$windowId") {
                    ExitClassification(InterruptionKind.Unknown, "unavailable", "", "", null)
                } else {
                    val reason = record.reason
                    val status = record.status
                    val importance = record.importance

                    val kind = when {
                        // A native crash is the only exit reason that confirms a crash.
                        reason == ApplicationExitInfo.REASON_CRASH_NATIVE -> InterruptionKind.CrashConfirmed

                        // Android importance numbers grow as a process matters less. A cached
                        // process (400 > 200) killed for low memory counts as NotCrash, while a
                        // foreground process (100) stays Unknown.
                        reason == ApplicationExitInfo.REASON_LOW_MEMORY -> if (importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) InterruptionKind.NotCrash else InterruptionKind.Unknown

                        reason == ApplicationExitInfo.REASON_SIGNALED ->
                            // 9 = SIGKILL, 15 = SIGTERM
                            if (status == 9 || status == 15)
                                if (importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) InterruptionKind.NotCrash else InterruptionKind.Unknown
                            else InterruptionKind.Unknown

                        // Other listed reason codes count as NotCrash. They are checked after the
                        // specific reasons, so native crash, low memory and signaled keep their
                        // own rules.
                        reason in ExitReasons.reasonCodes -> InterruptionKind.NotCrash

                        else -> InterruptionKind.Unknown
                    }

                    // A status is reported only for signaled exits and native crashes.
                    val exitStatus = if (reason == ApplicationExitInfo.REASON_SIGNALED || reason == ApplicationExitInfo.REASON_CRASH_NATIVE) status.toString() else ""

                    // The reason name is read from reasonNames using the code as an index. A code
                    // outside that table becomes a label such as "code_42".
                    ExitClassification(
                        kind = kind,
                        reason = ExitReasons.reasonNames.getOrNull(reason) ?: "code_$reason",
                        status = exitStatus,
                        importance = importance.toString(),
                        timestampMs = record.timestampMs
                    )
                }
            }
        }

        // The repository picks the action from the kind and the current time. A failure, or a
        // value that is not an InterruptionResult, is only logged, and no analytics are sent.
        val result = repository.applyInterruption(
            breadcrumb.windowId,
            modelSetId,
            classification.kind,
            clock.nowMs()
        ).getOrNull() as? InterruptionResult ?: run {
            LogHolder.log(
                "avatar prepare interrupted: apply skipped (stale or failed), classification=%s exit_reason=%s",
                classification.kind.kind,
                classification.reason
            )
            return
        }
        val action = result.action

        LogHolder.log(
            "avatar prepare interrupted: classification=%s exit_reason=%s action=%s",
            classification.kind.kind,
            classification.reason,
            action.kind
        )
        // windowAgeMs is the exit timestamp minus the prepare start time. For example, a start at
        // 1000 and an exit at 4500 give "3500". A negative or missing value gives "".
        analytics.trackEvent(
            AvatarPrepareInterrupted(
                modelSetId = modelSetId,
                surface = surface.kind,
                prepareSurface = breadcrumb.surface.orEmpty(),
                classification = classification.kind.kind,
                exitReason = classification.reason,
                exitSignal = classification.status,
                exitImportance = classification.importance,
                windowAgeMs = if (breadcrumb.startedAtMs != null && classification.timestampMs != null) {
                    (classification.timestampMs - breadcrumb.startedAtMs).takeIf { it >= 0 }?.toString().orEmpty()
                } else "",
                apiLevel = Build.VERSION.SDK_INT.toString(),
                interruptionCount = result.consecutiveCount.toString(),
                action = action.kind,
                wasMigrated = result.wasMigrated.toString()
            ),
            null
        )

        // NotCrash and Retryable return here, so only CrashConfirmed and Sticky send the fallback
        // event.
        val reasonCategory = when (action) {
            InterruptionAction.CrashConfirmed -> "crash_confirmed"
            InterruptionAction.NotCrash, InterruptionAction.Retryable -> return
            InterruptionAction.Sticky -> "temporary_fallback"
        }
        analytics.trackEvent(
            AvatarFallbackEvent(
                stage = "crash_breadcrumb",
                reason = reasonCategory,
                modelSetId = modelSetId,
                surface = surface.kind
            ),
            null
        )
    }

    /**
     * The fallback is active only while now is before the stored deadline and no more than one
     * FallbackWindow.DURATION away from it. A deadline set at now plus twice the duration is
     * treated as inactive.
     */
    suspend fun isTemporaryFallbackActive(modelSetId: String?): Boolean {
        if (modelSetId == null) return false

        val fallbackUntilMs = repository.temporaryFallbackUntil(modelSetId)
        val nowMs = clock.nowMs()

        return when {
            fallbackUntilMs == null -> false
            nowMs >= fallbackUntilMs -> false
            fallbackUntilMs - nowMs > FallbackWindow.DURATION.inWholeMilliseconds -> false
            else -> true
        }
    }

    suspend fun onReady(modelSetId: String, surface: AvatarSurface) {
        try {
            val nowMs = clock.nowMs()
            // A failed recordReady is dropped silently, not logged.
            val record = repository.recordReady(modelSetId, nowMs).getOrNull() ?: return
            val wasMigrated = record.wasMigrated
            val previousInterruptions = record.previousInterruptions
            // The recovery event fires only after earlier interruptions or a migration. A clean
            // first ready is not reported.
            val hadPrevious = previousInterruptions > 0 || wasMigrated
            if (!hadPrevious) return
            analytics.trackEvent(
                AvatarMlRecovered(
                    modelSetId = modelSetId,
                    surface = surface.kind,
                    previousInterruptions = previousInterruptions.toString(),
                    wasMigrated = wasMigrated.toString()
                ),
                null
            )
            // This Result only feeds the onFailure logging below. The method itself returns Unit
            // and never rethrows a failure other than cancellation.
            Result.success(Unit)
        } catch (e: Throwable) {
            // Cancellation keeps propagating instead of being reported as a failure
            coroutineContext.ensureActive()
            Result.failure(e)
        }.onFailure {
            LogHolder.error(it, "ML avatar recovery bookkeeping failed, modelSetId=$modelSetId")
        }
    }

    suspend fun reconcile(modelSetId: String, surface: AvatarSurface): AvatarPrepareGate {
        // The migration event is sent only when migration reports true. A failed migration counts
        // as false.
        if (repository.migrateLegacyCrashSticky(modelSetId).getOrDefault(false)) {
            analytics.trackEvent(
                AvatarStickyMigratedEvent(
                    modelSetId = modelSetId,
                    surface = surface.kind,
                    apiLevel = Build.VERSION.SDK_INT.toString()
                ),
                null
            )
        }
        
        repository.clearStale(modelSetId)
        
        // With ML work in flight the breadcrumb is that work's own, so it is left for later.
        return policy.whenIdle({ LogHolder.log("avatar reconcile deferred: ML work in flight, modelSetId=%s", modelSetId) }) {
            // A null from whenIdle becomes Deferred, so the breadcrumb is classified on a later
            // reconcile.
            reconcileWhenIdle(modelSetId, surface)
        } ?: AvatarPrepareGate.Deferred
    }

    /**
     * The result is Reconciled even when classifyBreadcrumb returned early without classifying.
     */
    private suspend fun reconcileWhenIdle(modelSetId: String, surface: AvatarSurface): AvatarPrepareGate {
        classifyBreadcrumb(modelSetId, surface)
        return AvatarPrepareGate.Reconciled
    }
}
