/*
 * Static forwarders to two Notification.MessagingStyle methods. Each returns the style it was
 * given, as the platform methods do, so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyleUtils {
    public static Notification.MessagingStyle addMessage(Notification.MessagingStyle messagingStyle, Notification.MessagingStyle.Message message) {
        return messagingStyle.addMessage(message);
    }

    public static Notification.MessagingStyle setConversationTitle(Notification.MessagingStyle messagingStyle, CharSequence charSequence) {
        return messagingStyle.setConversationTitle(charSequence);
    }
}
