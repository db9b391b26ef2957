/*
 * Carries one image frame as width, height, channel count and a raw pixel byte array, with
 * equality, hashing and text output based on all four.
 */
package unnamed;

import java.util.Arrays;

public final class AvatarFrame {

    public final int width;

    public final int height;

    public final int channels;

    public final byte[] pixels;

    /**
     * Parameter order differs from field order: pixels comes second. The array is stored as
     * passed, so later writes to it change this frame's equality and hash.
     */
    public AvatarFrame(int width, byte[] pixels, int height, int channels) {
        this.width = width;
        this.height = height;
        this.channels = channels;
        this.pixels = pixels;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof AvatarFrame) {
            AvatarFrame otherFrame = (AvatarFrame) other;
            return this.width == otherFrame.width &&
                   this.height == otherFrame.height &&
                   this.channels == otherFrame.channels &&
                   Arrays.equals(this.pixels, otherFrame.pixels);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3, channels 4 give 31*(31*(31*2+3)+4) = 62589, and
        // Arrays.hashCode of the pixels is added to that.
        int hashCode = (31 * (31 * (31 * this.width + this.height) + this.channels) + Arrays.hashCode(this.pixels));
        return hashCode;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("AvatarFrame(").
                append("width=").append(this.width).append(", ").
                append("height=").append(this.height).append(", ").
                append("channels=").append(this.channels).append(", ").
                append("pixels=").append(Arrays.toString(this.pixels)).
                append(")").
                toString();
    }

}
