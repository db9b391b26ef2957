package com.rentavo.app.logs

import android.os.Build
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.rentavo.app.App
import com.rentavo.data.gateway.authentication.UserRequestRunner
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.tasks.await
import unnamed.DeviceInfo
import com.rentavo.domain.feature_toggles.FeatureToggles2
import unnamed.LogPatterns
import unnamed.an9

class FireFileLogsUseCaseImpl(
    private val app: App,
    private val authGateway: UserRequestRunner,
    private val deviceInfo: DeviceInfo,
    private val preferences: LogPatterns,
    private val featureToggles: FeatureToggles2,
) {

    private val logsDir by lazy { File(app.filesDir, "logs") }

    /**
     * When file logs are disabled this still succeeds, with an empty string instead of a URL.
     */
    suspend operator fun invoke(): Result<String> =
        if (featureToggles.isFileLogsEnabled())
            /**
             * Failures are only logged here; the failed Result still reaches the caller.
             */
            uploadLogsAndGetUrl(featureToggles.fileLogsTimestamp().value)
                .onFailure { an9.a.e(it, "Failed firing file logs") }
        else Result.success("")

    suspend fun uploadFile(path: String, fileInputStream: FileInputStream): String {
        an9.a.f("Uploading log file to Firebase Storage at: $path")
        FirebaseStorage.getInstance().reference
            .child(path)
            .putStream(
                fileInputStream,
                StorageMetadata.Builder()
                    .apply {
                        setContentType("application/zip")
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

        // The link points at the folder, not the file: the example path becomes
        // files~2FPixel~2Fa_b.com~2Fs1~2F100.
        val consoleUrl =
            "https://console.firebase.google.com/u/0/project/YOUR_FIREBASE_PROJECT/storage/YOUR_STORAGE_BUCKET/files/~2F" +
                relativeFilePath
        an9.a.f("Logs uploaded. Quick access in Console: $consoleUrl")
        return consoleUrl
    }

    suspend fun uploadLogsAndGetUrl(timestampUtc: Long): Result<String> =
        authGateway.execute(responseString = { timestampUtc.toString() }) {
            // The zip must already exist as logs/<timestamp>.zip; use closes the stream once the
            // awaited upload returns or throws.
            File(logsDir, "$timestampUtc.zip").inputStream().use {
                uploadFile(
                    "files/${
                        arrayOf(
                            deviceInfo.model,
                            sanitizeFileName(authGateway.user.value?.email.orEmpty()),
                            preferences.sessionId,
                            timestampUtc.toString(),
                            "$timestampUtc.zip"
                        ).joinToString("/")
                    }", it
                )
            }
        }

    private companion object {

        // Keeps only storage-safe characters, limited to 40 characters
        fun sanitizeFileName(str: String) =
            str
                .lowercase()
                .replace("[^a-z0-9._-]".toRegex(), "_")
                .take(40)
    }
}
