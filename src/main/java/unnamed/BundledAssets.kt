package unnamed

import android.content.res.AssetManager

/** The app's bundled assets, where a complete avatar model bundle may ship. */
class BundledAssets(@JvmField val assetManager: AssetManager) {
    /** Whether an asset of the bundled model set exists at [path] (relative to the bundle). */
    fun containsAsset(path: String): Boolean {
        val full = "models/models_alpha_512x832_16/$path"
        val dir = full.substringBeforeLast('/')
        return runCatching { assetManager.list(dir)?.contains(full.substringAfterLast('/')) == true }.getOrDefault(false)
    }
}

/** Where the avatar's model files are: in installed pack directories, or in the bundled assets. */
sealed interface ModelSource

/** Reads the export metadata that ships beside each model set. */
object ExportMetadataParser {
    private val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

    fun parse(text: String): ExportMetadata = json.decodeFromString(ExportMetadata.serializer(), text)
}
