package unnamed

import java.io.File

/** Where optimized ONNX graphs are cached, and the runtime fingerprint their names carry. */
class GraphCacheLocation(
    @JvmField val directory: File,
    @JvmField val fingerprint: String,
)
