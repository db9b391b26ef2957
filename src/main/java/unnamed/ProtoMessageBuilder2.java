/*
 * A protobuf-lite message builder that hands the given default message to the
 * GeneratedMessageLite.Builder superclass and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoMessageBuilder2(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
