/*
 * Computes one value per 32-sample chunk of a signal and stores it in a shared result array, for
 * callers that feed chunk indices through IntConsumer.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class ChunkWriter implements IntConsumer {
   public final float[] $result;
   public final MelSpectrogram $mel;
   public final int $nSamples;
   public final float[] $fftReal;
   public final float[] $fftImag;

   public ChunkWriter(float[] result, MelSpectrogram mel, int nSamples, float[] fftReal, float[] fftImag) {
      this.$result = result;
      this.$mel = mel;
      this.$nSamples = nSamples;
      this.$fftReal = fftReal;
      this.$fftImag = fftImag;
   }

   @Override
   public final void accept(int chunk) {
      // Each chunk covers 32 samples.
      int startSample = chunk * 32;
      // The last chunk may be short: with nSamples 100, chunk 3 covers samples 96 to 100.
      int endSample = Math.min(startSample + 32, this.$nSamples);
      float value = this.$mel.processFrameRange(startSample, endSample, this.$fftReal, this.$fftImag);
      this.$result[chunk] = value;
   }
}
