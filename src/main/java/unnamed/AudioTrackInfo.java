/*
 * Scores one audio track of a TrackGroup against the preferences in a FeatureFlagSet and an
 * optional forced language (str2) and label language (str). The constructor derives all fields
 * once from the track's format, and compareWith orders two candidates field by field through a
 * ComparisonChainBuilder. supportScore is 1 only when the renderer supports the format under the
 * shuffle flag and at least one language, role, default or forced rule matched.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class AudioTrackInfo extends TrackCandidate implements Comparable {
    public final int languageIndex;
    public final int languageScore;
    public final int roleScore;
    public final boolean hasPreferredRole;
    public final int channelScore;
    public final int labelScore;
    public final boolean isDefault;
    public final boolean isForced;
    public final int supportScore;
    public final boolean isWithinRendererCapabilities;

    public AudioTrackInfo(int i, TrackGroup trackGroup, int i2, FeatureFlagSet featureFlagSet, int i3, String str, String str2) {
        super(i, trackGroup, i2);
        int roleFlags;
        int i4;
        boolean z;
        boolean z2;
        int formatLanguageScore;
        ImmutableList c;
        int i5 = 1;
        // Capability is checked with the flag false here; supportScore repeats the check with
        // featureFlagSet.shuffle.
        this.isWithinRendererCapabilities = BaseRenderer2.isFormatSupported(i3, false);
        int i6 = this.format.e;
        featureFlagSet.getClass();
        ImmutableList preferredLanguages = featureFlagSet.preferredLanguages;
        // Bit 1 of the format flags marks a default track and bit 2 a forced one.
        this.isDefault = (i6 & 1) != 0;
        this.isForced = (i6 & 2) != 0;
        if (str2 != null) {
            c = ImmutableList.v(str2);
        } else {
            // A non-null str2 overrides the preference list; with no preferences a single
            // empty-string entry is scored instead.
            c = preferredLanguages.isEmpty() ? ImmutableList.v("") : preferredLanguages;
        }
        int i7 = 0;
        // Stops at the first language with a positive score: for c = ["en", "fr"] where only "fr"
        // matches, languageIndex is 1. If none matches, the index is Integer.MAX_VALUE and the
        // score 0.
        loop0: while (true) {
            if (i7 >= c.size()) {
                i4 = 0;
                i7 = Integer.MAX_VALUE;
                break;
            } else {
                i4 = DefaultTrackSelector.getFormatLanguageScore(this.format, (String) c.get(i7), false);
                if (i4 > 0) {
                    break;
                } else {
                    i7++;
                }
            }
        }
        this.languageIndex = i7;
        this.languageScore = i4;
        if (str2 != null) {
            // 1088 sets the 64 and 1024 role bits, requested only when a forced language was
            // given.
            roleFlags = 1088;
        } else {
            roleFlags = 0;
        }
        int i8 = this.format.f;
        com.google.common.collect.y ordering = DefaultTrackSelector.ORDERING;
        // An exact nonzero match wins outright with Integer.MAX_VALUE; otherwise shared bits are
        // counted, so with roleFlags 1088 a format whose f is 64 scores 1.
        this.roleScore = (i8 != 0 && i8 == roleFlags) ? Integer.MAX_VALUE : Integer.bitCount(roleFlags & i8);
        this.hasPreferredRole = (this.format.f & 1088) != 0;
        this.channelScore = DefaultTrackSelector.indexOfPreferredLanguage(this.format, featureFlagSet.preferredAudioLanguages);
        if (DefaultTrackSelector.normalizeLanguage(str) == null) {
            z = true;
        } else {
            z = false;
        }
        this.labelScore = DefaultTrackSelector.getFormatLanguageScore(this.format, str, z);
        // The track counts as matching if its language scores, if it is default, if it is forced
        // with a positive label score, or, when no preferred languages are set, if its role or
        // preferred-audio-language index matched.
        if (this.languageScore <= 0 && (!preferredLanguages.isEmpty() || this.roleScore <= 0) && (!preferredLanguages.isEmpty() || this.channelScore == Integer.MAX_VALUE) && !this.isDefault && (!this.isForced || this.labelScore <= 0)) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (BaseRenderer2.isFormatSupported(i3, featureFlagSet.shuffle) && z2) {
            formatLanguageScore = i5;
        } else {
            formatLanguageScore = 0;
        }
        this.supportScore = formatLanguageScore;
    }

    public final int getSupportScore() {
        return this.supportScore;
    }

    public final boolean isDuplicate(TrackCandidate cl) {
        AudioTrackInfo al = (AudioTrackInfo) cl;
        // Never reports a duplicate, so no candidate is dropped as a duplicate of another.
        return false;
    }

    public final int compareTo(Object object) {
        return compareWith((AudioTrackInfo) object);
    }

    public final int compareWith(AudioTrackInfo al) {
        ComparisonChainBuilder tr;
        boolean z = this.isWithinRendererCapabilities;
        boolean z2 = al.isWithinRendererCapabilities;
        // Capability comes first, then language index, language score and role score;
        // languageIndex and channelScore use a separate ordering passed to compare.
        ComparisonChainBuilder compareInt = ComparisonChainBuilder.start.compareBoolean(z, z2).compare(this.languageIndex, al.languageIndex, com.google.common.collect.y.c().e()).compareInt(this.languageScore, al.languageScore).compareInt(this.roleScore, al.roleScore);
        int i = this.channelScore;
        int i2 = al.channelScore;
        ComparisonChainBuilder channelCompared = compareInt.compare(i, i2, com.google.common.collect.y.c().e()).compareBoolean(this.isDefault, al.isDefault);
        // The ordering applied to isForced depends on whether this track's language matched at
        // all.
        com.google.common.collect.y c = this.languageScore == 0 ? com.google.common.collect.y.c() : com.google.common.collect.y.c().e();
        ComparisonChainBuilder tr2 = channelCompared.compare(this.isForced, al.isForced, c).compareInt(this.labelScore, al.labelScore);
        // The preferred-role bits break ties only when no requested role bit matched.
        if (this.roleScore == 0) {
            tr = tr2.compareBooleanFalseFirst(this.hasPreferredRole, al.hasPreferredRole);
        } else {
            tr = tr2;
        }
        return tr.result();
    }
}
