/*
 * Collects unrelated static helpers behind one companion object: lock-based compare-and-set on
 * future state, Facebook SDK app-event and instrument-report utilities, reflection lookups,
 * kotlinx.serialization error builders, index checks, and Jetpack Compose screens for onboarding,
 * dialogs and saved takeaways. Many SDK-side helpers first ask CrashShield whether the owning
 * class is disabled, and send a caught throwable to CrashShield.handleThrowable rather than
 * rethrowing it. The composables built on startRestartGroup share one pattern: fold each
 * parameter's change state into a dirty bitmask, then either emit nodes or skip to the group end,
 * and finally register a restart lambda holding the original arguments. Shared mutable state lives
 * in the companion's @JvmField slots and in AppEventState, whose lock guards the daily flush
 * scheduler.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Trace
import android.text.InputFilter
import android.util.Log
import android.view.KeyEvent

import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.InstrumentData
import com.rentavo.app.R
import com.rentavo.presentation.ui.screens.onboarding.welcome.WelcomeSizing

import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the three abstract input-filter hooks. The open cas methods are a lock-based
 * compare-and-set: each one holds the future's monitor while it compares and writes. Two callers
 * that go through these methods with the same expected value therefore cannot both succeed.
 */
abstract class SdkUiHelpers {

    /**
     * Writes the link with no lock held, unlike the cas methods below.
     */
    open fun putNext(waiter: FutureWaiter, next: FutureWaiter?) {
        waiter.next = next
    }

    /**
     * Plain write with no lock, like putNext; a null thread clears the field.
     */
    open fun putThread(waiter: FutureWaiter, thread: Thread?) {
        waiter.thread = thread
    }

    /**
     * The comparison is by reference (!==), not equals, so an equal but distinct listener object
     * makes the swap fail. Example: listeners holds A and expected is A, so listeners becomes
     * update and true is returned; if another caller already replaced A with B, nothing changes
     * and false is returned.
     */
    open fun casListeners(future: FutureState, expected: FutureListener?, update: FutureListener?): Boolean {
        synchronized(future) {
            if (future.listeners !== expected) {
                return false
            }
            future.listeners = update
        }
        return true
    }

    /**
     * Same reference test as casListeners. An expected of null succeeds only while value is still
     * null, so of several callers that each start from null, only the first to take the monitor
     * installs its update and the rest get false.
     */
    open fun casValue(future: FutureState, expected: Any?, update: Any?): Boolean {
        synchronized(future) {
            if (future.value !== expected) {
                return false
            }
            future.value = update
        }
        return true
    }

    /**
     * Same locked compare-and-set applied to the waiters head; false means the head moved since
     * the caller read it.
     */
    open fun casWaiters(future: FutureState, expected: FutureWaiter?, update: FutureWaiter?): Boolean {
        synchronized(future) {
            if (future.waiters !== expected) {
                return false
            }
            future.waiters = update
        }
        return true
    }

    /**
     * Receives the current filter array and returns the array to install; whether filters are
     * added, removed or passed through is left to the subclass.
     */
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    companion object {
        // The nullable vars start null and are not assigned anywhere in this class; the code that
        // sets them decides their lifetime.
        @JvmField
        var imageBitmap: AndroidImageBitmap? = null

        @JvmField
        var sharedHolder: SharedHolder? = null

        @JvmField
        var sharedRegistry: SharedRegistry? = null

        @JvmField
        var primaryScheduler: SharedScheduler? = null

        @JvmField
        var secondaryScheduler: SharedScheduler? = null

        @JvmField
        var firebaseExecutor: com.google.firebase.concurrent.b? = null

        @JvmField
        var executor: Executor? = null

        @JvmField
        val syncObject = SyncObject()

        // Both holders are built once, when the companion initializes, so every caller shares the
        // same instances.
        @JvmField
        val firstComposableLambda = androidx.compose.runtime.internal.a(false, 1390110015, ComposableBody(28))

        @JvmField
        val secondComposableLambda = androidx.compose.runtime.internal.a(false, 1825657909, ComposableBody(29))

        // Four names at fixed positions; code that picks a name by index depends on this order.
        @JvmField
        val easingNames = arrayOf("standard", "accelerate", "decelerate", "linear")

        @JvmField
        val switchLambda = SwitchLambda(21)

        // Zero-length array shared by every toDescriptorArray call that gets null or an empty
        // list, so those calls allocate nothing.
        @JvmField
        val EMPTY_DESCRIPTORS = arrayOf<SerialDescriptor>()

        // Returns AUTO, set while the AppEventState lock is held. It returns null when CrashShield
        // has AppEventState on its disabled list, or when the assignment throws and is reported.
        @JvmStatic
        fun getFlushBehavior(): AppEventsLogger.FlushBehavior? {
            var behavior: AppEventsLogger.FlushBehavior? = null
            synchronized(AppEventState.lock()) {
                if (!CrashShield.disabledTargets.contains(AppEventState::class.java)) {
                    try {
                        behavior = AppEventsLogger.FlushBehavior.AUTO
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventState::class.java, e)
                    }
                }
            }
            return behavior
        }

        // Reads the stored referrer callback and, when the preference is_referrer_updated is still
        // false, opens an Install Referrer connection whose outcome arrives later through
        // InstallReferrerListener. The value returned is whatever install_referrer already holds
        // in preferences, so a call that starts a connection gets the earlier value, or null when
        // nothing has been stored yet.
        @JvmStatic
        fun getInstallReferrer(): String? {
            val callback: CallbackLambda? = if (!CrashShield.disabledTargets.contains(AppEventState::class.java)) {
                try {
                    AppEventState.referrerCallback
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(AppEventState::class.java, e)
                    null
                }
            } else {
                null
            }
            val referrerCallback = callback!!
            // Mode 0 is Context.MODE_PRIVATE; the read and the final getString use the same
            // preferences file.
            if (!FacebookSdkState.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .getBoolean("is_referrer_updated", false)
            ) {
                val client = InstallReferrerClient.newBuilder(FacebookSdkState.applicationContext()).build()
                val listener = InstallReferrerListener(client, referrerCallback)
                try {
                    client.startConnection(listener)
                } catch (e: Exception) {
                    // The referrer lookup is best-effort.
                }
            }
            return FacebookSdkState.applicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getString("install_referrer", null)
        }

        // Class.getMethod finds public methods, inherited ones included. A missing method gives
        // null quietly; any other throwable is reported to CrashShield under SdkUiHelpers before
        // null is returned. With SdkUiHelpers disabled, no lookup happens at all.
        @JvmStatic
        fun getMethodSafely(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
            if (!CrashShield.disabledTargets.contains(SdkUiHelpers::class.java)) {
                try {
                    return clazz.getMethod(name, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    return null
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(SdkUiHelpers::class.java, e)
                    return null
                }
            }
            return null
        }

        // Creates the single-thread scheduler at most once: the null check and the store run under
        // the same lock, so two concurrent first calls cannot both install one. A later call finds
        // the stored executor and returns at the early return, so the flush task is scheduled only
        // by the call that stored it.
        @JvmStatic
        fun scheduleDailyFlush() {
            synchronized(AppEventState.lock()) {
                if (AppEventState.currentExecutor() != null) {
                    return
                }
                val executor = ScheduledThreadPoolExecutor(1)
                if (!CrashShield.disabledTargets.contains(AppEventState::class.java)) {
                    try {
                        AppEventState.scheduledExecutor = executor
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventState::class.java, e)
                    }
                }
            }
            // Scheduling runs outside the lock at a fixed rate of 86400 seconds, one day, with no
            // initial delay, so the first run starts immediately.
            val task = ScheduledTask(8)
            val executor = AppEventState.currentExecutor()
            if (executor != null) {
                executor.scheduleAtFixedRate(task, 0L, 86400L, TimeUnit.SECONDS)
                return
            }
            // Reached only when no executor was stored above, such as when AppEventState is on
            // CrashShield's disabled list.
            Checks.fail("Required value was null.")
        }

        // A non-null obj is first cast to clazz, so a receiver of the wrong type raises
        // ClassCastException, which the outer catch reports to CrashShield. A null obj skips the
        // cast, as a static method needs. IllegalAccessException and InvocationTargetException
        // from the call itself are dropped silently and yield null, so a null result can mean
        // either a null return or a failed call.
        @JvmStatic
        fun invokeSafely(clazz: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
            if (CrashShield.disabledTargets.contains(SdkUiHelpers::class.java)) {
                return null
            }
            try {
                val castedObj = if (obj != null) clazz.cast(obj) else obj
                try {
                    return method.invoke(castedObj, *args)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }
                return null
            } catch (th: Throwable) {
                CrashShield.handleThrowable(SdkUiHelpers::class.java, th)
                return null
            }
        }

        // Example: a packed key of 0x0000004200000000 gives 0x42 after the shift, so it matches
        // keyCode 66 and nothing else.
        @JvmStatic
        fun hasKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // The key code sits in the upper 32 bits of the packed key.
            return (KeyEventHelpers.packedKey(event) shr 32).toInt() == keyCode
        }

        // Only a ClassRef classifier is returned. A TypeParameterRef gets an
        // IllegalArgumentException whose message names the parameter three times. Any other
        // classifier goes to Failures.unsupportedClassifier, and null is returned if that call
        // comes back.
        @JvmStatic
        fun classifierAsClass(type: TypeRef): ClassRef? {
            val classifier = type.classifier
            if (classifier is ClassRef) {
                return classifier
            }
            if (classifier is TypeParameterRef) {
                throw IllegalArgumentException(
                    "Captured type parameter " + classifier +
                        " from generic non-reified function. Such functionality cannot be supported because " + classifier +
                        " is erased, either specify serializer explicitly or make calling function inline with reified " +
                        classifier + "."
                )
            }
            Failures.unsupportedClassifier(classifier, "Only KClass supported as classifier, got ")
            return null
        }

        // The report type comes only from the file-name prefix, tested in order, with Unknown for
        // anything else; for example crash_log_42.json becomes CrashReport. The body is read by
        // name through CommonHelpers.readReportJson. When that yields null, only fileName and type
        // are set and every other field keeps InstrumentReport's defaults.
        @JvmStatic
        fun reportFromFile(file: File): InstrumentReport {
            val report = InstrumentReport()
            val name = file.name
            report.fileName = name
            report.type = when {
                name.startsWith("crash_log_") -> InstrumentData.Type.CrashReport
                name.startsWith("shield_log_") -> InstrumentData.Type.CrashShield
                name.startsWith("thread_check_log_") -> InstrumentData.Type.ThreadCheck
                name.startsWith("analysis_log_") -> InstrumentData.Type.Analysis
                name.startsWith("anr_log_") -> InstrumentData.Type.AnrReport
                else -> InstrumentData.Type.Unknown
            }
            val json: JSONObject? = CommonHelpers.readReportJson(name)
            if (json != null) {
                // A missing timestamp key gives 0, and the string keys fall back to null instead
                // of throwing; a missing feature_names leaves featureNames null.
                report.timestamp = json.optLong("timestamp", 0L)
                report.appVersion = json.optString("app_version", null)
                report.cause = json.optString("reason", null)
                report.stackTrace = json.optString("callstack", null)
                report.featureNames = json.optJSONArray("feature_names")
            }
            return report
        }

        // Fans one logged event out to separate consumers in a fixed order: the AppEventQueue
        // executor, on-device processing, GPS ARA triggers, PACA processing, and activate-app
        // bookkeeping. Each consumer past the first is gated by its feature flag. Every stage
        // except the GPS ARA call catches its own throwables and reports them to CrashShield, so a
        // failure there does not stop the stages after it.
        @JvmStatic
        fun onAppEventAdded(event: AppEvent, pair: AccessTokenAppIdPair) {
            if (!CrashShield.disabledTargets.contains(AppEventQueue::class.java)) {
                try {
                    AppEventQueue.singleThreadExecutor.execute(AppEventTask(pair, event, 7))
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(AppEventQueue::class.java, e)
                }
            }
            val onDeviceEnabled = FeatureFlags.isEnabled(FeatureManager.Feature.OnDevicePostInstallEventProcessing)
            var activateLogged = false
            // Forwarding needs both the feature flag and OnDeviceProcessing.isAvailable(); if
            // either is false, activateLogged stays false and the later stages still run.
            if (onDeviceEnabled && OnDeviceProcessing.isAvailable()) {
                val appId = pair.a
                val disabledTargets = CrashShield.disabledTargets
                if (!disabledTargets.contains(OnDeviceProcessing::class.java)) {
                    try {
                        val processing = OnDeviceProcessing.INSTANCE
                        // CrashShield can disable the INSTANCE object as well as the class, so
                        // both are checked before any work.
                        if (!disabledTargets.contains(processing)) {
                            var skip = false
                            try {
                                val allowed = event.c && OnDeviceProcessing.allowedImplicitEvents.contains(event.e)
                                // Implicit events are only forwarded when they are on the allowed list.
                                if (event.c && !allowed) {
                                    skip = true
                                }
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(processing, e)
                                // A throw while testing the allow list counts as a reason to skip
                                // the event rather than to forward it.
                                skip = true
                            }
                            if (!skip) {
                                // Handed to FacebookSdkState's executor, not the single-thread
                                // AppEventQueue executor used at the top.
                                FacebookSdkState.executor().execute(OnDeviceEventTask(appId, event, 1))
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(OnDeviceProcessing::class.java, e)
                    }
                }
            }
            if (FeatureFlags.isEnabled(FeatureManager.Feature.GPSARATriggers)) {
                com.facebook.appevents.gps.ara.a.a.d(pair.a, event)
            }
            if (FeatureFlags.isEnabled(FeatureManager.Feature.GPSPACAProcessing)) {
                val processor = PacaProcessor.INSTANCE
                val appId = pair.a
                if (!CrashShield.disabledTargets.contains(processor)) {
                    try {
                        // Initialization happens on first use, when initialized is still false,
                        // and before enabled is read.
                        if (!PacaProcessor.initialized) {
                            PacaProcessor.initialize()
                        }
                        if (PacaProcessor.enabled) {
                            var eventName: String? = null
                            try {
                                val json = event.a
                                if (json != null) {
                                    // getString throws JSONException when _eventName is absent;
                                    // that case logs a warning and process still runs, with a null
                                    // name.
                                    eventName = json.getString("_eventName")
                                }
                            } catch (e: JSONException) {
                                Log.w(PacaProcessor.TAG, "Failed to get event name from event.")
                            }
                            processor.process(appId, eventName)
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(processor, e)
                    }
                }
            }
            // Bookkeeping runs only for events whose c flag is false; others leave
            // activateAppLogged untouched.
            if (!event.c) {
                if (!CrashShield.disabledTargets.contains(AppEventState::class.java)) {
                    try {
                        activateLogged = AppEventState.activateAppLogged
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(AppEventState::class.java, e)
                    }
                }
                if (!activateLogged) {
                    // The first qualifying fb_mobile_activate_app event flips activateAppLogged to
                    // true; after that, activateLogged reads true and this branch is skipped for
                    // later events.
                    if (event.e == "fb_mobile_activate_app") {
                        if (!CrashShield.disabledTargets.contains(AppEventState::class.java)) {
                            try {
                                AppEventState.activateAppLogged = true
                            } catch (e: Throwable) {
                                CrashShield.handleThrowable(AppEventState::class.java, e)
                            }
                        }
                    } else {
                        synchronized(FacebookSdkState.lock) {}
                    }
                }
            }
        }

        // Builds a POST to me/staging_resources whose only parameter is file. A file Uri with a
        // path is opened read-only as a ParcelFileDescriptor, and ParcelFileDescriptor.open throws
        // FileNotFoundException if the file is missing. A content Uri is passed through unopened.
        // Any other scheme, and a file Uri with a null path, ends in FacebookException. Both
        // scheme tests ignore case.
        @JvmStatic
        fun imageRequestForUri(accessToken: AccessToken?, uri: Uri, callback: GraphCallback?): StagingGraphRequest {
            val path: String? = uri.path
            val isFile = "file".equals(uri.scheme, ignoreCase = true)
            val method = HttpMethod.POST
            if (isFile && path != null) {
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val resource = GraphRequest.ParcelableResourceWithMimeType(descriptor)
                val parameters = Bundle(1)
                parameters.putParcelable("file", resource)
                return StagingGraphRequest(accessToken, "me/staging_resources", parameters, method, callback)
            }
            if (!"content".equals(uri.scheme, ignoreCase = true)) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            val resource = GraphRequest.ParcelableResourceWithMimeType(uri)
            val parameters = Bundle(1)
            parameters.putParcelable("file", resource)
            return StagingGraphRequest(accessToken, "me/staging_resources", parameters, method, callback)
        }

        // When simpleName is null, a fixed placeholder takes the class name's place; the message
        // ends with a newline.
        @JvmStatic
        fun serializerNotFoundMessage(kClass: ClassRef): String {
            return "Serializer for class '${kClass.simpleName ?: "<local class name not available>"}' is not found.\n" +
                "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
        }

        // The holder stored in locals for this key wins; only when there is none does local.b()
        // supply one. Either way it is cast to LocalValueHolder and read against the same locals
        // map.
        @JvmStatic
        fun readCompositionLocal(locals: LocalsMap, local: androidx.compose.runtime.g<*>): Any? {
            val holder = locals.get(local)
            return ((holder ?: local.b()) as LocalValueHolder).read(locals)
        }

        // The tree decoder is built from the deserializer's own descriptor together with the
        // discriminator name, and decoding then goes back through that deserializer.
        @JvmStatic
        fun readPolymorphicJson(
            json: JsonFormat,
            discriminator: String,
            element: kotlinx.serialization.json.c,
            deserializer: DeserializerRef
        ): Any? {
            return JsonTreeDecoder(json, element, discriminator, deserializer.descriptor).decodeSerializableValue(deserializer)
        }

        // Reuses one painter per call site. The request is validated before anything is
        // remembered, so unsupported data throws before a painter exists. The painter is created
        // only when its slot is empty, and its settings and state are refreshed on every
        // recomposition. The three startReplaceableGroup calls are closed by the three
        // core.end(false) calls in reverse order, and Trace.endSection sits in finally so it pairs
        // with beginSection even when the request throws.
        @JvmStatic
        fun rememberAsyncPainter(
            obj: Any?,
            coilImageLoader: ImageLoaderRef,
            transform: Function1<*, *>?,
            onState: Function1<*, *>?,
            contentScale: ContentScaleRef,
            composer: ComposerHandle
        ): coil.compose.a {
            val core = composer as ComposerCore
            core.startReplaceableGroup(1645646697)
            core.startReplaceableGroup(952940650)
            Trace.beginSection("rememberAsyncImagePainter")
            val painter = try {
                val request = ImageRequests.requestOf(obj, core)
                validateImageRequest(request)
                core.startReplaceableGroup(1094691773)
                var remembered = core.rememberedValue()
                // EMPTY marks a slot never written, so a painter is created on first composition
                // only. Later compositions reuse that instance, and a new request or loader
                // reaches it through the two state writes below.
                if (remembered === ComposerConstants.EMPTY) {
                    remembered = coil.compose.a(request, coilImageLoader)
                    core.updateRememberedValue(remembered)
                }
                val painterImpl = remembered as coil.compose.a
                core.end(false)
                // These assignments run on every pass, so new transform, onState and contentScale
                // arguments reach the remembered painter without replacing it.
                painterImpl.m = transform
                painterImpl.n = onState
                painterImpl.o = contentScale
                painterImpl.p = true
                painterImpl.q = core.consume(androidx.compose.ui.platform.s.a) as Boolean?
                (painterImpl.t as MutableStateImpl).setValue(coilImageLoader)
                (painterImpl.s as MutableStateImpl).setValue(request)
                painterImpl.c()
                core.end(false)
                painterImpl
            } finally {
                Trace.endSection()
            }
            core.end(false)
            return painter
        }

        // Example: width 10 and height 3 with amount 4 give 6 and 0, the height clamped at zero
        // rather than going negative.
        @JvmStatic
        fun shrinkBy(packedSize: Long, amount: Float): Long {
            // Both halves of the packed value are floats; each is reduced and clamped at zero.
            val width = maxOf(0.0f, Float.fromBits((packedSize shr 32).toInt()) - amount)
            val height = maxOf(0.0f, Float.fromBits((packedSize and 0xffffffffL).toInt()) - amount)
            // The and with 0xffffffffL stops toLong's sign extension: without it, a height whose
            // raw bits have the top bit set would fill the upper half with ones and overwrite the
            // width.
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        // Bits set in goldenMasks but clear in the matching seenMasks entry mark indices that were
        // not seen, 32 indices per array entry. Example: golden 0b101 with seen 0b001 at entry 1
        // leaves bit 2, so the name for index 1*32+2 = 34 is collected. Every missing name is
        // gathered before one MissingFieldException is thrown. seenMasks must be at least as long
        // as goldenMasks, or indexing it fails.
        @JvmStatic
        fun throwMissingFields(seenMasks: IntArray, goldenMasks: IntArray, descriptor: SerialDescriptor): Nothing {
            val missingFields = ArrayList<String>()
            val length = goldenMasks.size
            for (index in 0 until length) {
                var mask = goldenMasks[index] and seenMasks[index].inv()
                if (mask != 0) {
                    for (bit in 0 until 32) {
                        if (mask and 1 != 0) {
                            missingFields.add(descriptor.g(index * 32 + bit))
                        }
                        // ushr shifts in zeros, so a set bit 31 drains out instead of being copied
                        // down as shr would; the loop still runs all 32 steps.
                        mask = mask ushr 1
                    }
                }
            }
            throw MissingFieldException(descriptor.a(), missingFields)
        }

        // Single-word form of throwMissingFields for descriptors whose indices fit in 32 bits.
        // Bits set in missingField are removed from bitMask, and each bit that remains names an
        // index. Example: bitMask 0b110 with missingField 0b010 leaves 0b100, so only index 2 is
        // reported.
        @JvmStatic
        fun throwMissingFieldsSingle(missingField: Int, bitMask: Int, descriptor: SerialDescriptor): Nothing {
            val missingFields = ArrayList<String>()
            var field = 0
            var mask = bitMask and missingField.inv()
            while (field < 32) {
                if (mask and 0b1 != 0) {
                    missingFields.add(descriptor.g(field))
                }
                mask = mask ushr 1
                field++
            }
            throw MissingFieldException(descriptor.a(), missingFields)
        }

        @JvmStatic
        fun throwUnknownField(i: Int): Nothing {
            throw SerializationException("An unknown field for index $i")
        }

        // Appends a ToggleableElement built from all five arguments, so the result carries the
        // current value and reports a Boolean through onValueChange; interactionSource and role
        // may be null.
        @JvmStatic
        fun clickableModifier(
            value: Boolean,
            interactionSource: InteractionSourceRef?,
            enabled: Boolean,
            role: RoleRef?,
            onValueChange: (Boolean) -> Unit
        ): UiModifier {
            val element = ToggleableElement(value, interactionSource, enabled, role, onValueChange)
            return BaseModifier.INSTANCE.then(element)
        }

        // validateImageRequest calls this for each data type it rejects; the message names the
        // type and points to androidx.compose.foundation.Image instead.
        @JvmStatic
        fun throwUnsupportedType(type: String): Nothing {
            throw IllegalArgumentException(
                "Unsupported type: $type. " + "If you wish to display this " + "${type}, use androidx.compose.foundation.Image."
            )
        }

        // Starts from the empty map, not parentLocals, so the result holds only entries from
        // values. An entry is skipped when canOverwrite is false and the parent already has that
        // local. Otherwise local.c combines the provided value with the holder updateScope has for
        // the same local, and the combined result is stored under that local.
        @JvmStatic
        fun mergeCompositionLocals(
            values: Array<out ProvidedLocal>,
            parentLocals: LocalsMap,
            updateScope: LocalsMap
        ): LocalsMap {
            val empty = LocalsMap.EMPTY
            val builder = LocalsMapBuilder(empty)
            builder.base = empty
            for (value in values) {
                @Suppress("UNCHECKED_CAST")
                val local = value.local as androidx.compose.runtime.g<Any?>
                if (value.canOverwrite || !parentLocals.containsKey(local)) {
                    builder.put(local, local.c(value, updateScope.get(local) as LocalValueHolder?))
                }
            }
            return builder.build()
        }

        // Draws one tappable full-width row: the title takes the leftover width through a weight
        // of 1, then the count, then an icon button that runs the same onClick as the row. Each
        // parameter adds its changed bit or its unchanged bit to dirty, three places apart: 4 or 2
        // for title, 32 or 16 for count, 256 or 128 for onClick.
        @JvmStatic
        fun SavedTakeawayRow(title: String, count: Int, onClick: () -> Unit, composer: ComposerHandle, changed: Int) {
            val core = composer as ComposerCore
            core.startRestartGroup(1795959575)
            val dirty = changed or (if (core.changed(title)) 4 else 2) or (if (core.changedInt(count)) 32 else 16) or
                (if (core.changedInstance(onClick)) 256 else 128)
            // 0x93 keeps bit 0 plus the unchanged bits 2, 16 and 128, which sum to 146. The second
            // argument is false only when all three parameters report unchanged and bit 0 is
            // clear; any single change makes it true.
            if (core.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val empty = EmptyModifier.INSTANCE
                val fillWidth = SizeModifiers.fillMaxWidth(empty, 1.0f)
                // A slot still holding EMPTY gets a source from rememberInteractionSource;
                // otherwise the value stored there is reused.
                val remembered = core.rememberedValue()
                val rowModifier = ClickableModifiers.clickable(
                    fillWidth,
                    (if (remembered === ComposerConstants.EMPTY) InteractionHelpers.rememberInteractionSource(core) else remembered)
                        as InteractionSourceRef,
                    null, false, null, null, onClick, 28
                )
                val centerVertically = Alignments.centerVertically
                val policy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, core, 48)
                val keyHash = core.compoundKeyHash.hashCode()
                val locals = core.currentCompositionLocalMap()
                val modifier = androidx.compose.ui.b.c(core, rowModifier)
                val factory = androidx.compose.ui.node.d.b
                // Node setup used by every layout node in this file: open a reusable node, create
                // it while inserting or reuse it while recomposing, then NodeUpdater pushes the
                // measure policy, the locals, the key hash and the modifier into it.
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(core, locals, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(core, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.init(core, androidx.compose.ui.node.d.h)
                NodeUpdater.set(core, modifier, androidx.compose.ui.node.d.d)
                val typographyKey = TypographyLocals.LOCAL
                val titleStyle = (core.consume(typographyKey) as TypographySet).labelStyle
                // dirty and 0xe forwards the title's own change bits to Texts.text.
                Texts.text(
                    title, LayoutWeightElement(1.0f, true), 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, core, dirty and 0xe, 0, 131068
                )
                val countText = count.toString()
                val countStyle = (core.consume(typographyKey) as TypographySet).secondaryStyle
                Texts.text(
                    countText, LayoutHelpers.paddingSymmetric(8.0f, empty, 0.0f, 2), 0L, null, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, countStyle, core, 48, 0, 131068
                )
                // dirty and 0x380 keeps onClick's bits (256 or 128), passing the change state of
                // the callback the button shares with the row.
                LayoutHelpers.iconButton(
                    R.drawable.ic_vector_black, null, onClick, null, 0L, null, 0.0f, false, false, core,
                    dirty and 0x380, 506
                )
                // Closes the row node opened by startReusableNode.
                core.end(true)
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps the caller's original changed, not dirty, so a restart
                // recomputes every parameter's state.
                scope.updateScope = TakeawayRowRestart(title, count, onClick, changed)
            }
        }

        // Rejects an ImageRequest.Builder that was never built, plus AndroidImageBitmap,
        // ImageVectorRef and the androidx.compose.ui.graphics.painter.a type, each with a message
        // naming it. Data of any other kind passes only when target is null; a non-null target
        // sends a message to Throwers.fail.
        @JvmStatic
        fun validateImageRequest(imageRequest: ImageRequestRef) {
            val data = imageRequest.data
            if (data !is ImageRequestBuilderRef) {
                if (data is AndroidImageBitmap) {
                    throwUnsupportedType("ImageBitmap")
                }
                if (data is ImageVectorRef) {
                    throwUnsupportedType("ImageVector")
                }
                if (data is androidx.compose.ui.graphics.painter.a) {
                    throwUnsupportedType("Painter")
                }
                if (imageRequest.target == null) {
                    return
                }
                Throwers.fail("request.target must be null.")
                return
            }
            Throwers.fail("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
        }

        // Fills the available width and height with the theme's surface color inside an otherwise
        // empty Box.
        @JvmStatic
        fun ScreenBackground(changed: Int, defaults: Int, composer: ComposerHandle, modifier: UiModifier?) {
            val core = composer as ComposerCore
            core.startRestartGroup(957300609)
            // Bit 0 of defaults means the caller omitted modifier, and EmptyModifier then stands
            // in.
            val useDefaultModifier = defaults and 1
            // In the default case, or-ing 6 sets bit 1, so dirty and 3 equals 2 and the body can
            // be skipped unless bit 0 of changed is set. Otherwise the modifier's slot reads 4
            // when it changed and 2 when it did not.
            val dirty = if (useDefaultModifier != 0) {
                changed or 6
            } else {
                (if (core.changed(modifier)) 4 else 2) or changed
            }
            var currentModifier = modifier
            if (core.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                if (useDefaultModifier != 0) {
                    currentModifier = EmptyModifier.INSTANCE
                }
                Boxes.box(
                    Backgrounds.background(
                        SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(currentModifier!!, 1.0f), 1.0f),
                        (core.consume(ColorLocals.LOCAL) as ColorSet).surfaceColor,
                        ShapeDefaults.rectangle
                    ),
                    core, 0
                )
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                // currentModifier is EmptyModifier after a default-modifier run and the caller's
                // value after a skip, and that value is what a restart receives.
                scope.updateScope = BackgroundRestart(1, changed, defaults, currentModifier)
            }
        }

        // Draws pageCount circular dots centered in a full-width row: the dot at selectedPage
        // takes selectedColor and every other dot takes unselectedColor. Each parameter's bits are
        // computed only when changed leaves that slot zero; the modifier's slot is set to 0x180
        // unconditionally.
        @JvmStatic
        fun PageIndicator(
            pageCount: Int,
            selectedPage: Int,
            modifier: UiModifier?,
            selectedColor: Long,
            unselectedColor: Long,
            screenWidth: Int,
            composer: ComposerHandle,
            changed: Int
        ) {
            val core = composer as ComposerCore
            core.startRestartGroup(987350878)
            var dirty = if ((changed and 6) == 0) {
                (if (core.changedInt(pageCount)) 4 else 2) or changed
            } else {
                changed
            }
            dirty = (if ((changed and 0x30) == 0) dirty or (if (core.changedInt(selectedPage)) 32 else 16) else dirty) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (core.changedLong(selectedColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (core.changedLong(unselectedColor)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (core.changedInt(screenWidth)) 131072 else 65536)
            }
            val resultModifier: UiModifier?
            if (core.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // Wider screens get larger dots.
                val dotSize = if (screenWidth >= 900) 10.0f else 8.0f
                val empty = EmptyModifier.INSTANCE
                val rowModifier = SizeModifiers.fillMaxWidth(empty, 1.0f)
                val top = Alignments.top
                val policy = RowPolicies.rowMeasurePolicy(Arrangements.center, top, core, 6)
                val keyHash = core.compoundKeyHash.hashCode()
                val locals = core.currentCompositionLocalMap()
                val modifierNode = androidx.compose.ui.b.c(core, rowModifier)
                val factory = androidx.compose.ui.node.d.b
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(core, locals, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(core, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.init(core, androidx.compose.ui.node.d.h)
                NodeUpdater.set(core, modifierNode, androidx.compose.ui.node.d.d)
                core.startReplaceGroup(502595229)
                // A pageCount of zero or less draws no dots. A selectedPage outside 0 until
                // pageCount leaves every dot in unselectedColor.
                for (index in 0 until pageCount) {
                    val color = if (index == selectedPage) selectedColor else unselectedColor
                    // Padding is applied before size, clip and background, so the gap of 6 stays
                    // outside each colored circle.
                    Boxes.box(
                        Backgrounds.background(
                            ClipModifiers.clip(
                                SizeModifiers.size(LayoutHelpers.padding(empty, 0.0f, 0.0f, 6.0f, 0.0f, 11), dotSize),
                                RoundedShapes.circle
                            ),
                            color,
                            ShapeDefaults.rectangle
                        ),
                        core, 0
                    )
                }
                // Closes the replace group around the loop, then the row node.
                core.end(false)
                core.end(true)
                // After a full run the restart lambda receives EmptyModifier, not the caller's
                // modifier.
                resultModifier = empty
            } else {
                core.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                scope.updateScope = IndicatorRestart(
                    pageCount, selectedPage, resultModifier, selectedColor, unselectedColor, screenWidth, changed
                )
            }
        }

        // Shows two titles, a sentence with a tappable email address, and a log-out button pushed
        // to the bottom by a weighted spacer, all inside a full-size column with safe padding.
        // onEmailClick's bits are 4 or 2 and onLogOut's are 32 or 16.
        @JvmStatic
        fun AgeUnavailableScreen(
            onEmailClick: (String) -> Unit,
            onLogOut: () -> Unit,
            composer: ComposerHandle,
            changed: Int
        ) {
            val core = composer as ComposerCore
            core.startRestartGroup(-840243177)
            val dirty = (if (core.changedInstance(onEmailClick)) 4 else 2) or changed or
                (if (core.changedInstance(onLogOut)) 32 else 16)
            // 0x13 keeps bit 0 and the two unchanged bits, 2 and 16, which sum to 18; the body can
            // be skipped only when both callbacks are unchanged.
            if (core.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val empty = EmptyModifier.INSTANCE
                val screenModifier = InsetModifiers.safePadding(SizeModifiers.fillMaxSize(empty, 1.0f))
                val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, core, 0)
                val keyHash = core.compoundKeyHash.hashCode()
                val locals = core.currentCompositionLocalMap()
                val modifierNode = androidx.compose.ui.b.c(core, screenModifier)
                val factory = androidx.compose.ui.node.d.b
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(core, locals, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(core, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.init(core, androidx.compose.ui.node.d.h)
                NodeUpdater.set(core, modifierNode, androidx.compose.ui.node.d.d)
                val accentTitle = StringResources.get(core, R.string.onboarding_age_rentavo_unavailable_accent_title)
                val typographyKey = TypographyLocals.LOCAL
                val accentStyle = (core.consume(typographyKey) as TypographySet).accentTitleStyle
                Texts.text(
                    accentTitle, LayoutHelpers.padding(empty, 40.0f, 56.0f, 40.0f, 0.0f, 8), 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, accentStyle, core, 0, 0, 131068
                )
                val boldTitle = StringResources.get(core, R.string.onboarding_age_rentavo_unavailable_bold_title)
                val boldStyle = (core.consume(typographyKey) as TypographySet).boldTitleStyle
                Texts.text(
                    boldTitle, LayoutHelpers.padding(empty, 40.0f, 6.0f, 40.0f, 0.0f, 8), 0L, null, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, boldStyle, core, 0, 0, 131068
                )
                val paragraphStyle = (core.consume(typographyKey) as TypographySet).paragraphStyle
                val introStyle = (core.consume(typographyKey) as TypographySet).bodySpanStyle
                val linkStyle = SpanStyleRef.copy(
                    (core.consume(typographyKey) as TypographySet).linkSpanStyle, AppColors.link, 0L, null, null, null,
                    65534
                )
                val dotStyle = (core.consume(typographyKey) as TypographySet).bodySpanStyle
                val emailIntro = StringResources.get(core, R.string.onboarding_age_rentavo_unavialable_email_text_part1)
                val email = StringResources.get(core, R.string.onboarding_age_rentavo_unavailable_email_text_part2)
                val dot = StringResources.get(core, R.string.str_dot)
                // The paragraph and each span style are pushed and then popped in finally, so the
                // builder's style stack stays balanced even if an append throws.
                val builder = AnnotatedStringBuilder()
                val paragraphIndex = builder.pushParagraph(paragraphStyle)
                try {
                    val introIndex = builder.pushStyle(introStyle)
                    try {
                        builder.append(emailIntro)
                    } finally {
                        builder.pop(introIndex)
                    }
                    builder.append(" ")
                    val linkIndex = builder.pushStyle(linkStyle)
                    try {
                        // The address is both the value of the email annotation and the visible
                        // text, so a lookup of that tag at a tapped offset yields the address
                        // itself. pop(linkIndex) also ends this annotation, because it was pushed
                        // after the link style.
                        builder.pushAnnotation("email", email)
                        builder.append(email)
                    } finally {
                        builder.pop(linkIndex)
                    }
                    builder.append(" ")
                    val dotIndex = builder.pushStyle(dotStyle)
                    try {
                        builder.append(dot)
                    } finally {
                        builder.pop(dotIndex)
                    }
                } finally {
                    builder.pop(paragraphIndex)
                }
                val text = builder.toAnnotatedString()
                val textModifier = LayoutHelpers.padding(empty, 40.0f, 7.0f, 40.0f, 0.0f, 8)
                // The handler is rebuilt when onEmailClick's bits read 4 or the annotated text
                // changed; otherwise the remembered one is reused, and it keeps the text and
                // callback it captured.
                val invalid = ((dirty and 0xe) == 4) or core.changed(text)
                var clickHandler = core.rememberedValue()
                val emptyMarker = ComposerConstants.EMPTY
                if (invalid || clickHandler === emptyMarker) {
                    clickHandler = AnnotationClickHandler(text, onEmailClick, 0)
                    core.updateRememberedValue(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                ClickableTexts.clickableText(
                    text, textModifier, null, false, 0, 0, null, clickHandler as Function1<Int, Unit>, core, 48, 124
                )
                Spacers.spacer(core, ColumnScopeRef.weight(empty, 1.0f))
                val centerHorizontally = Alignments.centerHorizontally
                val buttonModifier = LayoutHelpers.padding(HorizontalAlignElement(centerHorizontally), 0.0f, 0.0f, 0.0f, 30.0f, 7)
                // The state comes from androidx.compose.runtime.l.g(true) on first composition and
                // is then kept in this slot, so later compositions pass the same object.
                var enabledState = core.rememberedValue()
                if (enabledState === emptyMarker) {
                    enabledState = androidx.compose.runtime.l.g(true)
                    core.updateRememberedValue(enabledState)
                }
                // dirty shl 6 and 0x1c00 moves onLogOut's bits from 32 or 16 up six places to 2048
                // or 1024, the slot of PrimaryButton's fourth argument.
                CommonHelpers.PrimaryButton(
                    buttonModifier, R.string.str_btn_log_out, enabledState as MutableStateRef, onLogOut, core,
                    dirty shl 6 and 0x1c00 or 0x180
                )
                core.end(true)
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                // PairRestart keeps the caller's changed together with both callbacks for the next
                // restart.
                scope.updateScope = PairRestart(1, changed, onEmailClick, onLogOut)
            }
        }

        // Shows the title and body content inside an animated visibility driven by visible, with
        // every fade and slide built from a 450 ms tween. The first slot of dirty holds the change
        // state of ColumnScopeRef.INSTANCE, and the next three hold visible, title and body.
        @JvmStatic
        fun AnimatedTitleBody(visible: Boolean, title: String, body: String, composer: ComposerHandle, changed: Int) {
            val core = composer as ComposerCore
            core.startRestartGroup(-1151196985)
            var dirty = if ((changed and 6) == 0) {
                (if (core.changed(ColumnScopeRef.INSTANCE)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (core.changedBoolean(visible)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (core.changed(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (core.changed(body)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the unchanged bit of each slot; 1170 = 1024 + 128 + 16 + 2, so
            // skipping is possible only when all four slots report unchanged.
            if (core.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val fadeIn = androidx.compose.animation.i.b(AnimationSpecs.tween(450, 0, null, 6), 2)
                val slideInSpec = AnimationSpecs.tween(450, 0, null, 6)
                var slideInOffset = core.rememberedValue()
                val emptyMarker = ComposerConstants.EMPTY
                // Each offset function is remembered in its own slot, so the same instance is
                // passed on every recomposition. SlideOffset(10) feeds the entering transition and
                // SlideOffset(11) the exit.
                if (slideInOffset === emptyMarker) {
                    slideInOffset = SlideOffset(10)
                    core.updateRememberedValue(slideInOffset)
                }
                @Suppress("UNCHECKED_CAST")
                val enter = fadeIn.plus(androidx.compose.animation.i.l(slideInSpec, slideInOffset as Function1<Int, Int>))
                val fadeOut = androidx.compose.animation.i.c(AnimationSpecs.tween(450, 0, null, 6), 2)
                val slideOutSpec = AnimationSpecs.tween(450, 0, null, 6)
                var slideOutOffset = core.rememberedValue()
                if (slideOutOffset === emptyMarker) {
                    slideOutOffset = SlideOffset(11)
                    core.updateRememberedValue(slideOutOffset)
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.animation.a.g(
                    visible, null, enter,
                    fadeOut.plus(androidx.compose.animation.i.o(slideOutSpec, slideOutOffset as Function1<Int, Int>)),
                    null,
                    ComposableLambdas.rememberLambda(-568790289, TitleBodyContent(title, body, 9), core),
                    core, (dirty and 0xe) or 0x186c00 or (dirty and 0x70), 18
                )
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                scope.updateScope = AnimatedTextRestart(visible, title, body, changed, 4)
            }
        }

        // Shows a dialog whose properties are a new DialogPropertiesRef(4, false, false) built on
        // each composition, with content from a remembered lambda capturing onDismiss. The
        // properties slot of dirty is forced to 0x30. The restart lambda gets the newly built
        // properties after a full run and the caller's value after a skip.
        @JvmStatic
        fun InfoDialog(onDismiss: () -> Unit, properties: DialogPropertiesRef?, composer: ComposerHandle, changed: Int) {
            val core = composer as ComposerCore
            core.startRestartGroup(1238638664)
            val dirty = (if (core.changedInstance(onDismiss)) 4 else 2) or changed or 0x30
            var currentProperties = properties
            if (core.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val dialogProperties = DialogPropertiesRef(4, false, false)
                androidx.compose.ui.window.b.a(
                    onDismiss, dialogProperties,
                    ComposableLambdas.rememberLambda(1252742303, DialogContent(onDismiss, 8), core),
                    core, (dirty and 0xe) or 0x1b0, 0
                )
                currentProperties = dialogProperties
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                scope.updateScope = DialogRestart(onDismiss, currentProperties, changed, 1)
            }
        }

        // Stacks a horizontal pager, a spacer whose height scales with screenWidth, and a
        // PageIndicator whose dot count is pages.size and whose selection is read from pagerState.
        @JvmStatic
        fun OnboardingPager(
            pagerState: androidx.compose.foundation.pager.d,
            pages: List<*>,
            modifier: UiModifier?,
            screenWidth: Int,
            composer: ComposerHandle,
            changed: Int
        ) {
            val core = composer as ComposerCore
            core.startRestartGroup(-1963937480)
            val dirty = changed or (if (core.changed(pagerState)) 4 else 2) or (if (core.changedInstance(pages)) 32 else 16) or
                0x180 or (if (core.changedInt(screenWidth)) 2048 else 1024)
            val resultModifier: UiModifier?
            if (core.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Defaults block: when bit 0 of changed is set and the defaults are still valid,
                // the caller's modifier is kept; otherwise EmptyModifier replaces it.
                core.startDefaults()
                val empty = EmptyModifier.INSTANCE
                if ((changed and 1) != 0 && !core.defaultsInvalid()) {
                    core.skipToGroupEnd()
                    resultModifier = modifier
                } else {
                    resultModifier = empty
                }
                core.endDefaults()
                val columnModifier = SizeModifiers.fillMaxWidth(resultModifier!!, 1.0f)
                val centerHorizontally = Alignments.centerHorizontally
                val policy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, core, 54)
                val keyHash = core.compoundKeyHash.hashCode()
                val locals = core.currentCompositionLocalMap()
                val modifierNode = androidx.compose.ui.b.c(core, columnModifier)
                val factory = androidx.compose.ui.node.d.b
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, policy, androidx.compose.ui.node.d.f)
                NodeUpdater.set(core, locals, androidx.compose.ui.node.d.e)
                NodeUpdater.setKeyHash(core, keyHash, androidx.compose.ui.node.d.g)
                NodeUpdater.init(core, androidx.compose.ui.node.d.h)
                NodeUpdater.set(core, modifierNode, androidx.compose.ui.node.d.d)
                Pagers.horizontalPager(
                    0.0f, 0, dirty and 0xe, 16380, null, core, null,
                    InteractionHelpers.align(centerHorizontally, SizeModifiers.fillMaxWidth(empty, 1.0f)),
                    null, null, null, null, null, pagerState,
                    ComposableLambdas.rememberLambda(955754849, PagerPageContent(screenWidth, pages), core),
                    null, false
                )
                Spacers.spacer(core, SizeModifiers.fillMaxHeight(empty, WelcomeSizing.scaledSpacing(screenWidth, 22.0f)))
                // The flags move screenWidth's bits (2048 or 1024) up six places to 131072 or
                // 65536, the slot PageIndicator uses for its sixth argument; the other slots are
                // fixed constants.
                PageIndicator(
                    pages.size, pagerState.d.c(), null, IndicatorColors.selected, IndicatorColors.unselected,
                    screenWidth, core, (0x70000 and (dirty shl 6)) or 0x6c00
                )
                core.end(true)
            } else {
                core.skipToGroupEnd()
                resultModifier = modifier
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PagerRestart(pagerState, pages, resultModifier, screenWidth, changed)
            }
        }

        // Draws a rounded card with an icon header, then either an empty-state message or one
        // SavedTakeawayRow per takeaway, ordered by TakeawayComparator(3). takeaways contributes 4
        // or 2 to dirty and onTakeawayClick 32 or 16. Each row's click handler is remembered and
        // rebuilt when that takeaway or the callback changes.
        @JvmStatic
        fun SavedTakeawaysCard(
            takeaways: List<SavedTakeaway>,
            onTakeawayClick: ((SavedTakeaway) -> Unit)?,
            composer: ComposerHandle,
            changed: Int
        ) {
            val core = composer as ComposerCore
            core.startRestartGroup(-1381501321)
            val dirty = changed or (if (core.changedInstance(takeaways)) 4 else 2) or
                (if (core.changedInstance(onTakeawayClick)) 32 else 16)
            if (core.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val empty = EmptyModifier.INSTANCE
                val cardModifier = LayoutHelpers.paddingSymmetric(
                    20.0f,
                    Backgrounds.background(SizeModifiers.fillMaxWidth(empty, 1.0f), AppColors.cardBackground, RoundedShapes.rounded(8.0f)),
                    0.0f, 2
                )
                val start = Alignments.start
                val cardPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, start, core, 48)
                val keyHash = core.compoundKeyHash.hashCode()
                val locals = core.currentCompositionLocalMap()
                val cardNode = androidx.compose.ui.b.c(core, cardModifier)
                val factory = androidx.compose.ui.node.d.b
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                // The node setters are read once into locals and reused for the header, the icon
                // row and the list nodes below.
                val setPolicy = androidx.compose.ui.node.d.f
                NodeUpdater.set(core, cardPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.d.e
                NodeUpdater.set(core, locals, setLocals)
                val boxedKeyHash: Int? = keyHash
                val setKeyHash = androidx.compose.ui.node.d.g
                NodeUpdater.setKeyHash(core, boxedKeyHash, setKeyHash)
                val initNode = androidx.compose.ui.node.d.h
                NodeUpdater.init(core, initNode)
                val setModifier = androidx.compose.ui.node.d.d
                NodeUpdater.set(core, cardNode, setModifier)
                val headerModifier = ComposeShortcuts.spacedFillWidth(empty, 18.0f, core, empty, 1.0f)
                val centerVertically = Alignments.centerVertically
                val headerPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, core, 54)
                val headerKeyHash = core.compoundKeyHash.hashCode()
                val headerLocals = core.currentCompositionLocalMap()
                val headerNode = androidx.compose.ui.b.c(core, headerModifier)
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, headerPolicy, setPolicy)
                NodeUpdater.set(core, headerLocals, setLocals)
                ComposeShortcuts.setKeyHashAndInit(headerKeyHash, core, setKeyHash, core, initNode)
                NodeUpdater.set(core, headerNode, setModifier)
                val iconRowModifier = SizeModifiers.wrapContentSize(empty, null, 3)
                val iconRowPolicy = RowPolicies.rowMeasurePolicy(
                    SpacedArrangement(10.0f, true, CallbackLambda(25)), centerVertically, core, 54
                )
                val iconRowKeyHash = core.compoundKeyHash.hashCode()
                val iconRowLocals = core.currentCompositionLocalMap()
                val iconRowNode = androidx.compose.ui.b.c(core, iconRowModifier)
                core.startReusableNode()
                if (core.inserting) {
                    core.createNode(factory)
                } else {
                    core.useNode()
                }
                NodeUpdater.set(core, iconRowPolicy, setPolicy)
                NodeUpdater.set(core, iconRowLocals, setLocals)
                ComposeShortcuts.setKeyHashAndInit(iconRowKeyHash, core, setKeyHash, core, initNode)
                NodeUpdater.set(core, iconRowNode, setModifier)
                Images.image(
                    Painters.painterResource(R.drawable.ic_assignment_turned_in, core, 0), null, null, null, 0.0f, null,
                    core, 56, 124
                )
                val header = StringResources.get(core, R.string.str_saved_takeaways)
                val typographyKey = TypographyLocals.LOCAL
                Texts.text(
                    header, null, 0L, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (core.consume(typographyKey) as TypographySet).sectionTitleStyle, core, 0, 0, 131070
                )
                core.end(true)
                core.end(true)
                // Each branch opens its own replace group with its own key, so switching between
                // empty and non-empty replaces the group instead of reusing the other branch's
                // slots.
                if (takeaways.isEmpty()) {
                    core.startReplaceGroup(735383796)
                    val emptyTextModifier = LayoutHelpers.paddingSymmetric(0.0f, empty, 12.0f, 1)
                    Texts.text(
                        StringResources.get(core, R.string.str_empty_saved_takeaways), emptyTextModifier, 0L, null, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0,
                        (core.consume(typographyKey) as TypographySet).secondaryStyle, core, 48, 0, 131068
                    )
                    core.end(false)
                } else {
                    ComposeShortcuts.spacerAndGroup(20.0f, 735646087, core, core, empty)
                    val listModifier = SizeModifiers.fillMaxWidth(empty, 1.0f)
                    val centerHorizontally = Alignments.centerHorizontally
                    val listPolicy = ColumnPolicies.columnMeasurePolicy(
                        SpacedArrangement(12.0f, true, CallbackLambda(25)), centerHorizontally, core, 54
                    )
                    val listKeyHash = core.compoundKeyHash.hashCode()
                    val listLocals = core.currentCompositionLocalMap()
                    val listNode = androidx.compose.ui.b.c(core, listModifier)
                    core.startReusableNode()
                    if (core.inserting) {
                        core.createNode(factory)
                    } else {
                        core.useNode()
                    }
                    NodeUpdater.set(core, listPolicy, setPolicy)
                    NodeUpdater.set(core, listLocals, setLocals)
                    ComposeShortcuts.setKeyHashAndInit(listKeyHash, core, setKeyHash, core, initNode)
                    NodeUpdater.set(core, listNode, setModifier)
                    core.startReplaceGroup(-1534188567)
                    // Sorting runs on every recomposition; sortedWith returns a new list and
                    // leaves takeaways unchanged, and equal elements keep their order.
                    for (takeaway in takeaways.sortedWith(TakeawayComparator(3))) {
                        val title = StringResources.get(core, takeaway.topic.titleRes)
                        val count = takeaway.count
                        // True only when onTakeawayClick's slot reads 32, its changed bit.
                        val callbackChanged = (dirty and 0x70) == 32
                        val invalid = core.changed(takeaway) or callbackChanged
                        var onClick = core.rememberedValue()
                        if (invalid || onClick === ComposerConstants.EMPTY) {
                            // The handler captures the current onTakeawayClick, which may be null,
                            // along with this takeaway.
                            onClick = TakeawayClickHandler(onTakeawayClick, takeaway, 19)
                            core.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        SavedTakeawayRow(title, count, onClick as () -> Unit, core, 0)
                    }
                    GroupEnds.endGroups(core, false, true, false)
                }
                ComposeShortcuts.spacerAndEnd(empty, 10.0f, core, true)
            } else {
                core.skipToGroupEnd()
            }
            val scope = core.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PairRestart(15, changed, takeaways, onTakeawayClick)
            }
        }

        // Each ParameterRouter.add returns a new bundle and params pair that feeds the next call.
        // is_implicit_purchase_logging_enabled and is_autolog_app_events_enabled are written on
        // every call, as 1 or 0. For an explicit purchase whose incoming bundle has no
        // fb_content_id and whose fb_iap_product_id is a String, that id is copied to
        // fb_content_id and android_dynamic_ads_content_id becomes client_manual. Example: product
        // id sku_1 gives fb_content_id sku_1.
        @JvmStatic
        fun appendPurchaseParameters(
            bundle: Bundle?,
            operationalParams: OperationalParams?,
            isImplicit: Boolean
        ): Pair<Bundle?, OperationalParams?> {
            val implicitEnabled = PurchaseLoggingSettings.isImplicitEnabled()
            val disabledValue = "0"
            val implicitValue = if (implicitEnabled) "1" else "0"
            var pair = ParameterRouter.add("is_implicit_purchase_logging_enabled", implicitValue, bundle, operationalParams)
            val productId = ParameterRouter.get("fb_iap_product_id", bundle, operationalParams)
            // A product id that is not a String, such as a number, counts as absent and skips the
            // content-id branch.
            val productIdText: String? = if (productId is String) productId else null
            // The fb_content_id check reads the original bundle, not the pair updated above; a
            // null bundle counts as having no content id.
            if (!isImplicit && bundle?.getString("fb_content_id") == null && productIdText != null) {
                val withContentId = ParameterRouter.add(
                    "fb_content_id", productIdText, pair.first as Bundle?, pair.second as OperationalParams?
                )
                pair = ParameterRouter.add(
                    "android_dynamic_ads_content_id", "client_manual",
                    withContentId.first as Bundle?, withContentId.second as OperationalParams?
                )
            }
            val currentBundle = pair.first as Bundle?
            val currentParams = pair.second as OperationalParams?
            val result = ParameterRouter.add(
                "is_autolog_app_events_enabled", if (AutoLogSettings.isEnabled()) "1" else disabledValue,
                currentBundle, currentParams
            )
            return Pair(result.first as Bundle?, result.second as OperationalParams?)
        }

        // For each anchor, finds its group in the slot table and reads the group's first slot.
        // When that slot is a RestartScope, its owner becomes owner, possibly null; any other
        // value, and a group with no slots, is left alone. An empty list does nothing.
        @JvmStatic
        fun assignScopeOwners(reader: SlotTableReader, anchors: List<*>, owner: ScopeOwner?) {
            if (!anchors.isEmpty()) {
                val size = anchors.size
                for (index in 0 until size) {
                    val group = reader.anchorIndex(anchors[index] as SlotAnchor)
                    val slotStart = reader.slotStart(reader.groupAddress(group), reader.groups)
                    val groups = reader.groups
                    // A group's slots end where the next group's slots begin, so a start that is
                    // not below that end means the group stores no slots.
                    val slot: Any? = if (slotStart < reader.slotEnd(reader.groupAddress(group + 1), groups)) {
                        val slotIndex = reader.slotIndex(slotStart)
                        reader.slots[slotIndex]
                    } else {
                        ComposerConstants.EMPTY
                    }
                    val scope: RestartScope? = if (slot is RestartScope) slot else null
                    if (scope != null) {
                        scope.owner = owner
                    }
                }
            }
        }

        // The color is wrapped in a SolidColorBrush because BorderElement is built from a brush.
        @JvmStatic
        fun border(modifier: UiModifier, width: Float, color: Long, shape: ShapeRef): UiModifier {
            val brush = SolidColorBrush(color)
            return modifier.then(BorderElement(width, brush, shape))
        }

        // Stamps the report with the current time in whole seconds, which also names the file: a
        // time of 1234 s gives anr_log_1234.json. The app version comes from the application
        // context's package info; a null context or NameNotFoundException leaves it null.
        @JvmStatic
        fun newAnrReport(cause: String?, stackTrace: String?): InstrumentReport {
            val report = InstrumentReport()
            report.type = InstrumentData.Type.AnrReport
            val context: Context? = FacebookSdkState.applicationContext()
            var appVersion: String? = null
            if (context != null) {
                val packageName = context.packageName
                try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    if (packageInfo != null) {
                        appVersion = packageInfo.versionName
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            report.appVersion = appVersion
            report.cause = cause
            report.stackTrace = stackTrace
            val timestamp = System.currentTimeMillis() / 1000L
            report.timestamp = timestamp
            report.fileName = "anr_log_$timestamp.json"
            return report
        }

        // cause holds the direct cause's toString when one exists, and otherwise the throwable's
        // own toString; a null throwable leaves both cause and stackTrace null. The stack trace is
        // a JSON array of every frame along the cause chain, outermost throwable first.
        @JvmStatic
        fun newExceptionReport(throwable: Throwable?, type: InstrumentData.Type): InstrumentReport {
            val report = InstrumentReport()
            report.type = type
            val context: Context? = FacebookSdkState.applicationContext()
            var versionName: String? = null
            if (context != null) {
                val packageName = context.packageName
                try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    versionName = if (packageInfo != null) packageInfo.versionName else null
                } catch (e: PackageManager.NameNotFoundException) {
                    versionName = null
                }
            }
            report.appVersion = versionName
            report.cause = if (throwable == null) {
                null
            } else if (throwable.cause == null) {
                throwable.toString()
            } else {
                throwable.cause.toString()
            }
            var stackTrace: String? = null
            if (throwable != null) {
                val array = JSONArray()
                var current: Throwable? = throwable
                var previous: Throwable? = null
                // Walks the cause chain, stopping on a self-referencing cause.
                while (current != null && current !== previous) {
                    for (element in current.stackTrace) {
                        array.put(element.toString())
                    }
                    previous = current
                    current = current.cause
                }
                stackTrace = array.toString()
            }
            report.stackTrace = stackTrace
            // Whole seconds since the epoch; the same value goes into the file name.
            val timestamp = System.currentTimeMillis() / 1000L
            report.timestamp = timestamp
            // The prefix follows the enum's ordinal, so reordering InstrumentData.Type would
            // change file names. Ordinal 0 and any ordinal above 5 fall to Unknown, which has no
            // underscore: for example Unknown1234.json.
            val prefix = when (type.ordinal) {
                1 -> "analysis_log_"
                2 -> "anr_log_"
                3 -> "crash_log_"
                4 -> "shield_log_"
                5 -> "thread_check_log_"
                else -> "Unknown"
            }
            report.fileName = "$prefix$timestamp.json"
            return report
        }

        // Uses the descriptor's own cached set when it provides one. Otherwise it builds a new
        // HashSet, sized by descriptor.f(), of descriptor.g for each index in 0 until that count;
        // equal names collapse into one entry.
        @JvmStatic
        fun cachedSerialNames(descriptor: SerialDescriptor): Set<String> {
            if (descriptor is CachedNamesDescriptor) {
                return descriptor.serialNames()
            }
            val names = HashSet<String>(descriptor.f())
            val count = descriptor.f()
            for (index in 0 until count) {
                names.add(descriptor.g(index))
            }
            return names
        }

        // When node.M0().a() contains line, the stored value is returned, and a stored null ends
        // in Int.MIN_VALUE. Otherwise the child's position for the line is taken; Int.MIN_VALUE
        // from the child passes straight through. A real position sets the j and k flags around
        // node.S0() and resets them afterward, then adds the child's offset.
        @JvmStatic
        fun calculateAlignmentLine(node: androidx.compose.ui.node.j, line: AlignmentLineRef): Int {
            val child = node.G0()
            if (child == null) {
                Layouts.reportError("Child of $node cannot be null when calculating alignment line")
            }
            if (node.M0().a().containsKey(line)) {
                val value = node.M0().a().get(line) as Int?
                if (value != null) {
                    return value
                }
            } else {
                val position = child!!.Y(line)
                if (position != Int.MIN_VALUE) {
                    child.j = true
                    node.k = true
                    node.S0()
                    child.j = false
                    node.k = false
                    // Horizontal lines are offset by y (low bits), vertical ones by x (high bits).
                    return position + (if (line is HorizontalAlignmentLineRef) child.O0() and 0xffffffffL else child.O0() shr 32).toInt()
                }
            }
            return Int.MIN_VALUE
        }

        // Valid indices are 0 until size, so index == size fails here but passes
        // checkPositionIndex. Example: size 3 accepts 0, 1 and 2.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            Throwers.failIndex("index: $index, size: $size")
        }

        // Accepts 0 through size inclusive, the range of insertion points; size 3 accepts 3 but
        // not 4.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index >= 0 && index <= size) {
                return
            }
            Throwers.failIndex("index: $index, size: $size")
        }

        // Bounds are tested before order. Example with size 4: from 2 to 5 fails the bounds test;
        // from 3 to 1 passes it but fails the order test; from 2 to 2 is an empty range and
        // passes.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex >= 0 && toIndex <= size) {
                if (fromIndex <= toIndex) {
                    return
                }
                Throwers.fail("fromIndex: $fromIndex > toIndex: $toIndex")
                return
            }
            IndexChecks.failWithSize(size, "fromIndex: $fromIndex, toIndex: $toIndex, size: ")
        }

        // Null and empty lists both return the shared EMPTY_DESCRIPTORS; any other list is copied
        // into a new array.
        @JvmStatic
        fun toDescriptorArray(list: List<SerialDescriptor>?): Array<SerialDescriptor> {
            val descriptors = if (list == null || list.isEmpty()) null else list
            if (descriptors != null) {
                return descriptors.toTypedArray()
            }
            return EMPTY_DESCRIPTORS
        }

        // The stream from database.i().a(*tables) is buffered with SUSPEND overflow, so a full
        // buffer suspends the producer instead of dropping values; the buffered flow, the database
        // and mapper together make up the QueryFlow.
        @JvmStatic
        fun observeTables(database: androidx.room.d, tables: Array<String>, mapper: Function1<*, *>): QueryFlow {
            val flow = Flows.buffer(database.i().a(*tables), -1, BufferOverflow.SUSPEND)
            return QueryFlow(flow, database, mapper)
        }

        // Class.forName also initializes the class, so its static initializers run here. A missing
        // class gives null quietly; other throwables, including errors from those initializers,
        // are reported to CrashShield before null is returned.
        @JvmStatic
        fun classForNameSafe(s: String): Class<*>? {
            if (CrashShield.disabledTargets.contains(SdkUiHelpers::class.java)) {
                return null
            }
            try {
                return Class.forName(s)
            } catch (e: ClassNotFoundException) {
            } catch (th: Throwable) {
                CrashShield.handleThrowable(SdkUiHelpers::class.java, th)
            }
            return null
        }

        // Lists the days from firstDay through endDay in the order of DayOfWeek.d, wrapping past
        // its end when endDay comes earlier, then keeps only days whose ordinal is at most
        // lastDay's. A null firstDay gives an empty list. Example with ordinals MONDAY 0 to SUNDAY
        // 6: FRIDAY to TUESDAY yields FRIDAY, SATURDAY, SUNDAY, MONDAY, TUESDAY, and a lastDay of
        // SATURDAY then drops SUNDAY.
        @JvmStatic
        fun daysBetween(firstDay: DayOfWeek?, endDay: DayOfWeek, lastDay: DayOfWeek): List<DayOfWeek> {
            if (firstDay == null) {
                return emptyList()
            }
            val entries: EnumEntriesList = DayOfWeek.d
            val startOrdinal = firstDay.ordinal
            var endOrdinal = endDay.ordinal
            val lastOrdinal = lastDay.ordinal
            val days: Iterable<*>
            if (endOrdinal >= startOrdinal) {
                // subList's end is exclusive, so the ordinal is raised by one to include endDay
                // itself.
                endOrdinal++
                days = (entries as AbstractListImpl).subList(startOrdinal, endOrdinal)
            } else {
                // The range wraps around the end of the week.
                val size = (entries as AbstractCollectionImpl).size()
                val list = entries as AbstractListImpl
                val tail = list.subList(startOrdinal, size)
                endOrdinal++
                days = tail + list.subList(0, endOrdinal)
            }
            // The filter keeps the order built above, so the days from the wrapped part still
            // follow the tail.
            val result = ArrayList<DayOfWeek>()
            for (day in days) {
                if ((day as DayOfWeek).ordinal <= lastOrdinal) {
                    result.add(day)
                }
            }
            return result
        }

        // Unlike getMethodSafely, getDeclaredMethod finds only methods declared on clazz itself,
        // private ones included, and not inherited ones; the disabled check and error handling are
        // the same.
        @JvmStatic
        fun getDeclaredMethodSafely(clazz: Class<*>, name: String, vararg parameterTypes: Class<*>): Method? {
            if (!CrashShield.disabledTargets.contains(SdkUiHelpers::class.java)) {
                try {
                    return clazz.getDeclaredMethod(name, *parameterTypes)
                } catch (e: NoSuchMethodException) {
                    return null
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(SdkUiHelpers::class.java, e)
                    return null
                }
            }
            return null
        }
    }
}
