/*
 * Runs one delivery step for a stream on the task's context. Mode 0 hands received Headers to the
 * listener held in stream.primary. Any other mode drains a MessageSource, parsing each InputStream
 * with the transport's method and passing the result on. stream.secondary holds the first failure
 * Status; once it is set, later headers are dropped and later messages are only closed. A failure
 * in delivery records that Status and cancels the transport's stream, so later tasks skip
 * delivery.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class ChannelTask extends AbstractTask {
    /**
     * 0 for the Headers constructor and 1 for the MessageSource one; runInContext treats every
     * non-zero value as messages.
     */
    public final byte mode;
    public final VariantHolder stream;
    public final Object input;

    public ChannelTask(VariantHolder variantHolder, Headers input) {
        super(((TransportState) variantHolder.tertiary).context, (byte) 2);
        this.mode = 0;
        this.stream = variantHolder;
        this.input = input;
    }

    public ChannelTask(VariantHolder variantHolder, MessageSource input) {
        super(((TransportState) variantHolder.tertiary).context, (byte) 2);
        this.mode = 1;
        this.stream = variantHolder;
        this.input = input;
    }

    @Override
    public final void runInContext() {
        switch (this.mode) {
            case 0: {
                VariantHolder variantHolder = this.stream;
                TracingHelper.beginTask();
                try {
                    TracingHelper.attachLink();
                    TracingHelper.taskScope.getClass();
                    // A Status already recorded means the stream failed earlier, so the headers
                    // are not delivered.
                    if ((Status) variantHolder.secondary == null) {
                        try {
                            ((ComposeHelpers3) variantHolder.primary).onEventReceived((Headers) this.input);
                        } catch (Throwable th) {
                            // Listener failures are turned into a Status kept on the holder, so
                            // later ChannelTasks see it and skip delivery.
                            Status status = Status.f.withCause(th).withDescription("Failed to read headers");
                            variantHolder.secondary = status;
                            ((TransportState) variantHolder.tertiary).stream.cancel(status);
                        }
                    }
                } catch (Throwable th) {
                    // The scope is still touched on failure; anything that throws is attached as
                    // suppressed, so the original error is the one rethrown.
                    try {
                        TracingHelper.taskScope.getClass();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                TracingHelper.taskScope.getClass();
                return;
            }
            default: {
                TracingHelper.beginTask();
                TaskScope scope;
                try {
                    TracingHelper.attachLink();
                    scope = TracingHelper.taskScope;
                    scope.getClass();
                    readMessages();
                } catch (Throwable th) {
                    try {
                        TracingHelper.taskScope.getClass();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                scope.getClass();
                return;
            }
        }
    }

    public void readMessages() {
        MessageSource input = (MessageSource) this.input;
        VariantHolder variantHolder = this.stream;
        TransportState state = (TransportState) variantHolder.tertiary;
        // After a failure, each remaining stream is closed without being parsed, until next()
        // returns null.
        if ((Status) variantHolder.secondary != null) {
            Logger logger = IoUtils.log;
            while (true) {
                InputStream next = input.next();
                if (next == null) {
                    return;
                }
                IoUtils.closeQuietly(next);
            }
        }
        try {
            while (true) {
                InputStream next = input.next();
                if (next == null) {
                    return;
                }
                try {
                    ((ComposeHelpers3) variantHolder.primary).handleItem(state.method.parse(next));
                } catch (Throwable th) {
                    // Closes the current stream before the error leaves the loop, since the drain
                    // below only sees streams not yet taken.
                    IoUtils.closeQuietly(next);
                    throw th;
                }
                next.close();
            }
        } catch (Throwable th) {
            // Closes every stream still queued before recording the failure and cancelling.
            Logger logger = IoUtils.log;
            while (true) {
                InputStream next = input.next();
                if (next == null) {
                    break;
                }
                IoUtils.closeQuietly(next);
            }
            Status status = Status.f.withCause(th).withDescription("Failed to read message.");
            variantHolder.secondary = status;
            state.stream.cancel(status);
            return;
        }
    }
}
