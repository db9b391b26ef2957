/*
 * Holds a flat latent buffer of frameCount frames, each latentDim floats wide, and tracks how it
 * is cut into frame ranges. nextRange proposes the next half-open range starting at position. Its
 * size comes from the ramp entry at rampIndex, or from chunkSize once the ramp runs out. The range
 * is capped by the limit and withheld while position is lookahead frames ahead of consumed.
 * nextRange reads position and rampIndex but never moves them. The limit only grows through
 * setLimit, and the state flows expose consumed, requestedCount, stopped and limit to observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LatentRampState {
  public final float[] latents;
  public final int frameCount;
  public final int latentDim;
  public final int chunkSize;
  public final int lookahead;
  public final int firstChunkSize;
  public final List<Integer> ramp;
  public final LatentChunk[] chunks;
  public final MutableStateFlow<Integer> consumed;
  public final MutableStateFlow<Integer> requestedCount;
  public final MutableStateFlow<Boolean> stopped;
  public final MutableStateFlow<Integer> limit;
  public volatile int position;
  /**
   * Index into ramp; past its end the step falls back to chunkSize.
   */
  public int rampIndex;
  public volatile boolean finished;
  public int readyCount;
  public volatile long lastTimeNanos;
  public volatile LatentChunk lastChunk;
  /** Set while the player waits on a frame not decoded yet; stallCount counts such waits. */
  public volatile boolean stalled;
  public volatile long stallCount;

  public LatentRampState(float[] latents, int frameCount, int latentDim, int chunkSize, int lookahead, int initialLimit, int firstChunkSize, ArrayList ramp) {
    Integer zero = 0;
    this.latents = latents;
    this.frameCount = frameCount;
    this.latentDim = latentDim;
    this.chunkSize = chunkSize;
    this.lookahead = lookahead;
    this.firstChunkSize = firstChunkSize;
    this.ramp = ramp;
    // Every frame must occupy exactly latentDim floats, so 10 frames of 4 need 40 values.
    if (latents.length != frameCount * latentDim) {
      throw new IllegalArgumentException("latents " + latents.length + " != " + frameCount + "*" + latentDim);
    }
    if (chunkSize <= 0 || frameCount <= 0) {
      throw new IllegalArgumentException("Failed requirement.");
    }
    // Each ramp step must lie in 1..chunkSize; an empty ramp skips the check.
    if (!ramp.isEmpty()) {
      Iterator iterator = ramp.iterator();
      while (iterator.hasNext()) {
        int it = ((Number) iterator.next()).intValue();
        if (1 > it || it > this.chunkSize) {
          throw new IllegalArgumentException(("ramp " + this.ramp + " outside 1.." + this.chunkSize).toString());
        }
      }
    }

    // One slot per frame.
    this.chunks = new LatentChunk[this.frameCount];
    this.consumed = StateFlowKt.MutableStateFlow(zero);
    this.requestedCount = StateFlowKt.MutableStateFlow(zero);
    this.stopped = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // initialLimit is stored as given, without clamping to frameCount.
    this.limit = StateFlowKt.MutableStateFlow(initialLimit);
  }

  public final int getLimit() {
    return ((Number) this.limit.getValue()).intValue();
  }

  // Raises the limit, never lowering it and never past frameCount.
  public final void setLimit(int v) {
    // With frameCount 50 and limit 10, setLimit(80) gives 50 and setLimit(5) keeps 10.
    this.limit.setValue(Math.max(this.getLimit(), Math.min(v, this.frameCount)));
  }

  // Next frame range to process, or null while nothing is ready or the lookahead is used up.
  public final IntRange nextRange() {
    if (this.position >= this.frameCount) {
      return null;
    } else if (this.position - ((Number) this.consumed.getValue()).intValue() >= this.lookahead) {
      return null;
    } else {
      int currentLimit = this.getLimit();
      Integer rampStep = CollectionsKt.getOrNull(this.ramp, this.rampIndex);
      int step = rampStep != null ? rampStep : this.chunkSize;
      int maxPos = Math.min(this.frameCount, currentLimit);
      int target = Math.min(this.position + step, maxPos);
      // Happens when the limit has not moved past position yet.
      if (target <= this.position) {
        return null;
      } else {
        // Only the first range may be as small as firstChunkSize.
        int minAfterRamp = this.position == 0 ? Math.min(step, this.firstChunkSize) : step;
        // A short range is held back until the limit grows, unless the limit already covers every
        // frame. With position 10, step 8, limit 14 and frameCount 100, the range would span 4
        // frames, fewer than 8, so null is returned. With limit 100 at position 96, the 4-frame
        // tail 96 until 100 is returned.
        return target - this.position < minAfterRamp && currentLimit < this.frameCount ? null : RangesKt.until(this.position, target);
      }
    }
  }
}
