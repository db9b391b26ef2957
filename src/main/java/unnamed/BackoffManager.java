/*
 * Holds the scheduler and listener given at construction, plus mutable slots for the current
 * cancellable call and a reconnect policy, which start null.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class BackoffManager {
    public static final Logger LOG = Logger.getLogger(BackoffManager.class.getName());
    public CancellableCall currentCall;
    public final AppRuntimeHelper listener;
    public final ScheduledExecutorService scheduler;
    public ResultContext reconnectPolicy;

    public BackoffManager(ChannelConfig config, ManagedScheduler scheduler, AppRuntimeHelper listener) {
        this.scheduler = scheduler;
        this.listener = listener;
    }
}
