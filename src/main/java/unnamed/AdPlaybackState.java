/*
 * Wraps an array of AdGroupInfo groups and gives value equality, hashing and a readable dump over
 * them. The shared instance c has no groups, while d is a fallback group built once in the static
 * initializer and returned by getAdGroup for any negative index. toString walks each group's
 * states and durationsUs together, one entry per ad.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {

    public static final AdPlaybackState c = new AdPlaybackState(new AdGroupInfo[0]);
    /**
     * Every array in d is empty, because each copy below takes a length of zero from an empty
     * source.
     */
    public static final AdGroupInfo d;
    
    public final int adGroupCount;
    public final AdGroupInfo[] adGroups;

    static {
        AdGroupInfo group = new AdGroupInfo(-1, new int[0], new AdMediaItem[0], new long[0], new String[0], new AdExtraData[0]);

        int[] states = group.states;
        int length = states.length;
        // Because an array length is never negative, max always equals length, so the copy keeps
        // the source size and the fill range from length to max is empty.
        int max = Math.max(0, length);
        int[] copyOf = Arrays.copyOf(states, max);
        Arrays.fill(copyOf, length, max, 0);

        long[] durations = group.durationsUs;
        int length2 = durations.length;
        int max2 = Math.max(0, length2);
        long[] copyOf2 = Arrays.copyOf(durations, max2);
        Arrays.fill(copyOf2, length2, max2, -9223372036854775807L);

        AdMediaItem[] copyOf3 = Arrays.copyOf(group.mediaItems, 0);
        String[] copyOf4 = Arrays.copyOf(group.ids, 0);

        AdExtraData[] extras = group.extras;
        AdExtraData[] copyOf5 = Arrays.copyOf(extras, Math.max(0, extras.length));

        d = new AdGroupInfo(0, copyOf, copyOf3, copyOf2, copyOf4, copyOf5);

        Constants2.keyOf(1);
        Constants2.keyOf(2);
        Constants2.keyOf(3);
        Constants2.keyOf(4);
    }

    public AdPlaybackState(AdGroupInfo[] groups) {
        this.adGroupCount = groups.length;
        this.adGroups = groups;
    }

    /**
     * Negative indexes return d; an index at or past adGroupCount throws
     * ArrayIndexOutOfBoundsException.
     */
    public final AdGroupInfo getAdGroup(int i) {
        if (i < 0) {
            return d;
        }
        return this.adGroups[i];
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (AdPlaybackState.class != obj.getClass()) {
                return false;
            }
            AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
            // Groups compare pairwise through AdGroupInfo.equals, and Arrays.equals also treats
            // two null slots as equal.
            if (this.adGroupCount != adPlaybackState.adGroupCount || !Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // 29791 is 31 cubed and 961 is 31 squared; with no groups Arrays.hashCode gives 1, so the
        // result is (0 * 29791 + 1) * 961 + 1 = 962.
        return (((this.adGroupCount * 29791) + 1) * 961) + Arrays.hashCode(this.adGroups);
    }

    public final String toString() {
        // The adsId, adResumePositionUs, timeUs and contentResumeOffsetUs parts are fixed text and
        // are not read from any field.
        StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[");
        int i = 0;
        while (true) {
            AdGroupInfo[] groups = this.adGroups;
            if (i >= groups.length) {
                sb.append("])");
                return sb.toString();
            }
            sb.append("adGroup(timeUs=");
            // getClass() only throws NullPointerException when this group slot is null.
            groups[i].getClass();
            sb.append("0");
            sb.append(", contentResumeOffsetUs=");
            groups[i].getClass();
            sb.append("0");
            sb.append(", ads=[");
            // durationsUs is indexed with i2 as well, so it must be at least as long as states;
            // states {1, 3} with durations {5000, 7000} print ad(state=R, durationUs=5000),
            // ad(state=P, durationUs=7000).
            for (int i2 = 0; i2 < groups[i].states.length; i2++) {
                sb.append("ad(state=");
                switch (groups[i].states[i2]) {
                    case 0:
                        sb.append('_');
                        break;
                    case 1:
                        sb.append('R');
                        break;
                    case 2:
                        sb.append('S');
                        break;
                    case 3:
                        sb.append('P');
                        break;
                    case 4:
                        sb.append('!');
                        break;
                    default:
                        sb.append('?');
                        break;
                }
                sb.append(", durationUs=");
                sb.append(groups[i].durationsUs[i2]);
                sb.append(')');
                if (i2 < groups[i].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (i < groups.length - 1) {
                sb.append(", ");
            }
            i++;
        }
    }
}
