/*
 * Plain protobuf-lite builder that TargetFpsConfig returns for NEW_BUILDER, seeded with its
 * default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TargetFpsConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public TargetFpsConfigBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
