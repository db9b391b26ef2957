/*
 * Wraps a child media source behind a masked timeline so that periods can be created before the
 * child's real timeline is known. Until then the mask holds either the child's initial timeline or
 * a one-window stub with placeholder ids. createPeriod either builds the child period at once or
 * parks a single pending period and starts preparation. onTimelineChanged swaps in the real
 * timeline, fixes the pending period's start and id, publishes the timeline and only then creates
 * the pending period, while unmaskPeriodId turns a real period id back into the placeholder.
 */
package unnamed;

import android.util.Pair;

public final class TimelineHolderSource extends ForwardingMediaSource {
    public MaskedPeriod pendingPeriod;
    public MaskedTimeline timeline;
    public boolean timelineReady;
    public final TimelinePeriod period;
    public final TimelineWindow window;
    public final boolean isSeamless;
    public boolean hasRealTimeline;
    public boolean prepareRequested;

    public TimelineHolderSource(ChildMediaSource mediaSource, boolean allowSeamless) {
        super(mediaSource);
        // The source is seamless only when allowed and the child reports a single window. A
        // seamless source defers preparing the child until the first createPeriod.
        this.isSeamless = allowSeamless && mediaSource.isSingleWindow();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        MediaTimeline initialTimeline = mediaSource.getInitialTimeline();
        // An initial timeline counts as real, so later timelines keep its window and period ids.
        if (initialTimeline != null) {
            this.timeline = new MaskedTimeline(initialTimeline, null, null);
            this.hasRealTimeline = true;
        } else {
            MediaEntry manifest = mediaSource.getMediaEntry();
            // The stub carries the placeholder period id, which createPeriod and unmaskPeriodId
            // translate.
            this.timeline = new MaskedTimeline(
                    new StubTimeline(manifest),
                    TimelineWindow.SINGLE_WINDOW_UID,
                    MaskedTimeline.PLACEHOLDER_PERIOD_UID);
        }
    }

    @Override
    public final void onSourcePrepared() {
        if (!this.isSeamless) {
            this.prepareRequested = true;
            prepareChildSource();
        }
    }

    @Override
    public final MaskedPeriod createPeriod(PeriodId id, BufferAllocator allocator, long startPositionUs) {
        MaskedPeriod periodWrapper = new MaskedPeriod(id, allocator, startPositionUs);
        // The wrapper must be fresh, since its period factory is set here exactly once.
        Preconditions.checkState(periodWrapper.periodFactory == null);
        periodWrapper.periodFactory = mediaSource;

        // Check if timeline is ready
        if (this.timelineReady) {
            // Ids built against the placeholder are redirected to the real period id once the mask
            // knows it.
            Object periodUid = id.periodUid;
            Object pointsToMiddle = MaskedTimeline.PLACEHOLDER_PERIOD_UID;
            if (timeline.periodUid != null && periodUid.equals(pointsToMiddle)) {
                periodUid = timeline.periodUid;
            }
            periodWrapper.createPeriod(id.withPeriodUid(periodUid));
        } else {
            // If timeline not ready, mark the period as pending
            this.pendingPeriod = periodWrapper;
            // Only one pending period is kept, so a later call replaces it. prepareRequested makes
            // sure the child is asked to prepare only once.
            if (!this.prepareRequested) {
                this.prepareRequested = true;
                prepareChildSource();
            }
        }

        return periodWrapper;
    }

    public final boolean updatePendingPosition(long positionUs) {
        // Needs a pending period, and returns false when that period's id is not in the current
        // timeline.
        MaskedPeriod pending = pendingPeriod;
        int index = timeline.indexOfPeriod(pending.source.periodUid);
        if (index == -1) {
            return false;
        }
        MaskedTimeline timeline = this.timeline;
        TimelinePeriod period = this.period;
        timeline.getPeriod(index, period, false);
        long updatedPosition = positionUs;
        long duration = period.durationUs;

        // A known duration clamps positions at or past it to duration - 1, never below 0; for
        // example, duration 5000000 and position 7000000 give 4999999. A duration of
        // -9223372036854775807L skips the clamp.
        if (duration != -9223372036854775807L) {
            if (positionUs >= duration) {
                updatedPosition = Math.max(0, duration - 1);
            }
        }
        pending.pendingSeekUs = updatedPosition;
        return true;
    }

    @Override
    public final void releasePeriod(SourcePeriod mediaPeriod) {
        MaskedPeriod periodWrapper = (MaskedPeriod) mediaPeriod;
        // The child's period exists only if the wrapper created one, so otherwise the release is
        // skipped.
        if (periodWrapper.activePeriod != null) {
            ChildMediaSource factory = periodWrapper.periodFactory;
            factory.releasePeriod(periodWrapper.activePeriod);
        }
        // Clearing the pending period stops onTimelineChanged from creating a period that was
        // already released.
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void resetState() {
        // hasRealTimeline survives a reset, so the next timeline keeps the ids already
        // established.
        timelineReady = false;
        prepareRequested = false;
        super.resetState();
    }

    @Override
    public final void updateTimeline(MediaEntry manifest) {
        if (hasRealTimeline) {
            MaskedTimeline timeline = this.timeline;
            MediaTimeline timeline2 = timeline.timeline;
            MediaEntryTimeline mediaSourceTimelineWrapper;
            // A timeline that is already a MediaEntryTimeline is unwrapped first, so repeated
            // updates do not nest wrappers. The window and period ids carry over.
            if (timeline2 instanceof MediaEntryTimeline) {
                mediaSourceTimelineWrapper = new MediaEntryTimeline(((MediaEntryTimeline) timeline2).timeline, manifest);
            } else {
                mediaSourceTimelineWrapper = new MediaEntryTimeline(timeline2, manifest);
            }
            this.timeline = new MaskedTimeline(mediaSourceTimelineWrapper, timeline.windowUid, timeline.periodUid);
        } else {
            this.timeline = new MaskedTimeline(
                    new StubTimeline(manifest),
                    TimelineWindow.SINGLE_WINDOW_UID,
                    MaskedTimeline.PLACEHOLDER_PERIOD_UID);
        }
        // The child receives the same media entry after the mask is rebuilt.
        mediaSource.updateTimeline(manifest);
    }

    @Override
    public final PeriodId unmaskPeriodId(PeriodId mediaPeriodId) {
        Object originalPeriodUid = mediaPeriodId.periodUid;
        Object timelineUid = timeline.periodUid;
        // This reverses the redirect in createPeriod: the real period id maps back to the
        // placeholder, and other ids pass through.
        if(timelineUid != null && timelineUid.equals(originalPeriodUid)) {
            originalPeriodUid = MaskedTimeline.PLACEHOLDER_PERIOD_UID;
        }
        return mediaPeriodId.withPeriodUid(originalPeriodUid);
    }

    @Override
    public final void onTimelineChanged(MediaTimeline newTimeline) {
        PeriodId pendingPeriodId = null;
        MaskedTimeline updatedTimeline;
        // Once the timeline is ready, only the underlying timeline changes. The ids stay, the
        // pending seek is clamped again and no period is created here.
        if (timelineReady) {
            MaskedTimeline oldTimeline = this.timeline;
            this.timeline = new MaskedTimeline(newTimeline, oldTimeline.windowUid, oldTimeline.periodUid);
            MaskedPeriod pending = pendingPeriod;
            if (pending != null) {
                this.updatePendingPosition(pending.pendingSeekUs);
            }

        } else if (newTimeline.isEmpty()) {
            if (hasRealTimeline) {
                MaskedTimeline oldTimeline = this.timeline;
                updatedTimeline = new MaskedTimeline(newTimeline, oldTimeline.windowUid, oldTimeline.periodUid);
            } else {
                Object windowUid = TimelineWindow.SINGLE_WINDOW_UID;
                Object periodUid = MaskedTimeline.PLACEHOLDER_PERIOD_UID;
                updatedTimeline = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
            this.timeline = updatedTimeline;
        } else {
            TimelineWindow window = this.window;
            // For the first non-empty timeline, the default position of window 0 is the starting
            // point.
            newTimeline.getWindow(0, window);
            long defaultPositionUs = window.defaultPositionUs;
            Object windowUid = window.uid;
            MaskedPeriod pending = this.pendingPeriod;

            if (pending != null) {
                long startPositionUs = pending.startPositionUs;
                this.timeline.getPeriodByUid(pending.source.periodUid, this.period);
                // A pending period's requested start, measured in the window, replaces the default
                // when it differs from the masked window's default. Example: a period offset of 0,
                // a start of 2000000 and a masked default of 0 give 2000000.
                long windowOffsetInPeriodUs = this.period.positionInWindowUs + startPositionUs;
                this.timeline.getWindowAt(0, this.window, 0);
                long windowOffsetUs = this.window.defaultPositionUs;
                if(windowOffsetInPeriodUs != windowOffsetUs) {
                    defaultPositionUs = windowOffsetInPeriodUs;
                }
            }
            // Converts the window position into a period id and a position inside that period.
            Pair positionPair = newTimeline.getPeriodPosition(window, period, 0, defaultPositionUs);
            Object periodUid = positionPair.first;
            long defaultPosition = (Long) positionPair.second;

            if (hasRealTimeline) {
                MaskedTimeline oldTimeline = this.timeline;
                updatedTimeline = new MaskedTimeline(newTimeline, oldTimeline.windowUid, oldTimeline.periodUid);
            } else {
                // Without an earlier real timeline, the mask adopts the new timeline's own ids, so
                // placeholder ids now map to them.
                updatedTimeline = new MaskedTimeline(newTimeline, windowUid, periodUid);
            }
            this.timeline = updatedTimeline;

            if(pending != null) {
                // If the pending period's id is not in the new timeline, no id is built and the
                // period stays uncreated.
                if (updatePendingPosition(defaultPosition)) {
                    MaskedPeriod pendingMediaPeriod = pending;
                    PeriodId pendingMediaPeriodId = pendingMediaPeriod.source;
                    Object pendingMediaPeriodPeriodUid = pendingMediaPeriodId.periodUid;
                    Object pendingMediaPeriodPeriodUid2 = pendingMediaPeriodPeriodUid;

                    if (timeline.periodUid != null && pendingMediaPeriodPeriodUid.equals(MaskedTimeline.PLACEHOLDER_PERIOD_UID)) {
                        pendingMediaPeriodPeriodUid2 = timeline.periodUid;
                    }

                    pendingPeriodId = pendingMediaPeriodId.withPeriodUid(pendingMediaPeriodPeriodUid2);
                } else {
                    pendingPeriodId = null;
                }
            }
        }

        // Both flags are set before refreshSourceInfo publishes the masked timeline, and the
        // pending period is created only after that.
        this.hasRealTimeline = true;
        this.timelineReady = true;
        refreshSourceInfo(this.timeline);

        if(pendingPeriodId != null) {
            MaskedPeriod pendingMediaPeriod = this.pendingPeriod;
            pendingMediaPeriod.createPeriod(pendingPeriodId);
        }

    }

}
