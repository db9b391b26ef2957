/*
 * A concrete protobuf-lite builder that passes the given message to GeneratedMessageLite.Builder
 * and adds no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageLiteBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public MessageLiteBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
