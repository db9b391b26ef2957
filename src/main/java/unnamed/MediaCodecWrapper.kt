/*
 * One class plays several unrelated roles, and the kind byte picks which one, with primary and
 * secondary cast to that role's types in each method. In kind 3, primary is a MediaCodec and
 * secondary an optional loudness manager. Most codec methods forward straight to the codec,
 * pinning the buffer offset to 0 and timeouts to 0. In kind 2, primary is a lock object and
 * secondary a LinkedHashMap from WorkId to WorkToken, and every map method synchronizes on that
 * lock. Kind 6 holds converted inset bounds for toString. Other methods treat the two slots as
 * encoder factories, an insets listener with padding, functions, or a pack source with name list.
 */
package unnamed

import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import com.google.android.gms.internal.measurement.zzcy
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.play.core.assetpacks.j
import livekit.org.webrtc.SimulcastVideoEncoder
import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

// [kind] selects which role this instance plays; [primary] and [secondary] hold that role's state.
class MediaCodecWrapper(var primary: Any?, var secondary: Any?, val kind: Byte) : CodecAdapter, VideoEncoderFactory, InsetsApplier, BiInvoker, PackStateSource, Invoker {

    /**
     * Treats primary as a two-argument function and calls it with the context and argument.
     */
    override fun invokeFunction(x: CallContext, arg: Any?) = (this.primary as Function2<CallContext, Any?, Any?>)(x, arg)

    /**
     * Only kind 2 gets its lock and map here; any other kind starts with both slots null.
     */
    constructor(kind: Byte) : this(null, null, kind) {  if (this.kind == 2.toByte()) { this.primary = Any(); this.secondary = LinkedHashMap<WorkId, Any?>() }  }
    /**
     * Takes secondary before primary, the reverse of the primary constructor's order.
     */
    constructor(kind: Byte, secondary: Any?, primary: Any?, z: Boolean) : this(primary, secondary, kind)
    /**
     * On API 35 and newer with a manager, the codec joins manager.codecs when there is no
     * controller or when addToController returns true. checkState requires that add() returns
     * true, so registering the same codec twice fails the assertion.
     */
    constructor(mediaCodec: MediaCodec, manager: LoudnessCodecManager?) : this(mediaCodec, manager, 3.toByte()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && manager != null) {
                val controller = manager.controller as LoudnessCodecController?
                if (controller == null || CodecCompat.addToController(controller, mediaCodec)) {
                    Assertions.checkState((manager.codecs as HashSet<Any?>).add(mediaCodec))
                }
            }
    }
    /**
     * Kind 6: stores the lower and upper animation bounds after converting them with CompatInsets.
     */
    constructor(b: WindowInsetsAnimation.Bounds) : this(null, null, 6.toByte()) { this.primary = CompatInsets.toCompat(b.lowerBound); this.secondary = CompatInsets.toCompat(b.upperBound) }

    // Keeps, per pack name listed in [secondary], the state with the highest version.
    override fun collectLatestPacks(): HashMap<String, PackState> {
        val packs = this.primary as j
        val names = this.secondary as List<*>
        val map = HashMap<String, PackState>()
        for (state in packs.c.values as Collection<PackState>) {
            val name = state.info.name
            if (names.contains(name)) {
                val latest = map[name]
                // A name not yet seen counts as version -1, so any state with a version of 0 or
                // more wins. The comparison is strict, so on a tie the state seen first stays. For
                // example, versions 2, 5, 5 keep the first state with version 5.
                if ((latest?.version ?: -1) < state.version) {
                    map[name] = state
                }
            }
        }
        return map
    }

    override fun toString(): String {
        val primary1 = this.primary
        val secondary1 = this.secondary
        return when (this.kind) {
            // Only kind 6 has its own string form; every other kind uses the default Object
            // string.
            6.toByte() -> "Bounds{lower=${primary1 as CompatInsets} upper=${secondary1 as CompatInsets}}"
            else -> super.toString()
        }
    }

    override fun getOutputFormat2() = (this.primary as MediaCodec).outputFormat

    override fun setParameters2(bundle: Bundle) = (this.primary as MediaCodec).setParameters(bundle)

    override fun setVideoScalingMode2(mode: Int) = (this.primary as MediaCodec).setVideoScalingMode(mode)
    override fun dequeueOutputBufferBlocking(info: MediaCodec.BufferInfo): Int {
        // Retry while the codec reports that its output buffers changed.
        while (true) {
            // A timeout of 0 makes the call return at once, so codes such as INFO_TRY_AGAIN_LATER
            // pass straight back to the caller.
            val i = (this.primary as MediaCodec).dequeueOutputBuffer(info, 0)
            return if (i == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) continue else i
        }
    }
    /**
     * The offset is always 0, and flags and presentationTimeUs come in the opposite order to
     * MediaCodec.queueInputBuffer, which is why they are swapped in the call.
     */
    override fun queueInputBuffer2(
        index: Int,
        size: Int,
        flags: Int,
        presentationTimeUs: Long,
    ) = (this.primary as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    override fun queueSecureInputBuffer2(
        index: Int,
        info: SecureBufferInfo,
        presentationTimeUs: Long,
        flags: Int,
    ) = (this.primary as MediaCodec).queueSecureInputBuffer(index, 0, info.cryptoInfo, presentationTimeUs, flags)
    /**
     * The callback is wrapped in a FrameRenderedListener of kind 1 that also gets this wrapper.
     */
    override fun setOnFrameRenderedListener2(callback: FrameRenderedCallback, handler: Handler?) = (this.primary as MediaCodec).setOnFrameRenderedListener(FrameRenderedListener(this, callback, 1.toByte()), handler)
    override fun setOutputSurface2(surface: Surface?) = (this.primary as MediaCodec).setOutputSurface(surface)
    override fun flush() = (this.primary as MediaCodec).flush()
    /**
     * Kind 3 only: secondary may be null when no loudness manager was given.
     */
    override fun release() {
        val manager = (this.secondary as LoudnessCodecManager?)
        val b = (this.primary as MediaCodec)
        try {
            // The codec is stopped explicitly only on API levels R up to, but not including,
            // TIRAMISU.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) b.stop()
        } finally {
            // Being in finally, unregistering and release() still run if stop() throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && manager != null) manager.unregister(b)
            b.release()
        }
    }
    /**
     * Passing false makes MediaCodec drop the buffer without rendering it to the surface.
     */
    override fun releaseOutputBuffer2(index: Int) = (this.primary as MediaCodec).releaseOutputBuffer(index, false)

    /**
     * This overload renders the buffer, using the given nanosecond timestamp as the render time.
     */
    override fun releaseOutputBufferAt(
        index: Int,
        renderTimestampNs: Long,
    ) = (this.primary as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)

    /**
     * A timeout of 0 makes MediaCodec return at once, with a negative value when no input buffer
     * is free.
     */
    override fun dequeueInputBufferIndex() = (this.primary as MediaCodec).dequeueInputBuffer(0)
    override fun getInputBuffer2(index: Int) = (this.primary as MediaCodec).getInputBuffer(index)
    override fun getOutputBuffer2(index: Int) = (this.primary as MediaCodec).getOutputBuffer(index)

    override fun attachCallbacks(list: ArrayList<*>) { CodecParameters.attachCallbacks(this.primary as MediaCodec, list) }
    override fun attachListeners(list: ArrayList<*>) { CodecParameters.attachListeners(this.primary as MediaCodec, list) }
    override fun prepareLoudness() { CodecCompat.prepareCodec(this.primary as MediaCodec) }

    /**
     * Lists the primary factory's codecs first and then the secondary's, without removing
     * duplicates.
     */
    override fun getSupportedCodecs() = mutableListOf<VideoCodecInfo>().apply { addAll((this@MediaCodecWrapper.primary as CodecEncoderFactory).getSupportedCodecs()); addAll((this@MediaCodecWrapper.secondary as CodecEncoderFactory).getSupportedCodecs()) }.toTypedArray()
    /**
     * Builds a SimulcastVideoEncoder and passes it both factories and the requested codec info.
     */
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder = run { val b = this@MediaCodecWrapper.primary as CodecEncoderFactory
        val c1 = this@MediaCodecWrapper.secondary as CodecEncoderFactory
        SimulcastVideoEncoder().also {
            it.a = b
            it.b = c1
            it.c = info
        }
    }
    /**
     * The listener gets a fresh Padding copied from secondary, so changes it makes do not reach
     * the stored padding.
     */
    override fun applyInsets(insets: WindowInsetsState, view: View) = (this.primary as InsetsListener).onApplyInsets(view, insets, run { val c = this@MediaCodecWrapper.secondary as Padding
        Padding().apply {
            left = c.left
            top = c.top
            right = c.right
            bottom = c.bottom
        }
    })

    /**
     * Treats secondary as a one-argument function.
     */
    override fun invoke(it: Any?) = (this.secondary as Function1<Any?, Any?>)(it)

    /**
     * This and the other WorkId map methods need the kind 2 constructor, which sets up the lock
     * and the map.
     */
    fun containsKey2(key: WorkId) = this.primary!!.let { synchronized(it) { (this.secondary as LinkedHashMap<WorkId, Any?>).containsKey(key) } }
    fun dispatchEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (this.primary as zzcy).zze(origin, name, params, timestamp)
        } catch (e: RemoteException) {
            val runtime = (this.secondary as AppMeasurementDynamiteService).a
            if (runtime != null) {
                val logger = runtime.logger
                MeasurementRuntime.checkInitialized(logger)
                logger.warning.log(e, "Event interceptor threw exception")
            }
        }
    }
    fun removeEntry(key: WorkId) = this.primary!!.let { synchronized(it) { (this.secondary as LinkedHashMap<WorkId, Any?>).remove(key) as WorkToken? } }
    fun removeByName(name: String) = this.primary!!.let { synchronized(it) {
        // filterKeys builds a separate map, so the removal loop below does not change the map it
        // is iterating over. The removed values come back in insertion order.
        val matching = (this.secondary as LinkedHashMap<WorkId, Any?>).filterKeys { key -> key.workSpecId == name }
        for (key in matching.keys) (this.secondary as LinkedHashMap<WorkId, Any?>).remove(key)
        matching.values.toList()
    } }
    /**
     * A key seen for the first time gets a new WorkToken, and later calls with the same key return
     * that same token.
     */
    fun getOrCreate(key: WorkId) = this.primary!!.let { synchronized(it) { (this.secondary as LinkedHashMap<WorkId, Any?>).getOrPut(key) { WorkToken(key) } as WorkToken } }
}
