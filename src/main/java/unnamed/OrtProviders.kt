package unnamed

import com.rentavo.avatar.ml.runtime.api.ExecutionProvider

/** The execution providers ONNX Runtime serves (the others are LiteRT's). */
object OrtProviders {
    val all: Set<ExecutionProvider> = setOf(ExecutionProvider.XNNPACK, ExecutionProvider.CPU)
}
