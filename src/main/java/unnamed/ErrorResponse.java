/*
 * Protobuf lite message carrying an int code and two strings, message and data, with getters and
 * setters over them. Runtime work such as building instances, builders, the message schema and the
 * shared parser goes through q, which switches on the requested MethodToInvoke.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ErrorResponse extends GeneratedMessageLite<ErrorResponse, ErrorResponseBuilder> implements MessageLiteOrBuilder {
    private int code_;
    private String data_ = "";
    private static final ErrorResponse DEFAULT_INSTANCE = new ErrorResponse();
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Field numbers differ from declaration order: data is 3 while message is 2.
     */
    public static final int DATA_FIELD_NUMBER = 3;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private String message_ = "";
    private static volatile Parser<ErrorResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorResponse.class, DEFAULT_INSTANCE);
    }

    public final int getCode() {
        return this.code_;
    }

    public final void setCode(int value) {
        this.code_ = value;
    }

    public final String getData() {
        return this.data_;
    }

    public final void setData(String value) {
        // Rejects null by throwing a NullPointerException, so data_ is never null.
        value.getClass();
        this.data_ = value;
    }

    public final String getMessage() {
        return this.message_;
    }

    public final void setMessage(String value) {
        // Same null rejection as setData.
        value.getClass();
        this.message_ = value;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        Parser<ErrorResponse> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorResponse();
            case NEW_BUILDER:
                return new ErrorResponseBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Field names are listed in field-number order: code_, message_, data_.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"code_", "message_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked creation: a fast read of the volatile PARSER, then a recheck
                // under the class lock, so one parser is stored and later calls skip the lock.
                Parser<ErrorResponse> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (ErrorResponse.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports 1, so the message counts as initialized whatever its fields hold.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized; the call falls through to return null.
                break;
            default:
                MessageSupport.unsupported();
                break;
        }
        return null;
    }

    public static ErrorResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorResponseBuilder newBuilder() {
        return (ErrorResponseBuilder) DEFAULT_INSTANCE.p();
    }
}
