package unnamed

import java.io.File
import java.io.IOException

/** Directory paths compared by prefix (moved out of the merged UiHelpers2.kt). */
object CanonicalPaths {
        @JvmStatic
        @Throws(IOException::class)
        fun canonicalDirPath(file: File): String {
            val canonicalPath = file.canonicalPath
            return if (!canonicalPath.endsWith("/")) canonicalPath + "/" else canonicalPath
        }
}
