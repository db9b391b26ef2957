/*
 * Holds the fields of an ID3v2 MLLT (MPEG location lookup table) frame: the byte and millisecond
 * spacing between reference points, the bit width of byte deviations, and the two per-reference
 * deviation arrays. The arrays are stored as given. Equality and hashing compare array contents
 * rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationTableFrame extends Id3FrameBase {
    public final int bytesBetweenReferences;
    public final int millisBetweenReferences;
    public final int bitsForBytesDeviation;
    public final int[] bytesDeviations;
    public final int[] millisDeviations;

    public MpegLocationTableFrame(int bytesBetweenReferences, int millisBetweenReferences, int bitsForBytesDeviation, int[] bytesDeviations, int[] millisDeviations) {
        super("MLLT");
        this.bytesBetweenReferences = bytesBetweenReferences;
        this.millisBetweenReferences = millisBetweenReferences;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bytesDeviations = bytesDeviations;
        this.millisDeviations = millisDeviations;
    }

    /**
     * Equal only to an object of exactly this class whose three ints match and whose two arrays
     * hold equal contents; two null arrays count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && MpegLocationTableFrame.class == obj.getClass()) {
                MpegLocationTableFrame mpegLocationTableFrame = (MpegLocationTableFrame) obj;
                if (this.bytesBetweenReferences != mpegLocationTableFrame.bytesBetweenReferences || this.millisBetweenReferences != mpegLocationTableFrame.millisBetweenReferences || this.bitsForBytesDeviation != mpegLocationTableFrame.bitsForBytesDeviation || !Arrays.equals(this.bytesDeviations, mpegLocationTableFrame.bytesDeviations) || !Arrays.equals(this.millisDeviations, mpegLocationTableFrame.millisDeviations)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts at 527 and multiplies by 31 before each field is added. With all ints zero and
        // both arrays null, Arrays.hashCode gives 0 for each array and the result is 527·31⁴ =
        // 486,695,567; larger values wrap on int overflow.
        return Arrays.hashCode(this.millisDeviations) + ((Arrays.hashCode(this.bytesDeviations) + ((((((527 + this.bytesBetweenReferences) * 31) + this.millisBetweenReferences) * 31) + this.bitsForBytesDeviation) * 31)) * 31);
    }
}
