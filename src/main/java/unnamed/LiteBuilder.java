/*
 * Protobuf-lite builder that hands the message instance it starts from to
 * GeneratedMessageLite.Builder and adds no behavior of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public LiteBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
