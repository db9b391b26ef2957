/*
 * Decides frame by frame whether speech is present from the root-mean-square level of 16-bit
 * samples, using a fixed threshold and an adaptive noise floor. Counters and the speaking flag
 * carry state between calls, so frames must arrive in order, one stream per instance.
 */
package unnamed;

public final class VoiceActivityDetector implements VadEngine {
    public final double energyThreshold;
    public final AudioBuffer buffer;
    public double noiseFloor;
    public int speechFrames;
    public int silenceFrames;
    public boolean speaking;

    public VoiceActivityDetector(long id, double threshold) {
        this.energyThreshold = threshold;
        this.buffer = new AudioBuffer(id, 16000, 512);
        // Starting at threshold / 2.2 makes floor * 2.2 equal the threshold, so both limits agree
        // at first.
        this.noiseFloor = threshold / 2.2d;
    }

    @Override
    public final AudioBuffer getAudioFormat() {
        return this.buffer;
    }

    // Two loud frames in a row start speech, six quiet frames in a row end it;
    // the noise floor only adapts while the frame is below the threshold.
    @Override
    public final boolean detectSpeech(short[] samples) {
        int length = samples.length;
        if (length == 0) {
            // An empty frame returns false and leaves all state unchanged, even while speaking.
            return false;
        }
        double sumOfSquares = 0.0d;
        for (short s : samples) {
            double sample = s;
            sumOfSquares += sample * sample;
        }
        double sqrt = Math.sqrt(sumOfSquares / length);
        double floor = this.noiseFloor;
        // The floor can raise the bar but never drop it below energyThreshold. With threshold 500
        // the floor starts near 227.27; a quiet frame at RMS 100 moves it 8% of the gap, to about
        // 217.09.
        boolean aboveThreshold = sqrt >= Math.max(this.energyThreshold, floor * 2.2d);
        int speechCount;
        int silenceCount;
        if (aboveThreshold) {
            int next = this.speechFrames + 1;
            this.speechFrames = next;
            this.silenceFrames = 0;
            speechCount = next;
            silenceCount = 0;
        } else {
            speechCount = 0;
            silenceCount = this.silenceFrames + 1;
            this.silenceFrames = silenceCount;
            this.speechFrames = 0;
        }
        boolean z = this.speaking;
        if (!z && speechCount >= 2) {
            this.speaking = true;
            // Counters reset on each switch, so the next switch needs a full new run of frames.
            this.speechFrames = 0;
            z = true;
        } else if (z && silenceCount >= 6) {
            this.speaking = false;
            this.silenceFrames = 0;
            z = false;
        }
        if (!aboveThreshold) {
            this.noiseFloor = floor + ((sqrt - floor) * 0.08d);
        }
        return z;
    }
}
