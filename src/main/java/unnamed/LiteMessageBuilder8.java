/*
 * Protocol Buffers lite builder that starts from the given generated message and adds no members
 * of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder8 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LiteMessageBuilder8(GeneratedMessageLite generatedMessage) {
      super(generatedMessage);
   }
}
