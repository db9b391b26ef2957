/*
 * A protobuf-lite message with three fields: pubHandle, name and encryption, numbered 1, 2 and 3.
 * The runtime reaches instances, the builder, message info, the default instance and the parser
 * through the q dispatch method. The static initializer registers DEFAULT_INSTANCE for this class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PubHandleMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  public static final int ENCRYPTION_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 2;
  public static final int PUB_HANDLE_FIELD_NUMBER = 1;
  private static volatile Parser<PubHandleMessage> PARSER;
  private int encryption_;
  private int pubHandle_;
  private static final PubHandleMessage DEFAULT_INSTANCE = new PubHandleMessage();
  /**
   * name_ starts as an empty string rather than null.
   */
  private String name_ = "";

  static {
    registerDefaultInstance(PubHandleMessage.class, DEFAULT_INSTANCE);
  }

  public PubHandleMessage() {
  }

  @Override
  public final Object q(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new PubHandleMessage();
      case NEW_BUILDER:
        return new PubHandleMessageBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        // Field names are listed in field-number order, pubHandle_ then name_ then encryption_.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"pubHandle_", "name_", "encryption_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER: {
        // Double-checked locking: the volatile read outside the lock skips synchronizing once the
        // parser exists. The second read inside the lock stops two threads from each creating a
        // parser.
        Parser<PubHandleMessage> parser = PARSER;
        if (parser == null) {
          synchronized (PubHandleMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
        // Always reports 1; the SET case that follows ignores its argument and returns null.
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        break;
      default:
        // Any other method goes to ProtoErrors.unsupported, and null is returned if that call
        // returns normally.
        ProtoErrors.unsupported();
        break;
    }
    return null;
  }
}
