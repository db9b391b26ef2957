/*
 * Converts a WebRTC SessionDescription into its protobuf form, copying the SDP text and the
 * lowercased type name. It sets or clears the count field depending on whether count is null.
 */
package unnamed;

import java.util.Locale;

import livekit.org.webrtc.SessionDescription;

public abstract class SessionDescriptionConverter {
   public static final SessionDescriptionProto toProto(SessionDescription description, Integer count) {
      SessionDescriptionProtoBuilder builder = SessionDescriptionProto.newBuilder();
      builder.setName(description.description);
      // Locale.US keeps the lowercasing free of locale-specific rules, so OFFER always becomes
      // "offer".
      builder.setTitle(description.type.name().toLowerCase(Locale.US));
      if (count != null) {
         builder.setCount(count);
      } else {
         // A null count clears the field instead of setting a default value.
         builder.clearValue();
      }

      return (SessionDescriptionProto)builder.build();
   }
}
