/*
 * Holds one notification message with its text, time, optional sender and free-form extras, and
 * turns lists of messages into Bundle arrays.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class NotificationMessage {

    public final CharSequence text;
    public final long timestamp;
    public final MessageSender sender;

    public final Bundle extras = new Bundle();

    public NotificationMessage(String message, long time, MessageSender person) {
        text = message;
        timestamp = time;
        sender = person;
    }

    /**
     * Builds one Bundle per list element, in list order; an empty list gives an empty array, and
     * any element that is not a NotificationMessage throws ClassCastException.
     */
    public static Bundle[] toBundleArray(ArrayList messages) {
        Bundle[] bundles = new Bundle[messages.size()];
        int count = messages.size();
        for (int i = 0; i < count; i ++) {
            NotificationMessage message = (NotificationMessage) messages.get(i);
            MessageSender sender = message.sender;
            Bundle bundle = new Bundle();

            // The text key is absent when text is null, and both sender keys are absent when
            // sender is null.
            if (message.text != null) {
                bundle.putCharSequence("text", message.text);
            }
            bundle.putLong("time", message.timestamp);
            if (sender != null) {
                bundle.putCharSequence("sender", sender.name);
                bundle.putParcelable("sender_person", PersonParcels.toParcelable(ComposeUiHelper.toPerson(sender)));
            }

            bundle.putBundle("extras", message.extras);
            bundles[i] = bundle;
        }
        return bundles;
    }
}
