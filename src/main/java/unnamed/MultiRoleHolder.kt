/*
 * Holds one untyped value whose role depends on the constructor used, and implements many
 * unrelated callbacks that each cast that value to the type they need. The byte constructor
 * chooses between an atomic counter, a copy-on-write list, a request store, a state flow or a
 * protobuf message-info factory. Callers must pair each method with a holder built for that role,
 * because a mismatched value fails its cast with ClassCastException. The camera and crash-handling
 * paths also take locks belonging to the held object.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.Window
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.exoplayer.drm.DrmSession
import androidx.work.impl.WorkDatabase
import com.google.android.gms.tasks.Task
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.NoSuchPaddingException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import livekit.org.webrtc.Logging
import livekit.org.webrtc.VideoFrame

class MultiRoleHolder() : MenuCloseCallback, WindowInsetsHandler, DrawableTarget, PopupPlacement, RequestCallback,
    EngineSource, ApproachAnimation, TickCounter {
    /**
     * Set by a constructor and read by every method through a cast, so its runtime type decides
     * which methods can be called without failing.
     */
    @JvmField
    var value: Any? = null
    constructor(database: WorkDatabase) : this() {
        value = database
    }
    constructor(b: Byte) : this() {
        // Any byte other than 5, 8, 10 or 18 builds the protobuf message-info factory.
        when (b.toInt()) {
            5 -> {
                value = AtomicLong()
            }
            8 -> {
                value = CopyOnWriteArrayList<Any>()
            }
            10 -> {
                // The store starts with room for 16 pending requests.
                val requests = arrayOfNulls<PendingRequest>(16)
                value = ObjectStore(requests)
            }
            18 -> {
                val flow = ChatUiHelpers.toStateFlow(Unset.UNSET)
                value = flow
            }
            else -> {
                val runtime = ProtoRuntime.instance
                // Finds the descriptor-based factory by reflection; if the class or method is
                // absent or the call throws, DEFAULT is used instead.
                val descriptorFactory: MessageInfoFactory = try {
                    Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoFactory
                } catch (t : Exception) {
                    DEFAULT
                }
                val factory = ZeroHour()
                // InfoFactory.shared is placed first, ahead of the descriptor factory or its
                // fallback.
                factory.factories = arrayOf<MessageInfoFactory>(InfoFactory.shared, descriptorFactory)
                val charset = ProtobufInternal.defaultCharset
                value = factory
            }
        }
    }

    companion object {
        /**
         * Fallback used when the reflective factory lookup fails.
         */
        @JvmField
        val DEFAULT: InfoFactory = InfoFactory(1.toByte())
    }

    constructor(networkModule: Any?) : this() {
        value = networkModule
    }
    /**
     * Completes the held DeferredResult with the download response; onFailure completes it with
     * the error instead.
     */
    override fun onResponse(call: DownloadTask, response: DownloadResponse) {
        (value as DeferredResult).complete(response)
    }

    override fun onStart(drawable: Drawable?) {
        (value as coil.compose.a).let { it.l(LoadingPainterState(drawable?.let(it::k))) }
    }


    /**
     * Copies the continuations into an array of the starting count, then cancels each one with e.
     * Once all are cancelled the store is expected to be empty, and any request left over raises
     * an illegal-state error.
     */
    fun cancelRequests(e: CancellationException) {
        val h = value as ObjectStore
        val count = h.size
        val waiters = Array<CancellableWaiter>(count) { (h.content[it] as PendingRequest).continuation }
        for (i in 0 until count) {
            waiters[i].cancel(
                e
            )
        }
        if (h.size == 0) {
            return
        }
        StateChecks.illegalState("uncancelled requests present")
    }

    // Replaces the current state unless it is final or at least as new as the given one
    fun updateState(state: DataResult) {
        val a = value as kotlinx.coroutines.flow.t<Any?>
        var current: Any?
        var next: DataResult
        // A continue jumps to the loop test with next still equal to current, so a.a gets the
        // unchanged value; the loop repeats only while a.a returns false, which re-reads the
        // current state.
        do {
            current = a.value
            next = current as DataResult
            // ErrorState and UNSET are always replaced by the given state.
            if (next !is ErrorState && next != Unset.UNSET) {
                if (next !is IndexedWrapper) {
                    if (next is EmptyValue) {
                        continue
                    }
                    if (next is UnknownValue) {
                        // UnknownValue ends the update through CoroutineErrors.fail without
                        // writing anything.
                        CoroutineErrors.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        return
                    }
                    ErrorReporter.unexpectedState()
                    return
                }
                // Example: with a current version of 4, a given version of 3 or 4 keeps the
                // current value and a given version of 5 replaces it.
                if (state.version <= next.version) {
                    continue
                }
            }
            next = state
        } while (!a.a(current, next))
    }

    fun getDrmSessionException(): DrmSession.DrmSessionException {
        return value as DrmSession.DrmSessionException
    }

    fun acquireState(): StateHolder6 {
        val loader = EmojiLoader.get()
        // A load state of 1 returns a fixed true state at once. Otherwise the method returns a
        // state that starts at false and registers a callback that receives that state and this
        // holder.
        if (loader.getLoadState() == 1) {
            return FixedBooleanState(true)
        }
        val state = androidx.compose.runtime.l.g(false)
        loader.registerInitCallback(EmojiInitCallback(state, this))
        return state
    }

    override fun increment() {
        (value as AtomicLong).getAndAdd(1L)
    }

    override fun onFailure(call: DownloadTask, e: Throwable) {
        (value as DeferredResult).completeExceptionally(e)
    }

    fun getCurrentState(): DataResult {
        return (value as kotlinx.coroutines.flow.t<*>).value as DataResult
    }

    override fun onOpenSubMenu(item: MenuModel): Boolean {
        (value as DelegateImpl).let {view ->
            if (item === item.getRootMenu() && view.menuEnabled) {
                view.window.callback?.let {callback : Window.Callback ->
                    if(!view.destroyed) {
                        callback.onMenuOpened(108, item)
                    }
                }
            }
        }
        return true
    }

    override fun onCloseMenu(item: MenuModel, closeAll : Boolean) {
        (value as DelegateImpl).let { view ->
            val k = item.getRootMenu()
            // k2 is true when the item is a submenu; the panel is then searched by its root menu
            // rather than by the item.
            val k2 = k !== item
            val target = if (k2) k else item
            val panels = view.panels
            val count = panels?.size ?: 0
            var panel: PanelState? = null
            var i = 0
            while (i < count) {
                val candidate = panels!![i]
                // Entries may be null; the first panel whose menu is the identical target is used,
                // and if none matches nothing is closed.
                if (candidate != null && candidate.menu === target) {
                    panel = candidate
                    break
                }
                i++
            }
            if (panel != null) {
                // Closing a submenu reports the panel as closed with the root menu and closes it
                // fully, ignoring closeAll.
                if (k2) {
                    view.callOnPanelClosed(panel.featureId, panel, k)
                    view.closePanel(panel, true)
                    return
                }
                view.closePanel(panel, closeAll)
            }
        }
    }

    // Packs the x coordinate into the high 32 bits and the y coordinate into the low 32 bits
    override fun calculatePosition(ig: IntBounds, windowSize: Long, layoutDirection: LayoutDirection, popupSize: Long): Long {
        // The held function supplies a packed offset; its high half is added to the left edge and
        // its low half to the top.
        val a = ((value as Function0<*>).invoke() as ColorValue).packedValue
        val x = ReaderLines.adjustOffset(ig.left + (a shr 32).toInt(), (popupSize shr 32).toInt(), (windowSize shr 32).toInt(), layoutDirection == LayoutDirection.Ltr)
        // Only x depends on layout direction; y always passes true for that flag.
        val y = ReaderLines.adjustOffset(ig.top + (a and 4294967295L).toInt(), (popupSize and 4294967295L).toInt(), (windowSize and 4294967295L).toInt(), true)
        // Masking y keeps a negative y from filling the high half with sign bits. Example: x 3 and
        // y 5 pack to (3 shl 32) or 5 = 12884901893.
        return (y.toLong() and 4294967295L) or (x.toLong() shl 32)
    }

    fun onEvent(owner : ScopeOwner) {

    }

    /**
     * Returns the insets unchanged. The previous edge-to-edge callback is removed from the
     * behavior's Y list before a new one is built and added, and the contains check skips adding a
     * duplicate, so repeated calls keep one of them registered.
     */
    override fun applyInsets(insets : ThrowableCause, view : View) : ThrowableCause {
        return (value as SheetDialog).let {
            (it.edgeToEdgeCallback)?.let { previous ->
                it.behavior.Y.remove(previous)
            }
            val callback = InsetsSheetCallback(insets, it.sheetContainer)
            it.edgeToEdgeCallback = callback
            callback.setWindow(it.window)
            val callbacks = it.behavior.Y
            val added = it.edgeToEdgeCallback
            if (!callbacks.contains(added)) {
                callbacks.add(added)
            }
            insets
        }
    }

    /**
     * Resumes every pending continuation with Unit, then clears the store.
     */
    fun resumeAll()  {
        val h = value as ObjectStore
        for (i in 0 until h.size) {
            (h.content[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        h.clear()
    }

    // Tries the preferred security providers first, then falls back to the default one
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createEngine(): Any? {
        val factory = value as ProviderEngineFactory
        val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        // Providers that are not installed are skipped; those found are tried in the listed order.
        for (i in 0 until 2) {
            val provider = Security.getProvider(names[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            // The first provider whose createInstance succeeds wins; a failure moves on to the
            // next provider.
            try {
                return factory.createInstance(provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        // With no providers found, or all of them failing, createInstance is called with null and
        // its exceptions propagate.
        return factory.createInstance(null)
    }

    override fun animateApproach(
        scope: FlingScope,
        offset: Float,
        velocity: Float,
        onUpdate: Function1<*, *>,
        continuation: CoroutineContinuation
    ): Any? {
        val result = androidx.compose.foundation.gestures.snapping.b.a(
            scope, offset, AnimationStates.create(28, 0.0f, velocity), value as DecaySpec, onUpdate,
            continuation as ContinuationImpl
        )
        // A suspended call passes the suspension marker back unchanged; any other result is cast
        // to ApproachResult.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as ApproachResult
    }

    fun getFrame(index: Int, name: String): FrameData {
        // Example: index 7 and name "a" give frame_000007_a.webp; indices wider than six digits
        // are not truncated.
        val key = "frame_" + index.toString().padStart(6, '0') + "_" + name + ".webp"
        val frame = (value as Map<*, *>)[key] as FrameData?
        if (frame == null) {
            // A missing key, or a key mapped to null, throws with the key in the message.
            throw IllegalStateException("Frame not found: $key")
        }
        return frame
    }

    fun getCryptoConfig(): CryptoSettings? {
        return null
    }

    fun getSchemeUuid(): UUID {
        return DrmIds.defaultUuid
    }

    fun getState(): Int {
        return 1
    }

    /**
     * Each camera callback first calls d(). Then, under the lock held in k, it acts only for the
     * session stored in m and only logs for any other session. A close is also accepted when m is
     * already null.
     */
    fun onCameraClosed(session: CameraSession) {
        (value as livekit.org.webrtc.j).d()
        synchronized((value as livekit.org.webrtc.j).k) {
            val capturer = value as livekit.org.webrtc.j
            val current = capturer.m
            if (session === current || current == null) {
                capturer.b.a()
                return
            }
            Logging.a("CameraCapturer", "onCameraClosed from another session.")
        }
    }

    fun onCameraDisconnected(session: CameraSession) {
        (value as livekit.org.webrtc.j).d()
        synchronized((value as livekit.org.webrtc.j).k) {
            val capturer = value as livekit.org.webrtc.j
            // Disconnects and errors from the current session are reported through b and followed
            // by the capturer's b().
            if (session === capturer.m) {
                capturer.b.b()
                (value as livekit.org.webrtc.j).b()
                return
            }
            Logging.e("CameraCapturer", "onCameraDisconnected from another session.")
        }
    }

    fun onCameraError(session: CameraSession, error: String) {
        (value as livekit.org.webrtc.j).d()
        synchronized((value as livekit.org.webrtc.j).k) {
            val capturer = value as livekit.org.webrtc.j
            if (session === capturer.m) {
                capturer.b.c(error)
                (value as livekit.org.webrtc.j).b()
                return
            }
            Logging.e("CameraCapturer", "onCameraError from another session: $error")
        }
    }

    fun onCameraOpening() {
        (value as livekit.org.webrtc.j).d()
        synchronized((value as livekit.org.webrtc.j).k) {
            val capturer = value as livekit.org.webrtc.j
            // Opening is accepted only while no session is stored in m, and n is passed along.
            if (capturer.m == null) {
                capturer.b.e(capturer.n)
                return
            }
            Logging.e("CameraCapturer", "onCameraOpening while session was open.")
        }
    }

    fun onFrameCaptured(session: CameraSession, frame: VideoFrame) {
        (value as livekit.org.webrtc.j).d()
        synchronized((value as livekit.org.webrtc.j).k) {
            var capturer = value as livekit.org.webrtc.j
            if (session === capturer.m) {
                // The u flag makes b.f() run once, on the first frame from the current session.
                if (!capturer.u) {
                    capturer.b.f()
                    capturer = value as livekit.org.webrtc.j
                    capturer.u = true
                }
                val stats = capturer.t
                // Frames must arrive on the thread of the helper's looper; any other thread throws
                // before the frame count is raised.
                if (Thread.currentThread() !== (stats.helper as livekit.org.webrtc.v).b.looper.thread) {
                    throw IllegalStateException("Wrong thread")
                }
                stats.frameCount++
                (value as livekit.org.webrtc.j).i.b(frame)
                return
            }
            Logging.e("CameraCapturer", "onFrameCaptured from another session.")
        }
    }

    fun handleUncaughtException(
        settings: com.google.firebase.crashlytics.internal.settings.a,
        thread: Thread,
        e: Throwable
    ) {
        val controller = value as com.google.firebase.crashlytics.internal.common.a
        // The controller's lock is held for the whole call, including the wait below, so
        // concurrent uncaught exceptions are handled one at a time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.checkBackgroundThread()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.e.a
            val job = CrashHandlingJob(controller, currentTimeMillis, e, thread, settings)
            // The job is chained after the worker's current tail under its lock and becomes the
            // new tail, so jobs start only after earlier ones finish, on the worker's executor.
            val task = synchronized(worker.lock) {
                val next = (worker.tail as Task<Any?>).continueWithTask(
                    worker.executor as ExecutorService,
                    TaskContinuation(job, 9.toByte())
                )
                worker.tail = next
                next
            }
            try {
                // Blocks until the job finishes; a timeout or any other exception is logged and
                // not rethrown.
                TaskAwaiter.await(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    fun onDispose(owner : ScopeOwner) {

    }
}
