/*
 * A fixed selection of tracks from one MediaTrackGroup. The constructor copies the chosen formats,
 * sorts them with formatComparator, and rebuilds the track indices in the same order. As a result,
 * position i of formats and of tracks describes the same track, and position 0 is the selected
 * one. Equality and hashing rest on the group and the sorted indices, and notifyBytes is a static
 * helper that reports byte counts to checkpoint listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TrackSelection implements AudioTrackSelection {
    public final byte variant;
    public final MediaTrackGroup trackGroup;
    public final int length;
    public final androidx.media3.common.b[] formats;
    /**
     * Lazily computed hash, where 0 means not yet computed.
     */
    public int cachedHash;
    public final int[] tracks;
    public static final FormatComparator formatComparator = new FormatComparator((byte) 3);

    /**
     * @param trackGroup The {@link MediaTrackGroup}. Must not be null.
     * @param tracks The indices of the selected tracks within the {@link MediaTrackGroup}. Must not be
     *     null or empty. May be in any order.
     */
    public TrackSelection(MediaTrackGroup trackGroup, int[] tracks, byte variant) {
        this.variant = variant;
        // An empty tracks array fails the argument check, and getClass throws on a null
        // trackGroup.
        Checks.checkArgument(tracks.length > 0);
        trackGroup.getClass();
        androidx.media3.common.b[] groupFormats = trackGroup.formats;
        this.trackGroup = trackGroup;
        this.length = tracks.length;
        // Set the formats, sorted with the format comparator.
        formats = new androidx.media3.common.b[length];
        for (int i = 0; i < tracks.length; i++) {
            formats[i] = groupFormats[tracks[i]];
        }
        // Sorting reorders the input. For tracks {2, 0}, where the comparator ranks group format 0
        // first, formats becomes [g0, g2] and, below, tracks becomes [0, 2].
        Arrays.sort(formats, formatComparator);
        // Set the format indices in the same order.
        this.tracks = new int[length];
        for (int i = 0; i < length; i++) {
            // Matching is by reference: each sorted format is paired with its first position in
            // the group, and -1 is stored only if no group format is the same object.
            int index = 0;
            while (true) {
                if (index >= groupFormats.length) {
                    index = -1;
                    break;
                }
                if (formats[i] == groupFormats[index]) {
                    break;
                }
                index++;
            }
            this.tracks[i] = index;
        }
        long[] selectionUpdateTimesMs = new long[length];
    }

    @Override // unnamed.AudioTrackSelection
    public void enable() {
        byte variant = this.variant;
    }

    @Override // unnamed.AudioTrackSelection
    public void disable() {
        byte variant = this.variant;
    }

    @Override // unnamed.AudioTrackSelection
    public void onPlaybackSpeed(float f) {
        byte variant = this.variant;
    }

    private final void onDiscontinuityInternal() {
    }

    private final void onRebufferInternal() {
    }

    private final void onSpeedInternal(float speed) {
    }

    public final void onDiscontinuity() {
    }

    public final void onRebuffer() {
    }

    public final void onPlaybackSpeedChanged(float speed) {
    }

    @Override // unnamed.AudioTrackSelection
    public final void onPlayWhenReadyChanged(boolean updateSelectedTrack) {
    }

    @Override // unnamed.AudioTrackSelection
    public final int indexOf(int format) {
        // Linear search over the sorted indices, returning the position or -1.
        for (int i = 0; i < length; i++) {
            if (tracks[i] == format) {
                return i;
            }
        }
        return -1;
    }

    @Override // unnamed.AudioTrackSelection
    public final MediaTrackGroup getTrackGroup() {
        return trackGroup;
    }

    /**
     * Returns the index in the track group of the track at the given index.
     */
    @Override // unnamed.AudioTrackSelection
    public final int getIndexInTrackGroup(int track) {
        // Positions refer to the sorted order, not to the order passed to the constructor.
        return tracks[track];
    }

    @Override // unnamed.AudioTrackSelection
    public final int length() {
        return tracks.length;
    }

    /**
     * Returns the format of the track at the given index.
     */
    @Override // unnamed.AudioTrackSelection
    public final androidx.media3.common.b getFormat(int index) {
        return formats[index];
    }

    @Override // unnamed.AudioTrackSelection
    public final int getSelectedIndexInTrackGroup() {
        // The first track after sorting counts as the selected one.
        return tracks[0];
    }

    @Override // unnamed.AudioTrackSelection
    public final androidx.media3.common.b getSelectedFormat() {
        return formats[0];
    }

    @Override
    public int hashCode() {
        // A computed hash of 0 cannot be told apart from not-yet-computed, so it is recomputed on
        // each call.
        if (cachedHash == 0) {
            int result = System.identityHashCode(trackGroup);
            result = 31 * result + Arrays.hashCode(tracks);
            cachedHash = result;
        }
        return cachedHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        TrackSelection that = (TrackSelection) other;
        // Equality requires the same class, equal groups, and the same indices in sorted order.
        return trackGroup.equals(that.trackGroup)
                && Arrays.equals(tracks, that.tracks);

    }

    /**
     * Sums all byte counts, then gives listener i a checkpoint of the total and bytes[i]. Null
     * listeners are skipped, and bytes needs at least as many entries as there are listeners. For
     * bytes {100, 50} and two listeners, the checkpoints are (150, 100) and (150, 50).
     */
    public static void notifyBytes(ArrayList listeners, long[] bytes) {
        long totalBytes = 0;
        for (long b : bytes) totalBytes += b;

        for (int i = 0; i < listeners.size(); i++) {
            CheckpointBuilder listener = (CheckpointBuilder) listeners.get(i);
            if (listener != null) {
                listener.add(new BandwidthCheckpoint(totalBytes, bytes[i]));
            }
        }
    }
}
