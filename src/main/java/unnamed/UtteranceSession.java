package unnamed;

import com.rentavo.avatar.ml.core.api.SpeechAudioUsage;
import com.rentavo.avatar.ml.core.impl.audio.SpeechTrackWriter;
import com.rentavo.avatar.ml.core.impl.audio.UtteranceEnd;

import kotlin.jvm.functions.Function1;

/**
 * Tracks one utterance's callback and playback state. Flags change under this object's lock, and
 * waiters on the host lock are woken after each state change.
 */
public final class UtteranceSession implements UtteranceHandle {
    public volatile Long deadlineMillis;
    public final SpeechTrackWriter host;
    public final PcmSamples scheduler;
    public final SpeechAudioUsage usage;
    public Function1 onFinish;
    public volatile boolean closed;
    public volatile long position;
    public volatile long startNanos;
    public volatile boolean started;
    public Function1 pendingCallback;
    public boolean endRequested;
    public boolean finished;
    public boolean waiting;

    public UtteranceSession(SpeechTrackWriter speechTrackWriter, PcmSamples pcmSamples, SpeechAudioUsage speechAudioUsage, Function1 function1) {
        pcmSamples.getClass();
        speechAudioUsage.getClass();
        this.host = speechTrackWriter;
        this.scheduler = pcmSamples;
        this.usage = speechAudioUsage;
        this.onFinish = function1;
    }

    /**
     * Drops both callbacks under the lock so a later takePending or finishWith finds the session
     * finished and delivers nothing.
     */
    public final void finish() {
        synchronized (this) {
            this.finished = true;
            this.pendingCallback = null;
            this.onFinish = null;
        }
        this.closed = true;
        notifyWaiters();
    }

    public final void start() {
        // Runs once, and never after close. The start time comes from the host's clock.
        if (this.started || this.closed) {
            return;
        }
        startNanos = ((Number) this.host.nanoClock.invoke()).longValue();
        this.started = true;
        notifyWaiters();
    }

    /**
     * Hands out the pending callback as a reject at most once. With none queued yet, marks waiting
     * so the next enqueue is rejected at once instead of stored.
     */
    public final UtteranceReject takePending() {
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
            return new UtteranceReject(callback, (byte) 20);
        }
    }

    /**
     * Also blocks further enqueue calls. Yields a dispatcher only when a callback was pending and
     * the session was not already finished.
     */
    public final LambdaDispatcher finishWith(UtteranceEnd utteranceEnd) {
        Function1 callback;
        synchronized (this) {
            this.endRequested = true;
            this.onFinish = null;
            if (this.finished) {
                return null;
            }
            this.finished = true;
            callback = this.pendingCallback;
            this.pendingCallback = null;
            if (callback != null) {
                return new LambdaDispatcher(callback, utteranceEnd, (byte) 25);
            }
            return null;
        }
    }

    /**
     * Position can only change before playback starts.
     */
    public final void setPosition(long j) {
        if (this.started || this.closed) {
            return;
        }
        this.position = j;
        notifyWaiters();
    }

    /**
     * Returns false when the session has ended. The reject event is sent outside the lock.
     */
    public final boolean enqueue(Function1 function1) {
        boolean rejectNow;
        synchronized (this) {
            if (this.endRequested || this.closed) {
                return false;
            }
            if (this.waiting) {
                this.finished = true;
                rejectNow = true;
            } else {
                if (this.finished) {
                    return false;
                }
                this.pendingCallback = function1;
                rejectNow = false;
            }
        }
        if (rejectNow) {
            this.host.onEvent.invoke(new UtteranceReject(function1, (byte) 19));
            return true;
        }
        start();
        return true;
    }

    public final void notifyWaiters() {
        SpeechTrackWriter speechTrackWriter = this.host;
        // notifyAll needs the monitor held, otherwise it throws IllegalMonitorStateException.
        synchronized (speechTrackWriter.lock) {
            speechTrackWriter.lock.notifyAll();
        }
    }
}
