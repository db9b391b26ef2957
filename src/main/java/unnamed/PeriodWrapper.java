/*
 * Media period that stands in for one created later. Until createPeriod runs, it remembers a
 * prepare request and the callback. createPeriod then asks periodFactory for the real period at
 * the pending seek position or the start position, and replays those requests. After that, most
 * calls are forwarded to activePeriod, and events from it are reported to the callback with this
 * wrapper as the source. periodFactory must be set before createPeriod, the forwarding methods
 * that skip the null check must run after it, and a and j need the callback stored by m.
 */
package unnamed;

public final class PeriodWrapper implements MediaPeriodSource, MediaPeriodCallback {
    public MediaPeriodCallback callback;
    public final PeriodId source;
    public final AccessTokenRequest allocator;
    public final long startPositionUs;
    public boolean prepareRequested;
    /**
     * Holds a seek position requested before creation; the sentinel value set in the constructor
     * means no seek is pending.
     */
    public long pendingSeekUs;
    public PeriodFactory periodFactory;
    public MediaPeriodSource activePeriod;

    public PeriodWrapper(PeriodId source, AccessTokenRequest allocator, long startPositionUs) {
        this.source = source;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        this.pendingSeekUs = -9223372036854775807L;
    }

    /**
     * Reports this wrapper, not the inner period, so the callback sees the object it registered
     * with.
     */
    @Override
    public final void a(MediaPeriodSource mediaPeriodSource) {
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        String str = Constants2.a;
        mediaPeriodCallback.a(this);
    }

    public final void createPeriod(PeriodId periodId) {
        long positionUs;
        long pendingSeekUs = this.pendingSeekUs;
        // With no pending seek, the start position is used; for example, start 0 and pending
        // 5000000 create the period at 5000000.
        if (pendingSeekUs == -9223372036854775807L) {
            positionUs = this.startPositionUs;
        } else {
            positionUs = pendingSeekUs;
        }
        PeriodFactory factory = this.periodFactory;
        factory.getClass();
        MediaPeriodSource period = factory.a(periodId, this.allocator, positionUs);
        this.activePeriod = period;
        // Replays a prepare request made before the period existed; m is replayed next, but only
        // if a callback was registered.
        if (this.prepareRequested) {
            period.c();
        }
        if (this.callback != null) {
            this.activePeriod.m(this, positionUs);
        }
    }

    @Override
    public final boolean o(LoadRequestInfo loadingInfo) {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        // Returns false while no period exists yet.
        return mediaPeriodSource != null && mediaPeriodSource.o(loadingInfo);
    }

    @Override
    public final void h(long j) {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        mediaPeriodSource.h(j);
    }

    @Override
    public final long e(long j, OffsetLength offsetLength) {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.e(j, offsetLength);
    }

    @Override
    public final long k() {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.k();
    }

    @Override
    public final long p() {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.p();
    }

    @Override
    public final TrackGroups n() {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.n();
    }

    @Override
    public final boolean i() {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        return mediaPeriodSource != null && mediaPeriodSource.i();
    }

    @Override
    public final void c() {
        this.prepareRequested = true;
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        if (mediaPeriodSource != null) {
            mediaPeriodSource.c();
        }
    }

    @Override
    public final void j(SequenceLoader sequenceLoader) {
        MediaPeriodSource mediaPeriodSource = (MediaPeriodSource) sequenceLoader;
        MediaPeriodCallback mediaPeriodCallback = this.callback;
        String str = Constants2.a;
        mediaPeriodCallback.j(this);
    }

    /**
     * The position argument is ignored, and the stored pending or start position is used instead.
     * Without a period the callback is only stored, and createPeriod forwards it later.
     */
    @Override
    public final void m(MediaPeriodCallback mediaPeriodCallback, long j) {
        long positionUs;
        this.callback = mediaPeriodCallback;
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        if (mediaPeriodSource != null) {
            positionUs = this.pendingSeekUs;
            if (positionUs == -9223372036854775807L) {
                positionUs = this.startPositionUs;
            }
            mediaPeriodSource.m(this, positionUs);
        }
    }

    /**
     * Without a period, the call goes to the factory's i() instead, if a factory is set.
     */
    @Override
    public final void f() {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        if (mediaPeriodSource != null) {
            mediaPeriodSource.f();
            return;
        }
        PeriodFactory factory = this.periodFactory;
        if (factory != null) {
            factory.i();
        }
    }

    @Override
    public final void q(long j) {
        SequenceLoader sequenceLoader = this.activePeriod;
        String str = Constants2.a;
        sequenceLoader.q(j);
    }

    @Override
    public final long g(long j) {
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.g(j);
    }

    @Override
    public final long b(AudioTrackSelection[] audioTrackSelectionArr, boolean[] zArr, SampleReader[] sampleStreamArr, boolean[] zArr2, long j) {
        long pendingSeekUs = this.pendingSeekUs;
        // A pending seek replaces j only when j equals the start position, and it is cleared
        // either way; with start 0 and pending 2000000, j 0 becomes 2000000, while j 500 stays
        // 500.
        if (pendingSeekUs != -9223372036854775807L && j == this.startPositionUs) {
            j = pendingSeekUs;
        }
        this.pendingSeekUs = -9223372036854775807L;
        MediaPeriodSource mediaPeriodSource = this.activePeriod;
        String str = Constants2.a;
        return mediaPeriodSource.b(audioTrackSelectionArr, zArr, sampleStreamArr, zArr2, j);
    }

    @Override
    public final long d() {
        SequenceLoader sequenceLoader = this.activePeriod;
        String str = Constants2.a;
        return sequenceLoader.d();
    }
}
