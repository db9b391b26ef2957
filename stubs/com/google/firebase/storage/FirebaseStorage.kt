// Stands in for Firebase Cloud Storage (com.google.firebase:firebase-storage), which no registry
// here serves. Uploads (putStream) are kept as files on this machine, under the folder that the system
// property "rentavo.storage.dir" names (default: <java.io.tmpdir>/firebase-storage), one file per
// storage path, with the metadata's content type and custom entries beside it in "<name>.metadata".
package com.google.firebase.storage

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.InputStream

class FirebaseStorage private constructor(private val root: File) {

    /** The bucket's root. */
    val reference: StorageReference get() = StorageReference(root, "")

    companion object {
        const val DIR_PROPERTY = "rentavo.storage.dir"

        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage(
            File(System.getProperty(DIR_PROPERTY) ?: File(System.getProperty("java.io.tmpdir"), "firebase-storage").path)
        )
    }
}

class StorageReference internal constructor(private val root: File, val path: String) {

    /** A reference below this one; leading, trailing and doubled slashes are dropped, as Firebase does. */
    fun child(pathString: String): StorageReference =
        StorageReference(root, (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** Writes the stream's bytes to this path; the task fails if the path is the root or the write fails. */
    fun putStream(stream: InputStream, metadata: StorageMetadata): Task<UploadTask.TaskSnapshot> =
        runCatching {
            require(path.isNotEmpty()) { "Cannot upload to the storage root" }
            val target = File(root, path)
            target.parentFile?.mkdirs()
            val bytes = target.outputStream().use { stream.copyTo(it) }
            File(target.path + ".metadata").writeText(
                (listOfNotNull(metadata.contentType?.let { "contentType=$it" }) +
                    metadata.customMetadata.map { (k, v) -> "$k=$v" }).joinToString("\n")
            )
            UploadTask.TaskSnapshot(bytes)
        }.fold({ Tasks.forResult(it) }, { Tasks.forException(it as? Exception ?: RuntimeException(it)) })
}

/** Holds the snapshot type of a finished upload; putStream finishes at once, on the caller's thread. */
class UploadTask private constructor() {
    class TaskSnapshot internal constructor(val bytesTransferred: Long)
}

class StorageMetadata private constructor(val contentType: String?, val customMetadata: Map<String, String>) {
    class Builder {
        private var contentType: String? = null
        private val custom = LinkedHashMap<String, String>()

        fun setContentType(contentType: String?): Builder = apply { this.contentType = contentType }
        fun setCustomMetadata(key: String, value: String?): Builder = apply { if (value == null) custom.remove(key) else custom[key] = value }
        fun build() = StorageMetadata(contentType, LinkedHashMap(custom))
    }
}
