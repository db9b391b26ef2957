/*
 * Keeps one MediaPeriodHolder per playback session in entries, keyed by a generated string id, and
 * tracks the current one in currentId. onPlaybackUpdate finds or creates the holder for each
 * event's window index and period id and makes it current. It then calls updateSeekState, which
 * marks holders prepared and tells the listener once per holder when the current one becomes
 * active. When the timeline turns empty, the current holder's start is saved in lastSeekPosition
 * and currentId is cleared. resolveId, onPlaybackUpdate and updateSeekState synchronize on the
 * tracker.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class TimelineTracker {
    /**
     * Supplies the string ids for new holders; it is static, so all trackers draw ids from one
     * source.
     */
    public static final IdSupplier ID_GENERATOR = new IdSupplier((byte) 1);
    public static final Random RANDOM = new Random();
    /**
     * It is dereferenced without a check in updateSeekState and in the ad path of
     * onPlaybackUpdate, so it must be set before any event arrives.
     */
    public SessionListener listener;
    public String currentId;
    public final TimelineWindow windowHelper = new TimelineWindow();
    /**
     * Scratch object that timeline.getPeriodByUid fills, shared by resolveId and updateSeekState.
     */
    public final TimelinePeriod periodHelper = new TimelinePeriod();
    public final HashMap entries = new HashMap<>();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * It stays -1 until a holder finishes. Lookups treat lastSeekPosition + 1 as the lowest window
     * sequence still accepted, which is 0 while unset.
     */
    public long lastSeekPosition = -1L;

    /**
     * The position is recorded only for a prepared holder with a known start. currentId is cleared
     * either way.
     */
    public final void updateLastSeekPosition(MediaPeriodHolder mediaPeriodHolder) {
        long start = mediaPeriodHolder.startPositionUs;
        if (start != -1L && mediaPeriodHolder.prepared) {
            this.lastSeekPosition = start;
        }
        this.currentId = null;
    }

    /**
     * Returns the matching holder with the lowest startPositionUs, or a new holder stored under a
     * fresh id. The first argument is compared with holder.periodIndex, and every caller here
     * passes a window index.
     */
    public final MediaPeriodHolder findOrCreateEntry(int windowSequenceNumber, MediaPeriodId periodId) {
        HashMap entries = this.entries;
        MediaPeriodHolder result = null;
        long lastSeekTime = Long.MAX_VALUE;
        for (MediaPeriodHolder holder : (Collection<MediaPeriodHolder>) entries.values()) {
            long start = holder.startPositionUs;
            MediaPeriodId holderPeriodId = holder.periodId;
            // A holder whose start is unknown (-1) and whose index matches adopts the request's
            // window sequence, unless it is below the minimum of the tracker in holder.info. That
            // minimum is its current holder's start, or lastSeekPosition + 1. With
            // lastSeekPosition 4 and no current holder, sequence 5 sets the start to 5, while 3
            // leaves it at -1.
            if (start == -1L && windowSequenceNumber == holder.periodIndex && periodId != null) {
                long currentWindowSeq = periodId.windowSequenceNumber;
                TimelineTracker timelineTracker = holder.info;
                MediaPeriodHolder current = (MediaPeriodHolder) timelineTracker.entries.get(timelineTracker.currentId);
                long seekTarget;
                if (current == null || (seekTarget = current.startPositionUs) == -1L) {
                    seekTarget = timelineTracker.lastSeekPosition + 1L;
                }
                if (currentWindowSeq >= seekTarget) {
                    holder.startPositionUs = currentWindowSeq;
                }
            }
            long requestedSeq;
            // With a known window sequence, a holder without a period id matches only a non-ad
            // request with the same sequence. A holder with a period id must agree on sequence, ad
            // group and ad index. Without a known sequence, only the index has to match.
            if (periodId != null && (requestedSeq = periodId.windowSequenceNumber) != -1L) {
                if (holderPeriodId == null
                        ? periodId.isAd() || requestedSeq != holder.startPositionUs
                        : requestedSeq != holderPeriodId.windowSequenceNumber
                                || periodId.adGroupIndex != holderPeriodId.adGroupIndex
                                || periodId.adIndexInAdGroup != holderPeriodId.adIndexInAdGroup) {
                    continue;
                }
            } else if (windowSequenceNumber != holder.periodIndex) {
                continue;
            }
            // Keeps the lowest known start: with matches at 7 and then 5, 5 wins. A match with
            // start -1 always replaces the pick and drops the bound to -1, after which only
            // another -1 match can replace it.
            long holderSeq = holder.startPositionUs;
            if (holderSeq != -1L && holderSeq >= lastSeekTime) {
                if (holderSeq == lastSeekTime) {
                    String tag = Constants2.TAG;
                    // On a tie, an entry with a period id wins.
                    if (result.periodId != null && holderPeriodId != null) {
                        result = holder;
                    }
                }
                continue;
            }
            result = holder;
            lastSeekTime = holderSeq;
        }
        if (result == null) {
            String id = (String) ID_GENERATOR.get();
            result = new MediaPeriodHolder(this, id, windowSequenceNumber, periodId);
            entries.put(id, result);
        }
        return result;
    }

    /**
     * Maps the period uid to its window index through the shared periodHelper, then returns the id
     * of the found or new holder, all under the tracker's lock.
     */
    public final String resolveId(Timeline timeline, MediaPeriodId periodId) {
        String id;
        synchronized (this) {
            id = findOrCreateEntry(timeline.getPeriodByUid(periodId.periodUid, this.periodHelper).windowIndex, periodId).periodUid;
        }
        return id;
    }

    /**
     * For an empty timeline with a current holder, that holder is finished and currentId cleared;
     * holder.getClass() throws if currentId names no entry. With no current holder, nothing
     * happens.
     */
    public final synchronized void onPlaybackUpdate(PlaybackEvent event) {
        Timeline eventTimeline = event.timeline;
        int windowIndex = event.windowIndex;
        MediaPeriodId periodId = event.periodId;
        boolean empty = eventTimeline.isEmpty();
        String currentId = this.currentId;
        HashMap entries = this.entries;
        if (empty) {
            if (currentId != null) {
                MediaPeriodHolder holder = (MediaPeriodHolder) entries.get(currentId);
                holder.getClass();
                updateLastSeekPosition(holder);
                return;
            }
        } else {
            // previous is read before currentId moves to this event's holder, so the ad check
            // below compares against the session that was current.
            MediaPeriodHolder previous = (MediaPeriodHolder) entries.get(currentId);
            this.currentId = findOrCreateEntry(windowIndex, periodId).periodUid;
            updateSeekState(event);
            // For an ad, nothing more is done if previous has the same window sequence, ad group
            // and ad index. Otherwise the tracker finds or creates an entry whose period id
            // carries only the window sequence and period uid.
            if (periodId != null) {
                long windowSeq = periodId.windowSequenceNumber;
                if (periodId.isAd()) {
                    if (previous != null && previous.startPositionUs == windowSeq) {
                        MediaPeriodId previousPeriodId = previous.periodId;
                        if (previousPeriodId != null
                                && previousPeriodId.adGroupIndex == periodId.adGroupIndex
                                && previousPeriodId.adIndexInAdGroup == periodId.adIndexInAdGroup) {
                            return;
                        }
                    }
                    findOrCreateEntry(windowIndex, new MediaPeriodId(windowSeq, periodId.periodUid));
                    this.listener.getClass();
                }
            }
        }
    }

    /**
     * Reentrant when called from onPlaybackUpdate, and it throws at once if listener is null;
     * empty timelines do nothing.
     */
    public final void updateSeekState(PlaybackEvent event) {
        synchronized (this) {
            this.listener.getClass();
            if (!event.timeline.isEmpty()) {
                MediaPeriodId periodId = event.periodId;
                if (periodId != null) {
                    long windowSeq = periodId.windowSequenceNumber;
                    if (windowSeq != -1L) {
                        MediaPeriodHolder current = (MediaPeriodHolder) this.entries.get(this.currentId);
                        long minimum;
                        if (current == null || (minimum = current.startPositionUs) == -1L) {
                            minimum = this.lastSeekPosition + 1L;
                        }
                        // Ignore events for windows that are already behind.
                        if (windowSeq < minimum) {
                            return;
                        }
                    }
                    // A current holder that still lacks a window sequence and belongs to another
                    // window index causes the event to be skipped.
                    MediaPeriodHolder current = (MediaPeriodHolder) this.entries.get(this.currentId);
                    if (current != null && current.startPositionUs == -1L && current.periodIndex != event.windowIndex) {
                        return;
                    }
                }
                MediaPeriodHolder holder = findOrCreateEntry(event.windowIndex, event.periodId);
                if (this.currentId == null) {
                    this.currentId = holder.periodUid;
                }
                MediaPeriodId eventPeriodId = event.periodId;
                if (eventPeriodId != null && eventPeriodId.isAd()) {
                    MediaPeriodId adPeriodId = event.periodId;
                    Object uid = adPeriodId.periodUid;
                    long adWindowSeq = adPeriodId.windowSequenceNumber;
                    int adGroupIndex = adPeriodId.adGroupIndex;
                    MediaPeriodId mediaPeriodId = new MediaPeriodId(adGroupIndex, adWindowSeq, uid);
                    MediaPeriodHolder adHolder = findOrCreateEntry(event.windowIndex, mediaPeriodId);
                    if (!adHolder.prepared) {
                        adHolder.prepared = true;
                        event.timeline.getPeriodByUid(event.periodId.periodUid, this.periodHelper);
                        this.periodHelper.adGroupTimeUs(event.periodId.adGroupIndex);
                        String tag = Constants2.TAG;
                        this.listener.getClass();
                    }
                }
                if (!holder.prepared) {
                    holder.prepared = true;
                    this.listener.getClass();
                }
                // released makes onSessionActive fire at most once per holder, and only while that
                // holder is current.
                if (holder.periodUid.equals(this.currentId) && !holder.released) {
                    holder.released = true;
                    this.listener.onSessionActive(event, holder.periodUid);
                }
                return;
            }
        }
    }
}
