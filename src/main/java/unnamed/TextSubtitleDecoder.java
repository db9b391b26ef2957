/*
 * Decodes subtitle input buffers into cue output buffers by passing each buffer's bytes to a
 * parser. The base class is given two input and two output buffers. The constructor prepares the
 * inputs, and i does the work for each buffer, returning a parse exception instead of throwing it.
 */
package unnamed;

import androidx.media3.decoder.DecoderException;
import androidx.media3.extractor.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public final class TextSubtitleDecoder extends dp8 implements q99 {
    public final v99 parser;

    public TextSubtitleDecoder(v99 subtitleParser) {
        super(new s99[2], new v71[2]);
        int count = this.g;
        lg2[] inputBuffers = this.e;
        // After the condition that g equals the input array length is passed to uoa.R, each input
        // buffer receives x(1024) before the parser is stored.
        uoa.R(count == inputBuffers.length);
        for (lg2 inputBuffer : inputBuffers) {
            inputBuffer.x(1024);
        }
        this.parser = subtitleParser;
    }

    @Override
    public final lg2 f() {
        return new s99(1);
    }

    @Override
    public final TimedComponent g() {
        return new v71(this);
    }

    @Override
    public final DecoderException h(Throwable th) {
        return new SubtitleDecoderException("Unexpected decode error", th);
    }

    @Override
    public final DecoderException i(lg2 inputBuffer, TimedComponent outputBuffer, boolean z) {
        ListIndex cues;
        s99 subtitleInputBuffer = (s99) inputBuffer;
        v71 subtitleOutputBuffer = (v71) outputBuffer;
        try {
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer byteBuffer = subtitleInputBuffer.e;
            byteBuffer.getClass();
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            v99 subtitleParser = this.parser;
            if (z) {
                subtitleParser.reset();
            }
            // Only bytes 0 up to limit of the backing array are parsed, so the buffer must be
            // array-backed with its data starting at index 0.
            cues = subtitleParser.e(array, 0, limit);
            long j = subtitleInputBuffer.g;
            long j2 = subtitleInputBuffer.j;
            subtitleOutputBuffer.c = j;
            subtitleOutputBuffer.e = cues;
            // f takes j unless j is Long.MAX_VALUE, in which case it takes g. For example, g 5000
            // and j 8000 give 8000, while j equal to Long.MAX_VALUE gives 5000.
            if (j2 != Long.MAX_VALUE) {
                j = j2;
            }
            subtitleOutputBuffer.f = j;
            subtitleOutputBuffer.d = false;
            return null;
        } catch (SubtitleDecoderException e) {
            // Returned, not thrown; other exception types propagate.
            return e;
        }
    }

    /**
     * Ignores the value it receives.
     */
    @Override
    public final void b(long j) {
    }
}
