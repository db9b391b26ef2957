package com.rentavo.app.logs

import java.io.File
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import unnamed.LogHolder
import unnamed.LoginData

/**
 * Packs and uploads the logs for the given user and returns the upload's URL.
 */
internal interface LogUploadBlock {
    suspend operator fun invoke(creds: LoginData): String
}

/** The upload of the last [maxLogSpan] of [app]'s file logs. */
internal fun LogUploadBlock(app: FireFileLogsUseCaseImpl, maxLogSpan: Duration): LogUploadBlock = AppLog(app, maxLogSpan)

/**
 * Exports the most recent log lines into a zip in the cache dir, uploads it and deletes it again.
 */
@OptIn(ExperimentalTime::class)
private class AppLog(
    private val app: FireFileLogsUseCaseImpl,
    private val maxLogSpan: Duration,
) : LogUploadBlock {
    /**
     * Finds the newest timestamp in the logs, then exports every line from [maxLogSpan] before it
     * onwards.
     */
    override suspend operator fun invoke(loginData: LoginData): String {
        val storageDir = app.lazyStorage.value
        LogHolder.i("Preparing log file for upload...")
        if (!storageDir.exists()) {
            error("Logs dir not found: ${storageDir.absolutePath}")
        }

        val parser = app.preferences
        val timestampRegex = parser.timestampRegex
        // Files are sorted by path, so the reversed pass below starts with the last-named file.
        val files = storageDir.listFiles()?.sortedBy { it }?.filter { it.isFile } ?: emptyList()
        if (files.isEmpty()) {
            error("No recent log content to upload")
        }

        var firstParsedTime: Instant? = null
        // Stops at the first file, from the end, that has a parsed timestamp. Within that file,
        // later lines overwrite earlier ones, so the last parsed stamp wins.
        files.asReversed().asSequence().any { file ->
            file.useLines { lines ->
                lines.forEach { line ->
                    val stamp = timestampRegex.find(line)?.groupValues?.getOrNull(1)?.let(parser::parseInstant)
                    if (stamp != null) firstParsedTime = stamp
                }
            }
            firstParsedTime != null
        }
        val startTime = firstParsedTime ?: error("No recent log content to upload")

        // For example, a start of 12:00 with a span of 30 minutes gives a cutoff of 11:30.
        val cutoff = startTime - maxLogSpan
        val postCutoffFile = File(storageDir, "export_${System.currentTimeMillis()}.log")
        var seenPostCutoffLine = false
        files.forEach { file ->
            file.bufferedReader().useLines { sequence ->
                sequence.forEach { line ->
                    if (!seenPostCutoffLine) {
                        val match = timestampRegex.find(line) ?: return@forEach
                        val timestamp = parser.parseInstant(match.groupValues[1]) ?: return@forEach
                        if (timestamp < cutoff) return@forEach
                        seenPostCutoffLine = true
                    }
                    postCutoffFile.appendText(line + System.lineSeparator())
                }
            }
        }

        // appendText creates the file, so a missing file means no line was copied.
        if (!postCutoffFile.exists() || postCutoffFile.length() == 0L) {
            postCutoffFile.delete()
            error("No recent log content to upload")
        }

        val archiveFile = File(storageDir, "${postCutoffFile.nameWithoutExtension}.zip")
        ZipOutputStream(archiveFile.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(postCutoffFile.name))
            postCutoffFile.inputStream().use { input -> input.copyTo(zip) }
            zip.closeEntry()
        }
        postCutoffFile.delete()

        val logUploadFile = File(app.app.cacheDir, logUploadFileName(app))
        // copyTo replaces a file with this name left in the cache dir by an earlier attempt.
        archiveFile.copyTo(logUploadFile, overwrite = true)
        archiveFile.delete()
        // 1,572,864 bytes logs as 1.5 MB.
        LogHolder.i("Prepared log file for upload: ${archiveFile.absolutePath}, (${logUploadFile.length() / 1024.0 / 1024.0} MB)")

        val uploadedUrl = logUploadFile.inputStream().use { app.uploadFile(logUploadFilePath(loginData, logUploadFile), it) }
        // An exception from delete is only logged; the URL is still returned.
        runCatching { logUploadFile.delete() }.fold(
            onSuccess = { LogHolder.i("Log file deleted after upload") },
            onFailure = { LogHolder.e(it, "Failed to delete log file after upload") }
        )
        return uploadedUrl
    }

    /**
     * Remote path of the upload, grouped by date, device and user.
     */
    private fun logUploadFilePath(app: LoginData, loginData: File): String = "Android/logs/${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())}/" + "device_${app.deviceId}/" + "user_${app.userId}/" + loginData.name

    /**
     * Archive name built from the current UTC hour, the app version, the SDK and the model.
     */
    private fun logUploadFileName(app: FireFileLogsUseCaseImpl): String {
        val currentTime = ZonedDateTime.now(ZoneOffset.UTC)
        // Two-digit hour, 00 to 23, in UTC. The path's date uses the default time zone.
        val hour = DateTimeFormatter.ofPattern("HH").format(currentTime)
        val version = app.sanitizeFileName("2.24.2")
        val sdk = app.sanitizeFileName(app.deviceInfo.osVersion)
        val model = app.sanitizeFileName(app.deviceInfo.deviceModel)
        return "logs_(${hour})_v${version}_sdk${sdk}_$model.zip"
    }
}
