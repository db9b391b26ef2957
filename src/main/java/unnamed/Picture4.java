/*
 * A picture record read from a ByteRegion and handed to a MetadataBuilder as artwork. parse reads,
 * in fixed order, an int type and a length-prefixed ASCII MIME type, then a length-prefixed UTF-8
 * description. Four int fields for width, height, colour depth and colour count follow, and last a
 * length-prefixed block of image bytes. equals and hashCode cover all eight fields and compare the
 * image by content.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Picture4 implements MediaPayload {
    public final int colorCount;
    public final int colorDepth;
    public final String description;
    /**
     * The constructor stores the array it is given as is. Changes made through another reference
     * to it show up here and in equals and hashCode.
     */
    public final byte[] imageData;
    public final String mimeType;
    public final int pictureType;
    public final int width;
    public final int height;

    public Picture4(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] imageData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.imageData = imageData;
    }

    public static Picture4 parse(ByteRegion region) {
        int pictureType = region.readInt();
        // Each string is read using an int length taken just before it. The MIME type is decoded
        // as US-ASCII and passed through StringExtensions.normalize; the description is decoded as
        // UTF-8 and left as read.
        String mimeType = StringExtensions.normalize(region.readString(region.readInt(), StandardCharsets.US_ASCII));
        String description = region.readString(region.readInt(), StandardCharsets.UTF_8);
        int width = region.readInt();
        int height = region.readInt();
        int colorDepth = region.readInt();
        int colorCount = region.readInt();
        // A negative length makes new byte[] throw NegativeArraySizeException. A zero length gives
        // an empty array, and no image bytes are read.
        byte[] imageData = new byte[region.readInt()];
        region.readBytes(imageData, 0, imageData.length);
        return new Picture4(pictureType, mimeType, description, width, height, colorDepth, colorCount, imageData);
    }

    @Override
    public final void setCallback(MetadataBuilder builder) {
        // Only the image bytes and picture type reach the builder. The MIME type, description,
        // dimensions and colour fields stay here.
        builder.setArtwork(this.imageData, this.pictureType);
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType + ", description=" + this.description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a null or any other type returns false.
        if (obj != null && Picture4.class == obj.getClass()) {
            Picture4 picture4 = (Picture4) obj;
            return this.pictureType == picture4.pictureType && this.mimeType.equals(picture4.mimeType) && this.description.equals(picture4.description) && this.width == picture4.width && this.height == picture4.height && this.colorDepth == picture4.colorDepth && this.colorCount == picture4.colorCount && Arrays.equals(this.imageData, picture4.imageData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain seeded with 527, which is 17 × 31. For example, pictureType 3
        // starts at (527 + 3) × 31 = 16430. The strings are folded in through HashUtils.addHash,
        // and then each int field is added and multiplied by 31 in turn.
        int result = ((((HashUtils.addHash(HashUtils.addHash((527 + this.pictureType) * 31, 31, this.mimeType), 31, this.description) + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31;
        // The array contents, not its identity, feed the hash, which agrees with the Arrays.equals
        // check in equals.
        return Arrays.hashCode(this.imageData) + result;
    }
}
