package com.rentavo.dynamic_feature

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ChatConfig as DispatcherProvider
import unnamed.ModelPackFailed
import unnamed.LogHolder
import unnamed.Logger as AppLogger
import unnamed.ModelFilesHolder
import unnamed.PackDeliveryManager
import unnamed.PackProgress
import unnamed.Snapshot

/**
 * Loads the AI model pack and tracks its delivery state in `state`, moving from Idle to
 * Downloading, then Loading, Ready or ModelPackFailed; Assigned while the pack waits for the user's
 * confirmation.
 */
class ModelPackLoaderImpl(
    private val deliveryManager: PackDeliveryManager,
    private val dispatcher: DispatcherProvider
) : ModelFilesHolder {
    // Pack names requested from the delivery manager, one per model pack. Fixed for the process
    // lifetime.
    private val modelNames = ModelPack.entries.map { "avatar_models" }

    // Launcher used to show the delivery confirmation dialog.
    var confirmationDialog: ActivityResultLauncher<IntentSenderRequest>? = null

    // Whether the state listener has been registered.
    private var fetchStarted = false

    /**
     * maybeShowConfirmation and onDeliveryError both read and replace this snapshot.
     */
    val state = MutableStateFlow(Snapshot(Idle))

    /** The located pack directories by pack name, or null while they are not all on disk. */
    override fun assetDirs(): Map<String, File>? = loadLocations()

    suspend fun fetch() {
        val current = state.value.state

        // Only Idle, or an error other than user rejection, starts a fetch. Every other state, a
        // rejection included, only re-offers the confirmation.
        if (current !is Idle && (current !is ModelPackFailed || current.cause is ModelPackError.UserRejected)) {
            AppLogger.tag("Rentavo_ModelPackLoader").info("fetch ignored in $current")
            maybeShowConfirmation()
            return
        }

        // Set before the IO lookup, so a second fetch made during the lookup hits the guard above
        // and returns.
        state.value = Snapshot(Downloading(0))

        AppLogger.tag("Rentavo_ModelPackLoader").info("fetch: $current -> Downloading(0)")

        // 1. Packs are already on disk
        val located = try {
            withContext(dispatcher.io) {
                loadLocations()
            }
        } finally {
            // the caller was cancelled: go back to the state seen on entry
            if (!coroutineContext.isActive) {
                state.value = Snapshot(current)
            }
        }

        if (located != null) {
            val now = state.value.state
            // Promotes only if still Downloading or Loading, so a Ready or error set by an update
            // during the lookup is kept.
            if (now is Downloading || now == Loading) {
                state.value = Snapshot(Ready)
                AppLogger.tag("Rentavo_ModelPackLoader").info("packs already located: Ready")
            }
            return
        }

        // 2. Packs are missing → fetch
        try {
            // The listener is registered once per instance, so a retry after an error does not
            // deliver each update twice.
            if (!fetchStarted) {
                deliveryManager.addStateListener(::onUpdate)

                fetchStarted = true
            }

            deliveryManager.fetchPackStates(modelNames) { states ->
                // Layer 1: triage (filter non-ai-pack, skip already-fetching)
                for (ps in states.packStates()) {
                    val name = ps.name()
                    if (name !in modelNames) continue
                    if (PackStatus.of(ps.status()) == PackStatus.DOWNLOADING) continue
                    dispatchBatchUpdate(name, ps.status(), ps.bytesDownloaded(), ps.totalBytesToDownload(), ps.errorCode())
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught here. Failures from registering or querying go to
            // onDeliveryError instead of the caller.
            onDeliveryError(e)
        }
    }

    private fun dispatchBatchUpdate(name: String, status: Int, downloaded: Long, total: Long, errorCode: Int) =
        onUpdate(PackUpdate(name, PackStatus.of(status), downloaded, total, errorCode))

    private fun onUpdate(update: PackUpdate) {
        val prev = state.value

        // Layer 1: triage (only while downloading, loading or awaiting confirmation)
        if (!prev.state.let { it  is Downloading || it == Loading || it == Assigned }) {
            return
        }

        val status = update.status
        val packName = update.packName

        // Looked up only for COMPLETED. A non-null result moves the snapshot straight to Ready.
        val newLoc = if (status == PackStatus.COMPLETED) loadLocations() else null

        // Layer 2: update aggregate data
        val newMap: Map<String, PackProgress> = prev.bytesByPack + (packName to PackProgress(update.downloaded, update.total))

        // Layer 3a: dispatch canonical state
        val newUi: Snapshot = when (status) {
            PackStatus.COMPLETED -> {
                val newCompleted = prev.completedPacks + packName
                // a completed pack counts with its full size; without a reported total the last known one is used
                val finalSize = if (update.total > 0L) update.total else prev.bytesByPack[packName]?.total ?: 0L
                val completedMap = prev.bytesByPack + (packName to PackProgress(finalSize, finalSize))
                // Ready wins even when other names in modelNames are not yet in completedPacks.
                val newState = when {
                    newLoc != null -> Ready
                    else -> when {
                        // every pack completed but none could be located
                        newCompleted.containsAll(modelNames) -> ModelPackFailed(ModelPackError.Failed(-1))
                        else -> Downloading(computeProgressPercent(prev.copy(bytesByPack = completedMap)))
                    }
                }
                prev.copy(
                    state = newState,
                    bytesByPack = completedMap,
                    completedPacks = newCompleted,
                    confirmationShown = false
                )
            }

            PackStatus.PENDING,
            PackStatus.DOWNLOADING -> prev.copy(
                state = Downloading(computeProgressPercent(prev.copy(bytesByPack = newMap))),
                bytesByPack = newMap,
                confirmationShown = false
            )

            // Bytes are still recorded, but the state becomes Loading, which carries no percent.
            PackStatus.TRANSFERRING -> prev.copy(state = Loading, bytesByPack = newMap)

            // Waiting for the user: the confirmation dialog is offered below.
            PackStatus.REQUIRES_USER_CONFIRMATION -> prev.copy(state = Assigned, bytesByPack = newMap)

            // These keep the previous snapshot unchanged, including its byte counts.
            PackStatus.UNKNOWN,
            PackStatus.WAITING_FOR_WIFI,
            PackStatus.NOT_INSTALLED -> prev

            PackStatus.FAILED -> prev.copy(state = ModelPackFailed(ModelPackError.Failed(update.errorCode)), confirmationShown = false)

            PackStatus.CANCELED -> prev.copy(state = ModelPackFailed(ModelPackError.Cancelled("ai pack fetch cancelled", null)), confirmationShown = false)
        }

        // Layer 3b: dispatch new state to UI
        val newState = newUi.state
        state.value = newUi

        // Logs only on a state change. Errors are logged at error level with their cause.
        if (prev.state != newState) {
            if (newState is ModelPackFailed) AppLogger.tag("Rentavo_ModelPackLoader").error(newState.cause, "pack $packName $status")
            else if (newState == Loading) AppLogger.tag("Rentavo_ModelPackLoader").debug("pack $packName $status")
            else AppLogger.tag("Rentavo_ModelPackLoader").info("pack $packName $status -> $newState")
        }

        // Runs for every update that passes triage, even when nothing changed.
        maybeShowConfirmation()
    }

    /**
     * Shows the confirmation dialog at most once while the pack waits for user confirmation.
     */
    fun maybeShowConfirmation() {
        // Without a launcher nothing changes, so a later call can still show the dialog.
        val launcherResult = confirmationDialog ?: return
        val s = state.value
        if (s.state != Assigned || s.confirmationShown) return
        // The flag is set before showing, so a repeated call cannot open a second dialog.
        state.value = s.copy(confirmationShown = true)
        LogHolder.logger.tag("Example_ModelPackLoader")
        LogHolder.logger.warn("showing ai pack confirmation dialog")
        val dialogResult = runCatching {
            deliveryManager.showConfirmationDialog(launcherResult)
        }
        dialogResult.onFailure { cause ->
            LogHolder.logger.tag("Example_ModelPackLoader")
            LogHolder.logger.error(cause, "confirmation dialog failed; offered again on the next resume or update")
            // allow the dialog to be offered again
            state.value = state.value.copy(confirmationShown = false)
        }
    }

    /**
     * Resolved pack locations, or null when they cannot be read.
     */
    fun loadLocations(): Map<String, File>? {
        // Any exception from reading the pack files is logged and turned into null.
        val packResult = runCatching { deliveryManager.getPackFiles(modelNames) }
        return packResult
            .onFailure {
                LogHolder.logger.tag("Example_ModelPackLoader")
                LogHolder.logger.warn(it, "ai pack locations unavailable")
            }
            .getOrNull()
    }

    // Moves a pending or confirmation-awaiting pack into the error state.
    fun onDeliveryError(throwable: Throwable) {
        val s = state.value
        // Only an in-progress or confirmation-waiting pack moves to error. An idle or already
        // failed pack stays as it is and is not logged again.
        if (s.state is Downloading || s.state == Loading || s.state == Assigned) {
            state.value = s.copy(
                state = ModelPackFailed(
                    ModelPackError.Unavailable("ai pack delivery unavailable", throwable)
                )
            )
            LogHolder.logger.tag("Example_ModelPackLoader")
            LogHolder.logger.error(throwable, "ai pack delivery unavailable")
        }
    }

    companion object {
        /** Overall download progress of all packs, from 0 to 100. */
        @JvmStatic
        fun computeProgressPercent(snapshot: Snapshot): Int {
            val packs = snapshot.bytesByPack
            // For example, packs at 30 of 100 and 20 of 100 bytes give 50 * 100 / 200 = 25.
            val totalBytes = packs.values.sumOf { it.total }
            val downloadedBytes = packs.values.sumOf { it.downloaded }
            // No packs or a zero total gives 0 instead of dividing by zero.
            if (totalBytes > 0L) {
                return (downloadedBytes * 100L / totalBytes).coerceIn(0L, 100L).toInt()
            }
            return 0
        }
    }
}
