package unnamed

data class FilePathSource(val path: String) : ByteSource {
    /**
     * Prints as File(path=...) instead of the data-class default FilePathSource(path=...).
     */
    override fun toString(): String = "File(path=$path)"
}
