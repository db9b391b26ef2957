package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;


public final class UserContentInteractionPayload extends GeneratedMessageLite<UserContentInteractionPayload, UserContentInteractionPayload.Builder> implements UserContentInteractionPayloadOrBuilder {
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TS_FIELD_NUMBER = 2;
    public static final int INGESTION_TS_FIELD_NUMBER = 3;
    public static final int INTERACTION_FIELD_NUMBER = 4;
    private static volatile Parser<UserContentInteractionPayload> PARSER;
    private static final UserContentInteractionPayload DEFAULT_INSTANCE = new UserContentInteractionPayload();
    private int bitField0_;
    private String eventId_ = "";
    private Timestamp eventTs_;
    private Timestamp ingestionTs_;
    private Interaction interaction_;

    public static final class Interaction extends GeneratedMessageLite<Interaction, Interaction.Builder> implements InteractionOrBuilder {
        public static final int CHARACTER_ID_FIELD_NUMBER = 7;
        public static final int CONTENT_TYPE_FIELD_NUMBER = 4;
        public static final int INTERACTION_TYPE_FIELD_NUMBER = 5;
        public static final int ITEM_ID_FIELD_NUMBER = 3;
        public static final int LESSON_ID_FIELD_NUMBER = 6;
        private static volatile Parser<Interaction> PARSER;
        public static final int SESSION_ID_FIELD_NUMBER = 2;
        public static final int USER_ID_FIELD_NUMBER = 1;
        private static final Interaction DEFAULT_INSTANCE = new Interaction();
        private int bitField0_;
        private int contentType_;
        private int interactionType_;
        private String userId_ = "";
        private String sessionId_ = "";
        private String itemId_ = "";
        private String lessonId_ = "";
        private String characterId_ = "";

        public enum ContentType implements Internal.EnumLite {
            CONTENT_TYPE_UNSPECIFIED(0),
            SCENARIO(1),
            ARTICLE(2),
            UNRECOGNIZED(-1);

            public static final int ARTICLE_VALUE = 2;
            public static final int CONTENT_TYPE_UNSPECIFIED_VALUE = 0;
            public static final int SCENARIO_VALUE = 1;
            private static final Internal.EnumLiteMap<ContentType> internalValueMap = new Internal.EnumLiteMap<ContentType>() {
                @Override
                public final ContentType findValueByNumber(int value) {
                    if (value == 0) {
                        return ContentType.CONTENT_TYPE_UNSPECIFIED;
                    }
                    if (value == 1) {
                        return ContentType.SCENARIO;
                    }
                    if (value == 2) {
                        return ContentType.ARTICLE;
                    }
                    return null;
                }
            };
            private final int value;

            public static final class ContentTypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new ContentTypeVerifier();

                @Override
                public final boolean isInRange(int number) {
                    return (number != 0 ? number != 1 ? number != 2 ? null : ContentType.ARTICLE : ContentType.SCENARIO
                            : ContentType.CONTENT_TYPE_UNSPECIFIED) != null;
                }
            }

            ContentType(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        public enum Type implements Internal.EnumLite {
            INTERACTION_TYPE_UNSPECIFIED(0),
            SEEN(1),
            DISMISSED(2),
            ENTERED(3),
            ENTERED_CLOSED(4),
            SENT_MESSAGE(5),
            COMPLETED(6),
            UNRECOGNIZED(-1);

            public static final int COMPLETED_VALUE = 6;
            public static final int DISMISSED_VALUE = 2;
            public static final int ENTERED_CLOSED_VALUE = 4;
            public static final int ENTERED_VALUE = 3;
            public static final int INTERACTION_TYPE_UNSPECIFIED_VALUE = 0;
            public static final int SEEN_VALUE = 1;
            public static final int SENT_MESSAGE_VALUE = 5;
            private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public final Type findValueByNumber(int value) {
                    if (value == 0) {
                        return Type.INTERACTION_TYPE_UNSPECIFIED;
                    }
                    if (value == 1) {
                        return Type.SEEN;
                    }
                    if (value == 2) {
                        return Type.DISMISSED;
                    }
                    if (value == 3) {
                        return Type.ENTERED;
                    }
                    if (value == 4) {
                        return Type.ENTERED_CLOSED;
                    }
                    if (value == 5) {
                        return Type.SENT_MESSAGE;
                    }
                    if (value == 6) {
                        return Type.COMPLETED;
                    }
                    return null;
                }
            };
            private final int value;

            public static final class TypeVerifier implements Internal.EnumVerifier {
                static final Internal.EnumVerifier INSTANCE = new TypeVerifier();

                @Override
                public final boolean isInRange(int number) {
                    Type type;
                    switch (number) {
                        case 0:
                            type = Type.INTERACTION_TYPE_UNSPECIFIED;
                            break;
                        case 1:
                            type = Type.SEEN;
                            break;
                        case 2:
                            type = Type.DISMISSED;
                            break;
                        case 3:
                            type = Type.ENTERED;
                            break;
                        case 4:
                            type = Type.ENTERED_CLOSED;
                            break;
                        case 5:
                            type = Type.SENT_MESSAGE;
                            break;
                        case 6:
                            type = Type.COMPLETED;
                            break;
                        default:
                            type = null;
                            break;
                    }
                    return type != null;
                }
            }

            Type(int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
        }

        static {
            registerDefaultInstance(Interaction.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new Interaction();
                case NEW_BUILDER:
                    return new Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"bitField0_", "userId_", "sessionId_", "itemId_", "contentType_", "interactionType_", "lessonId_", "characterId_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\f\u0005\f\u0006\u1208\u0000\u0007\u1208\u0001", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<Interaction> parser = PARSER;
                    if (parser == null) {
                        synchronized (Interaction.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Interaction, Interaction.Builder> implements InteractionOrBuilder {
            public Builder(Interaction prototype) {
                super(prototype);
            }
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UserContentInteractionPayload();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"bitField0_", "eventId_", "eventTs_", "ingestionTs_", "interaction_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u1009\u0002", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<UserContentInteractionPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (UserContentInteractionPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserContentInteractionPayload, Builder> implements UserContentInteractionPayloadOrBuilder {
        public Builder(UserContentInteractionPayload prototype) {
            super(prototype);
        }
    }

    static {
        registerDefaultInstance(UserContentInteractionPayload.class, DEFAULT_INSTANCE);
    }

    public interface InteractionOrBuilder extends MessageLiteOrBuilder {
    }
}
