package com.rentavo.avatar.ml.runtime.api

/**
 * Where a model runs. The LiteRT entries come first (ordinals 0-2, served by the LiteRT loader),
 * then the ONNX Runtime ones: XNNPACK (3) and the default CPU provider (4).
 */
enum class ExecutionProvider(@JvmField val id: String) {
    LITERT_NPU("litert_npu"),
    LITERT_GPU("litert_gpu"),
    LITERT_CPU("litert_cpu"),
    XNNPACK("xnnpack"),
    CPU("cpu"),
}
