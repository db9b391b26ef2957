/*
 * Packs one of three deferred jobs into a Runnable, chosen by the kind byte each constructor
 * fixes: 0 updates the lifecycle session, 1 forwards to a CommandQueue, and 2 reports an output
 * event to a player. The payload and target fields are typed Object and cast back in run, so they
 * must be filled by the matching constructor. Kind 0 reads and writes LifecycleSessionTracker's
 * static currentSession, which is shared with everything else that uses that tracker.
 */
package unnamed;

import android.content.Context;

import app.rive.core.CommandQueue;

public final class RunnableTask implements Runnable {
    public final byte kind;
    public final long time;
    public final Object payload;
    public final Object target;

    /**
     * Sets kind 2, which run handles in its default branch; the owner becomes the payload and
     * results the target.
     */
    public RunnableTask(ListenerEntry owner, Object results, long time) {
        this.kind = (byte)2;
        this.payload = owner;
        this.target = results;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long now = this.time;
                String name = (String)this.payload;
                Context context = (Context)this.target;
                SessionInfo session = LifecycleSessionTracker.currentSession;
                Long lastEventTime = null;
                if (session != null) {
                    lastEventTime = (Long)session.lastEventTime;
                }

                // With no session yet, one is opened at this event's time and an activation is
                // logged.
                if (LifecycleSessionTracker.currentSession == null) {
                    LifecycleSessionTracker.currentSession = new SessionInfo(now, null);
                    String activityName = LifecycleSessionTracker.currentActivityName;
                    AppSessionTracker.logActivation(context, name, activityName);
                } else if (lastEventTime != null) {
                    long elapsed = now - lastEventTime;
                    String tag = LifecycleSessionTracker.TAG;
                    AppSettings settings = AppSettingsManager.getSettings(SdkConfig.getApplicationId());
                    // The timeout falls back to 60 seconds when no settings exist for this
                    // application id.
                    int timeoutSeconds = 60;
                    if (settings != null) {
                        timeoutSeconds = settings.sessionTimeoutSeconds;
                    }

                    // Example with a 60 s timeout: a gap of 75000 ms exceeds 60000 and starts a
                    // new session; a gap of 5000 ms only counts an interruption; a gap of 800 ms
                    // changes nothing but the stored time.
                    if (elapsed > timeoutSeconds * 1000) {
                        // session timed out: close the old one and start a new one
                        AppSessionTracker.logDeactivation(name, LifecycleSessionTracker.currentSession, LifecycleSessionTracker.currentActivityName);
                        String activityName = LifecycleSessionTracker.currentActivityName;
                        AppSessionTracker.logActivation(context, name, activityName);
                        LifecycleSessionTracker.currentSession = new SessionInfo(now, null);
                    } else if (elapsed > 1000L) {
                        SessionInfo current = LifecycleSessionTracker.currentSession;
                        if (current != null) {
                            current.interruptionCount++;
                        }
                    }
                }

                // Every path ends by stamping the current session with this event's time and
                // persisting it, so the next task measures its gap from here.
                SessionInfo updated = LifecycleSessionTracker.currentSession;
                if (updated != null) {
                    updated.lastEventTime = now;
                }

                SessionInfo toPersist = LifecycleSessionTracker.currentSession;
                if (toPersist != null) {
                    toPersist.persist();
                }

                return;
            }
            case 1: {
                CommandQueue.b((CommandQueue)this.target, this.time, (String)this.payload);
                return;
            }
            default: {
                ListenerEntry entry = (ListenerEntry)this.payload;
                Object output = this.target;
                long timestamp = this.time;
                PlayerListener listener = (PlayerListener)entry.listener;
                String tag = Constants2.TAG;
                PlayerCore player = listener.player;
                EventCollector collector = player.eventCollector;
                EventTime eventTime = collector.createEventTime();
                collector.sendEvent(eventTime, 26, new KindedPayload(eventTime, output, timestamp));
                // Reference comparison: the second event goes to the player's listeners only when
                // the reported output is the one currently in use.
                if (player.currentOutput == output) {
                    player.listeners.sendEvent(26, new SwitchAdapter((byte)1));
                }

                return;
            }
        }
    }

    public RunnableTask(Context target, long time, String payload) {
        this.kind = (byte)0;
        this.time = time;
        this.payload = payload;
        this.target = target;
    }

    public RunnableTask(CommandQueue target, long time, String payload) {
        this.kind = (byte)1;
        this.target = target;
        this.time = time;
        this.payload = payload;
    }
}
