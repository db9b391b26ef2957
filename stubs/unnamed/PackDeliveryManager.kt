// Stands in for Play's AI-pack delivery (the asset-pack manager the app wraps), which no registry
// serves: no pack is installed here, and none can be fetched or confirmed.
package unnamed

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.rentavo.dynamic_feature.PackUpdate
import java.io.File

class PackDeliveryManager(private val context: Context) {
    /** A pack's state as the delivery service reports it. */
    class PackState(private val name: String, private val status: Int, private val errorCode: Int, private val downloaded: Long, private val total: Long) {
        fun name() = name
        fun status() = status
        fun errorCode() = errorCode
        fun bytesDownloaded() = downloaded
        fun totalBytesToDownload() = total
    }

    class PackStates(private val states: Map<String, PackState>) {
        fun packStates(): Collection<PackState> = states.values
    }

    /** No pack is on disk: null, as for a pack without a usable assets path. */
    fun getPackFiles(packNames: List<String>): Map<String, File>? = null

    /** Fetching packs needs Play's delivery service, which is not here. */
    fun fetchPackStates(packNames: List<String>, onStates: (PackStates) -> Unit): Unit =
        throw UnsupportedOperationException("ai pack delivery is not available for ${context.packageName}: $packNames")

    /** No update ever comes, so the listener is only logged. */
    fun addStateListener(listener: (PackUpdate) -> Unit) {
        LogHolder.logger.debug("ai pack state listener added: $listener")
    }

    /** No confirmation is ever pending. */
    fun showConfirmationDialog(launcher: ActivityResultLauncher<IntentSenderRequest>): Unit =
        error("ai pack confirmation dialog not started")
}
