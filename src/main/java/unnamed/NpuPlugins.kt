package unnamed

/**
 * The LiteRT NPU dispatch plugins the engine factory links into its plugin directory: each
 * plugin library's SoC check and the companion library it needs beside it. The plugins are
 * vendor libraries that ship in the app's native library directory; none ships in this build, and
 * their names and checks are known from no file, so none is listed.
 */
object NpuPlugins {
    /** Whether this device's SoC runs a plugin. */
    fun interface SocSupport {
        fun isSupported(): Boolean
    }

    val compatibilityChecks: Map<String, () -> SocSupport> = emptyMap()
    val companionLibraries: Map<String, String> = emptyMap()
}
