/*
 * Turns a model location into a loaded avatar engine and a stream session that runs on it. For
 * on-disk packs, the metadata is read from the pack directories. For the bundled case, the
 * provisioned directory is first brought in line with the app's assets. Only then are the ONNX and
 * LiteRT native libraries loaded, the provider plan, NPU plugin directory and cache identities
 * built, and a ModelRunnerLoader handed to the session factory. A missing or incomplete model set
 * yields null before any native library loads. Once the engine exists, a failing session creation
 * closes it and rethrows.
 */
package com.rentavo.avatar.ml.core.impl

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtProvider
import android.os.Build
import android.system.Os
import com.rentavo.avatar.ml.core.impl.session.MlSession
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.avatar.ml.runtime.impl.NativeRuntimeLibs
import java.io.File
import java.util.Locale
import kotlin.text.Charsets
import org.tensorflow.lite.TensorFlowLite
import unnamed.AppLog
import unnamed.AvatarEngineConfig
import unnamed.AvatarEnvironment
import unnamed.AvatarStreamComponents
import unnamed.AvatarStreamState
import unnamed.BaselineProviders
import unnamed.Bundled
import unnamed.DelegateCache
import unnamed.DirModelFiles
import unnamed.ExportMetadataParser
import unnamed.InferenceRuntimes
import unnamed.LiteRtDispatchConfig
import unnamed.LiteRtUnavailable
import unnamed.ModelBundle
import unnamed.ModelRunnerLoader
import unnamed.NpuPlugins
import unnamed.GraphCacheLocation
import unnamed.PackModelFiles
import unnamed.ProviderHolder
import unnamed.ProviderPolicies
import unnamed.OnDisk
import unnamed.ResolvedModelSet
import unnamed.TimedValueStore

/**
 * The avatar engine factory (SwitchingProvider2 #1): resolves the model set, loads its models and
 * makes the stream session over them. Its inputs as the DI hands them: the [environment], the
 * stream session factory, the store of decode costs, the engine config and the speech player's
 * holder (the clock the session's frames follow).
 */
internal class AvatarStreamFrameProducerFactory(
    val environment: AvatarEnvironment,
    val sessionFactory: MlSession,
    val recorder: TimedValueStore,
    val config: AvatarEngineConfig,
    val clock: ProviderHolder,
) {
    fun create(): AvatarStreamComponents? {
        val profiles = environment.profileSource.preferredProviders
        val appContext = environment.context
        val location = environment.locationProvider.resolve()
        // Returning null here happens before any native library is loaded or any directory is
        // touched.
        if (location == null) {
            AppLog.log(
                "model set unavailable: no location (packs not fetched, no bundled set, nothing provisioned)",
            )
            return null
        }
        val modelSet = when (location) {
            is OnDisk -> {
                val files = location.dirs
                val metadata = ModelBundle.findMetadataInDirs(files)
                if (metadata == null) {
                    AppLog.log("model set unavailable: incomplete in " + files)
                    return null
                }
                // Each face decoder batch size is kept only when the predicate finds its file
                // through ModelBundle.existsInAnyDir, so a pack lacking one batch's file still
                // resolves, just with fewer batch sizes.
                ResolvedModelSet(metadata.withFilteredFaceDecoderBatchSizes { ModelBundle.existsInAnyDir(it, files) }, PackModelFiles(files))
            }
            is Bundled -> {
                val dir = location.provisionDir
                val assetSource = location.bundle
                val assets = assetSource.assetManager
                // A missing or unreadable asset becomes null rather than an exception, which
                // selects the no-sync branch below.
                val bundledBytes: ByteArray? = runCatching {
                    assets.open("models/models_alpha_512x832_16/export_metadata.json").use { it.readBytes() }
                }.getOrNull()
                // Without bundled metadata there is nothing to sync against, so the directory is
                // judged as it stands.
                val isComplete = if (bundledBytes == null) {
                    ModelBundle.isValidModelDir(dir)
                } else {
                    val bundledMetadata = runCatching {
                        ExportMetadataParser.parse(String(bundledBytes, Charsets.UTF_8))
                    }.getOrNull()
                    if (bundledMetadata == null) {
                        ModelBundle.isValidModelDir(dir)
                    } else {
                        // A provisioned set with another export identity is dropped and provisioned again.
                        val provisioned = ModelBundle.loadMetadataFile(dir)
                        if (provisioned != null && provisioned.exportedAt != bundledMetadata.exportedAt) {
                            AppLog.tree.warn(
                                "provisioned dir %s holds %s but assets carry %s; re-provisioning",
                                dir.name,
                                provisioned.exportedAt,
                                bundledMetadata.exportedAt,
                            )
                            dir.deleteRecursively()
                        }
                        // This runs even when the export identities match. A stored metadata file
                        // whose bytes differ from the bundled bytes is overwritten in place. A
                        // missing file is left to the copy step below, and a failed write is only
                        // logged.
                        val storedMetadata = File(dir, "export_metadata.json")
                        if (
                            storedMetadata.exists() &&
                            !bundledBytes.contentEquals(storedMetadata.readBytes())
                        ) {
                            runCatching {
                                storedMetadata.writeBytes(bundledBytes)
                            }.onSuccess {
                                AppLog.tree.info(
                                    "refreshed stale %s in %s",
                                    "export_metadata.json",
                                    dir.name,
                                )
                            }.onFailure { error ->
                                AppLog.tree.error(
                                    error,
                                    "failed to refresh %s",
                                    "export_metadata.json",
                                )
                            }
                        }
                        // Re-copy every provisioned file whose size differs from the bundled one.
                        val names = (
                            ModelBundle.collectAllRequiredFiles(bundledMetadata) +
                                ModelBundle.listNpuModelPaths(assetSource, bundledMetadata)
                            ).distinct()
                        for (name in names) {
                            // File.length() is 0 for a missing file, so missing or empty files are
                            // skipped here and left to the copy loops below.
                            val provisionedSize = File(dir, name).length()
                            if (provisionedSize != 0L) {
                                // -1 marks an asset that cannot be opened, and only positive sizes
                                // take part in the comparison. For example, 1000 bytes provisioned
                                // against 1200 in the bundle deletes the file and copies it again,
                                // while equal sizes leave it alone.
                                val bundledSize = runCatching {
                                    assets.open("models/models_alpha_512x832_16/$name")
                                        .use { it.available().toLong() }
                                }.getOrDefault(-1L)
                                if (bundledSize > 0L && bundledSize != provisionedSize) {
                                    AppLog.tree.info(
                                        "stale %s: %d bytes provisioned, bundle carries %d; re-copying",
                                        name,
                                        provisionedSize,
                                        bundledSize,
                                    )
                                    // If the delete fails, the stale file stays and no copy is
                                    // attempted.
                                    if (File(dir, name).delete()) {
                                        ModelBundle.provisionModelFile(assetSource, dir, name)
                                    }
                                }
                            }
                        }
                        // Copying is attempted only when the directory already passes validation
                        // or the assets hold a complete bundle, otherwise the set counts as
                        // incomplete.
                        if (ModelBundle.isValidModelDir(dir) || ModelBundle.isBundleComplete(assetSource)) {
                            dir.mkdirs()
                            var copiedRequired = true
                            for (name in ModelBundle.collectAllRequiredFiles(bundledMetadata)) {
                                // Required files absent from the assets are skipped rather than
                                // counted as failures. The first failed copy of a present asset
                                // stops the loop and makes the set incomplete.
                                if (assetSource.containsAsset(name) && !ModelBundle.provisionModelFile(assetSource, dir, name)) {
                                    copiedRequired = false
                                    break
                                }
                            }
                            if (copiedRequired) {
                                // Optional files are copied only when the bundle carries them.
                                for (name in ModelBundle.listNpuModelPaths(assetSource, bundledMetadata)) {
                                    // Only NPU model files that are missing or empty are
                                    // considered, so existing ones are not copied again.
                                    if (File(dir, name).length() <= 0L) {
                                        val bundled = runCatching {
                                            // Opening and closing the asset is used only as a
                                            // presence probe; success alone decides whether a copy
                                            // is attempted.
                                            assets.open("models/models_alpha_512x832_16/$name").close()
                                        }.isSuccess
                                        if (bundled) {
                                            ModelBundle.provisionModelFile(assetSource, dir, name)
                                        }
                                    }
                                }
                                // Completeness is the directory's validity after all copies, not
                                // the copy results themselves.
                                ModelBundle.isValidModelDir(dir)
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }
                if (!isComplete) {
                    AppLog.log(
                        "model set unavailable in " + dir +
                        " and not bundled in assets (models/models_alpha_512x832_16)",
                    )
                    return null
                }
                // The metadata is read from the directory, which may hold the refreshed copy
                // written above. Batch sizes are then kept only for files present with a non-zero
                // length.
                val metadata = ExportMetadataParser.parse(File(dir, "export_metadata.json").readText())
                    .withFilteredFaceDecoderBatchSizes { File(dir, it).length() > 0L }
                ResolvedModelSet(metadata, DirModelFiles(dir))
            }
        }
        AppLog.tree.info(
            "model set resolved from %s",
            location,
        )
        NativeRuntimeLibs.nativeLibLoader.loadLibraries(
            NativeRuntimeLibs.onnxLibNames,
        )
        // Only XNNPACK and CPU are mapped from the runtime's list, and every other reported
        // provider is dropped.
        val availableExecutionProviders = OrtEnvironment.getAvailableProviders()
            .mapNotNull { provider ->
                when (provider) {
                    OrtProvider.XNNPACK -> ExecutionProvider.XNNPACK
                    OrtProvider.CPU -> ExecutionProvider.CPU
                    else -> null
                }
            }
            .toSet()
        // CPU is always in the set, and XNNPACK comes first when available. For example, a runtime
        // reporting CPU, XNNPACK and another provider gives {XNNPACK, CPU}.
        val providers = setOfNotNull(
            ExecutionProvider.XNNPACK.takeIf { it in availableExecutionProviders },
            ExecutionProvider.CPU,
        )
        NativeRuntimeLibs.nativeLibLoader.loadLibraries(
            NativeRuntimeLibs.liteRtLibNames,
        )
        // Links the SoC-supported NPU plugins (and their companion libraries) into one search dir.
        val nativeLibraryDir = appContext.applicationInfo.nativeLibraryDir
        val codeCacheDir = appContext.codeCacheDir
        // Below API level 31 no NPU directory is built and the dispatch config gets null.
        val npuDir: String? = if (Build.VERSION.SDK_INT >= 31) {
            val libraries = (File(nativeLibraryDir).listFiles() ?: emptyArray())
                .map { it.name }
            // Only shipped libraries whose names are keys of the compatibility checks count as NPU
            // plugins.
            val shipped = libraries.filter { it in NpuPlugins.compatibilityChecks.keys }
            if (shipped.isEmpty()) {
                null
            } else {
                // A check that throws is logged and treated as unsupported, so one failing plugin
                // does not stop the others from being evaluated.
                val supported = shipped.filter { name ->
                    runCatching {
                        NpuPlugins.compatibilityChecks.getValue(name)().isSupported()
                    }.onFailure { e ->
                        AppLog.tree.tag("LitertNpu")
                        AppLog.tree.error(e, "NPU compatibility check failed for %s", name)
                    }.getOrDefault(false)
                }
                AppLog.tree.tag("LitertNpu")
                AppLog.tree.info(
                    "bundled NPU plugins: %s; SoC-supported: %s",
                    shipped,
                    supported,
                )
                if (supported.isEmpty()) {
                    null
                } else {
                    runCatching {
                        val dir = File(codeCacheDir, "litert-npu")
                        // The directory is wiped and recreated on each call, so links left from an
                        // earlier call never survive. Any failure here, including a symlink that
                        // already exists or cannot be made, leaves the whole NPU directory null.
                        dir.deleteRecursively()
                        if (!dir.mkdirs()) error("cannot create $dir")
                        supported
                            .flatMap { name ->
                                listOfNotNull(
                                    name,
                                    NpuPlugins.companionLibraries[name]?.takeIf { it in libraries },
                                )
                            }
                            .forEach { name ->
                                Os.symlink(
                                    File(nativeLibraryDir, name).path,
                                    File(dir, name).path,
                                )
                            }
                        dir.absolutePath
                    }.onFailure { t ->
                        AppLog.tree.tag("LitertNpu")
                        AppLog.tree.error(
                            t,
                            "failed to build the NPU plugin dir",
                        )
                    }.getOrNull()
                }
            }
        } else {
            null
        }
        val filesDir = appContext.filesDir
        val delegateDir = File(filesDir, "litert_delegate")
        // When the version cannot be read, the constant "unknown" stands in, so the delegate cache
        // key no longer changes with the runtime.
        val runtimeVersion = runCatching {
            TensorFlowLite.runtimeVersion()
        }.onFailure { t ->
            AppLog.tree.error(
                t,
                "failed to read TFLite runtime version; delegate-cache key degraded to constant",
            )
        }.getOrDefault("unknown")
        val dispatchSeam = LiteRtDispatchConfig(
            npuDir,
            DelegateCache(
                delegateDir,
                runtimeVersion,
            ),
        )
        // The thread count is clamped to 1..4, so an 8-core device uses 4 threads and a
        // single-core device uses 1.
        val cpuThreadCount = Runtime.getRuntime().availableProcessors()
            .coerceIn(1, 4)
        // The profile names are sorted, joined with "+" and lowercased, with "cpu" when there are
        // no profiles. For example, profiles named GPU and NPU give "gpu+npu". The value is used
        // only in the log line below.
        val accelerated = profiles.entries
            .sortedBy { it.value.name }
            .joinToString("+") { it.value.name }
            .lowercase(Locale.ROOT)
            .ifEmpty { "cpu" }
        AppLog.tree.info(
            "EP plan: providers=%s cpuThreads=%d accelerated=%s profiles=%s",
            providers,
            cpuThreadCount,
            accelerated,
            profiles,
        )
        val optimizedCacheDir = File(appContext.filesDir, "ort_optimized")
        NativeRuntimeLibs.nativeLibLoader.loadLibraries(
            NativeRuntimeLibs.onnxLibNames,
        )
        // The optimized-graph directory is paired with the version reported by OrtEnvironment to
        // form the ONNX graph cache identity.
        val ortCacheIdentity = GraphCacheLocation(
            optimizedCacheDir,
            OrtEnvironment.getEnvironment().version,
        )
        // Providers listed in BaselineProviders are excluded so they are not added again as
        // accelerated entries.
        val acceleratedProviders = profiles.values.filter { it !in BaselineProviders.providers }
        // The plan starts with the baseline providers and appends the accelerated ones, and the
        // LinkedHashSet built from it keeps that order and drops duplicates.
        val plan = providers + acceleratedProviders
        val engine = ModelRunnerLoader(
            modelSet.getMetadata(),
            modelSet.getSource(),
            LinkedHashSet(plan),
            profiles,
            ProviderPolicies.defaults,
            InferenceRuntimes(OrtEnvironment.getEnvironment(), LiteRtUnavailable(dispatchSeam)),
            ortCacheIdentity,
            null,
            cpuThreadCount,
        )
        AppLog.tree.debug(
            "avatar-engine: transition steps=8",
        )
        // The same state and timings instances go to the session and into the returned components,
        // so both sides observe one stream's state and one record of decode costs.
        val avatarStreamId = AvatarStreamState()
        val frameStats = DecodeTimings(recorder)
        val producer = try {
            // The frame engine's form of this call also takes two callbacks over the timings, a callback
            // of kind 16 and the clock's sample-0 time: their bodies are lost, and only that engine reads them.
            sessionFactory.create(
                engine,
                config,
                avatarStreamId,
                RecordDecodeBatch(frameStats),
            )
        } catch (t: Throwable) {
            // Release the engine before propagating; a release failure rides along as suppressed.
            runCatching { engine.close() }
                .exceptionOrNull()
                ?.let { t.addSuppressed(it) }
            // The original failure is rethrown unchanged, with any close failure attached to it.
            throw t
        }
        // The engine is handed to the caller together with the producer, so its lifetime belongs
        // to whoever receives these components.
        return AvatarStreamComponents(engine, producer, avatarStreamId, frameStats)
    }
}
