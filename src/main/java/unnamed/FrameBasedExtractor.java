/*
 * Base for frame-by-frame parsers that share a byte buffer, output targets, timing fields and a
 * seek map. Subclasses implement parseFrame. readFrameSize inspects a frame header in place and
 * rewinds it, and reset clears per-stream timing.
 */
package unnamed;

import androidx.media3.common.ParserException;

public abstract class FrameBasedExtractor {
  public final ParsableBuffer buffer;

  public TrackOutput output;
  public ExtractorOutput trackOutput;
  public StreamSeeker sampleQueue;

  public long startTime;
  public long position;
  public long firstTimestamp;

  public long bytesRead;

  public byte mode;
  public boolean eos;
  public boolean seeking;

  public int frameCount;
  public HeaderData seekMap;


  public FrameBasedExtractor() {
    buffer = new ParsableBuffer();
    seekMap = new HeaderData();
  }

  public void setStartTime(long time) {
    startTime = time;
  }

  public long readFrameSize(ByteRegion data) {
    byte[] rawData = data.kind;
    // A header must start with 0xFF; otherwise -1 signals no size.
    if (rawData[0] != (byte) 0xFF) {
      return -1;
    }

    int blockSizeCode = rawData[2] & 0xFF;
    // The code is the upper four bits of the third byte, e.g. 0x69 gives 6.
    blockSizeCode >>= 4;

    if (blockSizeCode == 6 || blockSizeCode == 7) {
      // For codes 6 and 7, the header bytes and an encoded number are read first so
      // blockSizeFromCode reads from the bytes after them.
      data.skipBytes(4);
      data.readEncodedLong();
    }
    int size = AppHelpers.blockSizeFromCode(blockSizeCode, data);

    // Rewinds so parseFrame sees the frame from its first byte.
    data.setPosition(0);
    return size;
  }

  public abstract boolean parseFrame(ByteRegion data, long age, HeaderData seekMap) throws ParserException;

  public void reset(boolean all) {
    // A full reset also drops the seek map and position and returns mode to 0; a partial reset
    // only sets mode 1.
    if (all) {
      seekMap = new HeaderData();
      position = 0;
      mode = 0;
    } else {
      mode = 1;
    }

    firstTimestamp = -1;
    startTime = 0;
  }
}
