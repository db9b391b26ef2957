/*
 * Broadcast receiver that reacts only to the audio-becoming-noisy intent, by posting a tagged task
 * to the dispatcher so the handling runs there rather than inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public final MultiRoleHolder2 host;
    public final DispatcherHolder dispatcher;
    public final ListenerHolder listener;

    public BecomingNoisyReceiver(MultiRoleHolder2 multiRoleHolder2, DispatcherHolder dispatcherHolder, ListenerHolder listenerHolder) {
        this.host = multiRoleHolder2;
        this.dispatcher = dispatcherHolder;
        this.listener = listenerHolder;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored; putting the constant first also lets a null action simply
        // fail the check.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.dispatcher.post(new TaggedRunnable2(this, (byte) 8));
        }
    }
}
