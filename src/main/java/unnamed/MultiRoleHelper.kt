/*
 * One class implements many unrelated listener, factory and policy interfaces, and its byte tag
 * only changes toString. The companion holds seven preset instances and static helpers that map
 * strings to enum values, build default error maps and line paths, classify phrase feedback and
 * parse a JSON code map. Instance methods read window bounds by reflection with a fallback and
 * lazily create a shared TokenManager. They also run an integrity model, create and shut down a
 * cached thread pool, build SHA-512 digests and place items centred, while most other callbacks
 * are empty or return fixed values.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.Rect
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import com.facebook.appevents.ml.ModelManager
import com.rentavo.chat.core.data.database.dbos.ChatCoachmarkDbo
import com.rentavo.chat.core.data.database.dbos.ChatUserLocalTypeDbo
import com.rentavo.presentation.features.chatfeedback.data.PhraseFeedbackTypeUi
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class MultiRoleHelper(@JvmField val tag: Byte) : WindowBoundsCalculator, kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element>, StateListener,
    LinkErrorRecovery, HorizontalArrangement, VerticalArrangement, SharedResource, EngineFactory,
    FeatureReporter, RecordStore, TimestampMapper, MutationPolicy {

    companion object {
        @JvmField
        var flag: Boolean = false

        @JvmField
        var secondaryFlag: Boolean = false

        /**
         * Presets are tagged 0 to 6 and differ only in that tag, and toString names only tags 6
         * and 8.
         */
        @JvmField
        val accelerometerReadingCurrent = MultiRoleHelper(0)

        @JvmField
        val accelerometerReadingPrevious = MultiRoleHelper(1)

        @JvmField
        val accelerometerMovementBasic = MultiRoleHelper(2)

        @JvmField
        val accelerometerMovementLight = MultiRoleHelper(3)

        @JvmField
        val accelerometerReceived = MultiRoleHelper(4)

        @JvmField
        val accelerometerNoReading = MultiRoleHelper(5)

        @JvmField
        val accelerometerMovementCountup = MultiRoleHelper(6)

        fun toCoachmark(string: String?): ChatCoachmarkDbo? {
            // Null input returns null without calling CompatHelper.
            return string?.let { CompatHelper.coachmarkOf(it) }
        }

        fun findUserLocalType(string: String?): ChatUserLocalTypeDbo? {
            return string?.let { ct ->
                ChatUserLocalTypeDbo.entries.find {
                    it.kind.lowercase(Locale.ROOT) == ct.lowercase(Locale.ROOT)
                }
            }
        }

        fun buildDefaultMaps(): ErrorClassification {
            // The first map has keys 2, 4, 9, 17 and 341 and the second 102, 190 and 412, each
            // mapped to null, and the other four arguments are null.
            return ErrorClassification(
                null,
                hashMapOf(
                    2 to null,
                    4 to null,
                    9 to null,
                    17 to null,
                    341 to null
                ),
                hashMapOf(
                    102 to null,
                    190 to null,
                    412 to null
                ),
                null,
                null,
                null
            )
        }

        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            // A new Path with one straight segment is built on every call.
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        fun feedbackTypeFor(analysis: PhraseAnalysis, span: WordSpan?): PhraseFeedbackTypeUi {
            // A null span, or an analysis without grammar issues, yields Pronunciation.
            if (span == null) {
                return PhraseFeedbackTypeUi.Pronunciation
            }
            val spanEnd = span.end
            val issues = analysis.grammar?.issues
            if (issues != null) {
                // An issue counts when it lies inside the span, contains it, or ends inside it
                val match = issues.firstOrNull { issue ->
                    val issueStart = issue.start
                    val issueEnd = issue.end
                    val spanStart = span.start
                    // For span 5..10, issue 3..7 ends inside and matches, giving Grammar. Issue
                    // 8..12 starts inside but ends after 10, so it does not match.
                    !((issueStart < spanStart || issueEnd > spanEnd) &&
                        (spanStart < issueStart || spanEnd > issueEnd) &&
                        (spanStart > issueEnd || issueEnd > spanEnd))
                }
                if (match != null) {
                    return PhraseFeedbackTypeUi.Grammar
                }
            }
            return PhraseFeedbackTypeUi.Pronunciation
        }

        fun parseCodeMap(json: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val items = json.optJSONArray("items")
            // A missing or empty "items" array returns null, not an empty map.
            if (items != null && items.length() != 0) {
                val map = HashMap<Int, HashSet<Int>?>()
                val length = items.length()
                for (index in 0 until length) {
                    val item = items.optJSONObject(index) ?: continue
                    val code = item.optInt("code")
                    // optInt returns 0 for a missing or non-numeric code, so those items are
                    // skipped. A repeated code keeps the last item's subcodes.
                    if (code != 0) {
                        val subcodesJson = item.optJSONArray("subcodes")
                        val subcodes: HashSet<Int>?
                        if (subcodesJson != null && subcodesJson.length() > 0) {
                            subcodes = HashSet()
                            val subLength = subcodesJson.length()
                            for (subIndex in 0 until subLength) {
                                val subcode = subcodesJson.optInt(subIndex)
                                // Zero subcodes are dropped, so [0] gives an empty set while a
                                // missing array gives null. Items
                                // [{"code":5,"subcodes":[1,0,2]},{"code":0}] give {5={1,2}}.
                                if (subcode != 0) {
                                    subcodes.add(subcode)
                                }
                            }
                        } else {
                            subcodes = null
                        }
                        map[code] = subcodes
                    }
                }
                return map
            }
            return null
        }
    }

    override fun getWindowBounds(activity: Activity): Rect {
        val config = activity.resources.configuration
        try {
            // The windowConfiguration field of the Configuration is read by reflection and its
            // getBounds result is copied, so callers never hold the configuration's own Rect.
            val field = Configuration::class.java.getDeclaredField("windowConfiguration")
            field.isAccessible = true
            val wc = field.get(config)
            val bounds = wc.javaClass.getDeclaredMethod("getBounds").invoke(wc) as Rect
            return Rect(bounds)
        } catch (e: Exception) {
            // Only the four reflection failures are logged and sent to the legacy calculator. Any
            // other exception, such as a failed cast to Rect, is rethrown.
            when (e) {
                is NoSuchFieldException, is NoSuchMethodException,
                is IllegalAccessException, is InvocationTargetException -> {
                    Log.w(BoundsLogTag.TAG, e)
                    return CompatHelper.legacyBounds.getWindowBounds(activity)
                }
                else -> throw e
            }
        }
    }

    fun getInstance(): TokenManager {
        TokenManager.instance?.let { return it }
        // Double-checked creation locks on this helper instance. The second check returns an
        // instance another thread stored in the meantime, and the instance is stored only after
        // all its fields are set.
        return synchronized(this) {
            TokenManager.instance?.let { return@synchronized it }
            val broadcastManager = BroadcastManager.getInstance(SdkContext.getApplicationContext())
            val cache = TokenCache(0.toByte())
            TokenManager().also {
                it.kind = broadcastManager
                it.cache = cache
                it.refreshInProgress = AtomicBoolean(false)
                // The last refresh attempt starts at the epoch.
                it.lastRefreshAttempt = Date(0L)
                TokenManager.instance = it
            }
        }
    }

    fun checkModelFlag(text: String): Boolean {
        // An object CrashShield has marked as crashed returns false at once, and the check is
        // repeated inside the outer try.
        if (this in CrashShield.crashedObjects) return false
        return try {
            var result: String? = null
            if (this !in CrashShield.crashedObjects) {
                try {
                    val dummyFeatures = FloatArray(30)
                    // The model gets 30 zero features plus the text. A null result array becomes
                    // "none".
                    result = ModelRunner.predict(
                        ModelManager.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(dummyFeatures),
                        arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (t: Throwable) {
                    CrashShield.handleThrowable(this, t)
                }
            }
            // True only when the model returned a label other than "none". A throw inside predict
            // leaves result null, so it gives false.
            result != null && result != "none"
        } catch (t: Throwable) {
            CrashShield.handleThrowable(this, t)
            false
        }
    }

    /**
     * These callbacks are empty. This class accepts the events and ignores them.
     */
    override fun onStart(startTime: StartEvent) {
    }

    override fun release() {
    }

    override fun fraction(): Float = 0.0f

    /**
     * Each call makes a new cached pool whose threads are named from "grpc-okhttp-%d".
     * shutdownExecutor is its counterpart.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(
            IoUtils.threadFactory("grpc-okhttp-%d")
        )
    }

    override fun onIndex(num: Int) {
    }

    override fun onStop() {
    }

    override fun onUpdate(pg: UpdateEvent) {
    }

    override fun flush() {
    }

    override fun name(): String? = null

    override fun payload(): ByteArray? = null

    override fun isReady(): Boolean = false

    override fun configure(view: FeatureSet) {
        // Each call appends "noop" again, so repeated calls add it more than once.
        view.names.add("noop")
    }

    override fun transform(begin: Long): Long = begin

    override fun waitOnSoSources(e: UnsatisfiedLinkError, sources: Array<NativeLibrarySource>): Boolean {
        // Sources that are not UnpackingLibrarySource are skipped. Taking the directory's dso_lock
        // and closing it at once is the wait, and the lock is not kept.
        for (source in sources) {
            if (source !is UnpackingLibrarySource) continue
            val directorySource: DirectoryLibrarySource = source
            Log.e("SoLoader", "Waiting on SoSource ${source.displayName()}")
            val so = directorySource.directory
            val cacheLockFile = File(so, "dso_lock")
            try {
                DirectoryLock.acquire(so, cacheLockFile).close()
            } catch (ex: Exception) {
                // A lock failure is only logged. The loop goes on, and the method returns true in
                // every case.
                Log.e(
                    "fb-UnpackingSoSource",
                    "Encountered exception during wait for unpacking trying to acquire file lock for ${directorySource.javaClass.name} ($so): ",
                    ex
                )
            }
        }
        return true
    }

    override fun onAttach(writer: OutputTarget) {
    }

    override fun onReset() {
    }

    override fun onMessage(message: IncomingMessage) {
    }

    override fun onDone() {
    }

    override fun onStatus(r: StatusUpdate) {
    }

    override fun arrangeHorizontal(
        strikethroughOffset: LayoutDensity,
        `object`: Int,
        textPaint: IntArray,
        textLayout: LayoutDirection,
        textPaintStrikethrough: IntArray
    ) {
        // Ltr passes false and every other direction passes true, which reverses the centred
        // placement.
        if (textLayout == LayoutDirection.Ltr) {
            ArrangementConstants.placeCentered(`object`, textPaint, textPaintStrikethrough, false)
        } else {
            ArrangementConstants.placeCentered(`object`, textPaint, textPaintStrikethrough, true)
        }
    }

    /**
     * Structural equality through ==, so null equals only null.
     */
    override fun isEqual(a: Any?, b: Any?): Boolean = a == b

    override fun onTrimMemory(level: Int) {
    }

    /**
     * Any tag other than 6 or 8 falls back to the default Object text.
     */
    override fun toString(): String = when (tag.toInt()) {
        6 -> "StructuralEqualityPolicy"
        8 -> "Arrangement#Center"
        else -> super.toString()
    }

    override fun addListener(listener: ChangeListener) {
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun initialize(provider: Provider?): Any? {
        // Each call returns a new SHA-512 digest, from the given provider or the default lookup.
        // An algorithm that cannot be found throws NoSuchAlgorithmException.
        return if (provider == null) {
            MessageDigest.getInstance("SHA-512")
        } else {
            MessageDigest.getInstance("SHA-512", provider)
        }
    }

    override fun arrangeVertical(
        useHelperDialog: LayoutDensity,
        res: Int,
        text: IntArray,
        rawText: IntArray
    ) {
        // Vertical placement is never reversed.
        ArrangementConstants.placeCentered(res, text, rawText, false)
    }

    override fun onSample(absoluteTime: Long, json: String?) {
    }

    override fun dispose() {
    }

    /**
     * The argument must be an ExecutorService such as the one from create, and null or any other
     * type makes the cast throw.
     */
    override fun shutdownExecutor(executor: Any?) {
        (executor as ExecutorService).shutdown()
    }
}
