/*
 * Collects ONNX tensors by key in insertion order, so one close() call releases every stored
 * tensor.
 */
package com.renronor.vad.silero.utils

import ai.onnxruntime.OnnxTensorLike
import java.io.Closeable

class TensorMap<K, V : OnnxTensorLike> : LinkedHashMap<K, V>(), Closeable {
    override fun close() = values.forEach(OnnxTensorLike::close)

    infix fun K.to(tensor: V): V {
        put(this, tensor)
        return tensor
    }
}
