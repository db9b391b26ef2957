/*
 * Callable that applies the stored bitrate allocation and frame rate to holder.encoder and returns
 * whatever setRateAllocation returns, so the change can be submitted to an executor.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import livekit.org.webrtc.VideoEncoder;

public final class BitrateAllocationTask implements Callable {
    public final EncoderHolder holder;
    public final VideoEncoder.BitrateAllocation allocation;
    public final int frameRate;

    public BitrateAllocationTask(EncoderHolder holder, VideoEncoder.BitrateAllocation allocation, int frameRate) {
        this.holder = holder;
        this.allocation = allocation;
        this.frameRate = frameRate;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        return this.holder.encoder.setRateAllocation(this.allocation, this.frameRate);
    }
}
