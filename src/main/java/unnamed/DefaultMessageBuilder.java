/*
 * A protobuf-lite builder with no setters of its own. It only wraps the message given to its
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DefaultMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public DefaultMessageBuilder(GeneratedMessageLite l) {
    super(l);
  }
}
