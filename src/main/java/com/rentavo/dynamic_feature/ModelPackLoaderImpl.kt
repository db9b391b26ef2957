package com.rentavo.dynamic_feature

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DispatcherProvider
import unnamed.Downloading
import unnamed.ErrorState2
import unnamed.Idle
import unnamed.Loading
import unnamed.PackDeliveryManager
import unnamed.PackProgress
import unnamed.Ready
import unnamed.Snapshot

/**
 * Holds pack state in `state`, moving from Idle to Downloading, then Loading, Ready or
 * ErrorState2. The lateinit fields must be set before fetch or onUpdate runs, or access throws.
 */
internal class ModelPackLoaderImpl()  {
    private lateinit var dispatcher: DispatcherProvider
    private lateinit var state: MutableStateFlow<Snapshot>
    private lateinit var deliveryManager: PackDeliveryManager
    private lateinit var modelNames: ArrayList<String>
    private var fetchStarted = false

    suspend fun fetch() {
        val current = state.value.state

        // Only Idle, or an error other than user rejection, starts a fetch. Every other state, a
        // rejection included, only re-offers the confirmation.
        if (current !is Idle && (current !is ErrorState2 || current.cause is ModelPackError.UserRejected)) {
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
                    if (state.value.top == TopState.DOWNLOADING) continue
                    dispatchBatchUpdate(name, ps.status(), ps.bytesDownloaded(), ps.totalBytesToDownload(), ps.errorCode())
                }
            }
        } catch (e: Exception) {
            // Only Exception is caught here. Failures from registering or querying go to
            // onDeliveryError instead of the caller.
            onDeliveryError(e)
        }
    }

    private fun onUpdate(update: PackUpdate) {
        val prev = state.value

        // Layer 1: triage (only while downloading or loading)
        if (!prev.state.let { it  is Downloading || it == Loading }) {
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
                        newCompleted.containsAll(modelNames) -> ErrorState2(ModelPackError.Failed(-1))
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

            PackStatus.STATE_PENDING,
            PackStatus.STARTED,
            PackStatus.DOWNLOADING -> prev.copy(
                state = Downloading(computeProgressPercent(prev.copy(bytesByPack = newMap))),
                bytesByPack = newMap,
                confirmationShown = false
            )

            // Bytes are still recorded, but the state becomes Loading, which carries no percent.
            PackStatus.STATE_UNKNOWN,
            PackStatus.DOWNLOADED -> prev.copy(state = Loading, bytesByPack = newMap)

            // These keep the previous snapshot unchanged, including its byte counts.
            PackStatus.PENDING,
            PackStatus.CANCELING -> prev

            PackStatus.FAILED -> prev.copy(state = ErrorState2(ModelPackError.Failed(update.errorCode)), confirmationShown = false)

            PackStatus.CANCELED -> prev.copy(state = ErrorState2(ModelPackError.Cancelled("ai pack fetch cancelled", null)), confirmationShown = false)
        }

        // Layer 3b: dispatch new state to UI
        val newState = newUi.state
        state.value = newUi

        // Logs only on a state change. Errors are logged at error level with their cause.
        if (prev.state != newState) {
            if (newState is ErrorState2) AppLogger.tag("Rentavo_ModelPackLoader").error(newState.cause, "pack $packName $status")
            else if (newState == Loading) AppLogger.tag("Rentavo_ModelPackLoader").debug("pack $packName $status")
            else AppLogger.tag("Rentavo_ModelPackLoader").info("pack $packName $status -> $newState")
        }

        // Runs for every update that passes triage, even when nothing changed.
        maybeShowConfirmation()
    }
}
