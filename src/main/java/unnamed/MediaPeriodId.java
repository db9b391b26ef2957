/*
 * Identifies a media period by its uid, its ad group and ad index, a window sequence number and
 * the next ad group index, with -1 meaning unset. isSameMediaPeriod compares every field except
 * nextAdGroupIndex, and equals adds that field on top. All fields are final, and withPeriodUid
 * makes a changed copy.
 */
package unnamed;

public final class MediaPeriodId {
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final int nextAdGroupIndex;
    public final Object periodUid;
    public final long windowSequenceNumber;

    /**
     * Builds a non-ad id that still carries a next ad group index.
     */
    public MediaPeriodId(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public MediaPeriodId(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }
        MediaPeriodId mediaPeriodId = (MediaPeriodId) obj;
        return isSameMediaPeriod(mediaPeriodId) && this.nextAdGroupIndex == mediaPeriodId.nextAdGroupIndex;
    }

    public final int hashCode() {
        // Mixes the same five fields that equals compares, so equal ids hash alike. The window
        // sequence number is truncated to its low 32 bits, and a null periodUid throws here.
        return ((((((((this.periodUid.hashCode() + 527) * 31) + this.adGroupIndex) * 31) + this.adIndexInAdGroup) * 31) + ((int) this.windowSequenceNumber)) * 31) + this.nextAdGroupIndex;
    }

    public final boolean isAd() {
        // Only adGroupIndex decides; adIndexInAdGroup is not checked.
        return this.adGroupIndex != -1;
    }

    public final boolean isSameMediaPeriod(MediaPeriodId mediaPeriodId) {
        if (mediaPeriodId == null) {
            return false;
        }
        if (this == mediaPeriodId) {
            return true;
        }
        return this.periodUid.equals(mediaPeriodId.periodUid) && this.adGroupIndex == mediaPeriodId.adGroupIndex && this.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup && this.windowSequenceNumber == mediaPeriodId.windowSequenceNumber;
    }

    public final MediaPeriodId withPeriodUid(Object newPeriodUid) {
        // Returns this unchanged when the uid already matches, so callers may get the same
        // instance back.
        return this.periodUid.equals(newPeriodUid) ? this : new MediaPeriodId(newPeriodUid, this.adGroupIndex, this.adIndexInAdGroup, this.windowSequenceNumber, this.nextAdGroupIndex);
    }

    public MediaPeriodId(Object periodUid) {
        this(periodUid, -1, -1, -1L, -1);
    }

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }
}
