package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import java.io.File

/** A runtime that compiles model files for an accelerator (LiteRT's); [ModelRunnerLoader] plans on it. */
interface CompiledModelBackend : AutoCloseable {
    val name: String

    /** Whether the runtime could be started. */
    val isReady: Boolean

    /** Why the runtime could not be started, or null. */
    val errorMessage: String?

    /** Compiles [file] for [provider], bound to [model]'s input/output contract. */
    fun createCompiledModel(
        model: ModelContract,
        file: File,
        options: InferenceOptions,
        provider: ExecutionProvider,
        numThreads: Int?,
    ): ModelRunner

    /** Compiles [file] for [provider] on the tensors [options] lists. */
    fun createModel(file: File, options: InferenceOptions, provider: ExecutionProvider, numThreads: Int?): ModelRunner

    /** The tensors [file] declares, or null when it can't be read. */
    fun introspect(file: File): InferenceOptions?

    /** The NPU runtime the accelerator needs, or null when the device has none. */
    fun npuRuntime(): File?

    /** Whether the last NPU load was compiled for the NPU; null when that can't be told. */
    fun auditNpuCompile(): Boolean?

    /** The model compiled ahead of time for this device's NPU beside [file], or null. */
    fun findNpuCachedFile(file: File): File?

    override fun close()
}
