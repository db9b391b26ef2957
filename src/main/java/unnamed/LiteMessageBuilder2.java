/*
 * Protobuf-lite builder that passes the given message to the GeneratedMessageLite.Builder base and
 * adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LiteMessageBuilder2(GeneratedMessageLite related) {
      super(related);
   }
}
