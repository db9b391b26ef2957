/*
 * Snapshots the settings of an Android NotificationChannel into fields and rebuilds a fresh
 * NotificationChannel from them with toNotificationChannel. The constructor reads the basic
 * settings on any version, but reads the conversation fields only on API 30 and later. The rebuilt
 * channel gets its conversation link only when both conversation fields were read and are
 * non-null.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Objects;

public final class NotificationChannelSettings {
    public boolean showBadge;
    public Uri sound;
    public final String id;
    public AudioAttributes audioAttributes;
    public final CharSequence name;
    public final String description;
    public final String group;
    public final boolean showLights;
    public int lightColor;
    public final boolean vibrationEnabled;
    public final long[] vibrationPattern;
    public final int importance;
    public String conversationId;
    public String parentChannelId;

    public NotificationChannelSettings(
            NotificationChannel channel) {
        // requireNonNull makes a channel without an id fail with NullPointerException at
        // construction.
        this.id = Objects.requireNonNull(channel.getId());
        this.importance = channel.getImportance();
        // These defaults are overwritten by the channel's own values a few lines below.
        this.showBadge = true;
        this.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.lightColor = Notification.COLOR_DEFAULT;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        this.name = channel.getName();
        this.description = channel.getDescription();
        this.group = channel.getGroup();
        this.showBadge = channel.canShowBadge();
        this.sound = channel.getSound();
        this.audioAttributes = channel.getAudioAttributes();
        this.showLights = channel.shouldShowLights();
        this.lightColor = channel.getLightColor();
        this.vibrationEnabled = channel.shouldVibrate();
        this.vibrationPattern = channel.getVibrationPattern();
        // On older versions conversationId and parentChannelId stay null, which later stops
        // toNotificationChannel from setting a conversation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            conversationId = NotificationChannelApi30.getConversationId(channel);
            parentChannelId = NotificationChannelApi30.getParentChannelId(channel);
        }
        channel.canBypassDnd();
        channel.getLockscreenVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            NotificationChannelApi29.canBubble(channel);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            NotificationChannelApi30.isImportantConversation(channel);
        }
    }

    public final NotificationChannel toNotificationChannel() {
        // The platform class takes id, name and importance in its constructor; every other setting
        // is applied afterwards with setters.
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.setGroup(group);
        channel.setShowBadge(showBadge);
        channel.setSound(sound, audioAttributes);
        channel.enableLights(showLights);
        channel.setLightColor(lightColor);
        // The pattern is set before enableVibration because setting a pattern also switches
        // vibration on or off, depending on whether the pattern is non-empty. Calling
        // enableVibration afterwards makes the stored flag the final value.
        channel.setVibrationPattern(vibrationPattern);
        channel.enableVibration(vibrationEnabled);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (conversationId != null && parentChannelId != null) {
                NotificationChannelApi30.setConversationId(channel, conversationId, parentChannelId);
            }
        }
        return channel;
    }
}
