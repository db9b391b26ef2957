package unnamed

import java.io.File

/** Deletes [file]; a failure is logged, never thrown. */
fun deleteQuietly(file: File) {
    runCatching { check(file.delete()) }.onFailure { Logger.warn(it, "could not delete %s", file.path) }
}
