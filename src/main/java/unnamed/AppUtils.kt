/*
 * Gathers many unrelated single-method implementations on one class, so the shared instances in
 * the companion can serve as callbacks, formatters, parsers and converters. The instance methods
 * hold no state and don't call one another; each works only on its arguments. The companion adds
 * static helpers: it prepares a report directory, sends up to five sorted crash reports, picks
 * localized challenge text through a chain of language fallbacks, and decodes a JSON string list
 * without throwing.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.Insets
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.FacebookException
import com.facebook.Profile
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.rentavo.domain.usecase.lesson.RolePlay
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.logging.Level
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

class AppUtils : InstanceFactory, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, Continuation<Bundle, CloudMessage?>, ValueFormatter,
    ProfileRequestCallback, InsetsSide, OffsetProjection, FloatTransform, StringMapper, JsonValueParser,
    CueParserFactory, ByteArrayWriter, CorruptionRecovery {

    constructor()

    // Reads the session's certificates; a missing peer certificate is only logged.
    constructor(session: SSLSession) {
        session.cipherSuite
        val localCertificates = session.localCertificates
        if (localCertificates != null) {
            val localCertificate = localCertificates[0]
        }
        // Reading peerCertificates throws SSLPeerUnverifiedException when the peer's identity
        // wasn't verified, and the catch keeps that from failing the constructor.
        try {
            val peerCertificates = session.peerCertificates
            if (peerCertificates != null) {
                val peerCertificate = peerCertificates[0]
            }
        } catch (e: SSLPeerUnverifiedException) {
            Loggers.logger.log(Level.FINE, "Peer cert not available for peerHost=" + session.peerHost, e)
        }
    }

    override fun create(): Any = DefaultInstance()

    /**
     * A value that isn't a String throws ClassCastException here.
     */
    override fun format(value: Any): String = value as String

    override fun onSuccess(userInfo: JSONObject?) {
        // id is null only when userInfo is null, because optString returns an empty string for a
        // missing key.
        val id = userInfo?.optString("id")
        if (id == null || userInfo == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }
        val link = userInfo.optString("link")
        // The explicit null fallback leaves picture null when the key is absent, so the picture
        // Uri stays null too.
        val picture = userInfo.optString("profile_picture", null)
        val profile = Profile(
            id,
            userInfo.optString("first_name"),
            userInfo.optString("middle_name"),
            userInfo.optString("last_name"),
            userInfo.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        ProfileStore.getInstance().setCurrentProfile(profile, true)
    }

    /**
     * Reads the right side only; setInset below writes the same side.
     */
    override fun getInset(insets: Insets): Int = InsetsHelper.right(insets)

    override fun onFailure(error: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $error")
    }

    override fun replacementBehavior(format: androidx.media3.common.b): Int = 1

    /**
     * Negates the first value and ignores the second.
     */
    override fun transform(value: Float, other: Float): Float = -value

    override fun map(value: String): Any = value

    override fun parse(reader: com.airbnb.lottie.parser.moshi.a, scale: Float): Any {
        val isArray = reader.O() == JsonReader.Token.BEGIN_ARRAY
        if (isArray) {
            reader.a()
        }
        var red = reader.q()
        var green = reader.q()
        var blue = reader.q()
        // A fourth number is taken as alpha; otherwise alpha is 1.0, which the scaling below turns
        // into 255 when the color is given in 0..1.
        var alpha = if (reader.O() == JsonReader.Token.NUMBER) reader.q() else 1.0
        if (isArray) {
            reader.f()
        }
        // Components given in 0..1 are scaled to 0..255
        if (red <= 1.0 && green <= 1.0 && blue <= 1.0) {
            red *= 255.0
            green *= 255.0
            blue *= 255.0
            if (alpha <= 1.0) {
                alpha *= 255.0
            }
        }
        // toInt truncates, so [1, 0.5, 0] gives alpha 255, red 255, green 127 (from 127.5) and
        // blue 0.
        return Color.argb(alpha.toInt(), red.toInt(), green.toInt(), blue.toInt())
    }

    // Keeps the x half of the packed offset and sets y to zero.
    override fun project(packed: Long): Long =
        (Float.fromBits((packed shr 32).toInt()).toRawBits().toLong() shl 32) or
            (0.0f.toRawBits().toLong() and 0xffffffffL)

    /**
     * Replaces only the right inset and copies left, top and bottom from the input.
     */
    override fun setInset(insets: Insets, value: Int): Insets =
        InsetsHelper.of(InsetsHelper.left(insets), InsetsHelper.top(insets), value, InsetsHelper.bottom(insets))

    /**
     * Adds delta to the x of the packed offset and drops y, as project above does.
     */
    override fun shift(packed: Long, delta: Float): Long = OffsetBuilder.pack(OffsetReader.getX(packed) + delta, 0.0f)

    override fun createParser(format: androidx.media3.common.b): CueParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    /**
     * task.result throws if the task failed; a Bundle without notification_data gives null.
     */
    override fun then(task: Task<Bundle>): CloudMessage? {
        val intent = task.result.getParcelable<Intent>("notification_data")
        if (intent != null) {
            return CloudMessage(intent)
        }
        return null
    }

    /**
     * Passes value, offset and length to sink and returns the offset just past the written range,
     * so offset 4 with length 10 returns 14.
     */
    override fun writeBytes(sink: ByteSink, length: Int, value: Any, offset: Int): Int {
        sink.put(value as ByteArray, offset, length)
        return offset + length
    }

    /**
     * Rejects every format, which matches createParser throwing on any call.
     */
    override fun supportsFormat(format: androidx.media3.common.b): Boolean = false

    /**
     * Rethrows, so corruption is never recovered here.
     */
    override fun recover(exception: CorruptionException): Any = throw exception

    companion object {
        /**
         * These are four separate instances, but the class has no fields, so they all behave
         * alike.
         */
        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val ARGUMENT_CHECKS = ArgumentChecks(3.toByte())

        @JvmField
        val SINGLETON = AppUtils()

        /**
         * Ensures the directory that will hold the given file exists; a file with no parent does
         * nothing.
         */
        fun ensureParentDirectory(parent: File) {
            val parentFile = parent.parentFile

            if (parentFile != null) {
                // A plain file named firebaseSessions blocks the directory and is removed first
                if (parentFile.exists() && parentFile.isDirectory.not() && parentFile.name == "firebaseSessions") {
                    val isDeleted = parentFile.delete()

                    if (isDeleted.not()) {
                        // error throws IllegalStateException, so the method stops when the
                        // blocking file can't be removed.
                        error("Failed to delete conflicting file: $parentFile")
                    }
                }

                if (parentFile.isDirectory.not()) {
                    try {
                        // createDirectories also creates any missing ancestors; any failure is
                        // rethrown as an IOException that names the directory.
                        Files.createDirectories(parentFile.toPath())
                    } catch (error: Exception) {
                        throw IOException("Failed to create directory: $parentFile", error)
                    }
                }
            }
        }

        private const val EVENTS_COLLECTION = "crash_reports"
        private const val MAX_EVENTS_TO_SEND = 5

        /**
         * Loads the report files, keeps the valid ones, sorts them and sends the first few under
         * crash_reports; the callback gets the full sorted list, not only the reports that were
         * sent.
         */
        fun sendCrashReports() {
            if (ReportingGate.isDisabled()) return
            val crashReportsDir = ComposeUtils2.reportsDirectory()

            // A null directory, or a listFiles call that returns null, gives an empty array and so
            // an empty send.
            val files = crashReportsDir?.listFiles(ReportFileFilter(5.toByte())) ?: emptyArray()
            val eventDirectories = files
                .map { ReportLoader.load(it) }
                .filter { it.isValid() }
            val sortedEvents = eventDirectories
                .sortedWith(ReportComparator(6.toByte()))
            val eventsToSend = JSONArray().apply {
                // With 8 valid reports, min(8, 5) sends 5; with 3 reports, all 3 are sent.
                for (i in 0 until min(sortedEvents.size, MAX_EVENTS_TO_SEND)) {
                    put(sortedEvents[i])
                }
            }

            ComposeUtils2.sendReports(EVENTS_COLLECTION, eventsToSend, ReportsSentCallback(sortedEvents, 1.toByte()))
        }

        fun LessonChallenge.localize(genderType: RolePlay.GenderType, languageCode: String, appName: String?): String? {
            // Ordinal 0 picks the male variants and 1 the female ones; any other ordinal is
            // reported and yields null.
            val map = when (genderType.ordinal) {
                0 -> maleVariants
                1 -> femaleVariants
                else -> {
                    ErrorReporter.reportUnexpectedBranch()
                    return null
                }
            }

            val underscoredCode = languageCode.replace('-', '_')
            val baseLanguage = languageCode.substringBefore('-').substringBefore('_')
            // Lookup order: exact code, underscored code, Chinese fallback, base language, English
            val supportedLanguages = buildList {
                add(languageCode)
                if (underscoredCode != languageCode) {
                    add(underscoredCode)
                }
                if (languageCode == "zh") {
                    add("zh_Hans")
                }
                if (baseLanguage != languageCode && baseLanguage != underscoredCode) {
                    add(baseLanguage)
                }
                add("en")
            }

            // The first code with a non-null entry in the map wins; if none has one, native is
            // used.
            val text = supportedLanguages.firstNotNullOfOrNull(map::get) ?: native
            // A null or blank appName falls back to the default name.
            val name = appName?.takeUnless { it.isBlank() } ?: "Nova"
            // Every "{name}" in the text is replaced, not just the first.
            return text.replace("{name}", name)
        }

        /**
         * runCatching turns any exception from decoding or the cast into null, and null input also
         * yields null.
         */
        fun String?.parseList(): List<String>? = runCatching {
            if (this != null) {
                JsonProvider.json().decodeFromString(CollectionSerializer(StringSerializer, 0.toByte()), this) as List<String>
            } else {
                null
            }
        }.getOrNull()
    }
}
