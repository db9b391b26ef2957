/*
 * Holds one position: an index, an optional ad period id and that id's window sequence number.
 * canReuseFor only reads these stored values. updateAfterTimelineChange remaps periodIndex into a
 * new timeline, filling the scratch window and period that info holds.
 */
package unnamed;

public final class MediaPeriodHolder {
    public boolean prepared;
    public boolean released;
    public final TimelineTracker info;
    public final String uid;
    public int periodIndex;
    public long startPositionUs;
    public MediaPeriodId periodId;

    public MediaPeriodHolder(TimelineTracker info, String uid, int periodIndex, MediaPeriodId periodId) {
        this.info = info;
        this.uid = uid;
        this.periodIndex = periodIndex;
        // -1 marks no period id, and canReuseFor then answers false for any incoming info that has
        // one.
        this.startPositionUs = periodId == null ? -1L : periodId.windowSequenceNumber;
        // Only ad ids are kept; a content id leaves periodId null.
        if (periodId != null && periodId.isAd()) {
            this.periodId = periodId;
        }
    }

    public final boolean canReuseFor(PlaybackEventInfo playbackInfo) {
        boolean canReuse;
        MediaPeriodId playbackInfoPeriodId = playbackInfo.periodId;
        MediaTimeline playbackInfoTimeline = playbackInfo.timeline;
        // Without an incoming id the answer is whether the index moved: stored 3, incoming 4 gives
        // true.
        if (playbackInfoPeriodId == null) {
            if (this.periodIndex == playbackInfo.periodIndex) {
                canReuse = false;
            } else {
                canReuse = true;
            }
        } else if (this.startPositionUs == -1) {
            canReuse = false;
        } else if (playbackInfoPeriodId.windowSequenceNumber > this.startPositionUs) {
            canReuse = true;
        } else if (this.periodId == null) {
            canReuse = false;
        } else {
            int currentAdGroupIndex = this.periodId.adGroupIndex;
            int newPeriodIndex = playbackInfoTimeline.getIndexOfPeriod(playbackInfoPeriodId.periodUid);
            int currentPeriodIndex = playbackInfoTimeline.getIndexOfPeriod(this.periodId.periodUid);
            // Neither the sequence number nor the period's position in the incoming timeline may
            // go backwards.
            if (playbackInfoPeriodId.windowSequenceNumber >= this.periodId.windowSequenceNumber && newPeriodIndex >= currentPeriodIndex) {
                if (newPeriodIndex > currentPeriodIndex) {
                    canReuse = true;
                } else if (playbackInfoPeriodId.isAd()) {
                    int adGroupIndex = playbackInfoPeriodId.adGroupIndex;
                    int adIndexInAdGroup = playbackInfoPeriodId.adIndexInAdGroup;
                    // In the same period a later ad passes: stored group 1 ad 0 versus incoming
                    // group 1 ad 2 gives true, while group 0 gives false.
                    if (adGroupIndex > currentAdGroupIndex || (adGroupIndex == currentAdGroupIndex && adIndexInAdGroup > this.periodId.adIndexInAdGroup)) {
                        canReuse = true;
                    } else {
                        canReuse = false;
                    }
                } else {
                    int nextAdGroupIndex = playbackInfoPeriodId.nextAdGroupIndex;
                    // Content passes if no ad group follows (-1) or the next group lies past the
                    // stored one: with stored group 1, next 2 gives true and next 1 gives false.
                    if (nextAdGroupIndex == -1 || nextAdGroupIndex > currentAdGroupIndex) {
                        canReuse = true;
                    } else {
                        canReuse = false;
                    }
                }
            } else {
                canReuse = false;
            }
        }
        return canReuse;
    }

    public final boolean updateAfterTimelineChange(MediaTimeline oldTimeline, MediaTimeline newTimeline) {
        boolean periodIdRemains;
        int newPeriodIndex = this.periodIndex;
        int newPeriodIndex2 = newPeriodIndex;
        resolve:
        {
            if (newPeriodIndex2 < oldTimeline.getWindowCount()) {
                TimelineWindow window = this.info.windowHelper;
                oldTimeline.getWindow(newPeriodIndex2, window);
                // Map the first period of the old window that still exists to its new window.
                for (int uidIndex = window.firstPeriodIndex; uidIndex <= window.lastPeriodIndex; ++uidIndex) {
                    int periodIndex = newTimeline.getIndexOfPeriod(oldTimeline.getUidOfPeriod(uidIndex));
                    if (periodIndex != -1) {
                        // With old periods 5 to 7, where 5 is gone and 6 now sits in window 1, the
                        // index becomes 1; -1 from getIndexOfPeriod means absent.
                        newPeriodIndex2 = newTimeline.getPeriod(periodIndex, this.info.periodHelper, false).windowIndex;
                        break resolve;
                    }
                }
                newPeriodIndex2 = -1;
            } else if (newPeriodIndex2 >= newTimeline.getWindowCount()) {
                newPeriodIndex2 = -1;
            }
        }
        this.periodIndex = newPeriodIndex2;
        if (newPeriodIndex2 != -1) {
            // periodIndex is stored even when the result is false; true needs a resolved index
            // and, if an ad id is kept, its period still present.
            if (this.periodId != null) {
                int periodIndex2 = newTimeline.getIndexOfPeriod(this.periodId.periodUid);
                if (periodIndex2 != -1) {
                    periodIdRemains = true;
                } else {
                    periodIdRemains = false;
                }
            } else {
                periodIdRemains = true;
            }
        } else {
            periodIdRemains = false;
        }
        return periodIdRemains;
    }
}
