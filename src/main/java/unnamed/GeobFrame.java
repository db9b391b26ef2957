/*
 * Models an ID3 GEOB frame, which wraps an arbitrary binary object with its MIME type, file name
 * and description. Equality and hashing cover all four fields, and the byte array is compared by
 * content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class GeobFrame extends Id3Frame {
    public final String description;
    public final byte[] data;
    public final String filename;
    public final String mimeType;

    public GeobFrame(String mimeType, String filename, String description, byte[] data) {
        super("GEOB");
        this.mimeType = mimeType;
        this.filename = filename;
        this.description = description;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object whose class is not exactly GeobFrame, including other Id3Frame types, is
        // unequal.
        if (obj == null || GeobFrame.class != obj.getClass()) {
            return false;
        }
        GeobFrame geobFrame = (GeobFrame) obj;
        // mimeType may be null here, but filename and description are dereferenced directly and
        // must be non-null.
        return Objects.equals(this.mimeType, geobFrame.mimeType) && this.filename.equals(geobFrame.filename) && this.description.equals(geobFrame.description) && Arrays.equals(this.data, geobFrame.data);
    }

    @Override
    public final int hashCode() {
        String mimeType = this.mimeType;
        // 527 is 17 times 31. The MIME type hash, or zero when it is null, is added and the sum
        // multiplied by 31, then filename and description are mixed in through HashHelpers.mix.
        int hash = HashHelpers.mix(HashHelpers.mix((527 + (mimeType != null ? mimeType.hashCode() : 0)) * 31, 31, this.filename), 31, this.description);
        return Arrays.hashCode(this.data) + hash;
    }

    @Override
    public final String toString() {
        // Leaves the byte data out of the text.
        return this.kind + ": mimeType=" + this.mimeType + ", filename=" + this.filename + ", description=" + this.description;
    }
}
