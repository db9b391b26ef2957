/*
 * Value type pairing a filename with raw bytes. Equality and hashing cover both fields, so the
 * same bytes held in distinct arrays compare equal.
 */
package unnamed;

import java.util.Arrays;

public final class FileData extends FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileData(String str, byte[] bArr) {
        this.filename = str;
        this.contents = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FileEntry)) {
            return false;
        }
        FileEntry entry = (FileEntry) obj;
        FileData otherFile = (FileData) entry;
        if (this.filename.equals(otherFile.filename)) {
            byte[] bArr;
            if (entry instanceof FileData) {
                bArr = ((FileData) entry).contents;
            } else {
                bArr = otherFile.contents;
            }
            // Arrays.equals compares element by element, so two separate arrays with identical
            // bytes match, and two null arrays also match.
            if (Arrays.equals(this.contents, bArr)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the filename hash with the array's content hash using the odd multiplier 1000003,
        // so identical bytes in different arrays hash alike.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
