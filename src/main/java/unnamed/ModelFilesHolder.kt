package unnamed

import java.io.File

/** Where the avatar's model packs lie on disk. */
interface ModelFilesHolder {
    /** The pack directories by pack name, or null while they are not all on disk. */
    fun assetDirs(): Map<String, File>?
}
