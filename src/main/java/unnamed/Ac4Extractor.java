/*
 * Detects and reads a raw AC-4 audio stream. sniff peeks past any leading tag blocks and accepts
 * the input once four back-to-back frames each begin with one of two sync values. read pushes each
 * chunk of up to 16384 bytes into the shared Ac4Reader through one reusable buffer. init registers
 * the reader's tracks and an unseekable seek map, and seek resets the reader.
 */
package unnamed;

public final class Ac4Extractor implements MediaExtractor2 {
    public final Ac4Reader reader = new Ac4Reader((byte) 1, 0, null, "audio/ac4");
    public final ByteRegion buffer = new ByteRegion(16384);
    /**
     * Set by the first read after construction or seek; only that read zeroes the reader's
     * timestamp.
     */
    public boolean started;

    @Override
    public boolean sniff(ExtractorInput input) {
        ExtractorInputImpl peekInput = (ExtractorInputImpl) input;
        ByteRegion scratch = new ByteRegion(10);
        int startPosition = 0;
        // Skip any leading ID3 tags.
        while (true) {
            peekInput.peekFully(scratch.kind, 0, 10, false);
            scratch.setPosition(0);
            int tagSize;
            // Compares the first three bytes of each 10-byte header with a fixed marker; on a
            // match the tag's synch-safe size sits in bytes 6 to 9.
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            tagSize = scratch.readSynchSafeInt();
            // Counts the 10 header bytes plus the body, e.g. a 100-byte tag moves startPosition
            // from 0 to 110.
            startPosition += tagSize + 10;
            peekInput.advancePeekPosition(tagSize, false);
        }
        // Rewinds the peek and skips exactly the tag bytes, so the frame search starts at
        // startPosition.
        peekInput.peekBufferPosition = 0;
        peekInput.advancePeekPosition(startPosition, false);
        int headerPosition = startPosition;
        int validFramesCount = 0;

        // Look for four consecutive frames starting with an AC-4 sync word.
        while (true) {
            peekInput.peekFully(scratch.kind, 0, 7, false);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Neither sync value matched: the run count drops to zero and the search retries one
            // byte later from a fresh rewind.
            if (syncBytes != 44096 && syncBytes != 44097) {
                validFramesCount = 0;
                peekInput.peekBufferPosition = 0;
                ++headerPosition;
                // Gives up once 8192 bytes past the tags have been scanned without a run of
                // frames.
                if (headerPosition - startPosition >= 8192) {
                    return false;
                }

                peekInput.advancePeekPosition(headerPosition, false);
            } else {
                ++validFramesCount;
                if (validFramesCount >= 4) {
                    return true;
                }

                byte[] header = scratch.kind;
                int frameSize;
                if (header.length < 7) {
                    frameSize = -1;
                } else {
                    int headerSize = 7;
                    // Bytes 2 and 3 hold the size; a plain header is 4 bytes, sync plus size.
                    frameSize = (header[2] & 0xff) << 8 | header[3] & 0xff;
                    if (frameSize == 65535) {
                        // The size is stored in the following three bytes instead.
                        frameSize = (header[4] & 0xff) << 16 | (header[5] & 0xff) << 8 | header[6] & 0xff;
                    } else {
                        headerSize = 4;
                    }
                    // The second sync value adds two more bytes, e.g. a size of 500 with sync
                    // 44097 gives 500 + 4 + 2 = 506.
                    if (syncBytes == 44097) {
                        headerSize += 2;
                    }
                    frameSize += headerSize;
                }
                if (frameSize == -1) {
                    return false;
                }

                // Seven header bytes are already peeked, so only the rest of the frame is skipped
                // to reach the next sync word.
                peekInput.advancePeekPosition(frameSize - 7, false);
            }
        }
    }

    @Override
    public int read(ExtractorInput input, TimeTracker seekMap) {
        // -1 from the input marks the end of the stream and is passed straight back.
        int bytesRead = input.read(this.buffer.kind, 0, 16384);
        if (bytesRead == -1) {
            return -1;
        } else {
            this.buffer.setPosition(0);
            this.buffer.setLimit(bytesRead);
            if (!this.started) {
                this.reader.timeUs = 0L;
                this.started = true;
            }

            this.reader.consume(this.buffer);
            // 0 tells the caller that data was consumed and read should be called again.
            return 0;
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // The position arguments are ignored; only the started flag and the reader's state are
        // reset.
        this.started = false;
        this.reader.seek();
    }

    @Override
    public void init(ExtractorOutput output) {
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.reader.createTracks(output, trackIdGenerator);
        output.endTracks();
        // The stream is reported as unseekable, with a fixed constant as its duration.
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public void release() {
    }
}
