/*
 * Resolves a directory to its canonical path ending in a slash, so prefix checks stop at directory
 * boundaries.
 */
package unnamed

import java.io.File
import java.io.IOException

/** Directory paths compared by prefix. */
object CanonicalPaths {
        @JvmStatic
        @Throws(IOException::class)
        fun canonicalDirPath(file: File): String {
            val canonicalPath = file.canonicalPath
            // The root "/" already ends in a slash and is returned unchanged.
            return if (!canonicalPath.endsWith("/")) canonicalPath + "/" else canonicalPath
        }
}
