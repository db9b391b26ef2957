/*
 * Probes and reads a framed audio stream. sniff skips leading ID3 tags, then scans for several
 * consecutive frame headers within a bounded window. init creates the single audio track, and read
 * hands 2048-byte chunks to the AdtsReaderTrack. The stream is reported as unseekable; seek only
 * resets the track reader and records a start time that the next read passes on. init must run
 * before read, because read dereferences output.
 */
package unnamed;

public final class AacReader implements MediaExtractor2 {
    public final AdtsReaderTrack adtsReader;
    public final ByteRegion id3Buffer;
    public final ByteRegion readBuffer;
    /**
     * Reads bits over id3Buffer's own array, so the bytes that sniff peeks into id3Buffer are what
     * readBits sees.
     */
    public final BitStream scratch;
    public ExtractorOutput output;
    /**
     * Cleared by seek. While it is false, the next read copies timeUs into the track reader before
     * consuming any data.
     */
    public boolean firstFrameWritten = false;
    public boolean seekMapSent = false;
    /**
     * Offset just past the leading tags, recorded by the first sniff only; -1 means sniff has not
     * run yet.
     */
    public long firstSamplePosition = -1;
    public long timeUs = 0;

    public AacReader() {
        this.adtsReader = new AdtsReaderTrack(0, null, "audio/mp4a-latm", true);
        this.readBuffer = new ByteRegion(2048);
        this.id3Buffer = new ByteRegion(10);
        byte[] data = this.id3Buffer.data;
        this.scratch = new BitStream(data, data.length);
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        int i = 0;
        ByteRegion byteRegion = this.id3Buffer;
        // Skip any ID3 tags at the start of the input.
        while (true) {
            extractorInput.peekFully(byteRegion.data, 0, 10);
            byteRegion.setPosition(0);
            if (byteRegion.readUnsignedInt24() != 4801587) {
                break;
            }
            byteRegion.skipBytes(3);
            // Tag body size from the header. The running total i also counts the 10 header bytes,
            // so a 500-byte tag moves i by 510.
            int readSynchSafeInt = byteRegion.readSynchSafeInt();
            i += readSynchSafeInt + 10;
            extractorInput.advancePeekPosition(readSynchSafeInt);
        }
        // Rewinds the peek and skips all the tags at once, so the frame scan starts right after
        // them.
        extractorInput.resetPeekPosition();
        extractorInput.advancePeekPosition(i);
        if (this.firstSamplePosition == -1) {
            this.firstSamplePosition = i;
        }
        // i2 counts consecutive headers found, i3 sums their frame sizes, and i4 is the offset
        // where the current attempt began.
        int i2 = 0;
        int i3 = 0;
        int i4 = i;
        while (true) {
            byte[] bArr = byteRegion.data;
            ((DefaultExtractorInput) extractorInput).peekFully(bArr, 0, 2, false);
            byteRegion.setPosition(0);
            if ((byteRegion.readUnsignedShort() & 65526) == 65520) {
                i2++;
                // Checked as each header is found, so success needs four headers in a row and more
                // than 188 bytes across the first three frames.
                if (i2 >= 4 && i3 > 188) {
                    return true;
                }
                ((DefaultExtractorInput) extractorInput).peekFully(byteRegion.data, 0, 4, false);
                BitStream bitStream = this.scratch;
                // The 13 bits starting at bit 14 of these four peeked bytes are taken as the frame
                // size, counted from the frame start.
                bitStream.seekToBit(14);
                int readBits = bitStream.readBits(13);
                // A size of 6 or less is rejected: the scan restarts one byte after i4 with both
                // counters cleared.
                if (readBits <= 6) {
                    i4++;
                    ((DefaultExtractorInput) extractorInput).peekPosition = 0;
                    ((DefaultExtractorInput) extractorInput).advancePeekPosition(i4, false);
                    i2 = 0;
                    i3 = 0;
                } else {
                    ((DefaultExtractorInput) extractorInput).advancePeekPosition(readBits - 6, false);
                    i3 += readBits;
                }
            } else {
                // No header at this offset, so the scan restarts one byte later with the counters
                // cleared.
                i4++;
                ((DefaultExtractorInput) extractorInput).peekPosition = 0;
                ((DefaultExtractorInput) extractorInput).advancePeekPosition(i4, false);
                i2 = 0;
                i3 = 0;
            }
            int i5 = i4 - i;
            // Gives up once the attempt start is 8192 bytes past the tags.
            if (i5 >= 8192) {
                return false;
            }
        }
    }

    @Override
    public final int read(ExtractorInput extractorInput, TimeTracker timeTracker) {
        boolean z;
        this.output.getClass();
        extractorInput.getLength();
        ByteRegion byteRegion = this.readBuffer;
        // Reads up to 2048 bytes; -1 marks the end of input.
        int read = extractorInput.read(byteRegion.data, 0, 2048);
        if (read == -1) {
            z = true;
        } else {
            z = false;
        }
        // Sent once and before the end check, so output gets a seek map even for empty input.
        if (!this.seekMapSent) {
            this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.seekMapSent = true;
        }
        if (z) {
            return -1;
        }
        byteRegion.setPosition(0);
        // Limits the buffer to the bytes just read, so the track reader never consumes stale data
        // from an earlier chunk.
        byteRegion.setLimit(read);
        if (!this.firstFrameWritten) {
            this.adtsReader.timeUs = this.timeUs;
            this.firstFrameWritten = true;
        }
        this.adtsReader.consume(byteRegion);
        return 0;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long j, long j2) {
        // Clears the track reader's state and stores j2, so the next read restarts timing from
        // that value.
        this.firstFrameWritten = false;
        this.adtsReader.reset();
        this.timeUs = j2;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.adtsReader.createTracks(extractorOutput, trackIdGenerator);
        // Only one track is created here; endTracks tells the output that no more will follow.
        extractorOutput.endTracks();
    }
}
