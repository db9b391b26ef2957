/*
 * Parses a ZIP local file header incrementally from chunks of bytes. It buffers them until the
 * fixed 30-byte part, and then the name and extra field, are complete. readHeader returns how many
 * bytes of a chunk belong to the header, or -1 when more input is needed. toEntry turns the
 * gathered state into a ZipEntry2 and resets the reader once a header is whole.
 */
package unnamed;

import java.util.Arrays;

public final class ZipLocalHeaderReader {
    public int bufferCount;
    public boolean badSignature;
    public int compressionMethod;
    public int headerSize;
    public int nameLength;
    public long compressedSize;
    public long signature;
    public String name;
    public byte[] buffer = new byte[4096];

    {
        bufferCount = 0;
        nameLength = -1;
        signature = -1L;
        badSignature = false;
        headerSize = 30;
        compressedSize = -1L;
        compressionMethod = -1;
        name = null;
    }

    /**
     * A -1 return still means every byte of the chunk was copied into the buffer. For a header
     * split as 20 bytes then 50 bytes, the first call returns -1. The second returns 10 plus the
     * variable part read from the remaining 40.
     */
    public final int readHeader(byte[] data, int offset, int count) {
        int fixedRead = fillBuffer(30, data, offset, count);
        if (fixedRead == -1) {
            return -1;
        }
        // signature = -1 means the fixed part is not parsed yet, so the fields are read only once
        // per header, even across calls.
        if (this.signature == -1) {
            byte[] header = this.buffer;
            // 32-bit little-endian values are built from two unsigned shorts
            long signatureValue = (LittleEndianReader.readUnsignedShort(header, 0) | (LittleEndianReader.readUnsignedShort(header, 2) << 16)) & 0xffffffffL;
            this.signature = signatureValue;
            // 0x04034b50: local file header signature
            if (signatureValue == 67324752) {
                this.badSignature = false;
                this.compressedSize = (LittleEndianReader.readUnsignedShort(this.buffer, 18) | (LittleEndianReader.readUnsignedShort(this.buffer, 20) << 16)) & 0xffffffffL;
                this.compressionMethod = LittleEndianReader.readUnsignedShort(this.buffer, 8);
                this.nameLength = LittleEndianReader.readUnsignedShort(this.buffer, 26);
                int extraLength = LittleEndianReader.readUnsignedShort(this.buffer, 28);
                int fullHeaderSize = this.nameLength + 30 + extraLength;
                this.headerSize = fullHeaderSize;
                int length = this.buffer.length;
                // Doubles until the header fits. A 65535-byte name plus a 65535-byte extra field
                // plus 30 is 131100, so 4096 grows to 262144, and the larger buffer is kept
                // afterwards.
                if (length < fullHeaderSize) {
                    do {
                        length += length;
                    } while (length < fullHeaderSize);
                    this.buffer = Arrays.copyOf(this.buffer, length);
                }
            } else {
                // A bad signature leaves headerSize at 30 and name null, so the variable fill
                // returns 0.
                this.badSignature = true;
            }
        }
        int variableRead = fillBuffer(this.headerSize, data, offset + fixedRead, count - fixedRead);
        if (variableRead == -1) {
            return -1;
        }
        if (!this.badSignature && this.name == null) {
            this.name = new String(this.buffer, 30, this.nameLength);
        }
        return fixedRead + variableRead;
    }

    public final ZipEntry2 toEntry() {
        ZipEntry2 entry;
        int count = this.bufferCount;
        int size = this.headerSize;
        String entryName = this.name;
        long compressed = this.compressedSize;
        int method = this.compressionMethod;
        // While the header is short, the partial bytes are returned with true and the state is
        // kept for more input. Only a complete header resets the fields to their initial values.
        if (count < size) {
            entry = new ZipEntry2(entryName, compressed, method, true, this.badSignature, Arrays.copyOf(this.buffer, count));
        } else {
            entry = new ZipEntry2(entryName, compressed, method, false, this.badSignature, Arrays.copyOf(this.buffer, size));
            this.bufferCount = 0;
            this.nameLength = -1;
            this.signature = -1L;
            this.badSignature = false;
            this.headerSize = 30;
            this.compressedSize = -1L;
            this.compressionMethod = -1;
            this.name = null;
        }
        return entry;
    }

    public final int fillBuffer(int target, byte[] source, int offset, int available) {
        int filled = this.bufferCount;
        if (filled >= target) {
            return 0;
        }
        // With 20 bytes buffered, a target of 30 and 100 available, it copies 10 and returns 10.
        // With 5 available, it copies 5 and returns -1.
        int copied = Math.min(available, target - filled);
        System.arraycopy(source, offset, this.buffer, this.bufferCount, copied);
        int newCount = this.bufferCount + copied;
        this.bufferCount = newCount;
        if (newCount < target) {
            return -1;
        }
        return copied;
    }
}
