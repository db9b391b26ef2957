/*
 * Protobuf lite message with one int field. It is wired to the runtime through dynamicMethod,
 * which answers each runtime request: new instances, builders, message info, the default instance
 * and the parser. The static block creates and registers the default instance, and the parser is
 * built lazily from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class PublishHandle extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int PUB_HANDLE_FIELD_NUMBER = 1;

    /**
     * Volatile so that the double-checked creation below publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<PublishHandle> PARSER;
    private int pubHandle_;

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke
    ) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PublishHandle();

            case NEW_BUILDER:
                return new PublishHandleBuilder(PublishHandle.DEFAULT_INSTANCE);

            case BUILD_MESSAGE_INFO:
                // The listed name must match the declared field for the runtime to build the
                // message info.
                Object[] infoArgs = new Object[]{"pubHandle_"};
                return GeneratedMessageLite.newMessageInfo(PublishHandle.DEFAULT_INSTANCE, "", infoArgs);

            case GET_DEFAULT_INSTANCE:
                return PublishHandle.DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser<PublishHandle> parser = PublishHandle.PARSER;
                // The field is checked again inside the lock, so concurrent first calls create
                // only one parser.
                if (parser == null) {
                    synchronized (PublishHandle.class) {
                        parser = PublishHandle.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    PublishHandle.DEFAULT_INSTANCE
                            );
                            PublishHandle.PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, reporting the message as initialized, and the matching set request
                // does nothing.
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                // Any unrecognized request fails through the error reporter.
                ErrorReporter.fail();
                return null;
        }
    }

    private static final PublishHandle DEFAULT_INSTANCE;

    static {
        PublishHandle publishHandle = new PublishHandle();
        DEFAULT_INSTANCE = publishHandle;
        GeneratedMessageLite.registerDefaultInstance(PublishHandle.class, publishHandle);
    }

}
