/*
 * Accepts files whose names begin with the configured prefix, except one excluded file.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class PrefixFileFilter(config: FilterConfig, excludedFile: File) : FileFilter {
    val config: FilterConfig
    val excludedFile: File

    init {
        this.config = config
        this.excludedFile = excludedFile
    }

    override fun accept(file: File): Boolean {
        val fileName = file.getName()
        // The match is case-sensitive; the exclusion uses File.equals, which compares abstract
        // paths.
        return fileName.startsWith(this.config.prefix as String, false) && file != this.excludedFile
    }
}
