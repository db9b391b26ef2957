/*
 * Picks tracks for a player's renderers from a TrackMapping, which lists each renderer's type and
 * track groups, together with per-track support levels and a FeatureFlagSet of parameters. The
 * static helpers work on a SelectionDefinition array indexed by renderer. Some helpers clear
 * entries for disabled or overridden renderers, while others build candidates and keep the best
 * one. The language helpers turn a format's language into a rank or a score. The instance keeps
 * the current parameters, which setParameters replaces, along with the player and capability
 * holder that maybeRefreshSpatializer checks before posting to the player's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DefaultTrackSelector {
    public final Context context;
    public final AudioFileNamer bandwidthMeter;
    public final FeatureFlagSet defaultParameters;
    /**
     * Starts as defaultParameters. setParameters replaces it, and maybeRefreshSpatializer reads
     * its fullscreen flag.
     */
    public FeatureFlagSet parameters;
    public AudioAttributesWrapper capabilities;
    public PlaybackController player;
    public NetworkTimeoutPolicy listener;
    public volatile Thread playbackThread;
    public MultiRoleHolder2 audioCapabilities;
    public Boolean hasSupport;
    public static final com.google.common.collect.y ORDERING;

    static {
        ORDERING = com.google.common.collect.y.b(new IndexedComparator((byte) 10));
    }

    public DefaultTrackSelector(Context context) {
        AudioFileNamer meter = new AudioFileNamer();
        FeatureFlagSet flagSet = FeatureFlagSet.DEFAULT;
        // The application context is stored instead of the one passed in, and a null argument
        // stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.bandwidthMeter = meter;
        if(flagSet == null) {
            flagSet.getClass();
            CompactSparseFlags builder = new CompactSparseFlags(flagSet);
            builder.copyFrom(flagSet);
            flagSet = new FeatureFlagSet(builder);
        }
        this.defaultParameters = flagSet;
        this.parameters = this.defaultParameters;
        this.capabilities = AudioAttributesWrapper.DEFAULT;
        // Construction still succeeds without a Context even when fullscreen is set; only a
        // warning is logged.
        if(this.defaultParameters.fullscreen && context == null) {
            SurfaceModifiers.logWarning("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * selections must have at least rendererCount slots. For each renderer whose override map has
     * its TrackGroupList as a key, a null mapped value clears that renderer's selection. For
     * example, renderer 1 with the entry groups -> null ends with selections[1] == null, and the
     * other renderers are untouched.
     */
    public static void applyOverride(TrackMapping mapping, FeatureFlagSet flagSet, SelectionDefinition[] selections) {
        int count = mapping.rendererCount;
        for(int index = 0; index < count; ++index) {
            TrackGroupList groups = mapping.trackGroups[index];
            Map overrides = (Map)flagSet.overrides.get(index);
            if(overrides != null && overrides.containsKey(groups)) {
                Map rendererOverrides = (Map)flagSet.overrides.get(index);
                // A non-null override value goes to throwUnexpected, and the return leaves the
                // remaining renderers unprocessed.
                if(rendererOverrides != null && rendererOverrides.get(groups) != null) {
                    CoroutineErrors.throwUnexpected();
                    return;
                }
                selections[index] = null;
            }
        }
    }

    /**
     * A renderer's selection is cleared when its index bit is set in flags or its type is in
     * disabledTypes; either condition is enough. For example, renderer 2 of type 3 is cleared if 3
     * is in disabledTypes, even when bit 2 is clear.
     */
    public static void applyDisabledRenderers(TrackMapping mapping, FeatureFlagSet flagSet, SelectionDefinition[] selections) {
        for(int index = 0; index < mapping.rendererCount; ++index) {
            int type = mapping.rendererTypes[index];
            if(flagSet.flags.get(index) || flagSet.disabledTypes.contains(type)) {
                selections[index] = null;
            }
        }
    }

    /**
     * Scans every track group of every renderer, then the unmapped groups. It calls
     * throwUnexpected on the first group that has a non-null groupOverrides entry, and the return
     * stops the scan there.
     */
    public static void checkTrackOverrides(TrackMapping mapping, FeatureFlagSet flagSet) {
        int count = mapping.rendererCount;
        HashMap map = new HashMap<>();
        int index = 0;
        for(int renderer = 0; renderer < count; ++renderer) {
            TrackGroupList groups = mapping.trackGroups[renderer];
            for(int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
                TrackGroupEntry group = groups.get(groupIndex);
                if(flagSet.groupOverrides.get(group) != null) {
                    CoroutineErrors.throwUnexpected();
                    return;
                }
            }
        }
        TrackGroupList unmapped = mapping.unmappedTrackGroups;
        for(int groupIndex = 0; groupIndex < unmapped.length; ++groupIndex) {
            TrackGroupEntry group = unmapped.get(groupIndex);
            if(flagSet.groupOverrides.get(group) != null) {
                CoroutineErrors.throwUnexpected();
                return;
            }
        }
        for(; index < count; ++index) {
            if(map.get(mapping.rendererTypes[index]) != null) {
                CoroutineErrors.throwUnexpected();
                break;
            }
        }
    }

    /**
     * Returns the first non-null selection whose group type equals type, paired with its array
     * index boxed as Integer, or null when none matches. For example, [null, s] with s.group.type
     * == type yields (s, 1).
     */
    public static Pair findSelectionForGroup(SelectionDefinition[] selections, int type) {
        for(int index = 0; index < selections.length; ++index) {
            SelectionDefinition selection = selections[index];
            if(selection != null && selection.group.type == type) {
                return Pair.create(selection, index);
            }
        }
        return null;
    }

    /**
     * The outer loop runs over languages, so the earliest preferred language matched by any label
     * in format.c wins. For example, languages [en, fr] with labels [fr] gives 1.
     * Integer.MAX_VALUE means no match and ranks below every real position.
     */
    public static int indexOfPreferredLanguage(androidx.media3.common.b format, ImmutableList languages) {
        for(int index = 0; index < languages.size(); ++index) {
            for(int labelIndex = 0; labelIndex < format.c.size(); ++labelIndex) {
                if(((FormatLabel)format.c.get(labelIndex)).language.equals(languages.get(index))) {
                    return index;
                }
            }
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Scores run from 4 down to 0. 4 means language is non-empty and exactly equals format.d. 3
     * means either normalized string is a prefix of the other. 2 means they share the part before
     * the first dash. 1 or 0 covers a missing side. For example, "en" against "en-US" scores 3,
     * and "zh-Hant" against "zh-Hans" scores 2.
     */
    public static int getFormatLanguageScore(androidx.media3.common.b format, String language, boolean allowUndetermined) {
        if(!TextUtils.isEmpty(language) && language.equals(format.d)) {
            return 4;
        }
        String normalized = DefaultTrackSelector.normalizeLanguage(language);
        String formatLanguage = DefaultTrackSelector.normalizeLanguage(format.d);
        if(formatLanguage == null || normalized == null) {
            // When either side normalizes to null, the result is 1 only if allowUndetermined is
            // set and the format side is the null one. So "en" against "und" with
            // allowUndetermined gives 1, and every other null case gives 0.
            return !allowUndetermined || formatLanguage != null ? 0 : 1;
        }
        // This is a plain string prefix test, so "en" against "eng" also scores 3.
        if(formatLanguage.startsWith(normalized) || normalized.startsWith(formatLanguage)) {
            return 3;
        }
        String ignored = Constants2.DEFAULT_VALUE;
        return formatLanguage.split("-", 2)[0].equals(normalized.split("-", 2)[0]) ? 2 : 0;
    }

    /**
     * null, empty and "und" become null. Any other string is returned unchanged, with no case
     * folding or trimming.
     */
    public static String normalizeLanguage(String language) {
        return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
    }

    /**
     * Returns a one-track selection for the best track across all groups, or null if no track
     * passes isSupported. support is indexed [group][track] and must cover every track of every
     * group.
     */
    public static SelectionDefinition selectAudioTrack(TrackGroupList groups, int[][] support, FeatureFlagSet flagSet) {
        // Throws NullPointerException when audioOptions is null, before any track is examined.
        flagSet.audioOptions.getClass();
        TrackGroupEntry bestGroup = null;
        TrackCandidate bestCandidate = null;
        int bestTrack = 0;
        for(int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
            TrackGroupEntry group = groups.get(groupIndex);
            int[] groupSupport = support[groupIndex];
            for(int track = 0; track < group.length; ++track) {
                if(SupportChecks.isSupported(groupSupport[track], flagSet.allowExceeding)) {
                    androidx.media3.common.b format = group.formats[track];
                    TrackCandidate candidate = new TrackCandidate(format, groupSupport[track]);
                    if(bestCandidate != null) {
                        boolean supported = candidate.isFormatSupported;
                        boolean bestSupported = bestCandidate.isFormatSupported;
                        // A candidate replaces the best only when the chain, comparing
                        // isFormatSupported and then isDefault, is strictly positive. On a tie the
                        // earlier track in group and track order is kept.
                        if(ComparisonChains.START.compare(supported, bestSupported).compare(candidate.isDefault, bestCandidate.isDefault).result() <= 0) {
                            continue;
                        }
                    }
                    bestGroup = group;
                    bestTrack = track;
                    bestCandidate = candidate;
                }
            }
        }
        return bestGroup == null ? null : new SelectionDefinition(bestGroup, bestTrack);
    }

    /**
     * Groups the eligible tracks of every renderer of trackType into candidate lists and returns
     * the list the comparator ranks highest. The result pairs a SelectionDefinition with the
     * renderer index of that list's first candidate, or is null when no track is eligible.
     * factory.create must return at least group.length candidates.
     */
    public static Pair selectBestCombination(int trackType, TrackMapping mapping, int[][][] support, CandidateFactory factory, Comparator comparator) {
        ArrayList candidates = new ArrayList<>();
        int count = mapping.rendererCount;
        for(int renderer = 0; renderer < count; ++renderer) {
            if(trackType == mapping.rendererTypes[renderer]) {
                TrackGroupList groups = mapping.trackGroups[renderer];
                for(int groupIndex = 0; groupIndex < groups.length; ++groupIndex) {
                    TrackGroupEntry group = groups.get(groupIndex);
                    List groupCandidates = factory.create(renderer, group, support[renderer][groupIndex]);
                    int length = group.length;
                    // Marks the tracks already absorbed into an earlier adaptive list so they do
                    // not start their own. It is reset for each group, so tracks in different
                    // groups are never merged.
                    boolean[] used = new boolean[length];
                    for(int track = 0; track < length; ++track) {
                        TrackInfoCandidate candidate = (TrackInfoCandidate)groupCandidates.get(track);
                        int eligibility = candidate.eligibility();
                        if(!used[track] && eligibility != 0) {
                            AbstractCollection collection;
                            // Eligibility 0 skips a track and 1 makes it a list of its own.
                            // Eligibility 2 starts a list that takes in each later compatible
                            // track of eligibility 2. For example, eligibilities [2,2,1,2], with
                            // track 0 compatible with tracks 1 and 3, produce the lists {0,1,3}
                            // and {2}.
                            if(eligibility == 1) {
                                collection = ImmutableList.of(candidate);
                            }
                            else {
                                ArrayList adaptive = new ArrayList<>();
                                adaptive.add(candidate);
                                for(int other = track + 1; other < length; ++other) {
                                    TrackInfoCandidate otherCandidate = (TrackInfoCandidate)groupCandidates.get(other);
                                    if(otherCandidate.eligibility() == 2 && candidate.isCompatibleWith(otherCandidate)) {
                                        adaptive.add(otherCandidate);
                                        used[other] = true;
                                    }
                                }
                                collection = adaptive;
                            }
                            candidates.add(collection);
                        }
                    }
                }
            }
        }
        if(candidates.isEmpty()) {
            return null;
        }
        List best = (List)Collections.max(candidates, comparator);
        int[] tracks = new int[best.size()];
        for(int index = 0; index < best.size(); ++index) {
            tracks[index] = ((TrackInfoCandidate)best.get(index)).trackIndex;
        }
        // Every list is built inside one group of one renderer, so the first candidate's group and
        // renderer apply to all its track indices.
        TrackInfoCandidate first = (TrackInfoCandidate)best.get(0);
        return Pair.create(new SelectionDefinition(first.trackGroup, tracks), first.rendererIndex);
    }

    /**
     * Posts message 10 to the player's handler only when all of these hold: parameters.fullscreen
     * is set, the API level is 32 or higher, audioCapabilities is non-null with flag set, and a
     * player is attached. Otherwise it does nothing.
     */
    public final void maybeRefreshSpatializer() {
        if(this.parameters.fullscreen && Build.VERSION.SDK_INT >= 32) {
            MultiRoleHolder2 spatializer = this.audioCapabilities;
            if(spatializer != null && spatializer.flag) {
                PlaybackController controller = this.player;
                if(controller != null) {
                    controller.handler.obtainMessage(10, null).sendToTarget();
                }
            }
        }
    }

    /**
     * null is ignored, and a FeatureFlagSet is stored as given. Any other BaseFlagSet goes through
     * copyFrom onto a builder seeded with the current parameters, and a new FeatureFlagSet is
     * built from that builder.
     */
    public final void setParameters(BaseFlagSet flagSet) {
        if(flagSet == null) {
            return;
        }
        if(flagSet instanceof FeatureFlagSet) {
            this.parameters = (FeatureFlagSet)flagSet;
            return;
        }
        CompactSparseFlags builder = new CompactSparseFlags(this.parameters);
        builder.copyFrom(flagSet);
        this.parameters = new FeatureFlagSet(builder);
    }
}
