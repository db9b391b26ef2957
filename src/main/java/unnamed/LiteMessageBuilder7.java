/*
 * Protobuf lite builder that wraps a given generated message by passing it to the base Builder,
 * and adds no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder7 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LiteMessageBuilder7(GeneratedMessageLite message) {
      super(message);
   }
}
