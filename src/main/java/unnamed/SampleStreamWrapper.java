/*
 * readData reads from upstream, then reads the secondary stream up to the sample's time and stores
 * each secondary sample by time, with the format's byte arrays placed before it. It attaches the
 * newest stored entry not later than the sample, or the previous one when none fits. The other
 * reads go straight to upstream. Once secondary times go backward, the wrapper stops attaching
 * data and stops checking secondary errors for good.
 */
package unnamed;

import android.util.LongSparseArray;

import java.nio.ByteBuffer;

/**
 * A {@link SampleStream} that wraps an upstream stream and attaches the latest data read from a
 * secondary stream to each sample as supplemental data.
 */
public final class SampleStreamWrapper implements SampleStream {

  public final SampleStreamImpl upstream;
  public final SampleStreamImpl secondary;

  public final CacheConfig formatHolder;
  public final SampleBuffer inputBuffer;
  /**
   * LongSparseArray keeps its keys in ascending order, so index 0 always holds the oldest stored
   * time.
   */
  public final LongSparseArray<byte[]> samples;

  public final int maxSamples;

  public long lastTimeUs;
  /**
   * The last attached data, kept so later samples still get it when no stored entry is early
   * enough.
   */
  public byte[] pendingData;

  public boolean inputEnded;
  /**
   * Set only when secondary times go backward and never cleared here, so the attaching stops
   * permanently.
   */
  public boolean discontinuity;

  public SampleStreamWrapper(
      SampleStreamImpl upstream, SampleStreamImpl secondary, androidx.media3.common.b format) {
    this.upstream = upstream;
    this.secondary = secondary;

    this.formatHolder = new CacheConfig((byte) 14, false);
    this.inputBuffer = new SampleBuffer(1);
    this.samples = new LongSparseArray<>();

    int sampleRate = format.r;
    // When format.r is -1 the limit is 16 + 2 = 18 entries; with r = 30 it is 32.
    this.maxSamples = (sampleRate != -1 ? sampleRate : 16) + 2;
    // Unset time.
    this.lastTimeUs = -9223372036854775807L;
  }

  @Override
  public final boolean isReady() {
    return upstream.isReady();
  }

  @Override
  public final void maybeThrowError() {
    upstream.maybeThrowError();

    if (!discontinuity) {
      secondary.maybeThrowError();
    }
  }

  @Override
  public final int readData(CacheConfig formatHolder, SampleBuffer buffer, int readFlags) {
    int result = upstream.readData(formatHolder, buffer, readFlags);

    // Only a sample that was read, not at end of stream, gets supplemental data.
    if (result != -4
        || buffer.hasFlag(4)
        || (readFlags & 4) != 0
        || (readFlags & 1) != 0
        || this.discontinuity) {
      return result;
    }

    long targetTimeUs = buffer.timeUs;

    // After secondary end of stream no more reads are made, but the stored entries still serve
    // later samples.
    if (!this.inputEnded) {
      // Read ahead in the secondary stream up to the target time.
      while (true) {
        // Clearing before each read stops data or flags left from the previous secondary sample
        // from leaking into this one.
        this.inputBuffer.clear();

        int inputResult = this.secondary.readData(this.formatHolder, this.inputBuffer, 0);
        if (inputResult == -3) {
          // Nothing more is available yet.
          break;
        }
        if (inputResult == -5) {
          // A format was read; read again for the sample.
          continue;
        }

        if (this.inputBuffer.hasFlag(4)) {
          this.inputEnded = true;
          break;
        }

        long currentTimeUs = this.inputBuffer.timeUs;
        if (this.lastTimeUs != -9223372036854775807L && currentTimeUs < this.lastTimeUs) {
          this.discontinuity = true;

          // Dropping both the map and pendingData means nothing at all is attached from here on.
          this.samples.clear();
          this.pendingData = null;
        }
        this.lastTimeUs = currentTimeUs;

        ByteBuffer inputData = this.inputBuffer.data;
        // A sample with no data buffer still moves lastTimeUs forward but stores nothing.
        if (!this.discontinuity && inputData != null) {
          this.inputBuffer.flip();

          androidx.media3.common.b format = (androidx.media3.common.b) this.formatHolder.format;
          int headerLength = 0;
          if (format != null) {
            for (int i = 0; i < format.s.size(); i++) {
              headerLength += ((byte[]) format.s.get(i)).length;
            }
          }

          // With format arrays of 3 and 5 bytes and 10 bytes remaining, this makes an 18-byte
          // array with the sample data starting at offset 8.
          byte[] sampleHeaderData = new byte[headerLength + inputData.remaining()];
          int destPosition = 0;

          if (format != null) {
            for (int i = 0; i < format.s.size(); i++) {
              byte[] sampleDataPart = (byte[]) format.s.get(i);
              System.arraycopy(
                  sampleDataPart,
                  /* srcPos= */ 0,
                  sampleHeaderData,
                  destPosition,
                  sampleDataPart.length);
              destPosition += sampleDataPart.length;
            }
          }

          inputData.get(sampleHeaderData, destPosition, inputData.remaining());
          this.samples.put(currentTimeUs, sampleHeaderData);
          // Removes the oldest times until the count is back at maxSamples.
          while (this.samples.size() > this.maxSamples) {
            this.samples.removeAt(0);
          }
        }

        // The loop ends after storing the first secondary sample past the target, so each call
        // reads at most one sample ahead, and that sample stays stored for later targets.
        if (currentTimeUs > targetTimeUs) {
          break;
        }
      }
    }

    byte[] sampleHeaderData = null;
    // Scans from newest to oldest, so it picks the largest time not after the target: with keys
    // 100, 200 and 300 and a target of 250 it picks 200.
    for (int i = this.samples.size() - 1; i >= 0; i--) {
      if (this.samples.keyAt(i) <= targetTimeUs) {
        sampleHeaderData = this.samples.valueAt(i);
        break;
      }
    }
    if (sampleHeaderData != null) {
      this.pendingData = sampleHeaderData;
    }
    if (this.pendingData == null) {
      return result;
    }

    int headerLength = this.pendingData.length;

    // Reuses the existing buffer when it is large enough, clearing it so the data is written from
    // position 0; otherwise it allocates exactly headerLength bytes.
    if (buffer.supplementalData == null || buffer.supplementalData.capacity() < headerLength) {
      buffer.supplementalData = ByteBuffer.allocate(headerLength);
    } else {
      buffer.supplementalData.clear();
    }
    buffer.supplementalData.put(this.pendingData);

    // Marks the buffer as carrying supplemental data.
    buffer.addFlag(268435456);
    return result;
  }

  @Override
  public final int skipData(long positionUs) {
    return upstream.skipData(positionUs);
  }

  @Override
  public final int getBufferedSamples() {
    return upstream.getBufferedSamples();
  }
}
