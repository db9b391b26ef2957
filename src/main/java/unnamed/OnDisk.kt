/*
 * Model source given as a list of directories on disk.
 */
package unnamed

import java.io.File

public data class OnDisk(val dirs: List<File>) : ModelSource
