package unnamed

data class FilePath2(val path: String) : ByteSource {
    /**
     * Prints as File(path=...) instead of the data-class default FilePath2(path=...).
     */
    override fun toString(): String = "File(path=$path)"
}
