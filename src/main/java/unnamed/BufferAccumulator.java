/*
 * Batches several PacketBase packets into this packet's own buffer, copying their bytes in arrival
 * order. The first packet sets the combined flags and mode, later ones only update lastFlags, and
 * clear starts a new batch.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferAccumulator extends PacketBase {

    public int entryCount;
    public long lastFlags;
    public byte maxEntries;

    public BufferAccumulator(int bufferMode) {
        super(bufferMode);
    }

    public final boolean append(PacketBase srcPacket) {
        // Packets carrying flag 1073741824, 268435456 or 4 fail these checks before any state
        // changes.
        Parameters.checkArgument(!srcPacket.hasFlag(1073741824));
        Parameters.checkArgument(!srcPacket.hasFlag(268435456));
        Parameters.checkArgument(!srcPacket.hasFlag(4));
        // An empty accumulator accepts a packet even when maxEntries is zero. After that, at most
        // maxEntries packets fit, and as a byte that is at most 127.
        if (!hasEntries() || this.entryCount < this.maxEntries) {
            if (hasEntries()) {
                // The size cap applies from the second packet on: position 3,000,000 plus 100,000
                // remaining source bytes gives 3,100,000, which is above 3,072,000, so append
                // returns false.
                if (srcPacket.data != null && this.data != null && this.data.position() + srcPacket.data.remaining() > 3072000) {
                    return false;
                }
            }
            int i = this.entryCount;
            this.entryCount = i + 1;
            if (i == 0) {
                this.flags = srcPacket.flags;
                if (srcPacket.hasFlag(1)) {
                    this.mode = 1;
                }
            }
            ByteBuffer srcData = srcPacket.data;
            if (srcData != null) {
                // Grows the buffer first; put then consumes the source up to its limit.
                ensureCapacity(srcData.remaining());
                this.data.put(srcData);
            }
            this.lastFlags = srcPacket.flags;
            return true;
        }
        return false;
    }

    public final boolean hasEntries() {
        return this.entryCount > 0;
    }

    @Override
    public final void clear() {
        super.clear();
        // Resetting entryCount makes the next append act as the first, while lastFlags and
        // maxEntries keep their values.
        this.entryCount = 0;
    }
}
