package unnamed

/**
 * Files the chat keeps on the device, read back as Base64 for sending.
 */
interface ConfigProvider2 {
    fun readBase64File(path: String): String
}
