/*
 * One class plays several unrelated roles, chosen by the constructor, which records the role in
 * kind and keeps role-specific objects in the shared fields target, payload, store and flag. Kind
 * 3 builds strings like Name{a=1, b=2} from a linked list of nodes, kind 1 edits a disk cache
 * entry, kind 6 wraps an extractor output, kind 8 buffers key-value pairs and queues a disk write,
 * and kind 10 caches a preference string. Each method casts the fields to the types its own
 * constructor stored, so calling it on an instance built by another constructor fails with a cast
 * exception.
 */
package unnamed

import android.content.Context
import android.media.Spatializer
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.compose.ui.layout.LayoutTarget
import coil.disk.DiskLruCache
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class ToStringBuilder : ExtractorOutput2 {
    // Selects which role this instance plays; the fields below are shared between roles.
    private var kind: Byte = 0

    /**
     * Per role: class name (3), disk entry (1), wrapped output (6), marked buffer reference (8),
     * preference key (10), counter (7), spatializer (5), application context (0).
     */
    private var target: Any? = null
    /**
     * Per role: sentinel head node (3), written-index flags (1), format provider (6), pending-work
     * reference (8), cached preference value (10), mutable state flow (7), handler (5), noisy
     * receiver (0).
     */
    private var payload: Any? = null
    /**
     * Per role: tail node for appends (3), cache (1), per-id wrapper map (6), settings request
     * (8), preference store (10), read-only flow view (7), spatializer listener (5), read-thread
     * dispatcher (0).
     */
    private var store: Any? = null

    /**
     * Per role: skip null values (3), editor closed (1), a track of a type other than 3 or 5 was
     * seen (6), large buffer (8), preference loaded (10), immersive audio available (5), enabled
     * (0).
     */
    private var flag: Boolean = false

    constructor(type: Byte) {
        kind = type
        when (kind.toInt()) {
            // The counter starts at 0 and the flow at false; store exposes the same flow
            // read-only.
            7 -> {
                target = AtomicInteger(0)
                payload = FlowFactory.toStateFlow(false)
                store = (payload as MutableStateFlow<Boolean>).asStateFlow()
            }

            else -> {
                // Any type other than 7 gets a lock object, two empty lists and flag true.
                target = Any()
                payload = ArrayList<Any?>()
                store = ArrayList<Any?>()
                flag = true
            }
        }
    }

    constructor(context: Context?, runnable: Runnable, disabled: Boolean?) {
        kind = 5
        val audioManager = context?.getAudioManager()
        // A null disabled counts as not disabled; with no audio manager or when disabled, every
        // field stays null and flag false.
        if (audioManager == null || (disabled != null && disabled)) {
            target = null
            flag = false
            payload = null
            store = null
        } else {
            val spatializer = audioManager.spatializer
            target = spatializer
            flag = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            val handler =
                Handler(Objects.requireNonNull(Looper.myLooper()) as Looper)
            payload = handler
            store = SpatializerListener(runnable)
            spatializer.addStateListener(
                HandlerExecutor(handler, 0),
                store as SpatializerListener
            )
        }
    }

    constructor(className: String) {
        kind = 3
        // One sentinel node serves as both head (payload, kept for printing) and tail (store,
        // advanced by each append), so entries print in the order added.
        store = AccessTokenRequest(24, false)
        payload = store
        flag = false
        target = className
    }

    constructor(
        context: Context,
        channelReadHandlerThreadLooper: Looper,
        channelWriteHandlerThreadLooper: Looper,
        communicationThread: CommunicationThread,
    ) {
        kind = 0
        target = context.applicationContext
        // flag starts false, so the first setEnabled(true) posts to this read-thread dispatcher;
        // the receiver gets a separate write-thread dispatcher.
        store = HandlerDispatcher(Handler(channelReadHandlerThreadLooper, null))
        payload =
            BecomingNoisyReceiver(this, HandlerDispatcher(Handler(channelWriteHandlerThreadLooper, null)), communicationThread)
    }

    constructor(sessionManager: VideoSession, items: List<*>) {
        kind = 9
        target = sessionManager
        payload = items
    }

    constructor(preferenceStore: PreferenceStore, key: String) {
        kind = 10
        store = preferenceStore
        key.requireNonNull()
        target = key
    }

    constructor(activity: VisionPermissionsManager, bitmap: LayoutTarget, callbacks: EventListener) {
        kind = 4
        target = activity
        payload = bitmap
        store = callbacks
        // Unlike other roles, this one starts with flag set to true.
        flag = true
    }

    constructor(output: ExtractorOutput2, formatSupportProvider: FormatSupportProvider) {
        kind = 6
        target = output
        payload = formatSupportProvider
        store = SparseArray<SupportingTrackOutput>()
    }

    constructor(request: CrashlyticsSettingsRequest, largeBuffer: Boolean) {
        kind = 8
        store = request
        payload = AtomicReference<Any?>(null)
        flag = largeBuffer
        // The buffer holds 8192 when largeBuffer is true, else 1024; the mark starts false and is
        // set once an entry is buffered.
        target = AtomicMarkableReference(
            RequestBuffer(if (largeBuffer) 8192 else 1024),
            false
        )
    }

    // Editor
    constructor(cache: DiskLruCache, entry: DiskEntry) {
        kind = 1
        store = cache
        target = entry
        // Two slots record which dirty-file indices were requested, so getDirtyFile accepts only
        // index 0 or 1.
        payload = BooleanArray(2)
    }

    /**
     * Value comes before name here, unlike addBoolean; both go through addProperty as text.
     */
    fun addLong(value: Long, name: String) {
        addProperty(name, value.toString())
    }

    fun addBoolean(name: String, value: Boolean) {
        addProperty(name, value.toString())
    }

    /**
     * Keeps the value as an object, so arrays are deep-formatted and nulls can be skipped when
     * flag is set.
     */
    fun addValue(value: Any?, name: String) {
        val valueNode = AccessTokenRequest(24, false)
        (store as AccessTokenRequest).next = valueNode
        store = valueNode

        valueNode.value = value
        valueNode.name = name
    }

    fun addProperty(name: String, value: String) {
        // A no-value node always prints, even when null values are skipped.
        val valueNode = AccessTokenRequestNoValue(24, false)
        (store as AccessTokenRequest).next = valueNode
        store = valueNode
        valueNode.value = value
        valueNode.name = name
    }

    fun releaseWaiter() {
        val flow: MutableStateFlow<Boolean> = payload as MutableStateFlow<Boolean>
        // Acts only on a true flow: the counter rises by one and the flow resets, so a second call
        // does nothing until the flow is true again.
        if (flow.value) {
            (target as AtomicInteger).incrementAndGet()
            flow.value = false
        }
    }

    fun setEnabled(enabled: Boolean) {
        // Repeating the current state posts nothing; flag changes right after posting, before the
        // posted operation runs.
        if (enabled == flag) {
            return
        }
        val dispatcher: HandlerDispatcher = store as HandlerDispatcher
        if (enabled) {
            dispatcher.post(LockOperation(this, 0))
            flag = true
        } else {
            dispatcher.post(LockOperation(this, 1))
            flag = false
        }
    }

    override fun seekMap(seekMap: SeekMap) {
        (target as ExtractorOutput2).seekMap(seekMap)
    }

    override fun track(id: Int, type: Int): ExtractorOutput {
        val outputs = store as SparseArray<SupportingTrackOutput>
        val output = target as ExtractorOutput2
        // Any type other than 3 or 5 sets flag, which later makes endTracks release the wrappers.
        if (type != 3 && type != 5) {
            flag = true
        }
        if (type != 3) {
            return output.track(id, type)
        }
        // Type-3 tracks are wrapped once per id; a later call with the same id returns the cached
        // wrapper.
        val existingOutput = outputs[id]
        if (existingOutput != null) {
            return existingOutput
        }
        val supportingOutput =
            SupportingTrackOutput(
                output.track(id, type),
                payload as FormatSupportProvider
            )
        outputs.put(id, supportingOutput)
        return supportingOutput
    }

    override fun endTracks() {
        val outputs = store as SparseArray<SupportingTrackOutput>
        (target as ExtractorOutput2).endTracks()
        // Example: tracks of type 3 (id 1) and type 2 (id 2) set flag, so the wrapper for id 1 is
        // marked released.
        if (flag) {
            for (i in 0 until outputs.size()) {
                val supportingOutput = outputs.valueAt(i) as SupportingTrackOutput
                supportingOutput.released = true
            }
        }
    }

    fun getDirtyFile(index: Int): FilePath {
        val cache: DiskLruCache = store as DiskLruCache
        // Locks on the cache so edits and completion do not interleave with other cache work.
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            val entry = target as DiskEntry
            (payload as BooleanArray)[index] = true
            val dirtyFile: FilePath = entry.dirtyFiles[index]
            val fileSystem: PathFileSystem = cache.fileSystem
            // Creates an empty file if missing, so the returned path always exists.
            if (!fileSystem.exists(dirtyFile)) {
                fileSystem.sink(dirtyFile).close()
            }

            return dirtyFile
        }
    }

    fun commit(success: Boolean) {
        val cache = store as DiskLruCache
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            // Completes the edit only while this is still the entry's editor; either way the
            // editor closes, and a second commit throws.
            if ((target as DiskEntry).currentEditor == this) {
                cache.completeEdit(this, success)
            }
            flag = true
        }
    }

    fun tryRegister(key: String, value: String): Boolean {
        synchronized(this) {
            // A rejected put returns false without scheduling work; success marks the reference as
            // holding unwritten data.
            if (!((target as AtomicMarkableReference<RequestBuffer>).reference as RequestBuffer).put(key, value)) {
                return false
            }
            val reference: AtomicMarkableReference<RequestBuffer> = target as AtomicMarkableReference<RequestBuffer>
            reference.set(reference.reference, true)
        }

        val command = TaskRunnable2(this, 29)

        val unfinishedWork = payload as AtomicReference<Runnable?>
        // At most one write is queued: if another command is already pending, the loop exits and
        // returns true without queuing another; it retries only if the pending slot cleared in
        // between.
        do {
            if (unfinishedWork.compareAndSet(null, command)) {
                ((store as CrashlyticsSettingsRequest).crashlyticsWorkers as CrashlyticsWorkers).diskWrite.submit(command)
                return true
            }
        } while (unfinishedWork.get() == null)

        return true
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            // Only role 3 builds a field string; every other role uses the default Object text.
            3 -> buildFieldString()
            else -> super.toString()
        }
    }

    private fun buildFieldString(): String {
        val skipNullFields = flag
        val builder = StringBuilder(32)
        builder.append(target as String?)
        builder.append('{')
        var separator = ""
        // Starts after the sentinel head. Example: target User, addValue(5, "id"),
        // addProperty("ok", "true") gives User{id=5, ok=true}.
        var current: AccessTokenRequest? = (payload as AccessTokenRequest).next
        while (current != null) {
            val value = current.value
            if (current is AccessTokenRequestNoValue || value != null || !skipNullFields) {
                builder.append(separator)
                separator = ", "
                val name = current.name
                if (name != null) {
                    builder.append(name).append('=')
                }
                // Wrapping in a one-element array lets deepToString format primitive and nested
                // arrays; trimming the outer brackets turns [[1, 2]] into [1, 2].
                if (value != null && value.javaClass.isArray) {
                    val objectString = Arrays.deepToString(arrayOf(value))
                    builder.append(objectString, 1, objectString.length - 1)
                } else {
                    builder.append(value)
                }
            }
            current = current.next
        }
        builder.append('}')
        return builder.toString()
    }

    var preference: String?
        get() {
            // Reads SharedPreferences only once; later reads return the cached value, even when it
            // is null.
            if (!flag) {
                flag = true
                payload = (store as PreferenceStore)
                    .sharedPreferences()
                    .getString(target as String, null)

            }
            return payload as String?
        }
        set(value) {
            // apply writes asynchronously but updates the in-memory preferences at once; flag is
            // left unchanged, so a first get after a set still reads the new value.
            val editor = (store as PreferenceStore).sharedPreferences().edit()
            editor.putString(target as String, value)
            editor.apply()
            payload = value
        }
}
