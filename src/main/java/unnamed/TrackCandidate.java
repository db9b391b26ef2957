/*
 * Ranks a media track candidate by two flags, comparing format support first and the default flag
 * second.
 */
package unnamed;

public final class TrackCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isFormatSupported;

    public TrackCandidate(androidx.media3.common.b format, int support) {
        // The lowest bit of format.e sets isDefault.
        this.isDefault = (format.e & 1) != 0;
        this.isFormatSupported = BaseRenderer2.isFormatSupported(support, false);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        TrackCandidate trackCandidate = (TrackCandidate) obj;
        // The default flag only decides between candidates whose support flags are equal.
        return CompareChain.START.compare(this.isFormatSupported, trackCandidate.isFormatSupported).compare(this.isDefault, trackCandidate.isDefault).result();
    }
}
