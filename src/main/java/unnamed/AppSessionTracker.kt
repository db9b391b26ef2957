/*
 * AppSessionTracker implements many unrelated factory and strategy interfaces in one class, and
 * the byte kind tells the shared instances apart. Session configs are stored as UTF-8 JSON through
 * the SessionConfig serializer, and any parse failure is wrapped as a CorruptionException. The
 * companion's activate and deactivate helpers build event Bundles for the Facebook app-events
 * logger. Deactivation sorts the time between sessions into an index of SESSION_QUANTA_MILLIS and
 * reports the session length in seconds. Every logging path returns early once
 * CrashShield.crashingObjects holds the class or logger, and sends any throwable to
 * CrashShield.handleThrowable instead of letting it escape.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.media.MediaCodecInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.datastore.core.CorruptionException
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.FlushReason
import com.rentavo.analytics.AnalyticsEvent.SpanType
import com.rentavo.chat.model.ChatMicroWinInfo.Type
import com.rentavo.presentation.ui.screens.home.takeaways.TakeawayCardType
import com.rentavo.presentation.ui.screens.onboarding.reason.NewUserGoal
import java.io.FileInputStream
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.Executor

/**
 * kind only changes behaviour in toString, where 11 yields "Empty"; the companion holds ready-made
 * instances for kinds 0, 1, 2, 4, 5 and 6.
 */
class AppSessionTracker(@JvmField val kind: Byte) :
    ModifierFactory,
    ContentScaling,
    SessionConfigStore,
    WindowMetricsSource,
    CodecPredicate,
    ComponentCreator,
    ByteRangeCopier,
    InstanceFactory {

    /**
     * The token is ignored, so every instance built this way has kind 18.
     */
    constructor(token: CreationToken) : this(18)

    /**
     * Each call returns a new FactoryProduct rather than a cached one.
     */
    override fun create(): Any = FactoryProduct()

    override fun applyModifier(
        modifier: UiModifier,
        factory: (Any?) -> Any?,
        composer: ComposerHandle,
        changed: Int,
    ): UiModifier {
        // The start and end calls bracket the modifier chaining so the composer's group stack
        // stays balanced; removing either one leaves the groups mismatched.
        composer.startGroup(1969364055)
        val result = modifier.then(FunctionModifier(factory))
        composer.endGroup(false)
        return result
    }

    override fun getEmptyConfig(): Any = EMPTY_SESSION_CONFIG

    // Sizes and scale factors are two floats packed into one long: x in the high 32 bits, y in the low 32 bits.
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        // If the source fits inside the destination on both axes, the scale is 1 on both, so
        // content is never enlarged. For example, a 100x50 source in a 200x100 destination returns
        // the raw bits of 1.0f (0x3F800000) in both halves.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
            Float.fromBits((srcSize and 0xffffffffL).toInt()) <= Float.fromBits((dstSize and 0xffffffffL).toInt())
        ) {
            return (1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)
        }
        // Otherwise fillMinDimension yields one float, and it is packed into both halves so the
        // scaling stays uniform.
        val scale = ScaleMath.fillMinDimension(srcSize, dstSize)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xffffffffL)
    }

    override fun computeWindowMetrics(wrapper: ContextWrapper, densityProvider: DensityProvider): WindowMetricsInfo {
        // Unwrap until an Activity or InputMethodService is found, falling back to the given context.
        var context: Context = wrapper
        while (true) {
            // If the chain reaches a context that is not a ContextWrapper, the search restarts
            // from the original wrapper; a null baseContext stops at the last wrapper reached.
            if (context !is ContextWrapper) {
                context = wrapper
                break
            }
            if (context is Activity || context is InputMethodService) {
                break
            }
            if (context.baseContext == null) {
                break
            }
            context = context.baseContext
        }
        if (context is Activity) {
            val sdk = Build.VERSION.SDK_INT
            // The bounds helper is chosen by API level: 30 and above, 29, and older devices each
            // get their own implementation.
            val helper = if (sdk >= 30) {
                BoundsHelperApi30.instance
            } else if (sdk >= 29) {
                BoundsHelperApi29.instance
            } else {
                BoundsHelperLegacy.instance
            }
            val rect = helper.currentWindowBounds(context)
            val bounds = WindowBounds(rect)
            val density = densityProvider.density(context)
            return WindowMetricsInfo(bounds, density)
        }
        // Any context other than an Activity must be an InputMethodService or an Application;
        // otherwise Errors.illegalArgument is called with this message.
        if (context !is InputMethodService && context !is Application) {
            Errors.illegalArgument("Must provide a UiContext or Application Context")
        }
        // The non-Activity path measures the whole default display with getRealSize, which
        // includes system decorations, and takes density from the original wrapper rather than the
        // unwrapped context.
        val windowManager = wrapper.getSystemService("window") as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        val density = densityProvider.density(wrapper)
        return WindowMetricsInfo(rect, density)
    }

    /**
     * The label is 1-based and method is not read, so index 0 gives "parameter #1".
     */
    fun describeParameter(method: Method, parameterIndex: Int): String = "parameter #" + (parameterIndex + 1)

    /**
     * From API 29 CodecSupport decides; on older devices the result is the negation of
     * livekit.org.webrtc.r.b for the codec.
     */
    override fun isHardwareAccelerated(codecInfo: MediaCodecInfo): Boolean =
        if (Build.VERSION.SDK_INT >= 29) CodecSupport.isHardwareAccelerated(codecInfo) else !livekit.org.webrtc.r.b(codecInfo)

    /**
     * The whole stream is read into memory before decoding, and any Exception, including a
     * malformed-JSON error, comes out as a CorruptionException with the original as its cause.
     */
    override fun parseSessionConfig(f: FileInputStream): Any = try {
        JsonCodec.instance.decodeFromString(SessionConfig.serializer(), f.readBytes().toString(Charsets.UTF_8))
    } catch (e: Exception) {
        throw CorruptionException("Cannot parse session configs", e)
    }

    /**
     * t must be a SessionConfig, because null or any other type makes the cast throw. The bytes
     * are written without flushing or closing the stream.
     */
    override fun writeSessionConfig(t: Any?, output: FileOutputWrapper) {
        output.stream.write(
            JsonCodec.instance.encodeToString(SessionConfig.serializer(), t as SessionConfig).toByteArray(Charsets.UTF_8),
        )
    }

    override fun createComponent(container: DependencyContainer): Any {
        // The Executor bound under the BackgroundQualifier key is converted into a dispatcher, and
        // the cast fails if that key holds another type.
        val executor = container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
        return CommonExtensions.toDispatcher(executor)
    }

    fun setFullScreenBounds(view: View, outBounds: Rect) {
        // The view's position is ignored: the rectangle always starts at 0,0 and spans the display
        // metrics' full width and height in pixels.
        val displayMetrics = view.getResources().displayMetrics
        return outBounds.set(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
        )
    }

    @Throws(Throwable::class)
    fun invokeDefaultMethod(declaringClass: Class<*>?, proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        // Every call throws AssertionError, whatever the arguments.
        throw AssertionError()
    }

    fun shouldIntercept(method: Method): Boolean = false

    /**
     * flags is not read. Loading goes ahead only while NativeLoadHooks.listeners holds null or an
     * empty list. A non-empty list throws NullPointerException before System.load, and the check
     * in finally can throw one afterwards, replacing any error from System.load.
     */
    fun loadLibrary(flags: Int, path: String) {
        val hooks = NativeLoadHooks.listeners
        val before = hooks.get()
        if (before != null && before.size > 0) {
            throw NullPointerException()
        }
        try {
            System.load(path)
        } finally {
            val after = hooks.get()
            if (after != null && after.size > 0) {
                throw NullPointerException()
            }
        }
    }

    fun flushSession() {
        // Once this instance is recorded as crashing, the method does nothing. Otherwise the empty
        // synchronized block waits for any thread holding SdkState.lock to release it.
        if (CrashShield.crashingObjects.contains(this)) {
            return
        }
        try {
            LogBehaviors.appEvents
            synchronized(SdkState.lock) {}
        } catch (e: Throwable) {
            CrashShield.handleThrowable(this, e)
        }
    }

    /**
     * Only kind 11 has a custom name; every other kind uses the default Object string.
     */
    override fun toString(): String = when (kind) {
        11.toByte() -> "Empty"
        else -> super.toString()
    }

    fun updateExclusionArea(popupLayout: androidx.compose.ui.window.i, width: Int, height: Int) {}

    /**
     * The end index is offset + length, so offset 2 and length 3 copy indices 2 to 4. A range past
     * the array end makes copyOfRange throw.
     */
    override fun copyBytes(bytes: ByteArray, offset: Int, length: Int): ByteArray =
        bytes.copyOfRange(offset, length + offset)

    companion object {

        @JvmField
        val KIND_ZERO: AppSessionTracker = AppSessionTracker(0)

        // Bucket upper bounds in ascending milliseconds. A gap longer than a year gets index 19,
        // one past the last entry.
        @JvmField
        val SESSION_QUANTA_MILLIS: LongArray = longArrayOf(
            300000L, // 5 minutes
            900000L, // 15 minutes
            1800000L, // 30 minutes
            3600000L, // 1 hour
            21600000L, // 6 hours
            43200000L, // 12 hours
            86400000L, // 1 day
            172800000L, // 2 days
            259200000L, // 3 days
            604800000L, // 1 week
            1209600000L, // 2 weeks
            1814400000L, // 3 weeks
            2419200000L, // 4 weeks
            5184000000L, // 60 days
            7776000000L, // 90 days
            10368000000L, // 120 days
            12960000000L, // 150 days
            15552000000L, // 180 days
            31536000000L, // 365 days (1 year)
        )

        @JvmField
        val KIND_ONE: AppSessionTracker = AppSessionTracker(1)

        @JvmField
        val KIND_TWO: AppSessionTracker = AppSessionTracker(2)

        @JvmField
        val KIND_FOUR: AppSessionTracker = AppSessionTracker(4)

        @JvmField
        val KIND_FIVE: AppSessionTracker = AppSessionTracker(5)

        // getEmptyConfig returns this single instance, whose five fields are all null, on every
        // call.
        @JvmField
        val EMPTY_SESSION_CONFIG: SessionConfig = SessionConfig(null, null, null, null, null)

        @JvmField
        val KIND_SIX: AppSessionTracker = AppSessionTracker(6)

        @JvmStatic
        fun findNewUserGoal(key: String?): NewUserGoal? = NewUserGoal.entries.firstOrNull { it.value == key }

        @JvmStatic
        fun parseTakeawayCardType(value: String?): TakeawayCardType {
            // Only the input is lowercased, so entry values must already be lowercase to match;
            // "Rent" compares as "rent". A null or unmatched value gives UNKNOWN.
            return TakeawayCardType.entries.firstOrNull { it.value == value?.lowercase() } ?: TakeawayCardType.UNKNOWN
        }

        // Bits 4, 8 and 16 of the mask select the defaults for fontFamily, fontWeight and lineHeight.
        @JvmStatic
        fun createWithDefaults(
            color: Long,
            fontSize: Long,
            fontFamily: FontFamilySpec?,
            fontWeight: FontWeightSpec?,
            lineHeight: Long,
            mask: Int,
        ): TextStyleSpec {
            // A clear bit needs a non-null argument, or !! throws. Mask 0x1C uses all three
            // defaults, while mask 0 needs both fontFamily and fontWeight.
            val family: FontFamilySpec = if ((mask and 4) != 0) FontFamilies.defaultFamily else fontFamily!!
            val weight: FontWeightSpec = if ((mask and 8) != 0) FontWeightSpec.defaultWeight else fontWeight!!
            val height = if ((mask and 0x10) != 0) CommonExtensions.spOf(24) else lineHeight
            return TextStyleSpec(color, fontSize, weight, null, family, 0L, 0, height, 16646104)
        }

        @JvmStatic
        fun logActivateApp(context: Context, appId: String?, accessToken: String?) {
            val crashingObjects = CrashShield.crashingObjects
            if (crashingObjects.contains(AppSessionTracker::class.java)) {
                return
            }
            try {
                // The launch source is always "Unclassified". The activate event is logged only
                // when auto logging is enabled, and the queue is flushed unless the flush
                // behaviour is EXPLICIT_ONLY. Flush errors are charged to the logger and all other
                // errors to the class.
                val eventParameters = Bundle()
                eventParameters.putString("fb_mobile_launch_source", "Unclassified")
                val logger = EventLogger(appId, accessToken)
                if (AutoLogging.isEnabled()) logger.logEvent(eventParameters, "fb_mobile_activate_app")
                if (EventSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY && !crashingObjects.contains(logger)) {
                    try {
                        EventQueue.flush(FlushReason.EXPLICIT)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(AppSessionTracker::class.java, e)
            }
        }

        @JvmStatic
        fun logDeactivateApp(appId: String?, sessionInfo: SessionInfo?, accessToken: String?) {
            val crashingObjects = CrashShield.crashingObjects
            if (crashingObjects.contains(AppSessionTracker::class.java) || sessionInfo == null) {
                return
            }
            // Reading the gap has its own guard; if it throws, the deactivation event is skipped
            // entirely.
            var timeBetweenSessions = try {
                sessionInfo.timeBetweenSessions ?: 0L
            } catch (e: Throwable) {
                CrashShield.handleThrowable(AppSessionTracker::class.java, e)
                return
            }
            val tracker = KIND_ZERO
            try {
                // A negative gap or session length is clamped to 0 after flushSession is called on
                // KIND_ZERO. A null lastEventTime gives a length of 0.
                if (timeBetweenSessions < 0L) {
                    tracker.flushSession()
                    timeBetweenSessions = 0L
                }
                val lastEventTime = sessionInfo.lastEventTime
                var sessionLength = if (lastEventTime == null) 0L else lastEventTime - sessionInfo.startTime
                if (sessionLength < 0L) {
                    tracker.flushSession()
                    sessionLength = 0L
                }
                val eventParameters = Bundle()
                eventParameters.putInt("fb_mobile_app_interruptions", sessionInfo.interruptionCount)
                var quantaIndex = 0
                // If the class is already marked as crashing, the index stays 0.
                if (!crashingObjects.contains(AppSessionTracker::class.java)) {
                    var index = 0
                    try {
                        // First bucket whose upper bound reaches the time between sessions.
                        while (index < SESSION_QUANTA_MILLIS.size && SESSION_QUANTA_MILLIS[index] < timeBetweenSessions) {
                            index++
                        }
                        quantaIndex = index
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppSessionTracker::class.java, e)
                    }
                }
                eventParameters.putString(
                    "fb_mobile_time_between_sessions",
                    String.format(Locale.ROOT, "session_quanta_%d", quantaIndex),
                )
                val launchedFromSource = sessionInfo.launchSource
                eventParameters.putString(
                    "fb_mobile_launch_source",
                    launchedFromSource?.toString() ?: "Unclassified",
                )
                // _logTime is lastEventTime in whole seconds, using integer division, or 0 when it
                // is null.
                eventParameters.putLong("_logTime", (sessionInfo.lastEventTime ?: 0L) / 1000L)
                val logger = EventLogger(appId, accessToken)
                // Floating division keeps fractions, so 90500 ms becomes 90.5 seconds.
                val sessionSeconds = sessionLength / 1000.0
                if (AutoLogging.isEnabled() && !CrashShield.crashingObjects.contains(logger)) {
                    try {
                        EventLogger.logEventWithValue(
                            logger,
                            "fb_mobile_deactivate_app",
                            sessionSeconds,
                            eventParameters,
                            false,
                            SessionIds.current(),
                        )
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(logger, e)
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(AppSessionTracker::class.java, e)
            }
        }

        @JvmStatic
        fun getSpanType(phrase: String): SpanType {
            // Trimming first means "  rent " counts as one word, while "rent car" has inner
            // whitespace and is MultiWord; an empty phrase is SingleWord.
            if (phrase.trim().any { it.isWhitespace() }) {
                return SpanType.MultiWord
            }
            return SpanType.SingleWord
        }

        @JvmStatic
        fun findMicroWinType(obj: String): Type? =
            Type.entries.firstOrNull { obj.lowercase() == it.value.lowercase() }
    }
}
