/*
 * Model source pairing bundled assets with an asset directory and a provisioning directory.
 */
package unnamed

import java.io.File

data class Bundled(
    val bundle: BundledAssets,
    val assetDir: String = "models/models_alpha_512x832_16",
    val provisionDir: File,
) : ModelSource
