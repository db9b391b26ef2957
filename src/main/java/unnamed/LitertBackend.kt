package unnamed

import android.os.Build
import com.google.ai.edge.litert.Accelerator
import com.google.ai.edge.litert.Environment
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import java.io.File

/**
 * LiteRT backend. It owns one [Environment] and creates compiled models against it.
 */
class LitertBackend(
    override val name: String,
    val cacheConfig: CacheConfig,
) : CompiledModelBackend {
    /**
     * Created on first use; holds the failure when the environment cannot be created.
     */
    val environment: Lazy<Result<Environment>> =
        lazy { runCatching { Environment.create() } }

    /**
     * Throws the stored environment failure on every call once creation has failed. The GPU cache
     * key is the model's name.
     */
    override fun createCompiledModel(
        model: ModelContract,
        file: File,
        options: InferenceOptions,
        provider: ExecutionProvider,
        numThreads: Int?,
    ): CompiledModel =
        LitertModelRunner(
            modelFile = file,
            model = model,
            options = options,
            accelerator = buildOptions(
                provider = provider,
                cacheKey = model.name,
                modelFile = file,
                numThreads = numThreads,
            ),
            environment = environment.value.getOrThrow(),
        )

    override fun createModel(
        file: File,
        options: InferenceOptions,
        provider: ExecutionProvider,
        numThreads: Int?,
    ): CompiledModel {
        // The GPU cache key here is the file's base name, not a model name, so this path keeps its
        // own cache directories.
        val accelerator = buildOptions(
            provider = provider,
            cacheKey = FileNames.baseName(file),
            modelFile = file,
            numThreads = numThreads,
        )
        val environment = environment.value.getOrThrow()
        return FaceDecoder(file, options, environment, accelerator)
    }

    /**
     * Reading this creates the environment if it does not exist yet. It is null once creation has
     * succeeded.
     */
    override val errorMessage: String?
        get() = environment.value.exceptionOrNull()
            ?.let { "${it.javaClass.simpleName}: ${it.message}" }

    override fun close() {
        // Only close an environment that was already created.
        if (environment.isInitialized()) {
            // A failed creation leaves nothing to close. Close failures are logged and never
            // rethrown.
            environment.value.getOrNull()?.let { environment ->
                runCatching { environment.close() }
                    .onFailure { e ->
                        LogHolder.logger.tag("LitertLeg")
                        LogHolder.logger.e(e, "failed to close LiteRT environment")
                    }
            }
        }
    }

    /**
     * The first read creates the environment.
     */
    override val isReady: Boolean get() = environment.value.isSuccess

    /**
     * Reads the `.tflite` model's signatures from [file]. A failed read logs and returns null.
     */
    override fun introspect(file: File): InferenceOptions? =
        runCatching { UiHelpers2.readTfliteModelInfo(file) }
            .onFailure { e ->
                LogHolder.logger.tag("LitertLeg")
                LogHolder.logger.e(e, "cannot introspect %s; falling back to ORT", file.name)
            }
            .getOrNull()

    /**
     * Reads this process's LiteRT logcat lines to tell whether the NPU model was compiled.
     * Null when that cannot be determined.
     */
    override fun auditNpuCompile(): Boolean? {
        val pattern =
            CompiledModelLogPatterns.COMPILER_PLUGINS_APPLIED_PATTERN
        return runCatching {
            // The thread id is taken on the calling thread, so only LiteRT lines logged by this
            // thread count.
            val tid = android.os.Process.myTid().toString()
            // `-d` dumps the buffer and exits. `-s litert:*` keeps only the litert tag.
            val process = ProcessBuilder("logcat", "-d", "--pid", android.os.Process.myPid().toString(), "-s", "litert:*")
                .redirectErrorStream(true)
                .start()
            // The last matching line wins. With no match the result is null, the same as "cannot
            // be determined".
            val compiled = process.inputStream.bufferedReader().useLines { lines ->
                lines.mapNotNull { line ->
                    // Group 1 is the line's thread id, group 2 the plugins applied:
                    // 0 = reused/skipped; >0 = compiled
                    pattern.find(line)?.groupValues?.let { g -> g[2].toIntOrNull()?.let { g[1] to (it > 0) } }
                }
                    .filter { (lineTid, _) -> lineTid == tid }
                    .lastOrNull()
                    ?.second
            }
            // Waiting only after the output is drained keeps logcat from blocking on a full pipe.
            process.waitFor()
            compiled
        }.onFailure { e ->
            LogHolder.logger.tag("LitertNpu")
            LogHolder.logger.e(e, "cannot audit the NPU compile via logcat")
        }.getOrNull()
    }

    /**
     * Finds this device's cached NPU model beside [file], named after the SoC. Null when there is none.
     */
    override fun findNpuCachedFile(file: File): File? {
        // Below API 31 no cached NPU file is looked up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
        val soc = AndroidMetricsHelper.getSocModel().trim().lowercase()
        if (soc.isEmpty() || soc == "unknown") return null
        // For base name "face" and SoC " SM8650" this is "face_npu_sm8650.tflite" beside the
        // model. It is returned only if that is an existing regular file.
        return File(file.parentFile, "${FileNames.baseName(file)}_npu_$soc.tflite").takeIf(File::isFile)
    }

    /**
     * The [AcceleratorSet] for one model: ordered accelerators, the CPU thread count (`null` = default)
     * and, for GPU, a compile cache directory per model and file version. Older versions of a model's
     * cache are deleted when a new one is created.
     */
    fun buildOptions(
        provider: ExecutionProvider,
        cacheKey: String,
        modelFile: File,
        numThreads: Int?,
    ): AcceleratorSet {
        // NPU gets no CPU fallback. GPU lists CPU after GPU as its fallback.
        val accelerator = when (provider) {
            ExecutionProvider.NPU -> AcceleratorSet(Accelerator.NPU)
            ExecutionProvider.GPU -> {
                AcceleratorSet(
                    Accelerator.GPU,
                    Accelerator.CPU,
                ).apply {
                    val file = modelFile
                    val length = file.length()
                    // File.length() is 0 for a missing or empty file, and then the compile cache
                    // stays off.
                    val cacheDirectory: CacheDirectory? = if (length > 0L) {
                        val cache = cacheConfig
                        val modelCacheDir = File(cache.rootDir, cacheKey)
                        // For example length 1234, lastModified 5678 and suffix "v2" give
                        // "1234-5678-v2". Replacing the model file changes the name, so a stale
                        // cache is never reused.
                        val v = "$length-${file.lastModified()}-${cache.suffix}"
                        val versionCacheDir = File(modelCacheDir, v)
                        if (versionCacheDir.isDirectory || versionCacheDir.mkdirs()) {
                            // Every other entry under the model's cache directory is deleted. A
                            // null listing from an unreadable directory deletes nothing.
                            modelCacheDir.listFiles()?.forEach { if (it != versionCacheDir) FileNames.deleteRecursively(it) }
                            CacheDirectory(versionCacheDir.absolutePath, cacheKey)
                        } else {
                            LogHolder.logger.tag("LitertCache")
                            LogHolder.logger.w("cannot create %s; GPU compile cache off for %s", versionCacheDir, cacheKey)
                            null
                        }
                    } else {
                        null
                    }
                    // Flags differ depending on whether a compile cache directory is available.
                    val gpuOptions = if (cacheDirectory != null) {
                        GpuOptions(32319, cacheDirectory.primary, cacheDirectory.key)
                    } else {
                        GpuOptions(32767, null, null)
                    }
                    secondaryOptions = gpuOptions
                }
            }
            ExecutionProvider.CPU -> AcceleratorSet(Accelerator.CPU)
            // Providers served by the ORT chain.
            else -> error("$provider is not a LiteRT provider; handled by the ORT chain")
        }.apply {               // the accelerator-agnostic extras:
            // Set for every provider, NPU and GPU included. A null thread count keeps the runtime
            // default.
            primaryOptions = CpuOptions(
                numThreads = numThreads,
            )
        }
        return accelerator
    }
}
