package unnamed

/**
 * Files the chat keeps on the device, read back as Base64 for sending.
 */
interface AppFileStore {
    fun readBase64File(path: String): String

    /** Deletes a file or a whole directory; a relative path is taken under the app's files. */
    fun deleteFile(file: java.io.File): Boolean
}
