/*
 * Static wrapper that adds a historic message to a MessagingStyle and returns the style for
 * chaining.
 */
package unnamed;

import android.app.Notification;

public abstract class MessagingStyleHelper {
    public static Notification.MessagingStyle appendHistoricMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
