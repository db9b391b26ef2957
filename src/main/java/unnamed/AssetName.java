/*
 * Defines a protobuf-lite message holding one string field, number 1, stored in name_. The static
 * block creates the shared DEFAULT_INSTANCE and registers it with GeneratedMessageLite. q answers
 * the runtime's requests for new instances, builders, field layout and a parser, each built from
 * that default. newBuilder obtains its AssetNameBuilder through the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AssetName extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final AssetName DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<AssetName> PARSER;
    /**
     * Starts empty, so an unset name reads as an empty string rather than null.
     */
    private String name_ = "";

    static {
        AssetName assetName = new AssetName();
        DEFAULT_INSTANCE = assetName;
        GeneratedMessageLite.registerDefaultInstance(AssetName.class, assetName);
    }

    public static AssetName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AssetNameBuilder newBuilder() {
        return (AssetNameBuilder) DEFAULT_INSTANCE.p();
    }

    public final String getName() {
        return this.name_;
    }

    public final void setName(String name) {
        // Throws NullPointerException for a null name, so name_ is never null.
        name.getClass();
        this.name_ = name;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object q(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AssetName();
            case NEW_BUILDER:
                return new AssetNameBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside the lock stops two threads from each creating a parser.
                Parser<AssetName> parser = PARSER;
                if (parser == null) {
                    synchronized (AssetName.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized without any check.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                ErrorReporter.fail();
                break;
        }
        return null;
    }
}
