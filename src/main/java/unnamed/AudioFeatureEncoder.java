/*
 * Turns a float audio clip into per-frame features chunk by chunk and resamples the finished
 * prefix into a smaller fixed-rate cache. The constructor fixes every size from the parent
 * producer and the chunk config. computedFrames(chunk) cuts that chunk's audio with its overlaps,
 * computes a log-mel spectrogram, and runs the parent's session on it plus a positional-embedding
 * slice, handing the chunk's output frame range to a FeatureChunkCallback. updateCache then
 * resamples only the not-yet-copied part of output into cache, so processedFrames carries state
 * between calls.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class AudioFeatureEncoder {

    /**
     * Count of cache frames already resampled; it only grows, and updateCache copies from here
     * onward.
     */
    public int processedFrames;

    /**
     * Mel-spectrogram time in milliseconds, recorded for chunk 0 only.
     */
    public double melTimeMs;

    public final SslFeatureProducer parentEncoder;

    public final float[] samples;

    public final ChunkConfig chunkConfig;

    public final int frameSize;

    public final short sampleRate;

    public final int totalFrames;

    /**
     * Output frames per chunk; hopFrames is scaled by framesPerSecond here and by sampleRate when
     * cutting samples, so it counts seconds.
     */
    public final int stride;

    public final float[] output;

    public final int cacheFrames;

    public final int chunkCount;

    public final float[] cache;

    public AudioFeatureEncoder(SslFeatureProducer parentEncoder, float[] samples, ChunkConfig chunkConfig) {
        this.parentEncoder = parentEncoder;
        this.samples = samples;
        this.chunkConfig = chunkConfig;
        this.frameSize = parentEncoder.featureRows * parentEncoder.featureDim;
        short rate = this.sampleRate = parentEncoder.melSpectrogram.sampleRate;
        // audio length in seconds
        double seconds = (double) samples.length / rate;
        int framesPerSecond = parentEncoder.framesPerSecond;
        // Rounded, then floored at 1 so even a tiny clip gets one frame. Example: 32000 samples at
        // 16000 Hz is 2.0 s; at 50 frames per second that is 100 frames.
        totalFrames = Math.max(1, MathUtil.roundToInt(framesPerSecond * seconds));
        stride = chunkConfig.hopFrames * framesPerSecond;
        output = new float[totalFrames * this.frameSize];
        // the cache holds 24 frames per second of audio
        cacheFrames = Math.max(1, MathUtil.roundToInt(seconds * 24.0));
        // Ceiling division: with 100 frames and a stride of 500 (hopFrames 10 at 50 fps), (100 +
        // 499) / 500 = 1 chunk.
        chunkCount = (totalFrames + stride - 1) / stride;
        cache = new float[cacheFrames * this.frameSize];
    }

    /**
     * Resamples the output frames available so far into the cache and returns
     * the number of cache frames filled.
     */
    public final int updateCache(int frames) {
        // When frames is at least totalFrames everything is ready, both branches are skipped, and
        // the target stays at the full cacheFrames.
        int totalFrames = this.totalFrames;
        int targetFrames = this.cacheFrames;
        if (frames < totalFrames) {
            if (targetFrames != totalFrames) {
                int index;
                // Maps each cache index to a centre-aligned, clamped source position and stops at
                // the first index whose upper neighbour frame is not computed yet. Example: 100
                // source frames, 48 cache frames, 50 ready: index 23 sits at 48.46 and needs frame
                // 49, fine; index 24 sits at 50.54 and needs frame 51, so the target is 24.
                for (index = 0; index < targetFrames; index++) {
                    double total = totalFrames;
                    double position = (index + 0.5) * total / targetFrames - 0.5;
                    if (position < 0.0) {
                        position = 0.0;
                    }
                    double last = total - 1.0;
                    if (position > last) {
                        position = last;
                    }
                    if (Math.min((int) Math.floor(position) + 1, totalFrames - 1) >= frames) {
                        break;
                    }
                }
                targetFrames = index;
            } else {
                // Equal sizes map one to one, so every computed frame can be copied straight away.
                targetFrames = frames;
            }
        }
        int processed = this.processedFrames;
        // Resamples only the range from processed to targetFrames; if nothing new is ready, the
        // old count is returned untouched.
        if (targetFrames > processed) {
            int cacheFrames = this.cacheFrames;
            float[] cache = this.cache;
            UiUtils2.resampleFrames(output, this.totalFrames, frameSize, cacheFrames, processed, targetFrames, cache);
            this.processedFrames = targetFrames;
            return targetFrames;
        }
        return processed;
    }

    public final int computedFrames(int chunk) {
        SslFeatureProducer parentEncoder = this.parentEncoder;
        int featureDim = parentEncoder.featureDim;
        MelSpectrogram melSpectrogram = parentEncoder.melSpectrogram;
        int contextFrames = parentEncoder.contextFrames;
        ChunkConfig chunkConfig = this.chunkConfig;
        int start = chunkConfig.hopFrames * chunk;
        // Left overlap is capped by start, so chunk 0 gets none and paddedStart never goes
        // negative. Example: hop 10, overlap 2, chunk 1 gives start 10 and paddedStart 8, from
        // sample 128000 at 16 kHz.
        int overlap = Math.min(chunkConfig.leftOverlap, start);
        int paddedStart = start - overlap;
        short sampleRate = this.sampleRate;
        int fromSample = paddedStart * sampleRate;
        float[] samples = this.samples;
        int toSample = Math.min(samples.length, (start + chunkConfig.hopFrames + chunkConfig.rightOverlap) * sampleRate);
        // Copies only when the window is a true sub-range; a window that covers the whole clip
        // reuses the samples array.
        float[] audio = fromSample != 0 || toSample != samples.length ? ArrayOpsKt.copyOfRangeFloats(fromSample, toSample, samples) : samples;
        long startTime = System.nanoTime();
        float[] mel = melSpectrogram.computeLogMelSpectrogram(audio);
        long elapsed = System.nanoTime() - startTime;
        parentEncoder.profiler.record(elapsed, "mel_spectrogram");
        if (chunk == 0) {
            this.melTimeMs = elapsed / 1E06;
        }
        Pair[] pairs = new Pair[2];
        // Clamped so a contextFrames-long slice starting here never runs past
        // chunkConfig.totalFrames.
        int embeddingStart = Math.min(paddedStart * parentEncoder.framesPerSecond, chunkConfig.totalFrames - contextFrames);
        OnnxTensor2 features = new OnnxTensor2(Objects.requireNonNull(FloatBuffer.wrap(mel)), new long[]{1L, melSpectrogram.numFrames, melSpectrogram.nFft}, null);
        pairs[0] = new Pair<>("input_features", features);
        OnnxTensor2 positions = new OnnxTensor2(Objects.requireNonNull(FloatBuffer.wrap((float[]) chunkConfig.positionalEmbedding, embeddingStart * featureDim, contextFrames * featureDim).slice()),
                new long[]{1L, contextFrames, featureDim}, null);
        pairs[1] = new Pair<>("pos_emb", positions);
        Map tensorMap = kotlin.collections.b.f(pairs);
        int frameStride = this.stride;
        int startFrame = chunk * frameStride;
        // End frame is exclusive and capped at totalFrames, so the last chunk may be shorter than
        // the stride; the same value is returned.
        int endFrame = Math.min(this.totalFrames, frameStride + startFrame);
        parentEncoder.session.run(tensorMap, new FeatureChunkCallback(parentEncoder, this, overlap, startFrame, endFrame));
        return endFrame;
    }
}
