package unnamed

import java.io.File

/** Where LiteRT keeps compiled delegates: the directory and the runtime version that keys it. */
class DelegateCache(val dir: File, val runtimeVersion: String)

/** The LiteRT backend's dispatch settings: the NPU plugin directory (null without one) and the delegate cache. */
class LiteRtDispatchConfig(val npuDir: String?, val delegateCache: DelegateCache)
