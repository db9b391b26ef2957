/*
 * Collects many small, unrelated interface implementations behind one class and a companion of
 * shared instances. They cover a nanosecond wall clock, typeface creation, and sensitive
 * text-field detection with a Luhn card check. They also cover duration strings that
 * formatDuration writes and parseTimeout reads, status codes read from and written to ASCII bytes,
 * Crashlytics settings parsed from JSON, log-level gated logging, and rewrapping of registrar
 * components. The class holds no instance state, so the companion's PlatformUtils2(0) objects
 * serve as shared instances. While CrashShield.crashingObjects contains sensitiveInputChecker, the
 * field checks are skipped.
 */
package unnamed

import android.graphics.Typeface
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Magnifier
import android.widget.TextView
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentRegistrar
import com.rentavo.presentation.ui.screens.main.settings.lessonsettings.EnglishType
import java.nio.charset.StandardCharsets
import java.time.Instant
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PlatformUtils2 : Resolver, TimeoutMarshaller, ScaleStrategy, MagnifierFactory, StatusMarshaller, JsonActionParser, NanoClock, Curve, IndexMapper {

    constructor() {
        ImmutableList.t()
    }

    constructor(marker: Int)

    /**
     * Converts Instant.now() to nanoseconds since the epoch as seconds times 1e9 plus the nano
     * part; TimeUnit.toNanos clamps at Long.MAX_VALUE instead of overflowing. E.g. epochSecond 2
     * and nano 5 give 2000000005.
     */
    override fun nowNanos(): Long {
        val instant = Instant.now()
        return ComposeUiHelper.saturatedAdd(
            TimeUnit.SECONDS.toNanos(instant.epochSecond),
            instant.nano.toLong()
        )
    }

    companion object {
        /**
         * Receiver of isCardNumber and the CrashShield key for every per-check guard in
         * isSensitiveField.
         */
        @JvmField
        val sensitiveInputChecker = PlatformUtils2(0)

        @JvmField
        val bytesAdapter = DispatchingAdapter(11.toByte())

        /**
         * The plain case (style 0, FontWeight.Normal, null or empty family) returns
         * Typeface.DEFAULT without creating anything. Otherwise the family is created with style 0
         * and then given the numeric weight. It is italic only when style is 1, so any other
         * nonzero style stays upright.
         */
        @JvmStatic
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            if (style == 0 && weight == FontWeight.Normal && (family == null || family.isEmpty())) {
                return Typeface.DEFAULT
            }

            val newFamily = family?.let { Typeface.create(family, 0) } ?: Typeface.DEFAULT
            val newWeight = weight.weight
            val italic = style == 1
            return Typeface.create(newFamily, newWeight, italic)
        }

        @JvmStatic
        fun findEnglishTypeByName(name: String): EnglishType? {
            // Matches on each entry's kind, not on the enum constant name; returns null when
            // nothing matches.
            return EnglishType.entries.firstOrNull { it.kind == name }
        }

        /**
         * A view counts as sensitive if it is a TextView that looks like a password, card number,
         * person name, postal address, phone or email field; any other view is not. The checks run
         * left to right and stop at the first true. Each sits in its own try, so a check that
         * throws is reported to CrashShield and counts as false.
         */
        @JvmStatic
        fun isSensitiveField(view: View): Boolean {
            // Once CrashShield lists this class, the method answers false at once; the outer catch
            // below reports under the same class key.
            if (CrashShield.crashingObjects.contains(PlatformUtils2::class.java)) return false
            try {
                if (view !is TextView) {
                    return false
                }

                val textView = view

                var isPassword = false
                if (!CrashShield.crashingObjects.contains(sensitiveInputChecker)) {
                    try {
                        isPassword = textView.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
                                || textView.transformationMethod is PasswordTransformationMethod
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(sensitiveInputChecker, th)
                    }
                }

                return isPassword || sensitiveInputChecker.isCardNumber(textView) ||
                        (
                                !CrashShield.crashingObjects.contains(sensitiveInputChecker) &&
                                        try {
                                            textView.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                                        } catch (th: Throwable) {
                                            CrashShield.handleThrowable(sensitiveInputChecker, th)
                                            false
                                        }
                                ) ||
                        (
                                !CrashShield.crashingObjects.contains(sensitiveInputChecker) &&
                                        try {
                                            textView.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                                        } catch (th: Throwable) {
                                            CrashShield.handleThrowable(sensitiveInputChecker, th)
                                            false
                                        }
                                ) ||
                        (
                                !CrashShield.crashingObjects.contains(sensitiveInputChecker) &&
                                        try {
                                            textView.inputType == InputType.TYPE_CLASS_PHONE
                                        } catch (th: Throwable) {
                                            CrashShield.handleThrowable(sensitiveInputChecker, th)
                                            false
                                        }
                                ) ||
                        (
                                !CrashShield.crashingObjects.contains(sensitiveInputChecker) &&
                                        try {
                                            // Email is detected either by input type or by the
                                            // current text matching Patterns.EMAIL_ADDRESS; null
                                            // or empty text never matches.
                                            if (textView.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                                true
                                            } else {
                                                val email = ViewTextUtils.getTextOfView(textView)
                                                !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(
                                                    email
                                                ).matches()
                                            }
                                        } catch (th: Throwable) {
                                            CrashShield.handleThrowable(sensitiveInputChecker, th)
                                            false
                                        }
                                )
            } catch (th2: Throwable) {
                CrashShield.handleThrowable(
                    PlatformUtils2::class.java,
                    th2
                )
                return false
            }
        }

        /**
         * Names already of the form lib*.so pass through; anything else goes through
         * System.mapLibraryName, e.g. "foo" becomes "libfoo.so" on Android.
         */
        @JvmStatic
        fun toLibraryFileName(name: String) =
            if (name.startsWith("lib") && name.endsWith(".so")) name
            else System.mapLibraryName(name)

        @JvmField
        val defaultTransformer = PlatformUtils2(0)

        @JvmField
        val noOpLogger = PlatformUtils2(0)

        @JvmField
        val fallbackHandler = PlatformUtils2(0)

        @JvmField
        val longAdapter = Dispatcher2(24.toByte())

        @JvmField
        val intAdapter = Dispatcher2(25.toByte())

        @JvmField
        val floatAdapter = Dispatcher2(26.toByte())

        @JvmField
        val doubleAdapter = Dispatcher2(27.toByte())

        @JvmField
        val systemClock = CoroutineErrors()
    }

    /**
     * Picks the first unit whose scaled count stays below 100000000, so the number has at most 8
     * digits; integer division drops the remainder. Values below 1 are raised to 1, so 0 or
     * negative input gives "1n". E.g. 1500000000 is not below 1e8 but is below 1e11, so it is
     * divided by 1000 to 1500000 with unit u.
     */
    override fun formatDuration(nanos: Any): String {
        val value = (nanos as Long).coerceAtLeast(1L)
        if (value < 100000000L) {
            return ("" + value) + "n"
        }
        if (value < 100000000000L) {
            return StringUtils3.concatLong((value / 1000), "u", java.lang.StringBuilder())
        }
        if (value < 100000000000000L) {
            return StringUtils3.concatLong((value / (1000 * 1000)), "m", java.lang.StringBuilder())
        }
        if (value < 100000000000000000L) {
            return StringUtils3.concatLong((value / (1000L * 1000 * 1000)), "S", java.lang.StringBuilder())
        }
        if (value < 6000000000000000000L) {
            return StringUtils3.concatLong((value / (60L * 1000 * 1000 * 1000)), "M", java.lang.StringBuilder())
        }
        return StringUtils3.concatLong((value / (60L * 60 * 1000 * 1000 * 1000)), "H", java.lang.StringBuilder())
    }

    /**
     * The low half is masked with 0xffffffff so that a negative float's sign-extended bits do not
     * spill into the high half.
     */
    override fun combineFloatBits(
        fromIndex: Long,
        toIndex: Long
    ): Long {
        val scale = ScaleMath.computeScale(fromIndex, toIndex)
        // Same float in the high and low 32 bits.
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override val isEnabled: Boolean
        get() = false

    /**
     * Only view is used; the size, corner radius, elevation, clipping, style and density arguments
     * are ignored, and the platform Magnifier keeps its defaults.
     */
    override fun createMagnifier(
        view: View,
        useTextDefault: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        fishEyeStyle: Density2,
        density: Float
    ): AppHelperDispatcher {
        return AppHelperDispatcher(Magnifier(view), 4.toByte())
    }

    /**
     * Levels from 4 (INFO) up always pass, so logWarning at 5 always logs. Debug (3) and verbose
     * (2) log only when Log.isLoggable enables the FirebaseCrashlytics tag at that level.
     */
    fun isLoggable(level: Int): Boolean {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Reads the unit letters formatDuration writes. The last character is the unit, and the rest
     * is a decimal count converted to nanoseconds and returned as a boxed Long; e.g. "1500000u"
     * gives 1500000000. A one-character string leaves an empty number, so toLong throws
     * NumberFormatException, and an unknown unit letter throws IllegalArgumentException.
     */
    override fun parseTimeout(value: String): Any {
        Assertions.checkArgument("empty timeout", value.length > 0)
        Assertions.checkArgument("bad timeout format", value.length <= 9)
        var timeout = value.substring(0, value.length - 1).toLong()
        when (val unit = value.get(value.length - 1)) {
            'n' -> return timeout
            'u' -> return TimeUnit.MICROSECONDS.toNanos(timeout)
            'm' -> return TimeUnit.MILLISECONDS.toNanos(timeout)
            'S' -> return TimeUnit.SECONDS.toNanos(timeout)
            'M' -> return TimeUnit.MINUTES.toNanos(timeout)
            'H' -> return TimeUnit.HOURS.toNanos(timeout)
            else -> throw IllegalArgumentException("Invalid timeout unit: " + unit)
        }
    }

    override fun mapIndex(index: Int): Int {
        return index
    }

    override fun selectThird(
        sign: Long,
        first: FloatSeries,
        second: FloatSeries,
        third: FloatSeries
    ): FloatSeries {
        return third
    }

    /**
     * Every key has a default except features, which getJSONObject requires, throwing
     * JSONException when it is missing.
     */
    override fun parse(hola: AudioFileNamer, response: JSONObject): CrashlyticsSettings {
        response.optInt("settings_version", 0)
        val cacheDuration = response.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = response.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = response.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            response.optInt("on_demand_backoff_step_duration_seconds", 60)
        // A missing session object is replaced by an empty JSONObject, so
        // max_custom_exception_events falls back to 8 either way.
        val settingsData: SessionData = if (response.has("session")) {
            val sessionJsonObject = response.getJSONObject("session")
            val maxCustomExceptionEvents = sessionJsonObject.optInt(
                "max_custom_exception_events", 8
            )
            SessionData(maxCustomExceptionEvents, 11.toByte())
        } else {
            val sessionJsonObject = JSONObject()
            val maxCustomExceptionEvents = sessionJsonObject.optInt(
                "max_custom_exception_events", 8
            )
            SessionData(maxCustomExceptionEvents, 11.toByte())
        }
        val featureFlagData: FeatureFlagData = response.getJSONObject("features").run {
            FeatureFlagData(
                optBoolean("collect_reports", true),
                optBoolean("collect_anrs", false),
                optBoolean("collect_build_ids", false)
            )
        }
        // Expiry is expires_at when present, otherwise now in milliseconds plus cache_duration
        // seconds; with the default 3600 that is now plus 3600000 ms.
        return CrashlyticsSettings(
            if (response.has("expires_at")) response.optLong("expires_at") else ((cacheDuration * 1000L)+System.currentTimeMillis()),
            settingsData,
            featureFlagData,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * Looks up the Executor bound under ExecutorQualifier and hands it to
     * ViewUtils2.asCoroutineDispatcher; the cast throws if the entry is not an Executor.
     */
    override fun resolve(chatCleanerDeps: ComponentDeps): Any  {
        return chatCleanerDeps.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java)).let {
            ViewUtils2.asCoroutineDispatcher(it as Executor)
        }
    }

    /**
     * Chooses by sign alone: a sign below 0 returns positive, 0 or above returns negative, and
     * zero is not returned.
     */
    override fun selectByTimeSign(
        sign: Long,
        positive: FloatSeries,
        negative: FloatSeries,
        zero: FloatSeries
    ): FloatSeries {
        return if (sign < 0) {
            positive
        } else {
            negative
        }
    }

    /**
     * Accepts one or two ASCII digits. "0" returns OK directly, and other codes index STATUS_LIST;
     * e.g. bytes "1","4" give 1*10+4 = 14. Three or more bytes, a non-digit, or a code past the
     * end of STATUS_LIST give UNKNOWN, with the raw bytes read as US-ASCII in its description.
     */
    override fun parseStatusCode(bs: ByteArray): Any {
        if (bs.size == 1 && bs.get(0).toInt() == '0'.code) {
            return Status2.OK
        }
        val code =
            if (bs.size == 1
                && bs.get(0) >= '0'.code.toByte()
                && bs.get(0) <= '9'.code.toByte()
            ) {
                bs.get(0) - '0'.code
            } else if (bs.size == 2
                && bs.get(0) >= '0'.code.toByte()
                && bs.get(0) <= '9'.code.toByte()
                && bs.get(1) >= '0'.code.toByte()
                && bs.get(1) <= '9'.code.toByte()
            ) {
                (bs.get(0) - '0'.code) * 10 + (bs.get(1) - '0'.code)
            } else {
                return Status2.UNKNOWN.withDescription(
                        "Unknown code " + String(bs, StandardCharsets.US_ASCII)
                )
            }
        if (code in 0..<Status2.STATUS_LIST.size) {
            return Status2.STATUS_LIST[code]
        }
        return Status2.UNKNOWN.withDescription(
                "Unknown code " + String(bs, StandardCharsets.US_ASCII)
        )
    }

    fun logDebug(msg: String) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logVerbose(msg: String) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String, th: Exception?) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, th)
        }
    }

    // Luhn check on the digits of the field's text.
    fun isCardNumber(view: TextView): Boolean {
        if (CrashShield.crashingObjects.contains(this)) return false
        try {
            // Whitespace is removed first, so spaced groups like "4111 1111 1111 1111" are
            // accepted; null text fails the !! and the catch below returns false.
            val lastDigit = ViewTextUtils.getTextOfView(view)!!.replace("\\s".toRegex(), "")
            val n = lastDigit.length
            var sum = 0
            var alternate = false
            // Only 12 to 19 characters after whitespace removal are tested; any non-digit below
            // also returns false.
            if (n !in 12..19) return false
            for (i in n - 1 downTo 0) {
                if (!(lastDigit[i]).isDigit()) return false
                val digit = Character.digit(lastDigit[i], 10)
                if (digit < 0) {
                    throw IllegalArgumentException("Char ${lastDigit[i]} is not a decimal digit")
                }
                var n2 = digit

                // Every second digit from the right is doubled, and a two-digit result becomes its
                // digit sum, e.g. 7 doubles to 14, giving 5. For 4111111111111111 the digits sum
                // to 30, so it passes.
                if (alternate) {
                    n2 *= 2
                    if (n2 > 9) {
                        n2 = (n2 % 10) + 1
                    }
                }
                sum += n2
                alternate = !alternate
            }
            return sum % 10 == 0
        }
        catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
            return false
        }
    }

    override val priority: Int
        get() = 0

    override val minVersion: Int
        get() = 0

    /**
     * Returns the components in their original order. Each component with a non-null name is
     * rebuilt with the same fields, isSet turned into 1 or 0, and a TaggedAction holding the name
     * and the original component; unnamed ones are kept as they are. Because of the unchecked
     * cast, an element of another type throws ClassCastException during iteration.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<RegistrarComponent> {
        val componentList = ArrayList<RegistrarComponent>()
        @Suppress("UNCHECKED_CAST")
        for (item in registrar.components as List<RegistrarComponent>) {
            var component = item
            val name = component.name
            if (name != null) {
                component = RegistrarComponent(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    if (component.isSet) 1 else 0,
                    TaggedAction(
                        name,
                        component,
                        1.toByte()
                    ),
                    component.publishedEvents
                )
            }
            componentList.add(component)
        }
        return componentList
    }

    /**
     * Reverse of parseStatusCode: returns the ASCII bytes of the status code's value; a
     * non-Status2 argument throws at the cast.
     */
    override fun toBytes(status: Any): ByteArray {
        return (status as Status2).code.valueAscii
    }
}
