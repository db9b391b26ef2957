package unnamed

import ai.onnxruntime.OrtEnvironment

/** The runtimes model runners are built on: ONNX Runtime's environment and the LiteRT backend. */
class InferenceRuntimes(val primary: OrtEnvironment, val liteRt: CompiledModelBackend)
