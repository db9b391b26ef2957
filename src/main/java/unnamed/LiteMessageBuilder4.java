/*
 * Protobuf lite builder that hands the given message to the base Builder constructor and adds
 * nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder4 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteMessageBuilder4(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
