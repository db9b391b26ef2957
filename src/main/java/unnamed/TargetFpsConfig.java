/*
 * Protobuf-lite message with a single int field, number 1. q is the dispatch the lite runtime
 * calls for new instances, builders, schema info, the default instance and the parser. The default
 * instance is registered once at class load. The parser is created lazily with double-checked
 * locking on the volatile PARSER field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TargetFpsConfig extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TargetFpsConfig DEFAULT_INSTANCE;
    private static volatile Parser<TargetFpsConfig> PARSER = null;
    public static final int TARGET_FPS_FIELD_NUMBER = 1;
    private int bitField0_;
    private int targetFps_;

    static {
        TargetFpsConfig targetFpsConfig = new TargetFpsConfig();
        DEFAULT_INSTANCE = targetFpsConfig;
        GeneratedMessageLite.registerDefaultInstance(TargetFpsConfig.class, targetFpsConfig);
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TargetFpsConfig();
            case NEW_BUILDER:
                return new TargetFpsConfigBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in declaration order for the runtime's message info.
                Object[] objArr = {"bitField0_", "targetFps_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TargetFpsConfig> parser = PARSER;
                if (parser == null) {
                    // Re-reads PARSER under the class lock, so racing callers publish only one
                    // parser. Because the field is volatile, other threads see the published
                    // instance.
                    synchronized (TargetFpsConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, meaning initialized, so the set request has nothing to store
                // and returns null.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // All known requests are handled above, so any other value is reported as
                // unreachable.
                ErrorReporter.unreachable();
                return null;
        }
    }
}
