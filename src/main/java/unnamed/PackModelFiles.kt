package unnamed

import java.io.File

/**
 * The files of a model set spread over installed pack directories: a file is read from the first
 * directory that holds it with content (an empty file counts as missing, as in
 * [ModelBundle.existsInAnyDir]).
 */
class PackModelFiles(private val dirs: List<File>) : ModelStore {
    private fun find(filename: String): File? =
        dirs.map { File(it, filename) }.firstOrNull { it.isFile && it.length() > 0L }

    override fun getFilePath(filename: String): String? = find(filename)?.absolutePath

    override fun readBytes(filename: String): ByteArray? {
        val file = find(filename)
        if (file == null) {
            AppLog.warn("model file not found: %s in %s", filename, dirs)
            return null
        }
        return runCatching { file.readBytes() }
            .onFailure { AppLog.error(it, "failed to read model file %s", file) }
            .getOrNull()
    }
}
