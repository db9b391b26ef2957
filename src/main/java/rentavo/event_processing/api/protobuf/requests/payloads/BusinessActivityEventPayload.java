package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;


/**
 * Protobuf type {@code BusinessActivityEventPayload}
 */
public  final class BusinessActivityEventPayload extends
        GeneratedMessageLite<
                BusinessActivityEventPayload,
                BusinessActivityEventPayload.Builder
        >
        implements BusinessActivityEventPayloadOrBuilder {

    public static final int BUSINESS_ID_FIELD_NUMBER = 5;
    public static final int BUSINESS_NAME_FIELD_NUMBER = 6;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TS_FIELD_NUMBER = 3;
    public static final int EVENT_TYPE_FIELD_NUMBER = 7;
    public static final int INGESTION_TS_FIELD_NUMBER = 2;
    public static final int USER_ACTIVATION_DATA_FIELD_NUMBER = 8;
    public static final int USER_ENGAGEMENT_DATA_FIELD_NUMBER = 4;


    /* Supertype Methods */

    @Override
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BusinessActivityEventPayload();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "eventData_",
                        "eventDataCase_",
                        "bitField0_",
                        "eventId_",
                        "ingestionTs_",
                        "eventTs_",
                        EventData.UserEngagement.class,
                        "businessId_",
                        "businessName_",
                        "eventType_",
                        EventData.UserActivation.class
                };
                String info = "\u0000\b\u0001\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004<\u0000\u0005\u0208\u0006\u0208\u0007\f\b<\u0000";
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects
                );
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BusinessActivityEventPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (BusinessActivityEventPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    /* Enums */

    public enum EventType
            implements Internal.EnumLite {
        EVENT_TYPE_UNSPECIFIED(0),
        USER_ENGAGEMENT(1),
        USER_ACTIVATION(2),
        UNRECOGNIZED(-1),

        ;

        public static final int EVENT_TYPE_UNSPECIFIED_VALUE = 0;

        public static final int USER_ENGAGEMENT_VALUE = 1;

        public static final int USER_ACTIVATION_VALUE = 2;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final Internal.EnumLiteMap<EventType>
                internalValueMap = new Internal.EnumLiteMap<EventType>() {
                    @Override
                    public EventType findValueByNumber(int number) {
                        return switch (number) {
                            case EVENT_TYPE_UNSPECIFIED_VALUE -> EventType.EVENT_TYPE_UNSPECIFIED;
                            case USER_ENGAGEMENT_VALUE -> EventType.USER_ENGAGEMENT;
                            case USER_ACTIVATION_VALUE -> EventType.USER_ACTIVATION;
                            default -> null;
                        };
                    }
                };


        public static final class EventTypeVerifier
                implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            @Override
            public final boolean isInRange(int number) {
                EventType type = switch (number) {
                    case EVENT_TYPE_UNSPECIFIED_VALUE -> EventType.EVENT_TYPE_UNSPECIFIED;
                    case USER_ENGAGEMENT_VALUE -> EventType.USER_ENGAGEMENT;
                    case USER_ACTIVATION_VALUE -> EventType.USER_ACTIVATION;
                    default -> null;
                };
                return type != null;
            }
        }

        private final int value;

        EventType(int value) {
            this.value = value;
        }
    }


    /**
     * Protobuf type {@code BusinessActivityEventPayload}
     */
    public  static final class Builder
            extends GeneratedMessageLite.Builder<
                BusinessActivityEventPayload,
                Builder
            >
        implements BusinessActivityEventPayloadOrBuilder {
        public Builder(BusinessActivityEventPayload lite) {
            super(lite);
        }
    }

    private static final BusinessActivityEventPayload DEFAULT_INSTANCE;

    static {
        BusinessActivityEventPayload newInstance =
                new BusinessActivityEventPayload();
        DEFAULT_INSTANCE = newInstance;
        GeneratedMessageLite.registerDefaultInstance(
                BusinessActivityEventPayload.class,
                newInstance
        );
    }

    private static volatile Parser<BusinessActivityEventPayload> PARSER;

    public interface EventDataOrBuilder extends
            MessageLiteOrBuilder
    {
    }


    public enum EventDataCase {
        USER_ENGAGEMENT_DATA(4),
        USER_ACTIVATION_DATA(8),
        EVENTDATA_NOT_SET(0),
        ;
        private final int value;

        private EventDataCase(int value) {
            this.value = value;
        }
    }

    private Object eventData_;
    private int eventDataCase_ = 0;

    private String eventId_ = "";

    private Timestamp ingestionTs_;

    private Timestamp eventTs_;

    private int bitField0_;

    private String businessId_ = "";

    private String businessName_ = "";

    private int eventType_;

    /**
     * Protobuf type {@code BusinessActivityEventPayload.EventData}
     */
    public  static final class EventData extends
            GeneratedMessageLite<
                    BusinessActivityEventPayload.EventData,
                    BusinessActivityEventPayload.EventData.Builder
            >
            implements BusinessActivityEventPayload.EventDataOrBuilder {

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BusinessActivityEventPayload.EventData();
                case NEW_BUILDER:
                    return new BusinessActivityEventPayload.EventData.Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO:
                    String info = "\u0000\u0000";
                    return newMessageInfo(
                            DEFAULT_INSTANCE,
                            info,
                            null
                    );
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<
                            BusinessActivityEventPayload.EventData
                            > parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessActivityEventPayload.EventData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        /**
         * Protobuf type {@code BusinessActivityEventPayload.EventData}
         */
        public  static final class Builder
                extends GeneratedMessageLite.Builder<
                    BusinessActivityEventPayload.EventData,
                    BusinessActivityEventPayload.EventData.Builder
                >
            implements BusinessActivityEventPayload.EventDataOrBuilder
        {
            public Builder(BusinessActivityEventPayload.EventData lite) {
                super(lite);
            }
        }

        private static final BusinessActivityEventPayload.EventData DEFAULT_INSTANCE;

        static {
            BusinessActivityEventPayload.EventData newInstance =
                    new BusinessActivityEventPayload.EventData();
            DEFAULT_INSTANCE = newInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BusinessActivityEventPayload.EventData.class,
                    newInstance
            );
        }

        private static volatile Parser<BusinessActivityEventPayload.EventData> PARSER;


        public interface UserActivationOrBuilder
                extends MessageLiteOrBuilder
        {
        }

        /**
         * Protobuf type {@code BusinessActivityEventPayload.EventData.UserActivation}
         */
        public  static final class UserActivation extends
                GeneratedMessageLite<
                        BusinessActivityEventPayload.EventData.UserActivation,
                        BusinessActivityEventPayload.EventData.UserActivation.Builder
                        >
                implements UserActivationOrBuilder
        {
            public static final int EMAIL_FIELD_NUMBER = 2;
            public static final int USER_ID_FIELD_NUMBER = 1;


            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new UserActivation();
                    case NEW_BUILDER:
                        return new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        Object[] objects = new Object[]{
                                "bitField0_",
                                "userId_",
                                "email_"
                        };
                        String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1208\u0000";
                        return newMessageInfo(
                                DEFAULT_INSTANCE,
                                info,
                                objects
                        );
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<BusinessActivityEventPayload.EventData.UserActivation> parser = PARSER;
                        if (parser == null) {
                            synchronized (BusinessActivityEventPayload.EventData.UserActivation.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
                return null;
            }

            /**
             * Protobuf type {@code BusinessActivityEventPayload.EventData.UserActivation}
             */
            public  static final class Builder
                    extends GeneratedMessageLite.Builder<
                        BusinessActivityEventPayload.EventData.UserActivation,
                        BusinessActivityEventPayload.EventData.UserActivation.Builder
                    >
                implements BusinessActivityEventPayload.EventData.UserActivationOrBuilder
            {
                public Builder(BusinessActivityEventPayload.EventData.UserActivation lite) {
                    super(lite);
                }
            }

            private static final BusinessActivityEventPayload.EventData.UserActivation DEFAULT_INSTANCE;

            static {
                BusinessActivityEventPayload.EventData.UserActivation newInstance =
                        new BusinessActivityEventPayload.EventData.UserActivation();
                DEFAULT_INSTANCE = newInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        BusinessActivityEventPayload.EventData.UserActivation.class,
                        newInstance
                );
            }

            private static volatile Parser<BusinessActivityEventPayload.EventData.UserActivation> PARSER;
            private String userId_ = "";

            private String email_ = "";

            private int bitField0_;
        }

        public interface UserEngagementOrBuilder
                extends MessageLiteOrBuilder
        {
        }

        /**
         * Protobuf type {@code BusinessActivityEventPayload.EventData.UserEngagement}
         */
        public  static final class UserEngagement extends
                GeneratedMessageLite<
                        BusinessActivityEventPayload.EventData.UserEngagement,
                        BusinessActivityEventPayload.EventData.UserEngagement.Builder
                        >
                implements UserEngagementOrBuilder {
            public static final int ADMIN_INVITE_FIELD_NUMBER = 1;
            public static final int ADMIN_WELCOME_FIELD_NUMBER = 2;
            public static final int MEMBER_INVITE_FIELD_NUMBER = 3;


            @Override
            protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        return new UserEngagement();
                    case NEW_BUILDER:
                        return new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        // Admin and member invites share the UserInvite message type
                        Object[] objects = new Object[]{
                                "engagementData_",
                                "engagementDataCase_",
                                EngagementData.UserInvite.class,
                                EngagementData.AdminWelcome.class,
                                EngagementData.UserInvite.class
                        };
                        String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000";
                        return newMessageInfo(
                                DEFAULT_INSTANCE,
                                info,
                                objects
                        );
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<BusinessActivityEventPayload.EventData.UserEngagement> parser = PARSER;
                        if (parser == null) {
                            synchronized (BusinessActivityEventPayload.EventData.UserEngagement.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
                return null;
            }

            /**
             * Protobuf type {@code BusinessActivityEventPayload.EventData.UserEngagement}
             */
            public  static final class Builder
                    extends GeneratedMessageLite.Builder<
                        BusinessActivityEventPayload.EventData.UserEngagement,
                        BusinessActivityEventPayload.EventData.UserEngagement.Builder
                    >
                    implements BusinessActivityEventPayload.EventData.UserEngagementOrBuilder
            {
                public Builder(BusinessActivityEventPayload.EventData.UserEngagement lite) {
                    super(lite);
                }
            }

            private static final BusinessActivityEventPayload.EventData.UserEngagement DEFAULT_INSTANCE;

            static {
                BusinessActivityEventPayload.EventData.UserEngagement newInstance =
                        new BusinessActivityEventPayload.EventData.UserEngagement();
                DEFAULT_INSTANCE = newInstance;
                GeneratedMessageLite.registerDefaultInstance(
                        BusinessActivityEventPayload.EventData.UserEngagement.class,
                        newInstance
                );
            }

            private static volatile Parser<BusinessActivityEventPayload.EventData.UserEngagement> PARSER;

            private Object engagementData_;
            private int engagementDataCase_ = 0;

            public enum EngagementDataCase
            {
                ADMIN_INVITE(1),
                ADMIN_WELCOME(2),
                MEMBER_INVITE(3),
                ENGAGEMENTDATA_NOT_SET(0),
                ;
                private final int value;

                private EngagementDataCase(
                        int value
                ) {
                    this.value = value;
                }
            }

            public interface EngagementDataOrBuilder extends
                    MessageLiteOrBuilder
            {
            }

            /**
             * Protobuf type
             * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData}
             */
            public  static final class EngagementData extends
                    GeneratedMessageLite<
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData,
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.Builder
                            >
                    implements EngagementDataOrBuilder
            {

                @Override
                protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                    switch (methodToInvoke) {
                        case NEW_MUTABLE_INSTANCE:
                            return new EngagementData();
                        case NEW_BUILDER:
                            return new Builder(DEFAULT_INSTANCE);
                        case BUILD_MESSAGE_INFO:
                            String info = "\u0000\u0000";
                            return newMessageInfo(
                                    DEFAULT_INSTANCE,
                                    info,
                                    null
                            );
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData> parser =
                                    PARSER;
                            if (parser == null) {
                                synchronized (BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            break;
                        default:
                            throw new UnsupportedOperationException();
                    }
                    return null;
                }

                /**
                 * Protobuf type
                 * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData}
                 */
                public  static final class Builder
                        extends GeneratedMessageLite.Builder<
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData,
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.Builder
                        >
                        implements EngagementDataOrBuilder {
                    public Builder(BusinessActivityEventPayload.EventData.UserEngagement.EngagementData lite) {
                        super(lite);
                    }
                }

                private static final BusinessActivityEventPayload.EventData.UserEngagement.EngagementData DEFAULT_INSTANCE;

                static {
                    BusinessActivityEventPayload.EventData.UserEngagement.EngagementData newInstance =
                            new BusinessActivityEventPayload.EventData.UserEngagement.EngagementData();
                    DEFAULT_INSTANCE = newInstance;
                    GeneratedMessageLite.registerDefaultInstance(
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.class,
                            newInstance
                    );
                }

                private static volatile Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData> PARSER;

                public interface UserInviteOrBuilder
                        extends MessageLiteOrBuilder
                {
                }

                /**
                 * Protobuf type
                 * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite}
                 */
                public  static final class UserInvite extends
                        GeneratedMessageLite<
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite,
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite.Builder
                                >
                        implements UserInviteOrBuilder {
                    public static final int INVITE_LINK_FIELD_NUMBER = 4;
                    public static final int SENDER_NAME_FIELD_NUMBER = 2;
                    public static final int SUBJECT_EMAIL_FIELD_NUMBER = 1;
                    public static final int SUBJECT_NAME_FIELD_NUMBER = 3;


                    @Override
                    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                        switch (methodToInvoke) {
                            case NEW_MUTABLE_INSTANCE:
                                return new UserInvite();
                            case NEW_BUILDER:
                                return new Builder(DEFAULT_INSTANCE);
                            case BUILD_MESSAGE_INFO:
                                Object[] objects = new Object[]{
                                        "subjectEmail_",
                                        "senderName_",
                                        "subjectName_",
                                        "inviteLink_"
                                };
                                String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
                                return newMessageInfo(
                                        DEFAULT_INSTANCE,
                                        info,
                                        objects
                                );
                            case GET_DEFAULT_INSTANCE:
                                return DEFAULT_INSTANCE;
                            case GET_PARSER:
                                Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite> parser =
                                        PARSER;
                                if (parser == null) {
                                    synchronized (BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            case GET_MEMOIZED_IS_INITIALIZED:
                                return (byte) 1;
                            case SET_MEMOIZED_IS_INITIALIZED:
                                break;
                            default:
                                throw new UnsupportedOperationException();
                        }
                        return null;
                    }

                    /**
                     * Protobuf type
                     * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite}
                     */
                    public  static final class Builder
                            extends GeneratedMessageLite.Builder<
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite,
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite.Builder
                            >
                            implements UserInviteOrBuilder {
                        public Builder(BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite lite) {
                            super(lite);
                        }
                    }

                    private static final BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite DEFAULT_INSTANCE;

                    static {
                        BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite newInstance =
                                new BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite();
                        DEFAULT_INSTANCE = newInstance;
                        GeneratedMessageLite.registerDefaultInstance(
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite.class,
                                newInstance
                        );
                    }

                    private static volatile Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.UserInvite> PARSER;
                    private String subjectEmail_ = "";

                    private String senderName_ = "";

                    private String subjectName_ = "";

                    private String inviteLink_ = "";
                }

                public interface AdminWelcomeOrBuilder
                        extends MessageLiteOrBuilder
                {
                }

                /**
                 * Protobuf type
                 * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome}
                 */
                public  static final class AdminWelcome
                        extends GeneratedMessageLite<
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome,
                            BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome.Builder
                        >
                        implements AdminWelcomeOrBuilder
                {
                    public static final int SENDER_NAME_FIELD_NUMBER = 2;
                    public static final int SUBJECT_EMAIL_FIELD_NUMBER = 1;
                    public static final int SUBJECT_NAME_FIELD_NUMBER = 3;


                    @Override
                    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
                        switch (methodToInvoke) {
                            case NEW_MUTABLE_INSTANCE:
                                return new AdminWelcome();
                            case NEW_BUILDER:
                                return new Builder(DEFAULT_INSTANCE);
                            case BUILD_MESSAGE_INFO:
                                Object[] objects = new Object[]{
                                        "subjectEmail_",
                                        "senderName_",
                                        "subjectName_"
                                };
                                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208";
                                return newMessageInfo(
                                        DEFAULT_INSTANCE,
                                        info,
                                        objects
                                );
                            case GET_DEFAULT_INSTANCE:
                                return DEFAULT_INSTANCE;
                            case GET_PARSER:
                                Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome> parser =
                                        PARSER;
                                if (parser == null) {
                                    synchronized (BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            case GET_MEMOIZED_IS_INITIALIZED:
                                return (byte) 1;
                            case SET_MEMOIZED_IS_INITIALIZED:
                                break;
                            default:
                                throw new UnsupportedOperationException();
                        }
                        return null;
                    }

                    /**
                     * Protobuf type
                     * {@code BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome}
                     */
                    public  static final class Builder
                            extends GeneratedMessageLite.Builder<
                                    BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome,
                                    BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome.Builder
                                    >
                            implements AdminWelcomeOrBuilder
                    {
                        public Builder(BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome lite) {
                            super(lite);
                        }
                    }

                    private static final BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome DEFAULT_INSTANCE;

                    static {
                        BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome newInstance =
                                new BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome();
                        DEFAULT_INSTANCE = newInstance;
                        GeneratedMessageLite.registerDefaultInstance(
                                BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome.class,
                                newInstance
                        );
                    }

                    private static volatile Parser<BusinessActivityEventPayload.EventData.UserEngagement.EngagementData.AdminWelcome> PARSER;
                    private String subjectEmail_ = "";

                    private String senderName_ = "";

                    private String subjectName_ = "";
                }
            }
        }
    }
}
