/*
 * Shared mutable state: the caller supplies the timeline job, scheduler, clock and the looping and
 * active flags, while the disposed flag is created here and starts false. Volatile fields make a
 * write on one thread visible on others, but changes spanning several fields are not applied
 * together.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerState {
    public final Job2 timeline;
    public final AtomicBoolean isLooping;
    public final AtomicBoolean isActive;
    public final AtomicBoolean isDisposed;
    public final CoroutineContextProvider scheduler;
    public final ClockSource clock;
    public volatile boolean isPaused;
    public volatile boolean isReady;
    public volatile Job2 primaryTrack;
    public volatile Job2 secondaryTrack;
    public volatile AnimationState currentAnimation;
    public volatile float[] matrixValues;
    public final ListenerRegistry listenersA = new ListenerRegistry();
    public final ListenerRegistry listenersB = new ListenerRegistry();
    public final ListenerRegistry listenersC = new ListenerRegistry();

    public volatile EncodeResult renderState;

    public PlayerState(Job2 timeline, AtomicBoolean isLooping, AtomicBoolean isActive,
                CoroutineContextProvider scheduler, ClockSource clock) {
        this.timeline = timeline;
        // The flag objects passed in are the caller's own, so an update made through either
        // reference is seen by both.
        this.isLooping = isLooping;
        this.isActive = isActive;
        this.scheduler = scheduler;
        this.clock = clock;
        this.isDisposed = new AtomicBoolean(false);
    }
}
