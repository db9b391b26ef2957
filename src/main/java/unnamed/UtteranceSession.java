/*
 * Coordinates one utterance between its caller and the speech track writer: enqueue stores a
 * callback and calls start, which stamps a commit time from the host clock, while complete,
 * finishWith and cancel decide whether that callback is returned as a done event, an end event or
 * dropped. Every state change happens under the session's monitor, and start, setPosition and
 * cancel then call notifyAll on the host's lock after releasing it, waking threads waiting there.
 */
package unnamed;

import com.rentavo.avatar.integration.core.impl.PcmSamples;
import com.rentavo.avatar.ml.core.api.SpeechAudioUsage;
import com.rentavo.avatar.ml.core.impl.audio.SpeechTrackWriter;
import com.rentavo.avatar.ml.core.impl.audio.UtteranceEnd;

import kotlin.jvm.functions.Function1;

public final class UtteranceSession {
    public volatile Long deadlineMillis;
    public final SpeechTrackWriter host;
    public final PcmSamples pcm;
    public final SpeechAudioUsage usage;
    /** Told once when the utterance's first sample plays, with the wall time of that onset. */
    public Function1 onWordCommit;
    public volatile boolean cancelled;
    /** Wall time (nanoTime) at which the first sample is to play; 0 plays it as soon as possible. */
    public volatile long spliceAtNanos;
    /**
     * Host clock reading taken when start first succeeds.
     */
    public volatile long committedNanos;
    /**
     * Set once by start; afterwards start and setPosition do nothing.
     */
    public volatile boolean granted;
    public volatile long onsetNanos;
    /**
     * Callback queued by enqueue, handed out by at most one of complete or finishWith, or dropped
     * by cancel.
     */
    public Function1 pendingCallback;
    /**
     * Set by finishWith; after it enqueue returns false.
     */
    public boolean endRequested;
    public boolean finished;
    /**
     * Set when complete ran with nothing queued.
     */
    public boolean waiting;

    public UtteranceSession(SpeechTrackWriter speechTrackWriter, PcmSamples pcmSamples, SpeechAudioUsage speechAudioUsage, Function1 function1) {
        pcmSamples.getClass();
        speechAudioUsage.getClass();
        this.host = speechTrackWriter;
        this.pcm = pcmSamples;
        this.usage = speechAudioUsage;
        this.onWordCommit = function1;
    }

    /**
     * Drops both callbacks under the lock so a later complete or finishWith finds the session
     * finished and delivers nothing.
     */
    public final void cancel() {
        synchronized (this) {
            this.finished = true;
            this.pendingCallback = null;
            this.onWordCommit = null;
            this.cancelled = true;
        }
        notifyWaiters();
    }

    public final void start() {
        synchronized (this) {
            if (this.granted || this.cancelled) {
                return;
            }
            committedNanos = ((Number) this.host.nanoClock.invoke()).longValue();
            this.granted = true;
        }
        notifyWaiters();
    }

    /**
     * Hands out the pending callback as the done event at most once. With none queued yet, marks waiting
     * so the next enqueue is rejected at once instead of stored.
     */
    public final UtteranceDoneEvent complete() {
        synchronized (this) {
            if (this.finished) {
                return null;
            }
            Function1 callback = this.pendingCallback;
            if (callback == null) {
                this.waiting = true;
                return null;
            }
            this.finished = true;
            this.pendingCallback = null;
            return new UtteranceDoneEvent(callback);
        }
    }

    public final UtteranceEndEvent finishWith(UtteranceEnd utteranceEnd) {
        Function1 callback;
        synchronized (this) {
            // The end flag and the word-commit drop apply even when the session is already
            // finished; only the first finishing call returns an event, and it is null when no
            // callback was queued.
            this.endRequested = true;
            this.onWordCommit = null;
            if (this.finished) {
                return null;
            }
            this.finished = true;
            callback = this.pendingCallback;
            this.pendingCallback = null;
            if (callback != null) {
                return new UtteranceEndEvent(callback, utteranceEnd);
            }
            return null;
        }
    }

    public final void setPosition(long j) {
        synchronized (this) {
            if (this.granted || this.cancelled) {
                return;
            }
            this.spliceAtNanos = j;
        }
        notifyWaiters();
    }

    public final boolean enqueue(Function1 function1) {
        boolean rejectNow;
        synchronized (this) {
            if (this.endRequested || this.cancelled) {
                return false;
            }
            // After complete found nothing queued, the callback is not stored: the session
            // finishes and the callback goes straight to the host's event handler as a done event,
            // outside the lock, and enqueue still returns true.
            if (this.waiting) {
                this.finished = true;
                rejectNow = true;
            } else {
                if (this.finished) {
                    return false;
                }
                // A stored callback replaces any earlier one, and start then records the commit
                // time.
                this.pendingCallback = function1;
                rejectNow = false;
            }
        }
        if (rejectNow) {
            this.host.onEvent.invoke(new UtteranceDoneEvent(function1));
            return true;
        }
        start();
        return true;
    }

    public final void notifyWaiters() {
        // Wakes every thread waiting on the host's lock; callers invoke it after leaving the
        // session's monitor.
        SpeechTrackWriter speechTrackWriter = this.host;
        synchronized (speechTrackWriter.lock) {
            speechTrackWriter.lock.notifyAll();
        }
    }
}
