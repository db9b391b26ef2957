/*
 * Holds an array of MediaPayload entries together with one presentation time in microseconds,
 * compared by value. Appending never changes an instance: appendEntries and concat return a new
 * MediaEntries with a longer array and the same time, or return this when there is nothing to add.
 * -9223372036854775807L is the time used when none is given.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class MediaEntries {
    public final MediaPayload[] entries;
    public final long presentationTimeUs;

    public MediaEntries(MediaPayload... entries) {
        // toString omits the time when it equals this marker.
        this(-9223372036854775807L, entries);
    }

    public MediaEntries(List<MediaPayload> entries) {
        this((MediaPayload[]) entries.toArray(new MediaPayload[0]));
    }

    public MediaEntries(long presentationTimeUs, MediaPayload... entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public final MediaEntries appendEntries(MediaPayload... other) {
        if (other.length == 0) {
            return this;
        } else {
            String infoString = MediaUtil.INFO_STRING;
            // Example: 2 entries plus 3 gives a 5-slot copy with the originals at 0 and 1 and the
            // new ones at 2 to 4. This instance's time is kept.
            MediaPayload[] combined = Arrays.copyOf(this.entries, this.entries.length + other.length);
            System.arraycopy(other, 0, combined, this.entries.length, other.length);
            return new MediaEntries(this.presentationTimeUs, combined);
        }
    }

    public final MediaEntries concat(MediaEntries other) {
        // A null other returns this; otherwise only other's entries are used and its
        // presentationTimeUs is dropped.
        return other == null ? this : this.appendEntries(other.entries);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && MediaEntries.class == obj.getClass()) {
            MediaEntries other = (MediaEntries) obj;
            // Arrays.equals compares the entries pairwise, so equal payloads in the same order
            // with equal times make equal instances. hashCode combines the same two parts.
            return Arrays.equals(this.entries, other.entries) && this.presentationTimeUs == other.presentationTimeUs;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 31 * Arrays.hashCode(this.entries);
        return result + Long.hashCode(this.presentationTimeUs);
    }

    @Override
    public final String toString() {
        String entriesString = "entries=" + Arrays.toString(this.entries);
        String presentationTimeUsString = this.presentationTimeUs == -9223372036854775807L ? "" : ", presentationTimeUs=" + this.presentationTimeUs;
        return entriesString + presentationTimeUsString;
    }
}
