package com.rentavo.dynamic_feature

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import unnamed.ConfirmationLauncher
import unnamed.DispatcherProvider
import unnamed.LogHolder
import unnamed.ModelFilesHolder
import unnamed.ModelPackLoader
import unnamed.PackAwaitingConfirmation
import unnamed.PackDeliveryManager
import unnamed.PackErrorState
import unnamed.PackIdleState
import unnamed.PackInProgressState
import unnamed.Snapshot

/**
 * Loads the AI model pack and tracks its delivery state.
 */
class ModelPackLoaderImpl(
    private val deliveryManager: PackDeliveryManager,
    private val dispatcher: DispatcherProvider
) : ModelFilesHolder, ModelPackLoader {
    // Pack names requested from the delivery manager, one per model pack. Fixed for the process
    // lifetime.
    private val modelNames = ModelPack.entries.map { "avatar_models" }

    // Launcher used to show the delivery confirmation dialog.
    var confirmationDialog: ConfirmationLauncher? = null

    // Whether the fetch has already been started.
    private var fetchStarted = false

    /**
     * maybeShowConfirmation and onDeliveryError both read and replace this snapshot.
     */
    private val state = MutableStateFlow(Snapshot(PackIdleState))

    /** Starts the pack fetch on the main dispatcher. */
    override suspend fun fetch() {
        withContext(dispatcher.main) {
            // The flag is read and set on the main dispatcher, so concurrent callers start at most
            // one fetch. It is set before fetching, so a fetch that throws is not retried.
            if (!fetchStarted) {
                fetchStarted = true
                deliveryManager.fetch(modelNames)
            }
        }
    }

    /**
     * Shows the confirmation dialog at most once while the pack waits for user confirmation.
     */
    fun maybeShowConfirmation() {
        // Without a launcher nothing changes, so a later call can still show the dialog.
        val launcherResult: ConfirmationLauncher = confirmationDialog ?: return
        val s = state.value
        if (s.state != PackAwaitingConfirmation || s.confirmationShown) return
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
    fun loadLocations(): Map<*, *>? {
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
        if (s.state is PackInProgressState || s.state == PackAwaitingConfirmation) {
            state.value = s.copy(
                state = PackErrorState(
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
        fun downloadPercent(snapshot: Snapshot): Int {
            val packs = snapshot.packs
            // For example, packs at 30 of 100 and 20 of 100 bytes give 50 * 100 / 200 = 25.
            val totalBytes = packs.values.sumOf { it.totalBytes }
            val downloadedBytes = packs.values.sumOf { it.bytesDownloaded }
            // No packs or a zero total gives 0 instead of dividing by zero.
            if (totalBytes > 0L) {
                return (downloadedBytes * 100L / totalBytes).coerceIn(0L, 100L).toInt()
            }
            return 0
        }
    }
}
