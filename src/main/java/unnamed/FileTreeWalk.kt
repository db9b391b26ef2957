/*
 * Describes a walk from start, with its direction, callbacks and maxDepth, as a Sequence; each
 * iterator() call hands this configuration to a new FileTreeWalkIterator.
 */
package unnamed

import java.io.File
import java.io.IOException
import kotlin.io.FileWalkDirection

class FileTreeWalk(
    val start: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, IOException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE,
) : Sequence<File> {

    override fun iterator(): Iterator<File> = FileTreeWalkIterator(this)
}
