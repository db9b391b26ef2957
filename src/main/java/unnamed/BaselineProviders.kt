package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider

/** The ONNX Runtime providers every engine plan holds (XNNPACK when the runtime has it, and CPU). */
internal object BaselineProviders {
    val providers: Set<ExecutionProvider> = setOf(ExecutionProvider.XNNPACK, ExecutionProvider.CPU)
}
