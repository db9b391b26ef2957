/*
 * Reads bit fields from a byte array through a cursor kept as a byte index plus a bit offset, in
 * one of two bit orders fixed by the constructor. readBit, readBits and skipBits switch on mode
 * between high-first and low-first reading, with the fields repurposed in low-first mode; the
 * other methods use the high-first field layout whatever the mode. Byte-level calls such as
 * readBytes and skipBytes need an aligned cursor, so byteAlign comes first after odd-sized reads,
 * and most cursor moves end with a range check.
 */
package unnamed;

public final class BitStream {
    // Mode 1 reads bits most significant first from buffer[0, limit).
    // Mode 2 reads bits least significant first; there bytePos holds the buffer length,
    // bitPos the current byte index and limit the bit index within that byte.
    // Mode 0 is set up by the (int, int) constructor.
    public final byte mode;
    public byte[] buffer;
    public int bytePos;
    public int bitPos;
    public int limit;

    /**
     * The buffer is sized from the second argument as 2n − 1 bytes, e.g. 4 gives 7. Mode 0 takes
     * the default, low-first branches of readBit, readBits and skipBits.
     */
    public BitStream(int bytePos, int bitPos) {
        this.mode = 0;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
        this.buffer = new byte[bitPos * 2 - 1];
        this.limit = 0;
    }

    /**
     * The cursor may equal limit only when byte-aligned, marking the end: with limit 4, byte 4 bit
     * 0 passes but byte 4 bit 3 fails.
     */
    public final void assertValidOffset() {
        Assertions.checkState((this.bytePos >= 0 && (this.bytePos < this.limit || (this.bytePos == this.limit && this.bitPos == 0))));
    }

    public final int bitsLeft() {
        return ((this.limit - this.bytePos) * 8) - this.bitPos;
    }

    public final void byteAlign() {
        if (this.bitPos == 0) {
            return;
        }
        this.bitPos = 0;
        this.bytePos++;
        assertValidOffset();
    }

    public final int getBytePosition() {
        Assertions.checkState(this.bitPos == 0);
        return this.bytePos;
    }

    public final int getPosition() {
        return (this.bytePos * 8) + this.bitPos;
    }

    public final boolean readBit() {
        switch (this.mode) {
            case 1: {
                // 128 >> offset selects the bit counted from the top, e.g. offset 0 tests 0x80 and
                // offset 7 tests 0x01.
                byte current = this.buffer[this.bytePos];
                int offset = this.bitPos;
                boolean set = (current & (128 >> offset)) != 0;
                skipBit();
                return set;
            }
            default: {
                // Low-first: the byte at index bitPos is shifted right by the bit index held in
                // limit, so bit 0 of each byte is read first.
                boolean set = (((this.buffer[this.bitPos] & 255) >> this.limit) & 1) == 1;
                skipBits(1);
                return set;
            }
        }
    }

    public final int readBits(int numBits) {
        switch (this.mode) {
            case 1: {
                int result = 0;
                // Java shifts an int by the count mod 32, so for 0 bits the mask below would be
                // all ones; the guard returns 0 without touching the buffer or cursor.
                if (numBits != 0) {
                    // bitPos is pushed to the end of the field first; while that runs past the
                    // current byte, the whole byte is folded into highBits, shifted left by the
                    // bits still to come.
                    this.bitPos += numBits;
                    int highBits = 0;
                    while (true) {
                        int offset = this.bitPos;
                        if (offset <= 8) {
                            break;
                        }
                        int shift = offset - 8;
                        this.bitPos = shift;
                        highBits |= (this.buffer[this.bytePos] & 255) << shift;
                        this.bytePos++;
                    }
                    byte[] data = this.buffer;
                    int position = this.bytePos;
                    int mask = (-1) >>> (32 - numBits);
                    byte current = data[position];
                    int bitOffset = this.bitPos;
                    // Takes the top bitOffset bits of the last byte. Example: cursor at byte 0 bit
                    // 4, 6 bits, bytes 0xAB 0xCD: highBits = 0xAB << 2, bitPos 2, then 0xCD >> 6 =
                    // 3, and the mask leaves 0b101111.
                    result = mask & (((255 & current) >> (8 - bitOffset)) | highBits);
                    if (bitOffset == 8) {
                        this.bitPos = 0;
                        this.bytePos = position + 1;
                    }
                    assertValidOffset();
                }
                return result;
            }
            default: {
                int index = this.bitPos;
                // The first chunk is capped by the bits left above bit index limit; each later
                // byte goes above the bits gathered so far. Example: bit index 5, 6 bits gives 3
                // bits here, then the next byte shifted left 3, masked to 6 bits.
                int read = Math.min(numBits, 8 - this.limit);
                byte[] data = this.buffer;
                int next = index + 1;
                int result = ((data[index] & 255) >> this.limit) & (255 >> (8 - read));
                while (read < numBits) {
                    result |= (data[next] & 255) << read;
                    read += 8;
                    next++;
                }
                skipBits(numBits);
                return result & ((-1) >>> (32 - numBits));
            }
        }
    }

    public final void readBitsToArray(byte[] target, int numBits) {
        int fullBytes = numBits >> 3;
        for (int index = 0; index < fullBytes; index++) {
            byte[] data = this.buffer;
            int position = this.bytePos;
            int nextPosition = this.bytePos = position + 1;
            byte current = data[position];
            int offset = this.bitPos;
            // Each output byte joins the current byte shifted left by bitPos with the top bitPos
            // bits of the following byte.
            target[index] = (byte) (current << offset);
            target[index] = (byte) (((0xff & data[nextPosition]) >> (8 - offset)) | target[index]);
        }
        int remaining = numBits & 7;
        if (remaining == 0) {
            return;
        }
        // Keeps the low 8 − remaining bits already in the target byte (remaining 3 keeps the low
        // 5) and clears the top bits the read fills.
        byte masked = target[fullBytes] &= 255 >> remaining;
        int offset = this.bitPos;
        // The leftover bits straddle two bytes. Example: bitPos 6, 3 bits: 2 bits land in target
        // bits 7..6, offset becomes −2, end is 1, the next byte's top bit lands in bit 5, and
        // bitPos ends at 1.
        if (offset + remaining > 8) {
            target[fullBytes] = (byte) (masked | (this.buffer[this.bytePos++] & 0xff) << offset);
            offset -= 8;
            this.bitPos = offset;
        }
        int end = offset + remaining;
        this.bitPos = end;
        byte[] data = this.buffer;
        int position = this.bytePos;
        target[fullBytes] = (byte) ((byte) ((data[position] & 0xff) >> (8 - end) << (8 - remaining)) | target[fullBytes]);
        if (end == 8) {
            this.bitPos = 0;
            position++;
            this.bytePos = position;
        }
        assertValidOffset();
    }

    public final long readBitsToLong(int numBits) {
        // The mask makes the int unsigned, so 32 one-bits give 4294967295 rather than −1.
        if (numBits <= 32) {
            int value = readBits(numBits);
            String text = Constants2.TEXT;
            return 4294967295L & value;
        }
        // Wider fields read the high part first: 40 bits read 8, then 32, and the 8 go above the
        // 32.
        int high = readBits(numBits - 32);
        int low = readBits(32);
        String text = Constants2.TEXT;
        return (4294967295L & low) | ((high & 4294967295L) << 32);
    }

    public final void readBytes(byte[] target, int length) {
        Assertions.checkState(this.bitPos == 0);
        System.arraycopy(this.buffer, this.bytePos, target, 0, length);
        this.bytePos += length;
        assertValidOffset();
    }

    public final void resetFromRegion(ByteRegion byteRegion) {
        reset(byteRegion.data, byteRegion.limit);
        // setPosition takes bits, so the region's byte position is scaled by 8.
        setPosition(byteRegion.position * 8);
    }

    public final void reset(byte[] data, int limit) {
        this.buffer = data;
        this.bytePos = 0;
        this.bitPos = 0;
        this.limit = limit;
    }

    /**
     * Splits a bit offset, e.g. 21 gives byte 2, bit 5.
     */
    public final void setPosition(int position) {
        int bytes = position / 8;
        this.bytePos = bytes;
        this.bitPos = position - (bytes * 8);
        assertValidOffset();
    }

    public final void skipBit() {
        int offset = this.bitPos + 1;
        this.bitPos = offset;
        if (offset == 8) {
            this.bitPos = 0;
            this.bytePos++;
        }
        assertValidOffset();
    }

    public final void skipBits(int numBits) {
        switch (this.mode) {
            case 1: {
                // Example: byte 0 bit 6, skipping 11 bits: one whole byte gives bytePos 1, bit 6 +
                // 3 = 9 exceeds 7, so the cursor ends at byte 2 bit 1.
                int wholeBytes = numBits / 8;
                int position = this.bytePos + wholeBytes;
                this.bytePos = position;
                int offset = (numBits - (wholeBytes * 8)) + this.bitPos;
                this.bitPos = offset;
                if (offset > 7) {
                    this.bytePos = position + 1;
                    this.bitPos = offset - 8;
                }
                assertValidOffset();
                return;
            }
            default: {
                // Same arithmetic on the low-first fields, with bitPos as byte index and limit as
                // bit offset, bounded by bytePos, which holds the length.
                int wholeBytes = numBits / 8;
                int index = this.bitPos + wholeBytes;
                this.bitPos = index;
                int offset = (numBits - (wholeBytes * 8)) + this.limit;
                this.limit = offset;
                if (offset > 7) {
                    index++;
                    this.bitPos = index;
                    offset -= 8;
                    this.limit = offset;
                }
                boolean valid = false;
                if (index >= 0 && (index < this.bytePos || (index == this.bytePos && offset == 0))) {
                    valid = true;
                }
                Assertions.checkState(valid);
                return;
            }
        }
    }

    public final void skipBytes(int length) {
        Assertions.checkState(this.bitPos == 0);
        this.bytePos += length;
        assertValidOffset();
    }

    /**
     * bitPos and limit default to 0, so reading starts at byte 0, bit 0.
     */
    public BitStream(byte[] data) {
        this.mode = 2;
        this.buffer = data;
        this.bytePos = data.length;
    }

    public BitStream(byte[] data, int limit) {
        this.mode = 1;
        this.buffer = data;
        this.limit = limit;
    }

    /**
     * Empty stream; reset or resetFromRegion must supply data before bits can be read.
     */
    public BitStream() {
        this.mode = 1;
        this.buffer = Constants2.EMPTY_BYTE_ARRAY;
    }
}
