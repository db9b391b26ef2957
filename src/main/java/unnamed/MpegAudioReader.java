/*
 * Parses MPEG audio frames out of transport-stream payloads with a three-state machine kept in
 * state: 0 scans for a frame sync, 1 gathers the 4-byte header, 2 copies the rest of the frame to
 * trackOutput. h must run first to create trackOutput, and g must set timeUs before a frame
 * completes, since frame metadata asserts the time is set. Each completed frame advances timeUs by
 * frameDurationUs, and d clears the scan state and time without sending the format again.
 */
package unnamed;

public final class MpegAudioReader implements TsPayloadReader {
    public TrackOutput trackOutput;
    public String formatId;
    public int bytesRead;
    public boolean formatWritten;
    /**
     * Carries the "previous byte was 0xFF" flag across calls so a sync split between two payloads
     * is still found.
     */
    public boolean lastByteWasFF;
    public long frameDurationUs;
    public int frameSize;
    public byte state = 0;
    public final ByteRegion headerScratch = new ByteRegion(4);
    public final MpegAudioHeader header;
    public long timeUs;
    public final String trackId;
    public final int bitrate;
    public final String containerMimeType;

    public MpegAudioReader(String trackId, int bitrate, String containerMimeType) {
        // Byte 0 is preset to -1 (0xFF) because the scan consumes that sync byte without copying
        // it.
        headerScratch.data[0] = -1;
        this.header = new MpegAudioHeader();
        // This value marks the time as unset until g supplies one.
        this.timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.bitrate = bitrate;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public final void b(ByteRegion data) {
        boolean sync;
        // Throws NullPointerException if h has not created trackOutput yet.
        trackOutput.getClass();
        readLoop:
        while (data.a() > 0) {
            byte b = this.state;
            ByteRegion headerScratch = this.headerScratch;
            switch (b) {
                case 0:
                    // Look for the frame sync: 0xFF followed by a byte with its top three bits set
                    byte[] bArr = data.data;
                    int i = data.b;
                    int iC = data.c;
                    while (i < iC) {
                        byte b2 = bArr[i];
                        sync = (b2 & 255) == 255;
                        // A sync needs 0xFF followed by a byte whose top three bits (mask 224 =
                        // 0xE0) are all set, e.g. 0xFF 0xFB matches since 0xFB & 0xE0 = 0xE0.
                        boolean z = this.lastByteWasFF && (b2 & 224) == 224;
                        this.lastByteWasFF = sync;
                        if (z) {
                            // The position moves just past the second sync byte, which is saved as
                            // header byte 1; bytesRead starts at 2 because byte 0 is preset.
                            data.M(i + 1);
                            this.lastByteWasFF = false;
                            headerScratch.data[1] = bArr[i];
                            this.bytesRead = 2;
                            this.state = (byte) 1;
                            continue readLoop;
                        }
                        i++;
                    }
                    // No sync in this payload: everything is consumed and only lastByteWasFF
                    // survives for the next call.
                    data.M(iC);
                    break;
                case 1:
                    // Reads at most the missing header bytes, so the header may span several
                    // calls, e.g. 1 byte now and 1 later.
                    int iMin = Math.min(data.a(), 4 - this.bytesRead);
                    data.k(headerScratch.data, this.bytesRead, iMin);
                    int i2 = this.bytesRead + iMin;
                    this.bytesRead = i2;
                    if (i2 < 4) {
                        break;
                    } else {
                        headerScratch.M(0);
                        // m() reads the 4 bytes as one int for header.a; a false result drops back
                        // to scanning from the current position, so the bytes already read into
                        // the header are not rescanned.
                        boolean zA = this.header.a(headerScratch.m());
                        if (zA) {
                            MpegAudioHeader header = this.header;
                            this.frameSize = header.c;
                            if (!this.formatWritten) {
                                // Computed once with integer division, e.g. 1152 and 44100 give
                                // 1152000000 / 44100 = 26122 µs; the dropped fraction repeats on
                                // every frame.
                                this.frameDurationUs = (header.g * 1000000L) / header.d;
                                FormatBuilder formatBuilder = new FormatBuilder();
                                formatBuilder.a = this.formatId;
                                formatBuilder.n = MimeTypeUtils.k(this.containerMimeType);
                                formatBuilder.o = MimeTypeUtils.k(this.header.b);
                                formatBuilder.p = 4096;
                                formatBuilder.I = this.header.e;
                                formatBuilder.K = this.header.d;
                                formatBuilder.d = this.trackId;
                                formatBuilder.f = this.bitrate;
                                androidx.media3.common.b bVar = new androidx.media3.common.b(formatBuilder);
                                this.trackOutput.g(bVar);
                                // formatWritten is never cleared, not even by d, so the format is
                                // sent once per reader.
                                this.formatWritten = true;
                            }
                            headerScratch.M(0);
                            // The header is written as the first 4 bytes of the sample and
                            // bytesRead stays 4, so state 2 counts it toward frameSize, e.g.
                            // frameSize 417 leaves 413 body bytes.
                            this.trackOutput.sampleData(4, headerScratch);
                            this.state = (byte) 2;
                            break;
                        } else {
                            this.bytesRead = 0;
                            this.state = (byte) 0;
                            break;
                        }
                    }
                case 2:
                    int iAbs = Math.min(data.a(), this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(iAbs, data);
                    int i3 = this.bytesRead + iAbs;
                    this.bytesRead = i3;
                    if (i3 >= this.frameSize) {
                        // Fails if g has set no timestamp since construction or the last d.
                        sync = this.timeUs != -9223372036854775807L;
                        Assertions.R(sync);
                        this.trackOutput.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                        // Frames after one g call get consecutive times spaced by frameDurationUs.
                        this.timeUs += this.frameDurationUs;
                        this.bytesRead = 0;
                        this.state = (byte) 0;
                    }
                    break;
                default:
                    ArgumentChecks.e();
                    return;
            }
        }
    }

    @Override
    public final void d() {
        // Returns to scanning and clears the time, so g must be called again before the next frame
        // completes.
        this.state = (byte) 0;
        this.bytesRead = 0;
        this.lastByteWasFF = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void g(int i, long j) {
        this.timeUs = j;
    }

    @Override
    public final void h(ExtractorOutput extractorOutput, TrackIdGenerator trackIdGenerator) {
        // formatId and the track output are both taken from trackIdGenerator after its a and b
        // calls.
        trackIdGenerator.a();
        trackIdGenerator.b();
        this.formatId = trackIdGenerator.e;
        trackIdGenerator.b();
        this.trackOutput = extractorOutput.r(trackIdGenerator.d, 1);
    }
}
