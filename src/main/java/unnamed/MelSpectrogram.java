/*
 * Turns mono audio into a normalized log-mel matrix of nMels rows by numFrames columns, stored
 * row-major. The constructor fixes 16 kHz audio, a 400-sample Hann window, a 160-sample hop and 80
 * mel bands, checks the filter bank shape and records each band's non-zero bin span.
 * computeLogMelSpectrogram runs a direct DFT over precomputed tables or, when the window size is
 * FFT-friendly (the fixed 400 is), splits frames into chunks that call processFrameRange, possibly
 * in parallel. Each processFrameRange call takes its own FftWorkspace from a shared concurrent
 * pool and returns it afterwards.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.IntStream;

import kotlin.Pair;

/**
 * Log-mel spectrogram frontend.
 */
public final class MelSpectrogram {

    public final short sampleRate; // 16000
    public final short windowSize; // 400
    public final short hopSize;    // 160
    public final int nFftBins;   // windowSize/2 + 1
    public final byte nMels;       // 80
    public final int numSamples;
    public final int numFrames;
    /**
     * The processor count is coerced into 1..8, and a value of 1 forces the single-threaded FFT
     * path.
     */
    public final int parallelism;

    public final float[] hannWindow;
    /**
     * Holds a Pair of float arrays read only in the direct-DFT path, indexed [bin * windowSize +
     * sample].
     */
    public final KSerializer2 dftTables;

    /** Mel filterbank, row-major [nMels, nFftBins]. */
    public final FloatArrayHolder melFilters;

    /** True when windowSize / 2 has no prime factors other than 2 and 5. Selects the FFT path in
     * {@link #computeLogMelSpectrogram}; otherwise the direct DFT is used. */
    public final boolean isFastFftSize;
    /**
     * Index of the first non-zero weight per mel row; together with nonZeroEnd it forms a
     * half-open span [start, end).
     */
    public final int[] nonZeroStart;
    public final int[] nonZeroEnd;

    /**
     * A new workspace is made only when this queue is empty, so the pool grows to at most the peak
     * number of concurrent processFrameRange calls.
     */
    public final ConcurrentLinkedQueue<FftWorkspace> workspacePool;

    /**
     * seconds fixes the output length at numFrames = 100 * seconds; for example, 30 gives 480000
     * samples and 3000 frames. The filter bank must be 80 rows by 201 columns.
     */
    public MelSpectrogram(FloatArrayHolder melFilters, int seconds) {
        this.melFilters    = melFilters;
        this.parallelism   = FloatMath.coerceIn(
            java.lang.Runtime.getRuntime().availableProcessors(),
            1,
            8
        );

        this.sampleRate = 16000;
        this.windowSize = 400;
        this.hopSize    = 160;
        this.nMels      = 80;
        this.nFftBins   = windowSize / 2 + 1;

        numSamples = sampleRate * seconds;
        numFrames = numSamples / hopSize;

        // Periodic Hann window: 0.5 * (1 - cos(2 * PI * n / N))
        hannWindow = new float[windowSize];
        for (int cursor = 0; cursor < windowSize; cursor++) {
            // Dividing by windowSize rather than windowSize - 1 makes the window periodic: index 0
            // has weight 0 and index 200 has weight 1.
            hannWindow[cursor] = (float) (0.5 * (1.0 - Math.cos(2.0 * Math.PI * cursor / windowSize)));
        }

        dftTables = kotlin.a.b(new SwitchTask(this, (byte) 24));
        // windowSize must be even and windowSize / 2 a product of 2s and 5s only.
        boolean fast = false;
        if (windowSize >= 2 && (windowSize % 2) == 0) {
            // With windowSize 400 this is 200, which reduces by 2s to 25 and by 5s to 1, so fast
            // is true.
            int valueual = windowSize / 2;
            while ((valueual % 2) == 0) valueual /= 2;
            while ((valueual % 5) == 0) valueual /= 5;
            fast = (valueual == 1);
        }
        this.isFastFftSize = fast;

        workspacePool = new ConcurrentLinkedQueue<>();

        // Per-mel-row span of non-zero filter weights; the FFT path only sums over this span.
        nonZeroStart = new int[nMels];
        nonZeroEnd   = new int[nMels];

        // Shape checks on the mel filter bank and the parallelism setting.
        if (melFilters.rows != nMels) {
            ArgumentChecks.fail("mel filter n_mels=" + melFilters.rows + " != expected " + nMels);
            throw null;
        }
        if (melFilters.columns != nFftBins) {
            ArgumentChecks.fail("mel filter n_fft_bins=" + melFilters.columns + " != expected " + nFftBins);
            throw null;
        }
        if (parallelism < 1) {
            ArgumentChecks.fail("parallelism=" + parallelism);
            throw null;
        }

        // Example: a row that is zero at bins 0..4, non-zero at 5..12 and zero after gives start 5
        // and end 13. An all-zero row gives start = end = 201, so its sum stays 0 and later floors
        // to -10.
        for (int row = 0; row < nMels; row++) {
            int base = row * nFftBins;
            int start = 0;
            while (start < nFftBins && melFilters.values[base + start] == 0f) start++;
            int end = nFftBins;
            while (end > start && melFilters.values[base + end - 1] == 0f) end--;
            nonZeroStart[row] = start;
            nonZeroEnd[row] = end;
        }
    }

    /**
     * Longer audio is cut to numSamples and shorter audio is zero-padded. On both paths the output
     * entry for a mel band and frame sits at mel * numFrames + frame.
     */
    public float[] computeLogMelSpectrogram(float[] audio) {
        if (!this.isFastFftSize) {
            // Direct DFT path, used when the window size is not FFT-friendly.
            int valueual = windowSize / 2;
            // Half a window of zeros on each side centres frame t on sample t * hopSize; frame 0
            // covers audio positions -200..199.
            int paddedLen = valueual + numSamples + valueual;
            float[] paddedAudio = new float[paddedLen];
            System.arraycopy(audio, 0, paddedAudio, valueual, Math.min(audio.length, numSamples));

            float[] frames = new float[numFrames * windowSize];
            for (int t = 0; t < numFrames; t++) {
                int start = t * hopSize;
                int offset = t * windowSize;
                for (int x = 0; x < windowSize; x++) {
                    frames[offset + x] = paddedAudio[start + x] * hannWindow[x];
                }
            }
            // Bin-major layout [nFftBins, numFrames], where each entry is re² + im² for one bin of
            // one frame.
            float[] powerBuffer = new float[nFftBins * numFrames];

            for (int freq = 0; freq < nFftBins; freq++) {
                int freqOffset = freq * windowSize;
                for (int frame = 0; frame < numFrames; frame++) {
                    int frameOffset = frame * windowSize;
                    float real = 0.0f;
                    float imag = 0.0f;
                    for (int x = 0; x < windowSize; x++) {
                        float sample = frames[frameOffset + x];
                        real += ((float[]) ((Pair) dftTables.getValue()).getFirst())[freqOffset + x] * sample;
                        imag += ((float[]) ((Pair) dftTables.getValue()).getSecond())[freqOffset + x] * sample;
                    }
                    powerBuffer[freq * numFrames + frame] = real * real + imag * imag;
                }
            }

            // Holds linear mel energies until the log pass below rewrites them in place.
            float[] logMel = new float[nMels * numFrames];
            for (int mel = 0; mel < nMels; mel++) {
                int melOffset = mel * nFftBins;
                for (int frame = 0; frame < numFrames; frame++) {
                    float sum = 0.0f;
                    for (int freq = 0; freq < nFftBins; freq++) {
                        sum += melFilters.values[melOffset + freq] * powerBuffer[freq * numFrames + frame];
                    }
                    logMel[mel * numFrames + frame] = sum;
                }
            }

            // ln(x) / ln(10) gives log10, and the 1e-10 floor maps silent bands to -10 instead of
            // negative infinity.
            float dB_scale = (float) (1.0 / Math.log(10.0));
            float maxVal = Float.NEGATIVE_INFINITY;
            for (int cursor = 0; cursor < logMel.length; cursor++) {
                logMel[cursor] = (float) Math.log(Math.max(logMel[cursor], 1e-10f)) * dB_scale;
                if (logMel[cursor] > maxVal) maxVal = logMel[cursor];
            }

            // Values more than 8 below the maximum are raised to max - 8. For example, max 2 keeps
            // values in [-6, 2], which (v + 4) / 4 maps to [-0.5, 1.5].
            float globalMin = maxVal - 8.0f;
            for (int cursor = 0; cursor < logMel.length; cursor++) {
                float val = logMel[cursor];
                if (val < globalMin) val = globalMin;
                logMel[cursor] = (val + 4.0f) / 4.0f;
            }

            return logMel;
        }

        // FFT path: only the frames that overlap the (capped) input are transformed, at least one.
        int centerOffset = windowSize / 2;
        int clippedLen   = Math.min(audio.length, numSamples);

        // This is the ceiling of (clippedLen + 200) / 160. For example, 16000 samples give 16359 /
        // 160 = 102 frames, and empty audio gives 2.
        int minFramesNeeded = (clippedLen + centerOffset + hopSize - 1) / hopSize;
        int numPaddedFrames = Math.min(numFrames, minFramesNeeded);
        if (numPaddedFrames < 1) numPaddedFrames = 1;
        // Just long enough for the last processed frame's full window.
        int paddedAudioLen = (numPaddedFrames - 1) * hopSize + windowSize;
        float[] paddedAudio = new float[paddedAudioLen];
        // With 102 frames, paddedAudioLen = 101 * 160 + 400 = 16560, and 16000 samples are copied
        // at offset 200; the min keeps the copy inside the buffer.
        System.arraycopy(audio, 0, paddedAudio, centerOffset, Math.min(clippedLen, paddedAudioLen - centerOffset));

        float[] logMel = new float[nMels * numFrames];
        // Frames are processed in chunks of 32; each chunk reports the largest log10 value it wrote.
        int parallelChunks = (numPaddedFrames + 32 - 1) / 32;
        float maxVal;
        // A single chunk or parallelism 1 runs inline on the caller's thread and skips the
        // chunkMax array.
        if (this.parallelism == 1 || parallelChunks == 1) {
            maxVal = processFrameRange(0, numPaddedFrames, paddedAudio, logMel);
        } else {
            float[] chunkMax = new float[parallelChunks];
            IntStream.range(0, parallelChunks).parallel().forEach(new ChunkWriter(chunkMax, this, numPaddedFrames, paddedAudio, logMel)
            );
            if (parallelChunks == 0) {
                CollectionErrors.noSuchElement();
                return null;
            }
            // forEach returns only after every chunk has run, so chunkMax is filled before this
            // reduction.
            maxVal = chunkMax[0];
            for (int cursor = 1; cursor < parallelChunks; cursor++) maxVal = Math.max(maxVal, chunkMax[cursor]);
        }

        // Processed frames are floored at max - 8 and rescaled; the remaining frames of each row
        // are filled with the rescaled max(max - 8, -10).
        float maxCap = maxVal - 8.0f;
        float globalMin = -10.0f;
        if (globalMin < maxCap) globalMin = maxCap;
        float padFill = (globalMin + 4.0f) / 4.0f;
        for (int mel = 0; mel < nMels; mel++) {
            int rowOff = mel * numFrames;
            // max-8 floor + (val + 4) / 4 rescale.
            for (int cursor = 0; cursor < numPaddedFrames; cursor++) {
                int idx = rowOff + cursor;
                float val = logMel[idx];
                if (val < maxCap) val = maxCap;
                logMel[idx] = (val + 4.0f) / 4.0f;
            }
            // Columns past the processed frames were never written. For example, with 3000 frames
            // and 102 processed, columns 102..2999 of each row get padFill.
            Arrays.fill(logMel, rowOff + numPaddedFrames, rowOff + numFrames, padFill);
        }

        return logMel;
    }

    /**
     * Writes the log10 mel energies of frames [startFrame, endFrame) into the logMel matrix and
     * returns the largest value written.
     */
    public float processFrameRange(
        int startFrame,
        int endFrame,
        float[] paddedAudio,
        float[] logMel
    ) {
        // poll removes the workspace from the queue, so no other thread can get it until the
        // finally block offers it back.
        FftWorkspace workspace = workspacePool.poll();
        if (workspace == null) workspace = new FftWorkspace(windowSize, nFftBins);

        float maxVal = Float.NEGATIVE_INFINITY;
        try {
            int valueColSq = numFrames;
            float[] frameIn = workspace.input;
            float[] frameOut = workspace.output;
            float[] filters = melFilters.values;
            float dB_scale = (float) (1.0 / Math.log(10.0));
            for (int frame = startFrame; frame < endFrame; frame++) {
                // The 200-sample lead-in in paddedAudio centres this window on original sample
                // frame * 160.
                int start = frame * hopSize;
                for (int x = 0; x < windowSize; x++) {
                    frameIn[x] = paddedAudio[start + x] * hannWindow[x];
                }

                workspace.fft.powerSpectrum(frameIn, frameOut);

                for (int mel = 0; mel < nMels; mel++) {
                    float sum = 0.0f;
                    int melOffset = mel * nFftBins;
                    int S = nonZeroStart[mel];
                    int endBin = nonZeroEnd[mel];

                    // Summing only over the row's non-zero span skips multiplications by zero
                    // without changing the sum.
                    for (int freq =S; freq < endBin; freq++) {
                        sum += filters[melOffset + freq] * frameOut[freq];
                    }
                    float valDb = (float) Math.log(Math.max(sum, 1e-10f)) * dB_scale;
                    // Values are stored as plain log10, and computeLogMelSpectrogram applies the
                    // floor and rescale once all maxima are known. An empty frame range returns
                    // negative infinity.
                    logMel[mel * valueColSq + frame] = valDb;
                    if (valDb > maxVal) maxVal = valDb;
                }
            }
        } finally {
            workspacePool.offer(workspace);
        }
        return maxVal;
    }

}
