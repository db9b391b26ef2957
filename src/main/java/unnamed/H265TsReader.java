/*
 * Splits an H.265 byte stream into NAL units. b forwards every byte to the output track, scans for
 * start codes, feeds the bytes between them to the NAL buffers, and at each start code finishes
 * the previous unit and starts the next. nalState holds per-unit flags that decide where samples
 * begin and whether they are keyframes. The VPS, SPS and PPS buffers collect parameter sets until
 * all three are complete; the track format is then built and emitted once. Prefix and suffix SEI
 * units are unescaped and passed to the context. h must run before b or f, since it creates output
 * and nalState; g sets the time for later units; d resets state for a seek.
 */
package unnamed;

import java.util.Collections;

/**
 * Reads an H.265 elementary stream, splitting it into NAL units and samples.
 */
public final class H265TsReader implements tz2 {
    public final bd8 context;
    /**
     * Carries partial start-code matches between calls to d82.y, so a start code split across two
     * chunks is still found. d clears it.
     */
    public final boolean[] prefixFlags;
    /**
     * Each buffer is keyed by the H.265 NAL unit type it collects: 32 VPS, 33 SPS, 34 PPS, 39
     * prefix SEI and 40 suffix SEI.
     */
    public final zc6 vpsBuffer;
    public final zc6 spsBuffer;
    public final zc6 ppsBuffer;
    public final zc6 prefixSeiBuffer;
    public final zc6 suffixSeiBuffer;

    public String trackId;
    public kr9 output;
    public mx3 nalState;
    public boolean hasOutputFormat;

    /**
     * Long.MIN_VALUE + 1 marks the time as unset until g supplies one.
     */
    public long pesTimeUs;
    public final i17 scratch;
    /**
     * Total bytes consumed since the last d; used to turn in-chunk offsets into absolute stream
     * positions.
     */
    public long bytesRead;

    public H265TsReader(bd8 context) {
        this.context = context;
        this.prefixFlags = new boolean[3];
        this.vpsBuffer = new zc6(32);
        this.spsBuffer = new zc6(33);
        this.ppsBuffer = new zc6(34);
        this.prefixSeiBuffer = new zc6(39);
        this.suffixSeiBuffer = new zc6(40);
        this.pesTimeUs = -9223372036854775807L;
        this.scratch = new i17();
    }

    @Override
    public final void b(i17 data) {
        this.output.getClass();

        String str = i7a.a;
        while (data.a() > 0) {
            int offset = data.b;
            int limit = data.c;
            byte[] dataArray = data.a;

            // The array, offset and limit are captured before the output call. The scan below
            // works on that captured range.
            bytesRead += data.a();
            this.output.e(data.a(), data);

            int nalUnitOffset;
            int headerSize;

            for (; offset < limit; offset = nalUnitOffset + headerSize) {
                // Returns the index of the next start code, or limit when none is found.
                nalUnitOffset = d82.y(dataArray, offset, limit, prefixFlags);
                // With no start code left, the rest belongs to the current unit. return ends the
                // whole method, not just the inner loop.
                if (nalUnitOffset == limit) {
                    feedNalData(dataArray, offset, limit);
                    return;
                }

                // We've seen the start of a NAL unit of the specified type.
                int nalUnitType = (dataArray[nalUnitOffset + 3] & 0x7E) >> 1;

                if (nalUnitOffset > 0 && dataArray[nalUnitOffset - 1] == 0x00) {
                    // This NAL unit is preceded by an "extra" zero byte to form a 4 byte start code.
                    nalUnitOffset--;
                    headerSize = 4;
                } else {
                    headerSize = 3;
                }

                // This is the number of bytes from the current offset to the start of the next NAL
                // unit. It may be negative if the NAL unit started before the current offset.
                int bytesWrittenPastNalUnit = nalUnitOffset - offset;

                // A negative distance means the start code began in the previous chunk, so there
                // is nothing new to feed here.
                if (bytesWrittenPastNalUnit > 0) {
                    feedNalData(dataArray, offset, nalUnitOffset);
                }

                int bytesWrittenPastPosition = limit - nalUnitOffset;
                // Absolute position of this start code. With bytesRead 1000, limit 200 and the
                // start code at 150, bytesWrittenPastPosition is 50 and position is 950.
                long position = bytesRead - bytesWrittenPastPosition;
                // Counts start-code bytes already fed in an earlier chunk, so finishFrame can tell
                // the buffers to discard them.
                int bytesWritten = bytesWrittenPastNalUnit < 0 ? -bytesWrittenPastNalUnit : 0;
                finishFrame(position, pesTimeUs, bytesWrittenPastPosition, bytesWritten);
                startNalUnit(position, pesTimeUs, bytesWrittenPastPosition, nalUnitType);
            }
        }
    }

    @Override
    public final void d() {
        // hasOutputFormat is left as it is, so the format is not emitted again after a seek.
        // nalState is kept, but its flags are cleared.
        bytesRead = 0;
        pesTimeUs = -9223372036854775807L;
        d82.t(prefixFlags);
        vpsBuffer.c();
        spsBuffer.c();
        ppsBuffer.c();
        prefixSeiBuffer.c();
        suffixSeiBuffer.c();

        context.d.i(0);

        mx3 state = nalState;
        if (state != null) {
            state.f = false;
            state.g = false;
            state.h = false;
            state.i = false;
            state.j = false;
        }
    }

    @Override
    public final void f() {
        this.output.getClass();

        String str = i7a.a;
        context.d.i(0);
        // Finishes the pending unit at the current end. It then starts type 48, which is at least
        // 32 and not 40, so a pending sample is emitted. Type 48 matches no buffer and has f
        // false.
        finishFrame(bytesRead, pesTimeUs, 0, 0);
        startNalUnit(bytesRead, pesTimeUs, 0, 48);
    }

    @Override
    public final void g(int type, long timeUs) {
        // Only the time is used; type is ignored.
        pesTimeUs = timeUs;
    }

    @Override
    public final void h(t93 extractorOutput, ox9 idGenerator) {
        idGenerator.a();
        idGenerator.b();
        this.trackId = idGenerator.e;
        idGenerator.b();
        // Opens track type 2 under the generated id. nalState is bound to that track, and the
        // context is set up with the same output.
        kr9 track = this.output = extractorOutput.r(idGenerator.d, 2);
        this.nalState = new mx3(track);
        this.context.b(extractorOutput, idGenerator);
    }

    /**
     * Clears the per-unit flags and records the new unit's time and position. Types 32 and above,
     * except 40, end a pending sample. Of those, 32 to 35 and 39 set h only for the first unit of
     * a run, with j marking that a run is open. Types 16 to 21 set c as keyframe. Those and types
     * 0 to 9 set f so feedNalData checks the slice header.
     */
    public final void startNalUnit(long position, long pesTimeUs, int availableBytes, int nalUnitType) {
        mx3 nalState = this.nalState;
        boolean hasOutputFormat = this.hasOutputFormat;

        nalState.g = false;
        nalState.h = false;
        nalState.e = pesTimeUs;
        nalState.d = 0;
        nalState.b = position;

        if (nalUnitType >= 32) {
            if (nalUnitType != 40) {
                if (nalState.i && !nalState.j) {
                    if (hasOutputFormat) {
                        nalState.a(availableBytes);
                    }
                    nalState.i = false;
                }
                if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                    nalState.h = !nalState.j;
                    nalState.j = true;
                }
            }
        }

        if (nalUnitType < 16 || nalUnitType > 21) {
            nalState.c = false;
            nalState.f = nalUnitType <= 9;
        } else {
            nalState.c = true;
            nalState.f = true;
        }

        if (!hasOutputFormat) {
            vpsBuffer.d(nalUnitType);
            spsBuffer.d(nalUnitType);
            ppsBuffer.d(nalUnitType);
        }
        prefixSeiBuffer.d(nalUnitType);
        suffixSeiBuffer.d(nalUnitType);
    }

    /**
     * When a first slice follows a run of parameter sets, the sample already started at the run,
     * so only its keyframe flag m is taken from c. Otherwise, a new run or a first slice emits any
     * pending sample and records k, l and m as the start of the next one, with i marking it
     * pending.
     */
    public final void finishFrame(long position, long pesTimeUs, int availableBytes, int bytesRead) {
        n8 context = this.context.d;
        mx3 manager = this.nalState;
        boolean hasOutputFormat = this.hasOutputFormat;

        if (manager.j && manager.g) {
            manager.m = manager.c;
            manager.j = false;
        } else if (manager.h || manager.g) {
            if (hasOutputFormat) {
                if (manager.i) {
                    // Distance from the finished unit's start to this start code, plus
                    // availableBytes, goes to a as the extent to emit.
                    int offset = (int) (position - manager.b);
                    manager.a(offset + availableBytes);
                }
            }
            manager.k = manager.b;
            manager.l = manager.e;
            manager.m = manager.c;
            manager.i = true;
        }

        if (!this.hasOutputFormat) {
            zc6 vpsBuffer = this.vpsBuffer;
            // bytesRead here is the count of start-code bytes already fed, which each buffer drops
            // as it completes.
            vpsBuffer.b(bytesRead);
            zc6 spsBuffer = this.spsBuffer;
            spsBuffer.b(bytesRead);
            zc6 ppsBuffer = this.ppsBuffer;
            ppsBuffer.b(bytesRead);

            // The format needs all three parameter sets. Until then nothing is emitted and the
            // buffers keep collecting.
            if (vpsBuffer.c && spsBuffer.c && ppsBuffer.c) {
                String trackId = this.trackId;

                // VPS, SPS and PPS are joined in that order into one initialization-data entry.
                int lengthToCopy = vpsBuffer.e + spsBuffer.e + ppsBuffer.e;
                byte[] bytes = new byte[lengthToCopy];
                System.arraycopy(vpsBuffer.d, 0, bytes, 0, vpsBuffer.e);
                System.arraycopy(spsBuffer.d, 0, bytes, vpsBuffer.e, spsBuffer.e);
                System.arraycopy(ppsBuffer.d, 0, bytes, vpsBuffer.e + spsBuffer.e, ppsBuffer.e);

                // The SPS is parsed from offset 3 up to its length. Its profile, tier and level,
                // when present, give the codecs string; otherwise codecs stays null.
                dd6 data = d82.b0(spsBuffer.d, 3, spsBuffer.e, null);

                bd6 profileTierLevel = data.b;

                String codecs = profileTierLevel != null ? hp1.a(
                        profileTierLevel.a,
                        profileTierLevel.b,
                        profileTierLevel.c,
                        profileTierLevel.d,
                        profileTierLevel.e,
                        profileTierLevel.f) : null;
                km3 formatBuilder = new km3();
                formatBuilder.a = trackId;
                formatBuilder.n = b46.k("video/mp2t");
                formatBuilder.o = b46.k("video/hevc");
                formatBuilder.k = codecs;
                formatBuilder.v = data.e;
                formatBuilder.w = data.f;
                formatBuilder.y = data.g;
                formatBuilder.z = data.h;
                formatBuilder.G = new jq1(
                        data.k,
                        data.l,
                        data.m,
                        null,
                        data.c + 8,
                        data.d + 8);
                formatBuilder.D = data.i;
                formatBuilder.q = data.j;
                // Fields of the parsed SPS are copied across; c and d get 8 added, and a gets 1
                // added.
                formatBuilder.H = data.a + 1;
                formatBuilder.r = Collections.singletonList(bytes);

                androidx.media3.common.b mediaFormat = new androidx.media3.common.b(formatBuilder);
                this.output.g(mediaFormat);

                int renewalPeriod = mediaFormat.r;

                // The built format's r must not be -1 before it is passed to context.u.
                uoa.R(renewalPeriod != -1);
                context.u(renewalPeriod);

                // Set once; from then on the parameter-set buffers are no longer fed or checked.
                this.hasOutputFormat = true;
            }
        }

        zc6 prefixSeiBuffer = this.prefixSeiBuffer;
        i17 scratch = this.scratch;

        if (prefixSeiBuffer.b(bytesRead)) {
            // The payload is unescaped in place, and only the shortened length is loaded into
            // scratch.
            int unescapedLength = d82.j0(prefixSeiBuffer.d, prefixSeiBuffer.e);
            scratch.K(prefixSeiBuffer.d, unescapedLength);
            // Skip the first 5 bytes ahead of the SEI payload.
            scratch.N(5);
            context.a(pesTimeUs, scratch);
        }

        zc6 suffixSeiBuffer = this.suffixSeiBuffer;
        // The suffix SEI is handled the same way, reusing scratch after the prefix SEI has been
        // consumed.
        if (suffixSeiBuffer.b(bytesRead)) {
            int unescapedLength = d82.j0(suffixSeiBuffer.d, suffixSeiBuffer.e);
            scratch.K(suffixSeiBuffer.d, unescapedLength);
            scratch.N(5);
            context.a(pesTimeUs, scratch);
        }
    }

    /**
     * While f is set, the byte two past the unit's header start is checked. Its top bit sets g,
     * the first-slice flag. d counts header bytes already seen, so a header split across chunks is
     * still indexed correctly. For example, with d 0 and start 100, data[102] is read. If the
     * chunk ended at 101, d becomes 1 and the next chunk reads data[1].
     */
    public final void feedNalData(byte[] data, int start, int end) {
        mx3 manager = this.nalState;

        if (manager.f) {
            int bytesRead = manager.d;
            int sliceDataLimit = start + 2;
            int lengthGuess = sliceDataLimit - bytesRead;
            if (lengthGuess < end) {
                boolean firstSlice = (data[lengthGuess] & 0x80) != 0;
                manager.g = firstSlice;
                manager.f = false;
            } else {
                manager.d += end - start;
            }
        }

        // Parameter-set buffers stop receiving data once the format exists; SEI buffers are always
        // fed.
        if (!this.hasOutputFormat) {
            vpsBuffer.a(data, start, end);
            spsBuffer.a(data, start, end);
            ppsBuffer.a(data, start, end);
        }

        prefixSeiBuffer.a(data, start, end);
        suffixSeiBuffer.a(data, start, end);
    }
}
