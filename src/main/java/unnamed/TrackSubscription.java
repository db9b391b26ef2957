/*
 * Protocol-buffer lite message with three fields: a track sid string (field 1), a subscribe flag
 * (field 2) and TargetFpsConfig options (field 3). The runtime drives it through dynamicMethod,
 * which creates instances and builders, supplies the field layout, returns the shared default
 * instance and hands out a single lazily made parser. The static block creates and registers the
 * default instance when the class loads, and dynamicMethod relies on it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TrackSubscription extends GeneratedMessageLite implements MessageLiteOrBuilder {
   private static final TrackSubscription DEFAULT_INSTANCE;
   private String trackSid_ = "";
   private boolean subscribe_;
   private TargetFpsConfig options_;
   public static final int TRACK_SID_FIELD_NUMBER = 1;
   public static final int SUBSCRIBE_FIELD_NUMBER = 2;
   public static final int OPTIONS_FIELD_NUMBER = 3;
   private static volatile Parser<TrackSubscription> PARSER;

   @Override
   public final Object dynamicMethod(MethodToInvoke method) {
      switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new TrackSubscription();
         case NEW_BUILDER:
            return new TrackSubscriptionBuilder(DEFAULT_INSTANCE);
         case BUILD_MESSAGE_INFO:
            // Field names in the order the message info lists them; they must match the private
            // field names above.
            Object[] fields = new Object[]{"trackSid_", "subscribe_", "options_"};
            String info = "";
            return newMessageInfo(DEFAULT_INSTANCE, info, fields);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<TrackSubscription> parser = PARSER;
            if (parser == null) {
               // Double-checked locking: PARSER is volatile and read again under the class lock,
               // so concurrent first calls store a single parser.
               synchronized(TrackSubscription.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            // Reports the message as already initialized, so the set request below has nothing to
            // record.
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            break;
         default:
            // Any other request goes to ErrorReporter.fail(); if that returns, the method returns
            // null.
            ErrorReporter.fail();
      }

      return null;
   }

   static {
      TrackSubscription instance = new TrackSubscription();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(TrackSubscription.class, instance);
   }
}
