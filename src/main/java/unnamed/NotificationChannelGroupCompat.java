/*
 * Copies the id, name and description of a platform NotificationChannelGroup into final fields,
 * and sets channels to the shared immutable empty list.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class NotificationChannelGroupCompat {
   public final List channels;
   public final String id;
   public final CharSequence name;
   public final String description;

   public NotificationChannelGroupCompat(NotificationChannelGroup notificationChannelGroup) {
      List emptyChannels = Collections.EMPTY_LIST;
      String groupId = notificationChannelGroup.getId();
      this.channels = emptyChannels;
      // getClass throws NullPointerException on a null id, so a group without an id is rejected
      // before id, name or description are stored.
      groupId.getClass();
      this.id = groupId;
      this.name = notificationChannelGroup.getName();
      this.description = notificationChannelGroup.getDescription();
      notificationChannelGroup.isBlocked();
      List groupChannels = notificationChannelGroup.getChannels();
      ArrayList compatChannels = new ArrayList();
      Iterator iterator = groupChannels.iterator();

      while(iterator.hasNext()) {
         NotificationChannel channel = (NotificationChannel)iterator.next();
         // Keeps only channels whose group equals this id; a channel with a null group fails the
         // equals test.
         if (this.id.equals(channel.getGroup())) {
            compatChannels.add(new NotificationChannelSettings(channel));
         }
      }

   }
}
