package unnamed

/** One built avatar engine; closing it releases what the build loaded. */
interface EngineHandle : AutoCloseable
