package com.rentavo.app

import android.content.Context
import android.util.Base64
import java.io.File
import unnamed.AppFileStore

/**
 * Reads the app's audio files as Base64 for the chat.
 */
class Base64FileStore(val appContext: Context) : AppFileStore {
    override fun readBase64File(path: String): String =
        Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)

    override fun deleteFile(file: File): Boolean =
        (if (file.isAbsolute) file else File(appContext.filesDir, file.path)).deleteRecursively()

    /** Decodes [base64] into [fileName] under the app's files folder, making its folders. */
    fun writeBase64File(base64: String, fileName: String): File {
        val file = File(appContext.filesDir, fileName)
        file.parentFile?.mkdirs()
        file.writeBytes(Base64.decode(base64, Base64.DEFAULT))
        return file
    }

    /** Copies the file at [sourcePath] to [destinationName] under the app's files folder, making its folders. */
    fun copyToFilesDir(sourcePath: String, destinationName: String): File {
        val file = File(appContext.filesDir, destinationName)
        file.parentFile?.mkdirs()
        return File(sourcePath).copyTo(file, overwrite = true)
    }
}
