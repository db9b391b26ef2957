/*
 * VadSilero and FbDecoder are loaded first through their own loaders, in that order. Each name in
 * nativeLibs then goes through System.loadLibrary. Every load is wrapped by loadNative under its
 * library name.
 */
package com.rentavo.app

import unnamed.LogHolder
import unnamed.NativeLibsInitializer

private const val VAD_SILERO_LIB = "VadSilero"

private const val FB_DECODER_LIB = "FbDecoder"

/*
 * Loads the native libraries through `loadNative`, unless the
 * Visemes feature already reports ready.
 */
internal suspend fun NativeLibsInitializer.initialize() {
    if (visemesFeatureLoader.isReady()) {
        LogHolder.logger.debug("VisemesApi is ready, skipping native libs loading")
        return
    }

    LogHolder.logger.debug("Initialising native libs since VisemesApi not ready")
    loadNative(VAD_SILERO_LIB) { loadVadSilero() }
    loadNative(FB_DECODER_LIB) { loadFbDecoder() }
    for (item in nativeLibs) {
        loadNative(item) { System.loadLibrary(item) }
    }
}
