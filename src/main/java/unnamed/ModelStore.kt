package unnamed

/** Where the files of one model set are read from. */
interface ModelStore {
    /** The file's path on disk, or null when it is not there as a file. */
    fun getFilePath(filename: String): String?

    /** The file's bytes, or null when it can't be read. */
    fun readBytes(filename: String): ByteArray?
}
