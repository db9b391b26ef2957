/*
 * When the file-logger toggle is on, this uploads recent file logs for the signed-in user and
 * returns a Firebase console link to the folder holding them; when the toggle is off, it succeeds
 * with an empty string. invoke reads the toggle and its window length, and uploadLogsAndGetUrl
 * runs a LogUploadBlock through the UserRequestRunner. uploadFile streams a file to Firebase
 * Storage with zip metadata, then builds the link. A failed Result from the upload path is logged
 * through LogHolder and still returned to the caller.
 */
package com.rentavo.app.logs

import android.os.Build
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import android.content.Context
import com.rentavo.data.gateway.authentication.UserRequestRunner
import java.io.File
import java.io.FileInputStream
import kotlin.time.Duration
import kotlinx.coroutines.tasks.await
import unnamed.DeviceInfo
import com.rentavo.domain.feature_toggles.IFileLoggerFeature
import unnamed.LogHolder
import unnamed.LogPatterns

/**
 * The app Context supplies filesDir for lazyStorage, whose File is created only on first access.
 */
class FireFileLogsUseCaseImpl(
    val app: Context,
    private val authGateway: UserRequestRunner,
    val deviceInfo: DeviceInfo,
    val preferences: LogPatterns,
    private val featureToggles: IFileLoggerFeature,
) {

    // The folder LogInitializer writes the file logs to.
    val lazyStorage: Lazy<File> = lazy { File(app.filesDir, "Android/logs") }

    /**
     * A disabled toggle gives success with an empty string rather than a failure.
     */
    suspend operator fun invoke(): Result<String> =
        if (featureToggles.isEnabled())
            uploadLogsAndGetUrl(featureToggles.logsWindowDuration())
                .onFailure { LogHolder.e(it, "Failed firing file logs") }
        else Result.success("")

    /**
     * await suspends until the storage task ends and rethrows its failure, so on error no link is
     * logged or returned.
     */
    suspend fun uploadFile(path: String, fileInputStream: FileInputStream): String {
        LogHolder.f("Uploading log file to Firebase Storage at: $path")
        FirebaseStorage.getInstance().reference
            .child(path)
            .putStream(
                fileInputStream,
                StorageMetadata.Builder()
                    .apply {
                        setContentType("application/zip")
                        // Custom metadata tags the upload with fixed build values and the device's
                        // make, model and API level.
                        setCustomMetadata("appVersion", "2.24.2")
                        setCustomMetadata("buildCode", "240")
                        setCustomMetadata("device", "${Build.MANUFACTURER} ${Build.MODEL}")
                        setCustomMetadata("sdk", Build.VERSION.SDK_INT.toString())
                    }
                    .build()
            )
            .await()

        // The console encodes folder separators as "~2F"
        val relativeFilePath =
            path
                .substringBeforeLast('/')
                .trimStart('/')
                .split('/')
                .joinToString(separator = "~2F")

        // The link points at the folder, not the file: LogUploadBlock's path gives
        // Android~2Flogs~2F2026-12-16~2Fdevice_d1~2Fuser_u1 for Android/logs/2026-12-16/device_d1/user_u1/a.zip.
        val consoleUrl =
            "https://console.firebase.google.com/u/0/project/YOUR_FIREBASE_PROJECT/storage/YOUR_STORAGE_BUCKET/files/~2F" +
                relativeFilePath
        LogHolder.f("Logs uploaded. Quick access in Console: $consoleUrl")
        return consoleUrl
    }

    /**
     * Packs the lines of the last [maxLogSpan] of the file logs and uploads them for the signed-in
     * user (LogUploadBlock).
     */
    suspend fun uploadLogsAndGetUrl(maxLogSpan: Duration): Result<String> =
        authGateway.execute(errorMapper = { _, _ -> }) { LogUploadBlock(this, maxLogSpan)(it) }

    // Keeps only storage-safe characters, limited to 40 characters
    fun sanitizeFileName(str: String) =
        str
            .lowercase()
            .replace("[^a-z0-9._-]".toRegex(), "_")
            .take(40)
}
