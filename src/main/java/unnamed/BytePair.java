/*
 * Holds two byte arrays; a null first array is rejected, a null second is kept.
 */
package unnamed;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        first.getClass();
        this.first = first;
        this.second = second;
    }
}
