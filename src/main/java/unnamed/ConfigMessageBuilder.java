/*
 * A protobuf-lite builder whose two setters change the pub-handle or name field of the message it
 * wraps.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ConfigMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
  public ConfigMessageBuilder(GeneratedMessageLite l) {
    super(l);
  }

  public final void setPubHandle(int i) {
    // copyOnWrite runs before each change, so a message already built from this builder is not
    // altered.
    copyOnWrite();
    ((ConfigMessage) this.instance).setPubHandleValue(i);
  }

  public final void setName(String str) {
    copyOnWrite();
    ((ConfigMessage) this.instance).setNameValue(str);
  }
}
