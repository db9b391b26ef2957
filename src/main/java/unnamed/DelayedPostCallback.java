/*
 * Handles a CallbackEntry that passes its owner's check and has a listener. It marks the
 * listener's RendererTarget as advanced, then posts a DispatchTask to the dispatcher's Handler.
 * The task carries the dispatcher holder and this object's millisecond value.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPostCallback implements ValueConsumer {
    public final long delayMillis;

    public DelayedPostCallback(long millis) {
        this.delayMillis = millis;
    }

    @Override
    public final void invoke(Object callback) {
        CallbackEntry entry = (CallbackEntry) callback;
        CallbackOwner controller = entry.owner;
        // Only the entry currently registered on its owner may dispatch.
        if (entry == controller.currentEntry) {
            ListenerHandle pd = controller.listener;
            if (pd != null) {
                RendererTarget target = (RendererTarget) pd.target;
                target.advanced = true;

                TaggedHolder3 helper = target.dispatcher;
                Handler handler = (Handler) helper.primary;
                // With no Handler nothing is posted, but advanced has already been set to true
                // above.
                if (handler != null) {
                    long millis = this.delayMillis;
                    handler.post(new DispatchTask(helper, millis));
                }
            }
        }
    }
}
