/*
 * The constructor stores a MultiRoleHolder wrapping the given executor as sessionManager. It then
 * initializes ApplicationHooks with the application context and registers a NoOpBooleanListener on
 * its registry.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBootstrap {
    public volatile int state;
    public final MultiRoleHolder sessionManager;

    public ServiceBootstrap(Context context, BootstrapOptions options, Executor executor, ScheduledExecutorService scheduledExecutorService) {
        NullChecks.checkNotNull(context);
        MultiRoleHolder sessionManager = new MultiRoleHolder();
        sessionManager.value = executor;
        new AppUtil((byte) 11);
        this.sessionManager = sessionManager;
        // Requires getApplicationContext() to return an Application, or the cast throws.
        ApplicationHooks.initialize((Application) context.getApplicationContext());
        ApplicationHooks.registry.register(new NoOpBooleanListener());
    }
}
