package unnamed

import com.rentavo.avatar.visemes.core.impl.feature.VisemesFeatureLoaderImpl

/**
 * Loads the app's native libraries from the base install while the visemes feature module, which
 * carries them too, is not ready: the VAD and frame-decoder libraries, then [nativeLibs].
 */
class NativeLibsInitializer(
    val visemesFeatureLoader: VisemesFeatureLoaderImpl,
    val nativeLibs: List<String>,
) {
    /** Runs [load]; a library that fails to load is logged and the next one is tried. */
    fun loadNative(name: String, load: () -> Unit) {
        try {
            load()
            LogHolder.logger.debug("Native lib $name loaded")
        } catch (e: Throwable) {
            LogHolder.logger.error(e, "Failed loading native lib $name")
        }
    }

    fun loadVadSilero() = System.loadLibrary("VadSilero")

    fun loadFbDecoder() = System.loadLibrary("FbDecoder")
}
