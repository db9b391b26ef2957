/*
 * Lite protobuf builder seeded with the given default instance; all of its behavior comes from
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoLiteMessageBuilderCopy extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoLiteMessageBuilderCopy(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
