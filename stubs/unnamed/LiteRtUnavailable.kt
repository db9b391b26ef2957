// Stands in for the LiteRT backend (LitertBackend, on com.google.ai.edge.litert), which no
// registry here serves: the runtime can't be started, so the model loader declines every LiteRT
// plan and builds each model on ONNX Runtime.
package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider
import java.io.File

class LiteRtUnavailable(val config: LiteRtDispatchConfig) : CompiledModelBackend {
    override val name: String = "litert"
    override val isReady: Boolean = false
    override val errorMessage: String = "LiteRT is not in this build"

    override fun createCompiledModel(
        model: ModelContract,
        file: File,
        options: InferenceOptions,
        provider: ExecutionProvider,
        numThreads: Int?,
    ): ModelRunner = throw UnsupportedOperationException(errorMessage)

    override fun createModel(file: File, options: InferenceOptions, provider: ExecutionProvider, numThreads: Int?): ModelRunner =
        throw UnsupportedOperationException(errorMessage)

    override fun introspect(file: File): InferenceOptions? = null
    override fun npuRuntime(): File? = null
    override fun auditNpuCompile(): Boolean? = null
    override fun findNpuCachedFile(file: File): File? = null
    override fun close() = Unit
}
