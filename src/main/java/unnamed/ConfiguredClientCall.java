/*
 * Wraps a call whose per-method settings come from a config selector. The constructor fixes the
 * executor and options; bindViewHolder then selects the settings, creates the real call through
 * the factory, starts it, and stores it as the delegate that later calls forward to. If selection
 * reports a non-OK status, the failure is handed to the executor and io.grpc.internal.g.j0 is
 * stored as the delegate instead.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConfiguredClientCall extends AlertDialog2 {
    public final CallFactory credentials;
    public final Executor executor;
    public final CallMethod method;
    public final ConfigSelectorSource channel;
    public CallSettings callOptions;
    public final ScopedContext headers;
    /**
     * Null until bindViewHolder runs. isNotWrapped and handleResult use it without a check, so
     * they must be called only after bindViewHolder.
     */
    public AlertDialog2 delegate;

    public ConfiguredClientCall(final ConfigSelectorSource channel, final ChannelCallFactory credentials, final Executor executor, final CallMethod method, final CallSettings options) {
        this.channel = channel;
        this.credentials = credentials;
        this.method = method;
        final Executor callOptions = options.executor;
        Executor executor2 = null;
        // An executor set in the options wins over the one passed in. The options are then rebuilt
        // with the chosen executor, so this.executor and callOptions.executor match.
        if (callOptions != null) {
            executor2 = callOptions;
        }
        else {
            executor2 = executor;
        }
        this.executor = executor2;
        final CrashlyticsSettingsRequest builder = CallSettings.builderFrom(options);
        builder.executor = executor2;
        this.callOptions = new CallSettings(builder);
        this.headers = ScopedContext.current();
    }

    @Override
    public boolean isNotWrapped() {
        return this.delegate.isNotWrapped();
    }

    @Override
    public void handleResult(final Object o) {
        this.delegate.handleResult(o);
    }

    @Override
    public void bindViewHolder(final CallListener listener, final HeaderBlock metadata) {
        final CallSettings callOptions = this.callOptions;
        final PickDetailsConsumer pickDetailsConsumer = io.grpc.internal.g.i0;
        final CallMethod method = this.method;
        Preconditions.checkNotNull((Object)method, "method");
        Preconditions.checkNotNull((Object)metadata, "headers");
        Preconditions.checkNotNull((Object)callOptions, "callOptions");
        Preconditions.checkNotNull((Object)pickDetailsConsumer, "pickDetailsConsumer");
        final PointCache selection = this.channel.select();
        final Status2 status2 = (Status2)selection.first;
        // On a failed selection the status is converted by IoUtils.asStatus and wrapped with the
        // listener in a DeferredFailure that runs on the executor; no call is created through the
        // factory.
        if (!status2.isOk()) {
            final Status2 error = IoUtils.asStatus(status2);
            final DeferredFailure failure = new DeferredFailure(this, listener, error);
            this.executor.execute(failure);
            this.delegate = io.grpc.internal.g.j0;
            return;
        }
        final ServiceSettingsTable table = (ServiceSettingsTable)selection.second;
        // Lookup order is full method name, then service name, then the table default. For
        // example, a method with no entry of its own but with a service entry uses the service
        // entry.
        MethodSettings settings = (MethodSettings) table.byMethod.get(method.fullName);
        if (settings == null) {
            settings = (MethodSettings) table.byService.get(method.serviceName);
        }
        if (settings == null) {
            settings = table.defaultSettings;
        }
        // When nothing matches, the options stay as they were built in the constructor.
        if (settings != null) {
            this.callOptions = this.callOptions.withOption(MethodSettings.KEY, settings);
        }
        (this.delegate = this.credentials.newCall(this.method, this.callOptions)).bindViewHolder(listener, metadata);
    }

    @Override
    public void logError(final String s, final Throwable t) {
        final AlertDialog2 delegate = this.delegate;
        if (delegate != null) {
            delegate.logError(s, t);
        }
    }

    @Override
    public String toString() {
        final ToStringBuilder simpleClassName = ComposeHelpers.simpleClassName(this);
        simpleClassName.addValue(this.delegate, "delegate");
        return simpleClassName.toString();
    }
}
