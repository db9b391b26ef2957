/*
 * Gathers unrelated helpers in one class that implements several interfaces, so each companion
 * instance can be passed wherever any of them is expected, and many overrides are short fixed
 * answers. createDecoder picks a decoder from the string in format.p, and isMetadataMimeType
 * accepts the same five strings. toPaddedByteArray runs text through normalizeWhitespace before
 * packing its UTF-8 bytes. Both of these, like getMlModelDir, return null at once when
 * CrashGuard.disabledTargets holds the target, and they hand any Throwable to CrashGuard.report.
 * The companion adds okio ByteString builders, ChatRealTimeFeedbackDbo encode and decode that turn
 * any failure into null, and lookups over NewUserLevel entries.
 */
package unnamed

import android.graphics.Insets
import android.text.TextUtils
import com.rentavo.domain.entities.DismissersDiscountType
import com.rentavo.presentation.ui.screens.onboarding.level.NewUserLevel
import com.revenuecat.purchases.models.Price
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.RoundingMode
import java.nio.charset.Charset
import java.text.NumberFormat
import java.util.Currency
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executor
import okio.ByteString

class MediaHelpers : AudioState, MetricsEventListener, ThresholdOffsetInsetsAnimationLambdas, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, ReferenceAdapter, ImageExportHelper, ResultHandler, StreamCodec {

    /**
     * Returns true only when format.p equals one of five listed strings, the same set
     * createDecoder handles; a null value gives false.
     */
    fun isMetadataMimeType(format: androidx.media3.common.b): Boolean {
        val str: String? = format.p
        if ("application/id3" != str) {
            return if ("application/x-emsg" == str || "application/x-scte35" == str || "application/x-icy" == str || "application/vnd.dvb.ait" == str) {
                true
            } else {
                false
            }
        }
        return true
    }

    /**
     * Returns 128 ints: slot k holds byte k of the normalized text's UTF-8 encoding as 0 to 255,
     * or 0 past its end. For "a  b" the text becomes "a b" and the array starts 97, 32, 98, then
     * zeros. Text over 128 bytes is cut at byte 128, even in the middle of a character.
     */
    fun toPaddedByteArray(s: String): IntArray? {
        // Skips all work and returns null when this instance is listed in
        // CrashGuard.disabledTargets.
        if (CrashGuard.disabledTargets.contains(this)) {
            return null
        }
        try {
            val iss = IntArray(128)
            val s3 = normalizeWhitespace(s)
            val charset = Charset.forName("UTF-8")
            // If normalizeWhitespace returned null, the !! throws here, and the catch below
            // reports it and returns null.
            val bytes = s3!!.toByteArray(charset)
            var i2 = 0
            while (i2 < 128) {
                if (i2 < bytes.size) {
                    // The mask turns a negative byte such as -1 into 255.
                    iss[i2] = bytes[i2].toInt() and 0xFF
                } else {
                    iss[i2] = 0
                }
                i2 += 1
            }
            return iss
        } catch (exception: Throwable) {
            CrashGuard.report(this, exception)
            return null
        }
    }

    /**
     * Copies frames into result, keeping a repeated run only while its repeat counter is under 10,
     * and returns the original array when nothing was dropped. Trace for 15 copies of frame X:
     * each frame from index 1 matches the one before it as a one-frame run, and the counter climbs
     * from 1 to 10 while indices 1 to 9 are copied. The rest are skipped, so a 10-element array
     * comes back. For A, B, A, B, C nothing is dropped, so elements itself is returned.
     */
    override fun collapseRepeatedFrames(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val hashMap = HashMap<StackTraceElement?, Int?>()
        val result = arrayOfNulls<StackTraceElement>(elements.size)
        var loopingCount = 0
        // Counts copies of the current repeated run. Only a frame that starts no repeat resets it
        // to 1, so back-to-back repeats share one counter.
        var lastBaseIndex = 1
        var i = 0
        while (i < elements.size) {
            val element: StackTraceElement? = elements[i]
            val elementIndex = i
            // Last index at which this same frame started a step, or null on its first sighting;
            // the gap to i is the length of the candidate repeated run.
            val beginIndex: Int? = hashMap.get(element)
            var hasLooped = false
            if (beginIndex != null) {
                val size: Int = i - beginIndex
                // A candidate run that would reach past the array end is treated as no repeat.
                if (i + size <= elements.size) {
                    var isIdenticalSequence = true
                    var j = 0
                    while (j < size) {
                        if (elements[beginIndex + j] != elements[i + j]) {
                            isIdenticalSequence = false
                            break
                        }
                        j++
                    }
                    if (isIdenticalSequence) {
                        var repeat = i - beginIndex
                        // A repeated sequence is copied only while it has been seen fewer than 10 times
                        if (lastBaseIndex < 10) {
                            System.arraycopy(elements, i, result, loopingCount, repeat)
                            loopingCount += repeat
                            lastBaseIndex++
                        }
                        // Moves i to the run's last frame whether or not the run was copied; the
                        // i++ below then lands on the frame after it.
                        i += (repeat - 1)
                        hasLooped = true
                    }
                }
            }
            if (!hasLooped) {
                result[loopingCount] = elements[i]
                loopingCount++
                lastBaseIndex = 1
            }
            // Stores elementIndex, the index before any skip, so the next sighting measures its
            // run from where this step began.
            hashMap[element] = elementIndex
            i++
        }
        val copy = arrayOfNulls<StackTraceElement>(loopingCount)
        System.arraycopy(result, 0, copy, 0, loopingCount)
        // The caller gets the input array itself, not a copy, when no frame was dropped.
        return if (loopingCount < elements.size) copy else elements
    }

    /**
     * Maps each of the five accepted strings to a new decoder; the emsg and dvb.ait strings both
     * build AitEmsgDecoder, with arguments 1 and 0.
     */
    fun createDecoder(format: androidx.media3.common.b): Resolver? {
        val p: String? = format.p
        if (p != null) {
            when (p) {
                "application/id3" ->
                    return Id3TagDecoder(null)
                "application/x-emsg" ->
                    return AitEmsgDecoder(1)
                "application/x-scte35" ->
                    return SpliceTagDecoder()
                "application/x-icy" ->
                    return IcyStreamDecoder()
                "application/vnd.dvb.ait" ->
                    return AitEmsgDecoder(0)
            }
        }
        // A null format.p or any other string reaches here and is passed to ErrorChecks.fail with
        // the value in the message; null is returned after that call.
        ErrorChecks.fail(StringHelpers.concat("Attempted to create decoder for unsupported MIME type: ", p))
        return null
    }

    /**
     * Returns null when disabled or on any Throwable, like toPaddedByteArray. For " a \t b\n" the
     * result is "a b".
     */
    fun normalizeWhitespace(s: String): String? {
        if (CrashGuard.disabledTargets.contains(this)) {
            return null
        }
        try {
            // Trims spaces and control characters, then collapses inner whitespace runs to one space
            val obj: String = s.trim { it <= ' ' }
            // Because trimming runs first, the split never yields a leading or trailing empty
            // piece; an all-whitespace input trims to empty and joins back to an empty string.
            val join: String =
                TextUtils.join(
                    " ",
                    Regex("\\s+").split(obj, 0).toTypedArray()
                )
            return join
        } catch (exception2: Throwable) {
            CrashGuard.report(this, exception2)
            return null
        }
    }

    override fun getContentLength(s: MediaInput): Long {
        return -1L
    }

    /**
     * Returns 6 only for an argument of 7, and 3 for every other value.
     */
    fun getSampleCount(i: Int): Int {
        if (i == 7) {
            return 6
        }
        return 3
    }

    override fun getName(): String {
        return "identity"
    }

    override fun createTimestampAdjuster(): SeekTable {
        return UnseekableSeekTable(-9223372036854775807L)
    }

    /**
     * Sets the x component of the packed pair to 0 and shifts y by f1. If
     * VelocityUnpacking.getY(l) gives 2.0 and f1 is 0.5, the packed result holds 0.0 and 2.5.
     */
    override fun offsetValue(l: Long, f1: Float): Long {
        return VelocityPacking.pack(0.0f, VelocityUnpacking.getY(l) + f1)
    }

    override fun mapIndex(i: Int): Int {
        return i
    }

    override fun getInputStream(input: CodecInputStream): InputStream {
        return input
    }

    override fun getOutputStream(output: CodecOutputStream): OutputStream {
        return output
    }

    /**
     * Ignores f1 and returns f2 with its sign flipped, so 3.0 gives -3.0.
     */
    override fun negate(f1: Float, f2: Float): Float {
        return -f2
    }

    /**
     * Fetches the binding registered under the BackgroundQualifier and Executor key and casts it
     * to Executor, a cast that throws if the binding is null or another type. It then wraps the
     * result with ViewUtils2.asDispatcher.
     */
    override fun resolve(container: ComponentProvider): Any {
        return ViewUtils2.asDispatcher(container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
    }

    override fun setValue(l: Long) {
    }

    /**
     * Reads the bottom edge of insets, the same edge withInsets replaces.
     */
    override fun getInsetsWidth(insets: Insets): Int {
        return AndroidApiHelper.getBottom(insets)
    }

    /**
     * Keeps left, top and right and puts i in the bottom edge: insets 1, 2, 3, 4 with i = 10
     * become 1, 2, 3, 10.
     */
    override fun withInsets(insets: Insets, i: Int): Insets {
        return AndroidApiHelper.insetsOf(
            AndroidApiHelper.getLeft(insets),
            AndroidApiHelper.getTop(insets),
            AndroidApiHelper.getRight(insets),
            i
        )
    }

    /**
     * Only provider is used; the result is whatever provide() returns, regardless of the other
     * arguments.
     */
    override fun handleResult(provider: IntProvider, i: Int, o: Any?, i2: Int): Int {
        return provider.provide()
    }

    override fun toFloatBits(l: Long): Long {
        // Keeps the low 32-bit float and sets the high one to 0
        val old: Float = java.lang.Float.intBitsToFloat((l and 4294967295L).toInt())
        // The raw bits of 0.0f are all zero, so shifting them left 32 leaves the high half zero.
        val p3: Long = (java.lang.Float.floatToRawIntBits(0.0f).toLong()) shl 32
        val floatToRawIntBits: Int = java.lang.Float.floatToRawIntBits(old)
        // Example: a long with 1.0f bits in the high half and 2.0f bits in the low half comes back
        // with a zero high half and the same 2.0f bits low.
        val result: Long = p3 or (floatToRawIntBits.toLong() and 4294967295L)
        return result
    }

    companion object {
        @JvmField
        val INSTANCE = MediaHelpers()
        @JvmField
        val INSTANCE_B = MediaHelpers()
        @JvmField
        val INSTANCE_C = MediaHelpers()
        @JvmField
        val INSTANCE_D = MediaHelpers()
        @JvmField
        val INSTANCE_E = MediaHelpers()
        @JvmField
        val INSTANCE_F = MediaHelpers()
        @JvmField
        val sharedState = SharedState()

        /**
         * Wraps a fresh copy of all of bs, so later writes to bs do not reach the returned
         * ByteString.
         */
        @JvmStatic
        fun fromByteArray(bs: ByteArray): ByteString {
            val length = bs.size
            RangeChecks.checkOffsetAndCount(bs.size.toLong(), 0L, length.toLong())
            return ByteString(bs.copyOfRange(0, length))
        }

        /**
         * Encodes with the serializer from ChatRealTimeFeedbackDbo. A null feedback and any
         * Throwable thrown while encoding both give null, so callers cannot tell a failure from
         * absent input.
         */
        @JvmStatic
        fun serialize(feedback: ChatRealTimeFeedbackDbo?): String? {
            return try {
                if (feedback != null) ComposeUiHelper.createStateHolder().encode(
                    ChatRealTimeFeedbackDbo.serializer(),
                    feedback
                ) else null
            } catch (th: Throwable) {
                null
            }
        }

        /**
         * Reads two characters per byte: the first character's hexDigitValue shifted left 4, plus
         * the second's, so digit values 1 and 2 make byte 18. An empty string gives an empty
         * ByteString. An odd length goes to Preconditions2.fail, and null is returned after it.
         */
        @JvmStatic
        fun hexToByteString(s: String): ByteString? {
            if (s.length % 2 == 0) {
                val byteArray = ByteArray(s.length / 2)
                var i = 0
                while (i < byteArray.size) {
                    val i2 = i * 2
                    // toByte keeps the low 8 bits, so a sum of 255 is stored as -1.
                    byteArray[i] = (((BuiltInSerializers.hexDigitValue(s[i2]) shl 4) + BuiltInSerializers.hexDigitValue(
                        s[i2 + 1]
                    )).toByte())
                    i += 1
                }
                return ByteString(byteArray)
            }
            Preconditions2.fail("Unexpected hex string: $s")
            return null
        }

        /**
         * Stores text in byteString.utf8 next to its UTF-8 bytes.
         */
        @JvmStatic
        fun utf8ToByteString(text: String): ByteString {
            val byteString = ByteString(text.toByteArray(Charsets.UTF_8))
            byteString.utf8 = text
            return byteString
        }

        /**
         * A null configuration falls back to UserConfiguration.Default. A label comes back only
         * when the discount type is TIMER, duration is non-null and its whole seconds exceed 0;
         * otherwise the result is null.
         */
        @JvmStatic
        fun getTimerLabel(duration: TimerDuration?, configuration: UserConfiguration?): String? {
            var userConfiguration: UserConfiguration? = configuration
            if (userConfiguration == null) {
                userConfiguration = UserConfiguration.Default
            }
            if (userConfiguration.dismissersDiscount.type == DismissersDiscountType.TIMER && duration != null) {
                val seconds = TimerDuration.wholeSeconds(duration.rawValue)
                if (seconds > 0L) {
                    return ViewUtils2.formatMinutesSeconds(seconds)
                }
            }
            return null
        }

        /**
         * Walks entries in declaration order and returns the first whose id equals integer, or
         * null when none does.
         */
        @JvmStatic
        fun findLevelById(integer: Int?): NewUserLevel? {
            val obj = NewUserLevel.entries.iterator()
            while (obj.hasNext()) {
                val obj2 = obj.next()
                val id = obj2.id
                // The id is compared without a cast, so a null id does not throw.
                if (id == integer) {
                    return obj2
                }
            }
            return null
        }

        /**
         * Compares each levelName with str trimmed, ignoring case, so " abc " matches a level
         * named "ABC". The first match in entry order wins, and null comes back when none match.
         */
        @JvmStatic
        fun findLevelByName(str: String?): NewUserLevel? {
            val obj = NewUserLevel.entries.iterator()
            while (obj.hasNext()) {
                val obj2 = obj.next()
                if (obj2.levelName.equals(str?.trim()?.toString(), true)) {
                    return obj2
                }
            }
            return null
        }

        /**
         * Works like serialize in reverse: null input, malformed text or any other Throwable while
         * decoding gives null.
         */
        @JvmStatic
        fun deserialize(str: String?): ChatRealTimeFeedbackDbo? {
            return try {
                if (str != null) ComposeUiHelper.createStateHolder()
                    .decode(ChatRealTimeFeedbackDbo.serializer(), str) as ChatRealTimeFeedbackDbo? else null
            } catch (th: Throwable) {
                null
            }
        }

        /**
         * Uses the class itself as the CrashGuard target, since a companion function has no
         * instance. Returns a fixed subdirectory of the app files directory, creating it and any
         * missing parents when absent. The result is null when creation fails or when a Throwable
         * is caught and reported.
         */
        @JvmStatic
        fun getMlModelDir(): File? {
            if (CrashGuard.disabledTargets.contains(MediaHelpers::class.java)) {
                return null
            }
            try {
                val file = File(SdkContext.getApplicationContext().filesDir, "facebook_ml/")
                if (file.exists() || file.mkdirs()) {
                    return file
                }
                return null
            } catch (th: Throwable) {
                CrashGuard.report(MediaHelpers::class.java, th)
                return null
            }
        }
    }
}
