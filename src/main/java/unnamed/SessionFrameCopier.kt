/*
 * A window callback that first embeds the frame range. It then copies either the smoothed pose
 * data or the raw ttsPcm into output, with latentDim floats per frame. It records the last frame
 * written in the shared written counter.
 */
package unnamed

import com.rentavo.avatar.ml.core.impl.diagnostics.PerfStage
import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession
import kotlin.jvm.internal.Ref

internal class SessionFrameCopier(
    private val embedder: StreamBuffers,
    private val smoother: SavgolSmoother?,
    private val session: AvatarStreamSession,
    private val output: FloatArray,
    private val written: Ref.IntRef,
): WindowCallback {
    override fun invoke(startFrame: Int, endFrame: Int, ttsPcm: FloatArray, ttsMin: FloatArray, ttsMax: FloatArray) {
        val frameSize = session.latentDim
        embedder.embed(startFrame, endFrame, ttsPcm, ttsMin, ttsMax)
        val smoother = this.smoother
        val output = this.output
        val written = this.written

        if (smoother != null) {
            // The time spent reading from the smoother is recorded as the smooth stage in the
            // session stats.
            val t0 = System.nanoTime()
            val pose = smoother.read(startFrame, endFrame, ttsPcm)
            val perfTracker = session.stats
            val stage = PerfStage.EMBED_AUDIO
            perfTracker.recordStage(System.nanoTime() - t0, "smooth")
            // A null pose copies nothing and leaves written unchanged.
            if (pose == null) return

            val end = pose.end
            val kps = pose.data
            val start = pose.start
            // For example, start 2, end 5 and latentDim 4 copy 12 floats to output offset 8.
            val count = (end - start) * frameSize
            System.arraycopy(kps, 0, output, start * frameSize, count)
            written.element = end
        } else {
            val length = endFrame - startFrame
            val count = length * frameSize
            // The copy reads from ttsPcm index 0. For example, startFrame 3, endFrame 6 and
            // latentDim 4 copy 12 floats to offset 12.
            System.arraycopy(ttsPcm, 0, output, startFrame * frameSize, count)
            written.element = endFrame
        }
    }
}
