/*
 * Base scheduler that forwards every operation to the SchedulingHelper returned by getDelegate.
 * Because getDelegate is called again in each method, a subclass may return a different delegate
 * between calls.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingScheduler extends SchedulingHelper {
    public abstract SchedulingHelper getDelegate();

    @Override // unnamed.SchedulingHelper
    public final ScheduledExecutorService getScheduledExecutorService() {
        return getDelegate().getScheduledExecutorService();
    }

    @Override // unnamed.SchedulingHelper
    public final SchedulingPolicy getPolicy() {
        return getDelegate().getPolicy();
    }

    @Override // unnamed.SchedulingHelper
    public final void shutdown() {
        getDelegate().shutdown();
    }

    /**
     * Unlike the other forwarders, this one is not final, so subclasses may override context
     * creation.
     */
    @Override // unnamed.SchedulingHelper
    public DescriptorFactory createContext(AccessTokenRequest q) {
        return getDelegate().createContext(q);
    }

    @Override
    public final String toString() {
        // Reports the simple class name plus the delegate under the key delegate.
        MultiRoleHolder2 helper = ComposeHelpers.simpleClassName(this);
        helper.addValue(getDelegate(), "delegate");
        return helper.toString();
    }

    @Override // unnamed.SchedulingHelper
    public final ComponentButtons getMetadata() {
        return getDelegate().getMetadata();
    }
}
