package unnamed

/**
 * Loads native libraries by name through [load], each once (the loader of NativeRuntimeLibs).
 */
class NativeLibLoader(private val load: (String) -> Unit) {
    private val loaded = LinkedHashSet<String>()

    /**
     * Runs under the instance lock. Names already loaded are filtered out before any loading starts,
     * so a name repeated in the list is attempted twice. A failure is logged and skipped without
     * stopping the rest. Failed names are not recorded, so a later call retries them.
     */
    @Synchronized
    fun loadLibraries(list: List<String>) {
        val libraryNames = list.filter { it !in loaded }
        for (name in libraryNames) {
            runCatching { load(name) }
                .onSuccess {
                    loaded.add(name)
                    LogHolder.logger.debug("native: loaded lib%s.so", name)
                }
                .onFailure { LogHolder.logger.warn(it, "native: cannot load lib%s.so", name) }
        }
    }
}
