/*
 * Holds an ordered list of audio effect stages, together with the latest output buffer of each,
 * and pushes input through them until no stage makes progress. Stage i reads from the output of
 * stage i-1, and stage 0 reads the caller's buffer. Once a stage has ended and its output is
 * drained, end of stream is passed to the next stage. Equality and hashing follow the decoder list
 * only. A chain is finished only when its ended flag is set, the last stage has ended and that
 * stage's output is empty.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class AudioProcessorChain {
    public final ArrayList audioProcessors;
    public final ImmutableList decoders;
    /**
     * Holds one slot per stage. Its length defines getLastIndex and is used to index
     * audioProcessors, so it must stay the same size as that list.
     */
    public ByteBuffer[] outputBuffers;
    public boolean ended;

    public AudioProcessorChain(ImmutableList immutableList) {
        this.decoders = immutableList;
        this.audioProcessors = new ArrayList();
        // The chain starts with no stages, so queueInput makes no pass until stages and buffers
        // are added.
        this.outputBuffers = new ByteBuffer[0];
        StreamFormat unsetFormat = StreamFormat.UNSET;
        this.ended = false;
    }

    public final int getLastIndex() {
        return this.outputBuffers.length - 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProcessorChain)) {
            return false;
        }
        ImmutableList immutableList = ((AudioProcessorChain) obj).decoders;
        ImmutableList immutableList2 = this.decoders;
        // Lists match when they have the same size and hold the same instances at each position.
        // Element equals is never called.
        if (immutableList2.size() != immutableList.size()) {
            return false;
        }
        for (int i = 0; i < immutableList2.size(); i++) {
            if (immutableList2.get(i) != immutableList.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.decoders.hashCode();
    }

    public final boolean isEnded() {
        // Reads the last index, so when ended is set there must be at least one stage.
        return this.ended && ((AudioEffectStage) this.audioProcessors.get(getLastIndex())).isEnded() && !this.outputBuffers[getLastIndex()].hasRemaining();
    }

    public final void queueInput(ByteBuffer byteBuffer) {
        // Repeats whole passes over all stages for as long as any stage consumed input or produced
        // output in the previous pass.
        int i = 1;
        while (i != 0) {
            i = 0;
            for (int i2 = 0; i2 <= getLastIndex(); i2++) {
                // A stage is fed only after its previous output has been fully consumed, so
                // pending output is never overwritten.
                if (!this.outputBuffers[i2].hasRemaining()) {
                    ArrayList arrayList = this.audioProcessors;
                    AudioEffectStage audioEffectStage = (AudioEffectStage) arrayList.get(i2);
                    if (audioEffectStage.isEnded()) {
                        // Forwards end of stream to the next stage. The last stage has no
                        // successor.
                        if (!this.outputBuffers[i2].hasRemaining() && i2 < getLastIndex()) {
                            ((AudioEffectStage) arrayList.get(i2 + 1)).queueEndOfStream();
                        }
                    } else {
                        // The input is the previous stage's output. Stage 0 instead reads the
                        // caller's buffer, or the shared empty buffer once the caller's buffer is
                        // drained.
                        ByteBuffer byteBuffer2 = i2 > 0 ? this.outputBuffers[i2 - 1] : byteBuffer.hasRemaining() ? byteBuffer : AudioEffectStage.EMPTY_BUFFER;
                        long remainingBefore = byteBuffer2.remaining();
                        audioEffectStage.queueInput(byteBuffer2);
                        this.outputBuffers[i2] = audioEffectStage.getOutput();
                        // Counts as progress when input was consumed or output is pending. For
                        // example, a stage that takes 512 bytes and emits nothing still triggers
                        // another pass.
                        i |= (remainingBefore - byteBuffer2.remaining() > 0 || this.outputBuffers[i2].hasRemaining()) ? 1 : 0;
                    }
                }
            }
        }
    }

    public final boolean hasAudioProcessors() {
        return !this.audioProcessors.isEmpty();
    }
}
