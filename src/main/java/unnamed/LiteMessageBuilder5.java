/*
 * A protobuf lite builder with no members of its own; everything comes from
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder5 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteMessageBuilder5(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
