package unnamed

import java.io.File
import java.io.FileFilter

/**
 * Accepts the entries under the avatar clips folder that are not the current version's folder.
 */
class StaleVersionFilter(private val active: File) : FileFilter {
    override fun accept(file: File): Boolean = file != active
}
