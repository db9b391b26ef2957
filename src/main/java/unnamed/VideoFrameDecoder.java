/*
 * Decodes a list of encoded samples through a MediaCodec, one frame per decodeNextFrame call, and
 * returns each frame as copied Y, U and V byte planes. Each call first queues input while the
 * codec has free input buffers, then drains output with a 10 ms wait. It returns null at end of
 * stream, on a missing buffer or image, or after about two seconds without output. inputIndex and
 * the two end flags persist between calls, so successive calls continue one stream. close stops
 * and releases the codec.
 */
package unnamed;

import android.media.Image;
import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import kotlin.Result;

public final class VideoFrameDecoder implements AutoCloseable {
    public final MediaCodec codec;
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public int inputIndex;
    public boolean inputEnded;
    public boolean outputEnded;
    /**
     * One reusable array per plane. Frames returned by later calls may share these arrays and
     * overwrite earlier frame data.
     */
    public final byte[][] planeBuffers = new byte[3][];
    public final ArrayList samples;
    public final long frameDuration;

    /**
     * Copies the plane's remaining bytes into the cached array for that index, allocating a new
     * one only when the size differs.
     */
    public static final byte[] copyPlane(Image.Plane[] planes, VideoFrameDecoder decoder, int index) {
        ByteBuffer buffer = planes[index].getBuffer();
        int remaining = buffer.remaining();
        byte[][] buffers = decoder.planeBuffers;
        byte[] cached = buffers[index];
        byte[] target = (cached == null || cached.length != remaining) ? null : cached;
        if (target == null) {
            target = new byte[remaining];
            buffers[index] = target;
        }
        buffer.get(target, 0, remaining);
        return target;
    }

    public VideoFrameDecoder(MediaCodec codec, ArrayList samples, long frameDuration) {
        this.codec = codec;
        this.samples = samples;
        this.frameDuration = frameDuration;
    }

    public final YuvFrame decodeNextFrame() {
        long waitedUs = 0L;
        while (true) {
            // Input is fed while samples remain, then once more to queue end of stream. inputIndex
            // never passes samples.size(), since it grows only while below it.
            if (this.inputIndex <= this.samples.size() && (this.inputIndex != this.samples.size() || !this.inputEnded)) {
                // A zero timeout makes this non-blocking; a negative index means no free input
                // buffer, so control falls through to draining output.
                int iDequeueInputBuffer = this.codec.dequeueInputBuffer(0L);
                if (iDequeueInputBuffer >= 0) {
                    if (this.inputIndex < this.samples.size()) {
                        byte[] sample = (byte[]) this.samples.get(this.inputIndex);
                        ByteBuffer inputBuffer = this.codec.getInputBuffer(iDequeueInputBuffer);
                        if (inputBuffer == null) {
                            DebugLog.logWithIndex(iDequeueInputBuffer, "no input buffer ");
                            return null;
                        }
                        inputBuffer.clear();
                        inputBuffer.put(sample);
                        long frameIndex = this.inputIndex;
                        long duration = this.frameDuration;
                        if (duration <= 0L) {
                            // default frame duration in nanoseconds (24 fps)
                            duration = 41666666L;
                        }
                        // Timestamps are frameIndex times duration, in nanoseconds, divided by
                        // 1000 to give microseconds. Frame 3 at the default duration is 124999998
                        // / 1000 = 124999 µs.
                        this.codec.queueInputBuffer(iDequeueInputBuffer, 0, sample.length, (frameIndex * duration) / 1000, 0);
                        this.inputIndex++;
                    } else {
                        // end of stream
                        this.codec.queueInputBuffer(iDequeueInputBuffer, 0, 0, 0L, 4);
                        this.inputEnded = true;
                    }
                    // Keeps queueing input until the codec has no free buffer or input is done,
                    // before any output is drained.
                    continue;
                }
            }
            // Waits up to 10000 µs for a decoded buffer.
            int iDequeueOutputBuffer = this.codec.dequeueOutputBuffer(this.bufferInfo, 10000L);
            if (iDequeueOutputBuffer >= 0) {
                // Flag 4 is MediaCodec's end-of-stream flag; it can arrive on the same buffer as
                // the last frame.
                if ((this.bufferInfo.flags & 4) != 0) {
                    this.outputEnded = true;
                }
                // Empty buffers are released and skipped; after end of stream the call returns
                // null, otherwise the loop continues.
                if (this.bufferInfo.size <= 0) {
                    this.codec.releaseOutputBuffer(iDequeueOutputBuffer, false);
                    if (this.outputEnded) {
                        return null;
                    }
                } else {
                    Image outputImage = this.codec.getOutputImage(iDequeueOutputBuffer);
                    if (outputImage != null) {
                        Image.Plane[] planes = outputImage.getPlanes();
                        // All three planes are copied before the buffer is released, because the
                        // Image is no longer usable after releaseOutputBuffer. Only plane 1's
                        // pixel stride is passed, for both chroma planes.
                        YuvFrame frame = new YuvFrame(copyPlane(planes, this, 0), planes[0].getRowStride(), copyPlane(planes, this, 1), planes[1].getRowStride(), copyPlane(planes, this, 2), planes[2].getRowStride(), planes[1].getPixelStride(), this.codec.getOutputFormat());
                        this.codec.releaseOutputBuffer(iDequeueOutputBuffer, false);
                        return frame;
                    }
                    this.codec.releaseOutputBuffer(iDequeueOutputBuffer, false);
                    // Without an Image the buffer cannot be read as planes, so the frame is
                    // dropped and null is returned.
                    ErrorUtils.logError("no output image (surface mode?)");
                    return null;
                }
            } else if (iDequeueOutputBuffer != -2) {
                if (this.outputEnded) {
                    return null;
                }
                // each failed dequeue waited for the 10000 us timeout
                waitedUs += 10000L;
                // The limit is reached after 200 counted waits within one call. Queueing input
                // does not reset the count.
                if (waitedUs >= 2000000L) {
                    ErrorUtils.logWarning(HashUtils.wrap(waitedUs, "VP9 decode stalled (", " us)"));
                    return null;
                }
            }
        }
    }

    /**
     * Stop and release each run in their own try, so release still runs if stop throws; both
     * failures are discarded.
     */
    @Override
    public final void close() {
        MediaCodec mediaCodec = this.codec;
        try {
            Result.Companion companion = Result.Companion;
            mediaCodec.stop();
        } catch (Throwable t) {
            Result.Companion companion2 = Result.Companion;
            new Result.Failure(t);
        }
        try {
            mediaCodec.release();
        } catch (Throwable t2) {
            Result.Companion companion3 = Result.Companion;
            new Result.Failure(t2);
        }
    }
}
