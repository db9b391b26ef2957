/*
 * Hands the diffusion pipeline one runner per model and caches it. embed_audio and denoise_step
 * first try a LiteRT plan built from per-model overrides and fall back to an ONNX Runtime session;
 * the face decoder is loaded through ONNX Runtime only, once per batch size. Every loaded runner
 * and its load outcome are recorded under one lock, so close can release them all. A closed flag
 * makes a load that finishes late close its own runner. snapshotPlans copies the outcomes, and
 * resolveComputeBackend reads that copy.
 */
package unnamed

import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtProvider
import ai.onnxruntime.OrtSession
import com.rentavo.avatar.ml.runtime.api.AvatarModel
import com.rentavo.avatar.ml.runtime.api.ComputeBackend
import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import com.rentavo.avatar.ml.runtime.api.ModelKey
import com.rentavo.avatar.ml.runtime.impl.NativeRuntimeLibs
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds and tracks the model runners of one export set: ONNX Runtime sessions, or LiteRT
 * runners where a model's override asks for a LiteRT accelerator. As [ModelSessions] it hands
 * the diffusion pipeline each model, loaded once on first use.
 */
class ModelRunnerLoader(
    override val manifest: ExportMetadata,
    private val blobStore: ModelStore,
    allowed: LinkedHashSet<ExecutionProvider>,
    private val providerOverrides: Map<ModelKey, ExecutionProvider>,
    private val fallbackProviders: Map<ModelKey, ExecutionProvider>,
    private val runtime: InferenceRuntimes,
    pointCache: GraphCacheLocation?,
    private val loraBundle: String?,
    private val batchSize: Int?,
) : ModelArtifactSource, ModelSessions {
    /**
     * Volatile, so checkOpen sees a close from another thread without taking the lock; loads check
     * it again under the lock before they register a runner.
     */
    @Volatile
    private var closed = false

    /** Allowed providers, without ORT providers this build was not compiled with. */
    private val allowedProviders: Set<ExecutionProvider>

    init {
        // Null when the native libraries fail to load, when listing fails, or when no listed
        // provider maps to XNNPACK or CPU; in each of these cases every allowed provider is kept.
        val compiledIn: Set<ExecutionProvider>? =
            try {
                NativeRuntimeLibs.nativeLibLoader.loadLibraries(NativeRuntimeLibs.onnxLibNames)
                OrtEnvironment.getAvailableProviders()
                    .mapNotNullTo(LinkedHashSet<ExecutionProvider>()) {
                        when (it) {
                            OrtProvider.XNNPACK -> ExecutionProvider.XNNPACK
                            OrtProvider.CPU -> ExecutionProvider.CPU
                            else -> null
                        }
                    }
                    .takeIf { it.isNotEmpty() }
            } catch (e: Exception) {
                LogHolder.logger.logFailure(
                    e,
                    "onnx: cannot list compiled-in providers; planning with every advertised one",
                )
                null
            }
        allowedProviders =
            if (compiledIn == null) {
                allowed
            } else {
                // Providers outside OrtProviders.all pass through unchanged; only ORT providers
                // absent from this build are removed. Example: with allowed {XNNPACK, CPU} and
                // compiled-in {CPU}, usable becomes {CPU} and XNNPACK is logged.
                val usable = allowed.filterTo(LinkedHashSet()) { it !in OrtProviders.all || it in compiledIn }
                (allowed - usable).takeIf { it.isNotEmpty() }?.let {
                    LogHolder.logger.info("this ORT build ships no %s; planning without it", it)
                }
                usable
            }
    }

    /**
     * With a LoRA bundle the graph cache location is dropped, so CacheContext receives null.
     */
    private val options = if (loraBundle != null) null else pointCache

    private val lock = Any()
    private val openRunners = ArrayList<ModelRunner>()

    /** Load outcome of each loaded model, keyed by model name. */
    private val planInfos = LinkedHashMap<String, ModelLoadOutcome>()

    /**
     * Builds an ONNX Runtime session for [model], trying each planned execution provider in
     * turn until one succeeds.
     */
    fun loadSession(model: AvatarModel, batchSize: Int?, reason: String?): ModelRunner {
        // Example: FACE_DECODER with batch 4 gets the kind plus "_b4". The same form is used as
        // the decoder's sessions key.
        val key = model.kind + (if (batchSize != null) "_b$batchSize" else "")
        val files = manifest.models
        val file =
            when (model) {
                AvatarModel.WHISPER_ENCODER -> files.whisperEncoder
                AvatarModel.EMBED_AUDIO -> files.embedAudio
                AvatarModel.DENOISE_STEP -> files.denoiseStep
                AvatarModel.FACE_DECODER -> {
                    val faceDecoderBatch = requireNotNull(batchSize) { "batchSize required for FACE_DECODER" }
                    val map = files.faceDecoderBatches
                    // An export without per-batch decoders uses the single faceDecoder file for
                    // every batch. Otherwise the batch must be listed under its decimal string.
                    if (map.isEmpty()) files.faceDecoder
                    else
                        map[faceDecoderBatch.toString()]
                            ?: error(
                                "no face_decoder for batch $faceDecoderBatch; " +
                                    "export has ${map.keys.joinToString()}",
                            )
                }
            }
        checkNotNull(file) { "metadata declares no filename for ${model.kind}" }
        // With no path on disk, the file must still be readable as bytes. If it is not, the error
        // carries LiteRT's decline reason, or a default when none was given.
        if (blobStore.getFilePath(file) == null) {
            runCatching { checkNotNull(blobStore.readBytes(file)) { "$file unreadable" } }
                .getOrElse {
                    val why = reason ?: "LiteRT was not preferred for this model"
                    error(
                        "no runnable artifact for $key: this set does not ship $file " +
                            "(flavor-trimmed bundle?) and its LiteRT path declined: $why",
                    )
                }
        }

        val modelKey =
            when (model) {
                AvatarModel.WHISPER_ENCODER -> ModelKey.WHISPER_ENCODER
                AvatarModel.EMBED_AUDIO -> ModelKey.EMBED_AUDIO
                AvatarModel.DENOISE_STEP -> ModelKey.DENOISE_STEP
                AvatarModel.FACE_DECODER -> ModelKey.FACE_DECODER
            }
        // LiteRT overrides are served by planLiteRt, not by ORT.
        val override =
            providerOverrides[modelKey].takeUnless {
                it == ExecutionProvider.LITERT_GPU || it == ExecutionProvider.LITERT_NPU
            }
        // CPU is always added, even if the allowed set dropped it. The chain is XNNPACK then CPU,
        // and a usable override is moved to the front. Example: an override of CPU with {XNNPACK,
        // CPU} usable gives [CPU, XNNPACK].
        val usable = allowedProviders + ExecutionProvider.CPU
        var chain = listOf(ExecutionProvider.XNNPACK, ExecutionProvider.CPU).filter { it in usable }
        if (override != null && override in usable) {
            chain = listOf(override) + chain.filter { it != override }
        }
        require(chain.isNotEmpty()) { "a session plan needs at least one provider" }
        val t0 = System.nanoTime()
        // The path is null when the file was only readable as bytes.
        val identity = ModelIdentity(key, blobStore.getFilePath(file))
        val bytes = checkNotNull(blobStore.readBytes(file)) { "$file unreadable" }
        val cacheContext = CacheContext(options, loraBundle, this.batchSize)
        // Builds an ORT session of the model on one provider, from the cached graph or the path or bytes.
        val buildSession = { ep: ExecutionProvider ->
            val holder = SessionOptionsHolder(OrtSession.SessionOptions())
            val target = OnnxSessions.buildSessionOptions(holder, identity, ep, cacheContext)
            OnnxSessions.createSession(runtime.primary, bytes, target, holder.options)
        }
        // Each failure is recorded with its provider and its message cut to 500 characters. The
        // list is stored in the outcome of whichever provider then succeeds.
        val tried = ArrayList<ModelLoadAttemptFailure>()
        var lastError: Throwable? = null
        for (ep in chain) {
            val s =
                try {
                    buildSession.invoke(ep) as ModelRunner
                } catch (e: Exception) {
                    lastError = e
                    tried.add(
                        ModelLoadAttemptFailure(
                            ep.id,
                            e.toString().take(500),
                        ),
                    )
                    LogHolder.logger.logFailure(e, "onnx: EP %s failed for %s; trying next", ep, key)
                    continue
                }
            // Copied so that the stored outcome holds its own list.
            val attempts = ArrayList(tried)
            synchronized(lock) {
                // If close ran during the build, the new session is closed and the call fails,
                // instead of adding a runner to a list that was already cleared.
                if (closed) {
                    s.close()
                    error("loader is closed")
                }
                planInfos[key] =
                    ModelLoadOutcome(
                        provider = ep.id,
                        ms = (System.nanoTime() - t0) / 1e6,
                        failedAttempts = attempts,
                    )
                openRunners.add(s)
            }
            // Warns only when an earlier provider in the chain failed.
            if (ep != chain.first()) {
                LogHolder.logger.warn(
                    "%s wanted %s but built on %s; failed attempts: %s",
                    key,
                    chain.first(),
                    ep,
                    attempts,
                )
            }
            return s
        }
        // Reached only after every provider in the chain threw; the last error becomes the cause.
        throw IllegalStateException(
            "no execution provider could build a session for $key: ${lastError?.message}",
            lastError,
        )
    }

    override fun close() {
        // Set before taking the lock, so any load that registers afterwards sees it and closes its
        // own runner.
        closed = true
        synchronized(lock) {
            openRunners.forEach {
                runCatching { it.close() }.onFailure { th ->
                    LogHolder.logger.logFailure(th, "onnx: failed to close model runner")
                }
            }
            openRunners.clear()
        }
        // The cached entries are the same runners closed above, so they are only dropped here.
        synchronized(sessions) { sessions.clear() }
        runtime.liteRt.close()
    }

    /**
     * Keyed by artifact name, or by the decoder kind plus batch suffix. Loads run while this map's
     * lock is held, so each key loads at most once at a time.
     */
    private val sessions = HashMap<String, Any>()

    override fun audioEncoder(): ModelRunner = plannedSession("embed_audio", ModelKey.EMBED_AUDIO, AvatarModel.EMBED_AUDIO)

    override fun denoiser(): ModelRunner = plannedSession("denoise_step", ModelKey.DENOISE_STEP, AvatarModel.DENOISE_STEP)

    /** The face decoder for [batch] latents a run: ORT only, one session per batch size. */
    override fun decoder(batch: Int): ModelRunner =
        synchronized(sessions) {
            checkOpen()
            // loadSession gets no reason here, because the decoder never tries LiteRT.
            sessions.getOrPut(AvatarModel.FACE_DECODER.kind + "_b$batch") {
                loadSession(AvatarModel.FACE_DECODER, batch, null)
            } as ModelRunner
        }

    /**
     * The model LiteRT loads when its plan holds one, else the ORT session, told why LiteRT
     * declined; kept for the loader's life.
     */
    private fun plannedSession(artifactName: String, key: ModelKey, model: AvatarModel): ModelRunner =
        synchronized(sessions) {
            checkOpen()
            // If planLiteRt or loadSession throws, getOrPut stores nothing, so the next call tries
            // the load again.
            sessions.getOrPut(artifactName) {
                val plan = planLiteRt(artifactName, key)
                // plan.secondary is the reason LiteRT declined. loadSession puts it in its error
                // when the ORT artifact is missing.
                plan.primary ?: loadSession(model, null, plan.secondary)
            } as ModelRunner
        }

    private val artifactCache = ConcurrentHashMap<String, ByteArray>()

    /** Bytes of a named artifact listed in the set, cached after the first read. */
    override fun readArtifactBytes(name: String): ByteArray? {
        // Names absent from manifest.playbacks return null and are never cached.
        artifactCache[name]?.let { return it }
        val fileName = manifest.playbacks[name] ?: return null
        return artifactCache.computeIfAbsent(name) { checkNotNull(blobStore.readBytes(fileName)) { "$fileName unreadable" } }
    }

    override fun metadata(): ExportMetadata = manifest

    fun resolveComputeBackend(): ComputeBackend {
        // NPU takes precedence, then LiteRT GPU, which reports as CPU_AND_GPU, then CPU. The
        // result is NONE while nothing has loaded.
        val providers = snapshotPlans().values.map { it.provider }
        if (providers.isEmpty()) {
            return ComputeBackend.NONE
        }
        val npu = setOf(ExecutionProvider.LITERT_NPU.id)
        val gpu = setOf(ExecutionProvider.LITERT_GPU.id)
        if (providers.any { it in npu }) {
            return ComputeBackend.NPU
        }
        if (providers.any { it in gpu }) {
            return ComputeBackend.CPU_AND_GPU
        }
        return ComputeBackend.CPU
    }

    fun snapshotPlans(): Map<String, ModelLoadOutcome> =
        synchronized(lock) { LinkedHashMap(planInfos) }

    fun planLiteRt(
        artifactName: String,
        key: ModelKey,
    ): LiteRtPlan {
        // Specs are built for batchSize, defaulting to 1, and matched by artifact name.
        val io =
            ModelSpecFactory.createModelSpecs(manifest, batchSize ?: 1)
                .firstOrNull { it.name == artifactName }
        check(io != null) { "no I/O contract for $artifactName" }
        return buildLiteRtPlan(artifactName, key, io)
    }

    fun buildLiteRtPlan(
        artifactName: String,
        key: ModelKey,
        io: ModelContract?,
    ): LiteRtPlan {
        // Without a LiteRT GPU or NPU override, both fields are null, so ORT is used and no
        // decline reason is passed on.
        val litertOverride =
            providerOverrides[key].takeIf { it == ExecutionProvider.LITERT_GPU || it == ExecutionProvider.LITERT_NPU }
                ?: return LiteRtPlan(null, null)

        // Logs the reason and returns it as the plan's secondary, with no runner.
        fun declined(reason: String): LiteRtPlan {
            LogHolder.logger.warn(reason)
            return LiteRtPlan(null, reason)
        }
        val why = "$artifactName wanted $litertOverride but"
        val litertName =
            manifest.litertModels[artifactName]
                ?: return declined("$why the set lists no litert model")
        val modelPath =
            blobStore.getFilePath(litertName)?.let { File(it) }
                ?: return declined("$why $litertName is not on disk")
        val t0 = System.nanoTime()
        if (!runtime.liteRt.isReady) {
            return declined(
                "$why LiteRT environment unavailable${runtime.liteRt.errorMessage?.let { ": $it" }.orEmpty()}",
            )
        }
        val options =
            runtime.liteRt.introspect(modelPath)
                ?: return declined("$why LiteRT cannot introspect $litertName")

        // An NPU override without an NPU runtime only warns; a GPU fallback entry can still add
        // GPU and CPU paths below.
        if (litertOverride == ExecutionProvider.LITERT_NPU &&
            runtime.liteRt.npuRuntime() == null
        ) {
            LogHolder.logger.warn(
                "%s wanted LITERT_NPU but no NPU runtime is available; falling back per model",
                artifactName,
            )
        }
        val bytecode =
            if (litertOverride == ExecutionProvider.LITERT_NPU && runtime.liteRt.npuRuntime() != null) {
                runtime.liteRt.findNpuCachedFile(modelPath)
                    ?.also { LogHolder.logger.info("%s has AOT NPU bytecode: %s", artifactName, it.name) }
            } else {
                null
            }
        if (litertOverride == ExecutionProvider.LITERT_NPU && runtime.liteRt.npuRuntime() != null &&
            bytecode == null
        ) {
            LogHolder.logger.info("%s has no AOT NPU bytecode for this SoC; falling back per model", artifactName)
        }
        val npuLibrary = runtime.liteRt.npuRuntime()
        // A GPU fallback entry adds the LiteRT GPU and CPU paths.
        val override2 = fallbackProviders[key]
        // Example: an NPU override with a runtime and bytecode, plus a GPU fallback, gives [NPU on
        // the bytecode, GPU on the model, CPU on the model]. An NPU override without bytecode and
        // no GPU fallback gives an empty plan.
        val plan =
            buildList {
                if (litertOverride == ExecutionProvider.LITERT_NPU && npuLibrary != null && bytecode != null) {
                    add(ExecutionProvider.LITERT_NPU to bytecode)
                }
                if (litertOverride == ExecutionProvider.LITERT_GPU ||
                    override2 == ExecutionProvider.LITERT_GPU
                ) {
                    add(ExecutionProvider.LITERT_GPU to modelPath)
                    add(ExecutionProvider.LITERT_CPU to modelPath)
                }
            }
        // An empty plan returns no runner and a reason, so the caller falls back to ORT.
        if (plan.isEmpty()) {
            LogHolder.logger.info(
                "%s has no usable LiteRT accelerator and no fallback entry; using the ORT chain",
                artifactName,
            )
            return LiteRtPlan(
                null,
                "$why no usable LiteRT accelerator and no fallback entry",
            )
        }
        val failures = ArrayList<String>()
        var loaded: ModelRunner? = null
        var loadedProvider = ExecutionProvider.LITERT_CPU
        // Entries are tried in order; the first runner that loads wins, and later entries are not
        // tried.
        for ((provider, file) in plan) {
            val model =
                runCatching {
                    // NPU loads are serialized; time spent waiting on the lock is recorded.
                    val shared = provider == ExecutionProvider.LITERT_NPU
                    // tryLock is tried first, so an uncontended load adds nothing; only a load
                    // that had to wait adds to waitNanos and contentionCount.
                    if (shared && !NpuLoadLock.lock.tryLock()) {
                        val waited = System.nanoTime()
                        NpuLoadLock.lock.lock()
                        NpuLoadLock.waitNanos.addAndGet(System.nanoTime() - waited)
                        NpuLoadLock.contentionCount.incrementAndGet()
                    }
                    try {
                        // io is non-null when reached through planLiteRt, which checks it before
                        // calling.
                        if (io != null) {
                            runtime.liteRt.createCompiledModel(io, file, options, provider, batchSize)
                        } else {
                            runtime.liteRt.createModel(file, options, provider, batchSize)
                        }
                    } finally {
                        if (shared) NpuLoadLock.lock.unlock()
                    }
                }.onFailure { e ->
                    LogHolder.logger.logFailure(e, "LiteRT %s failed for %s; trying next", provider, artifactName)
                    failures +=
                        "$provider: ${e.javaClass.simpleName}: ${e.message}"
                }.getOrNull()
            if (model != null && provider == ExecutionProvider.LITERT_NPU && bytecode == null &&
                runtime.liteRt.auditNpuCompile() != true
            ) {
                LogHolder.logger.warn("the NPU compiler refused %s; trying next", artifactName)
                failures += "$provider: compile refused"
                runCatching { model.close() }.onFailure {
                    LogHolder.logger.logFailure(it, "onnx: failed to close refused-NPU-compile model runner")
                }
                continue
            }
            if (model != null) {
                loaded = model
                loadedProvider = provider
                break
            }
        }
        // When every entry failed, the reasons are joined with "; " into the decline reason that
        // ORT's error can report.
        val model =
            loaded
                ?: run {
                    LogHolder.logger.warn(
                        "every LiteRT accelerator failed for %s; falling back to ORT",
                        artifactName,
                    )
                    return LiteRtPlan(
                        null,
                        "$why every accelerator failed (" + failures.joinToString("; ") + ")",
                    )
                }
        // The time counts from before the readiness check, so it includes introspection, NPU lock
        // waits and failed attempts.
        val millis = (System.nanoTime() - t0) / 1e6
        synchronized(lock) {
            // A model that finishes loading after close is closed here, not added after the list
            // was cleared.
            if (closed) {
                model.close()
                error("loader is closed")
            }
            // LiteRT outcomes are keyed by artifact name, while ORT outcomes use the model key
            // from loadSession.
            planInfos[artifactName] =
                ModelLoadOutcome(
                    provider = loadedProvider.id,
                    ms = millis,
                )
            openRunners.add(model)
        }
        return LiteRtPlan(model, null)
    }

    fun checkOpen() {
        // Called under the sessions lock before a load.
        if (closed) error("loader is closed")
    }
}
