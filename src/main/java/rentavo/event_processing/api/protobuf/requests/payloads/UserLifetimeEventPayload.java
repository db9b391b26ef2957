package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.WireFormat;

import rentavo.common.types.protobuf.LexicalBandPerformance;


public final class UserLifetimeEventPayload extends GeneratedMessageLite<UserLifetimeEventPayload, UserLifetimeEventPayload.Builder> implements UserLifetimeEventPayloadOrBuilder {
    public static final int BUSINESS_ID_FIELD_NUMBER = 7;
    public static final int EVENT_CONTEXT_FIELD_NUMBER = 15;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TS_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 5;
    public static final int FIRST_LESSON_COMPLETION_DATA_FIELD_NUMBER = 10;
    public static final int FIRST_LESSON_OPENER_DATA_FIELD_NUMBER = 9;
    public static final int FIRST_SIGNUP_DATA_FIELD_NUMBER = 14;
    public static final int INGESTION_TS_FIELD_NUMBER = 3;
    public static final int LEAGUE_UPDATE_DATA_FIELD_NUMBER = 11;
    public static final int LESSON_STATISTICS_DATA_FIELD_NUMBER = 13;
    public static final int LEXICAL_BAND_STATISTICS_DATA_FIELD_NUMBER = 17;
    public static final int ONBOARDING_COMPLETION_DATA_FIELD_NUMBER = 8;
    public static final int PARENTAL_CONSENT_DATA_FIELD_NUMBER = 19;
    private static volatile Parser<UserLifetimeEventPayload> PARSER = null;
    public static final int RESET_PASSWORD_DATA_FIELD_NUMBER = 18;
    public static final int USER_IDENTITIES_MERGE_DATA_FIELD_NUMBER = 16;
    public static final int USER_ID_FIELD_NUMBER = 4;
    public static final int WORD_USAGE_STATISTICS_DATA_FIELD_NUMBER = 12;
    private static final UserLifetimeEventPayload DEFAULT_INSTANCE = new UserLifetimeEventPayload();
    private int bitField0_;
    private int eventContext_;
    private Object eventData_;
    private int eventDataCase_ = 0;
    private Timestamp eventTs_;
    private int eventType_;
    private String eventId_ = "";
    private String businessId_ = "";
    private Timestamp ingestionTs_;
    private String userId_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(UserLifetimeEventPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserLifetimeEventPayload();
            case NEW_BUILDER:
                return new UserLifetimeEventPayload.Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0001\u0001\u0001\u0013\u0012\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u0208\u0005\f\u0007\u0208\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f\f\u0010<\u0000\u0011<\u0000\u0012<\u0000\u0013<\u0000", new Object[]{"eventData_", "eventDataCase_", "bitField0_", "eventId_", "eventTs_", "ingestionTs_", "userId_", "eventType_", "businessId_", EventData.OnboardingCompletion.class, EventData.FirstLesson.class, EventData.FirstLesson.class, EventData.LeagueUpdate.class, EventData.WordUsageStatistics.class, EventData.LessonStatistics.class, EventData.FirstSignup.class, "eventContext_", EventData.UserIdentitiesMerge.class, EventData.LexicalBandStatistics.class, EventData.ResetPassword.class, EventData.ParentalConsent.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the shared parser.
                Parser<UserLifetimeEventPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (UserLifetimeEventPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum EventDataCase {
        ONBOARDING_COMPLETION_DATA(8),
        FIRST_LESSON_OPENER_DATA(9),
        FIRST_LESSON_COMPLETION_DATA(10),
        LEAGUE_UPDATE_DATA(11),
        WORD_USAGE_STATISTICS_DATA(12),
        LESSON_STATISTICS_DATA(13),
        FIRST_SIGNUP_DATA(14),
        USER_IDENTITIES_MERGE_DATA(16),
        LEXICAL_BAND_STATISTICS_DATA(17),
        RESET_PASSWORD_DATA(18),
        PARENTAL_CONSENT_DATA(19),
        EVENTDATA_NOT_SET(0);
        
        private final int value;

        private EventDataCase(int value2) {
            this.value = value2;
        }
    }

    public enum EventType implements Internal.EnumLite {
        EVENT_TYPE_UNSPECIFIED(0),
        @Deprecated FIRST_LOGIN_EVER(1),
        COMPLETED_ONBOARDING(2),
        FIRST_LESSON_OPENER(3),
        FIRST_LESSON_COMPLETED(4),
        APPLICATION_LAUNCH(5),
        LEAGUE_UPDATE(6),
        WORD_USAGE_STATISTICS(7),
        LESSON_STATISTICS(8),
        FIRST_SIGNUP(9),
        USER_IDENTITIES_MERGE(10),
        LEXICAL_BAND_STATISTICS(11),
        RESET_PASSWORD(12),
        PARENTAL_CONSENT(13),
        WEB_FUNNEL_WELCOME(14),
        UNRECOGNIZED(-1);

        public static final int APPLICATION_LAUNCH_VALUE = 5;
        public static final int COMPLETED_ONBOARDING_VALUE = 2;
        public static final int EVENT_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int FIRST_LESSON_COMPLETED_VALUE = 4;
        public static final int FIRST_LESSON_OPENER_VALUE = 3;
        @Deprecated
        public static final int FIRST_LOGIN_EVER_VALUE = 1;
        public static final int FIRST_SIGNUP_VALUE = 9;
        public static final int LEAGUE_UPDATE_VALUE = 6;
        public static final int LESSON_STATISTICS_VALUE = 8;
        public static final int LEXICAL_BAND_STATISTICS_VALUE = 11;
        public static final int PARENTAL_CONSENT_VALUE = 13;
        public static final int RESET_PASSWORD_VALUE = 12;
        public static final int USER_IDENTITIES_MERGE_VALUE = 10;
        public static final int WEB_FUNNEL_WELCOME_VALUE = 14;
        public static final int WORD_USAGE_STATISTICS_VALUE = 7;
        private static final Internal.EnumLiteMap<EventType> internalValueMap = new Internal.EnumLiteMap<EventType>() {
            @Override
            public final EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
            }
        };
        private final int value;

        private EventType(int value2) {
            this.value = value2;
        }

        public static EventType forNumber(int value2) {
            switch (value2) {
                case 0:
                    return EVENT_TYPE_UNSPECIFIED;
                case 1:
                    return FIRST_LOGIN_EVER;
                case 2:
                    return COMPLETED_ONBOARDING;
                case 3:
                    return FIRST_LESSON_OPENER;
                case 4:
                    return FIRST_LESSON_COMPLETED;
                case 5:
                    return APPLICATION_LAUNCH;
                case 6:
                    return LEAGUE_UPDATE;
                case 7:
                    return WORD_USAGE_STATISTICS;
                case 8:
                    return LESSON_STATISTICS;
                case 9:
                    return FIRST_SIGNUP;
                case 10:
                    return USER_IDENTITIES_MERGE;
                case 11:
                    return LEXICAL_BAND_STATISTICS;
                case 12:
                    return RESET_PASSWORD;
                case 13:
                    return PARENTAL_CONSENT;
                case 14:
                    return WEB_FUNNEL_WELCOME;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class EventTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            @Override
            public final boolean isInRange(int number) {
                return EventType.forNumber(number) != null;
            }
        }
    }

    public static final class EventData extends GeneratedMessageLite<EventData, EventData.Builder> implements EventDataOrBuilder {
        private static volatile Parser<EventData> PARSER = null;
        private static final EventData DEFAULT_INSTANCE = new EventData();

        static {
            GeneratedMessageLite.registerDefaultInstance(EventData.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EventData();
                case NEW_BUILDER:
                    return new EventData.Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EventData> parser = PARSER;
                    if (parser == null) {
                        synchronized (EventData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EventData, EventData.Builder> implements EventDataOrBuilder {
            public Builder(EventData lite) {
                super(lite);
            }
        }

        public static final class ParentalConsent extends GeneratedMessageLite<ParentalConsent, ParentalConsent.Builder> implements ParentalConsentOrBuilder {
            public static final int CHILD_EMAIL_FIELD_NUMBER = 4;
            public static final int CHILD_NAME_FIELD_NUMBER = 3;
            private static final ParentalConsent DEFAULT_INSTANCE = new ParentalConsent();
            private static volatile Parser<ParentalConsent> PARSER = null;
            public static final int PARENT_EMAIL_FIELD_NUMBER = 2;
            public static final int PARENT_NAME_FIELD_NUMBER = 1;
            private String parentName_ = "";
            private String parentEmail_ = "";
            private String childName_ = "";
            private String childEmail_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(ParentalConsent.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ParentalConsent();
                    case NEW_BUILDER:
                        return new ParentalConsent.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"parentName_", "parentEmail_", "childName_", "childEmail_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ParentalConsent> parser = PARSER;
                        if (parser == null) {
                            synchronized (ParentalConsent.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<ParentalConsent, ParentalConsent.Builder> implements ParentalConsentOrBuilder {
                public Builder(ParentalConsent lite) {
                    super(lite);
                }
            }
        }

        public interface ParentalConsentOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class ResetPassword extends GeneratedMessageLite<ResetPassword, ResetPassword.Builder> implements ResetPasswordOrBuilder {
            public static final int EMAIL_FIELD_NUMBER = 2;
            private static final ResetPassword DEFAULT_INSTANCE = new ResetPassword();
            private static volatile Parser<ResetPassword> PARSER = null;
            public static final int RESET_LINK_FIELD_NUMBER = 1;
            private String resetLink_ = "";
            private String email_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(ResetPassword.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new ResetPassword();
                    case NEW_BUILDER:
                        return new ResetPassword.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"resetLink_", "email_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<ResetPassword> parser = PARSER;
                        if (parser == null) {
                            synchronized (ResetPassword.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<ResetPassword, ResetPassword.Builder> implements ResetPasswordOrBuilder {
                public Builder(ResetPassword lite) {
                    super(lite);
                }
            }
        }

        public interface ResetPasswordOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class LexicalBandStatistics extends GeneratedMessageLite<LexicalBandStatistics, LexicalBandStatistics.Builder> implements LexicalBandStatisticsOrBuilder {
            public static final int LEXICAL_BANDS_FIELD_NUMBER = 1;
            private static volatile Parser<LexicalBandStatistics> PARSER = null;
            private static final LexicalBandStatistics DEFAULT_INSTANCE = new LexicalBandStatistics();
            private MapFieldLite<String, LexicalBandPerformance> lexicalBands_ = MapFieldLite.emptyMapField();

            static {
                GeneratedMessageLite.registerDefaultInstance(LexicalBandStatistics.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new LexicalBandStatistics();
                    case NEW_BUILDER:
                        return new LexicalBandStatistics.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"lexicalBands_", LexicalBandsDefaultEntryHolder.defaultEntry});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<LexicalBandStatistics> parser = PARSER;
                        if (parser == null) {
                            synchronized (LexicalBandStatistics.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<LexicalBandStatistics, LexicalBandStatistics.Builder> implements LexicalBandStatisticsOrBuilder {
                public Builder(LexicalBandStatistics lite) {
                    super(lite);
                }
            }

            public static final class LexicalBandsDefaultEntryHolder {
                static final MapEntryLite<String, LexicalBandPerformance> defaultEntry;

                static {
                    WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
                    WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
                    LexicalBandPerformance performance = LexicalBandPerformance.getDefaultInstance();
                    defaultEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, performance);
                }
            }
        }

        public interface LexicalBandStatisticsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class UserIdentitiesMerge extends GeneratedMessageLite<UserIdentitiesMerge, UserIdentitiesMerge.Builder> implements UserIdentitiesMergeOrBuilder {
            private static volatile Parser<UserIdentitiesMerge> PARSER = null;
            public static final int SOURCE_EMAIL_FIELD_NUMBER = 1;
            public static final int SOURCE_USER_ID_FIELD_NUMBER = 2;
            private static final UserIdentitiesMerge DEFAULT_INSTANCE = new UserIdentitiesMerge();
            private Object sourceIdentifier_;
            private int sourceIdentifierCase_ = 0;

            static {
                GeneratedMessageLite.registerDefaultInstance(UserIdentitiesMerge.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new UserIdentitiesMerge();
                    case NEW_BUILDER:
                        return new UserIdentitiesMerge.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000", new Object[]{"sourceIdentifier_", "sourceIdentifierCase_", SubjectIdentifier.Email.class, SubjectIdentifier.UserId.class});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<UserIdentitiesMerge> parser = PARSER;
                        if (parser == null) {
                            synchronized (UserIdentitiesMerge.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public enum SourceIdentifierCase {
                SOURCE_EMAIL(1),
                SOURCE_USER_ID(2),
                SOURCEIDENTIFIER_NOT_SET(0);

                private final int value;

                private SourceIdentifierCase(int value2) {
                    this.value = value2;
                }
            }

            public static final class SubjectIdentifier extends GeneratedMessageLite<SubjectIdentifier, SubjectIdentifier.Builder> implements SubjectIdentifierOrBuilder {
                private static volatile Parser<SubjectIdentifier> PARSER = null;
                private static final SubjectIdentifier DEFAULT_INSTANCE = new SubjectIdentifier();

                static {
                    GeneratedMessageLite.registerDefaultInstance(SubjectIdentifier.class, DEFAULT_INSTANCE);
                }

                @Override
                protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE:
                            return new SubjectIdentifier();
                        case NEW_BUILDER:
                            return new SubjectIdentifier.Builder(DEFAULT_INSTANCE);
                        case BUILD_MESSAGE_INFO:
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                        case GET_DEFAULT_INSTANCE:
                            return DEFAULT_INSTANCE;
                        case GET_PARSER:
                            Parser<SubjectIdentifier> parser = PARSER;
                            if (parser == null) {
                                synchronized (SubjectIdentifier.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        case GET_MEMOIZED_IS_INITIALIZED:
                            return (byte) 1;
                        case SET_MEMOIZED_IS_INITIALIZED:
                            return null;
                        default:
                            throw new UnsupportedOperationException();
                    }
                }

                public static final class Builder extends GeneratedMessageLite.Builder<SubjectIdentifier, SubjectIdentifier.Builder> implements SubjectIdentifierOrBuilder {
                    public Builder(SubjectIdentifier lite) {
                        super(lite);
                    }
                }

                public static final class UserId extends GeneratedMessageLite<UserId, UserId.Builder> implements UserIdOrBuilder {
                    private static volatile Parser<UserId> PARSER = null;
                    public static final int VALUE_FIELD_NUMBER = 1;
                    private static final UserId DEFAULT_INSTANCE = new UserId();
                    private String value_ = "";

                    static {
                        GeneratedMessageLite.registerDefaultInstance(UserId.class, DEFAULT_INSTANCE);
                    }

                    @Override
                    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                        switch (method) {
                            case NEW_MUTABLE_INSTANCE:
                                return new UserId();
                            case NEW_BUILDER:
                                return new UserId.Builder(DEFAULT_INSTANCE);
                            case BUILD_MESSAGE_INFO:
                                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"value_"});
                            case GET_DEFAULT_INSTANCE:
                                return DEFAULT_INSTANCE;
                            case GET_PARSER:
                                Parser<UserId> parser = PARSER;
                                if (parser == null) {
                                    synchronized (UserId.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            case GET_MEMOIZED_IS_INITIALIZED:
                                return (byte) 1;
                            case SET_MEMOIZED_IS_INITIALIZED:
                                return null;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    }

                    public static final class Builder extends GeneratedMessageLite.Builder<UserId, UserId.Builder> implements UserIdOrBuilder {
                        public Builder(UserId lite) {
                            super(lite);
                        }
                    }
                }

                public interface UserIdOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
                }

                public static final class Email extends GeneratedMessageLite<Email, Email.Builder> implements EmailOrBuilder {
                    public static final int ADDRESS_FIELD_NUMBER = 1;
                    private static volatile Parser<Email> PARSER = null;
                    private static final Email DEFAULT_INSTANCE = new Email();
                    private String address_ = "";

                    static {
                        GeneratedMessageLite.registerDefaultInstance(Email.class, DEFAULT_INSTANCE);
                    }

                    @Override
                    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                        switch (method) {
                            case NEW_MUTABLE_INSTANCE:
                                return new Email();
                            case NEW_BUILDER:
                                return new Email.Builder(DEFAULT_INSTANCE);
                            case BUILD_MESSAGE_INFO:
                                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"address_"});
                            case GET_DEFAULT_INSTANCE:
                                return DEFAULT_INSTANCE;
                            case GET_PARSER:
                                Parser<Email> parser = PARSER;
                                if (parser == null) {
                                    synchronized (Email.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            case GET_MEMOIZED_IS_INITIALIZED:
                                return (byte) 1;
                            case SET_MEMOIZED_IS_INITIALIZED:
                                return null;
                            default:
                                throw new UnsupportedOperationException();
                        }
                    }

                    public static final class Builder extends GeneratedMessageLite.Builder<Email, Email.Builder> implements EmailOrBuilder {
                        public Builder(Email lite) {
                            super(lite);
                        }
                    }
                }

                public interface EmailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<UserIdentitiesMerge, UserIdentitiesMerge.Builder> implements UserIdentitiesMergeOrBuilder {
                public Builder(UserIdentitiesMerge lite) {
                    super(lite);
                }
            }

            public interface SubjectIdentifierOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
            }
        }

        public interface UserIdentitiesMergeOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class FirstSignup extends GeneratedMessageLite<FirstSignup, FirstSignup.Builder> implements FirstSignupOrBuilder {
            public static final int APP_VERSION_FIELD_NUMBER = 6;
            public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
            public static final int COUNTRY_NAME_FIELD_NUMBER = 1;
            public static final int DEVICE_PLATFORM_FIELD_NUMBER = 5;
            private static final FirstSignup DEFAULT_INSTANCE = new FirstSignup();
            public static final int FIRST_USER_ID_ON_THIS_DEVICE_FIELD_NUMBER = 3;
            public static final int IS_FIRST_USER_ON_DEVICE_FIELD_NUMBER = 4;
            private static volatile Parser<FirstSignup> PARSER;
            private int bitField0_;
            private int devicePlatform_;
            private boolean isFirstUserOnDevice_;
            private String countryName_ = "";
            private String countryCode_ = "";
            private String firstUserIdOnThisDevice_ = "";
            private String appVersion_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(FirstSignup.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new FirstSignup();
                    case NEW_BUILDER:
                        return new FirstSignup.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u1208\u0000\u0004\u0007\u0005\f\u0006\u0208", new Object[]{"bitField0_", "countryName_", "countryCode_", "firstUserIdOnThisDevice_", "isFirstUserOnDevice_", "devicePlatform_", "appVersion_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<FirstSignup> parser = PARSER;
                        if (parser == null) {
                            synchronized (FirstSignup.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<FirstSignup, FirstSignup.Builder> implements FirstSignupOrBuilder {
                public Builder(FirstSignup lite) {
                    super(lite);
                }
            }
        }

        public interface FirstSignupOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class LessonStatistics extends GeneratedMessageLite<LessonStatistics, LessonStatistics.Builder> implements LessonStatisticsOrBuilder {
            public static final int COMPLETED_LESSON_COUNT_FIELD_NUMBER = 1;
            public static final int CURRENT_LESSON_STREAK_FIELD_NUMBER = 3;
            public static final int LONGEST_LESSON_STREAK_FIELD_NUMBER = 2;
            private static volatile Parser<LessonStatistics> PARSER = null;
            private static final LessonStatistics DEFAULT_INSTANCE = new LessonStatistics();
            private int completedLessonCount_;
            private int currentLessonStreak_;
            private int longestLessonStreak_;

            static {
                GeneratedMessageLite.registerDefaultInstance(LessonStatistics.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new LessonStatistics();
                    case NEW_BUILDER:
                        return new LessonStatistics.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"completedLessonCount_", "longestLessonStreak_", "currentLessonStreak_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<LessonStatistics> parser = PARSER;
                        if (parser == null) {
                            synchronized (LessonStatistics.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<LessonStatistics, LessonStatistics.Builder> implements LessonStatisticsOrBuilder {
                public Builder(LessonStatistics lite) {
                    super(lite);
                }
            }
        }

        public interface LessonStatisticsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class WordUsageStatistics extends GeneratedMessageLite<WordUsageStatistics, WordUsageStatistics.Builder> implements WordUsageStatisticsOrBuilder {
            public static final int DAILY_WORDS_FIELD_NUMBER = 1;
            public static final int LOOKED_UP_WORDS_FIELD_NUMBER = 3;
            private static volatile Parser<WordUsageStatistics> PARSER = null;
            public static final int SAVED_WORDS_FIELD_NUMBER = 2;
            private static final WordUsageStatistics DEFAULT_INSTANCE = new WordUsageStatistics();
            private int dailyWords_;
            private int lookedUpWords_;
            private int savedWords_;

            static {
                GeneratedMessageLite.registerDefaultInstance(WordUsageStatistics.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new WordUsageStatistics();
                    case NEW_BUILDER:
                        return new WordUsageStatistics.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004", new Object[]{"dailyWords_", "savedWords_", "lookedUpWords_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<WordUsageStatistics> parser = PARSER;
                        if (parser == null) {
                            synchronized (WordUsageStatistics.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<WordUsageStatistics, WordUsageStatistics.Builder> implements WordUsageStatisticsOrBuilder {
                public Builder(WordUsageStatistics lite) {
                    super(lite);
                }
            }
        }

        public interface WordUsageStatisticsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class LeagueUpdate extends GeneratedMessageLite<LeagueUpdate, LeagueUpdate.Builder> implements LeagueUpdateOrBuilder {
            public static final int LEAGUE_NAME_FIELD_NUMBER = 2;
            private static volatile Parser<LeagueUpdate> PARSER = null;
            private static final LeagueUpdate DEFAULT_INSTANCE = new LeagueUpdate();
            private String leagueName_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(LeagueUpdate.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new LeagueUpdate();
                    case NEW_BUILDER:
                        return new LeagueUpdate.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", new Object[]{"leagueName_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<LeagueUpdate> parser = PARSER;
                        if (parser == null) {
                            synchronized (LeagueUpdate.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<LeagueUpdate, LeagueUpdate.Builder> implements LeagueUpdateOrBuilder {
                public Builder(LeagueUpdate lite) {
                    super(lite);
                }
            }
        }

        public interface LeagueUpdateOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class FirstLesson extends GeneratedMessageLite<FirstLesson, FirstLesson.Builder> implements FirstLessonOrBuilder {
            public static final int LESSON_ID_FIELD_NUMBER = 1;
            private static volatile Parser<FirstLesson> PARSER = null;
            private static final FirstLesson DEFAULT_INSTANCE = new FirstLesson();
            private String lessonId_ = "";

            static {
                GeneratedMessageLite.registerDefaultInstance(FirstLesson.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new FirstLesson();
                    case NEW_BUILDER:
                        return new FirstLesson.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"lessonId_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<FirstLesson> parser = PARSER;
                        if (parser == null) {
                            synchronized (FirstLesson.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<FirstLesson, FirstLesson.Builder> implements FirstLessonOrBuilder {
                public Builder(FirstLesson lite) {
                    super(lite);
                }
            }
        }

        public interface FirstLessonOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }

        public static final class OnboardingCompletion extends GeneratedMessageLite<OnboardingCompletion, OnboardingCompletion.Builder> implements OnboardingCompletionOrBuilder {
            public static final int INITIAL_SELF_EVALUATION_FIELD_NUMBER = 1;
            private static volatile Parser<OnboardingCompletion> PARSER = null;
            private static final OnboardingCompletion DEFAULT_INSTANCE = new OnboardingCompletion();
            private int initialSelfEvaluation_;

            static {
                GeneratedMessageLite.registerDefaultInstance(OnboardingCompletion.class, DEFAULT_INSTANCE);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new OnboardingCompletion();
                    case NEW_BUILDER:
                        return new OnboardingCompletion.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"initialSelfEvaluation_"});
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<OnboardingCompletion> parser = PARSER;
                        if (parser == null) {
                            synchronized (OnboardingCompletion.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }

            public static final class Builder extends GeneratedMessageLite.Builder<OnboardingCompletion, OnboardingCompletion.Builder> implements OnboardingCompletionOrBuilder {
                public Builder(OnboardingCompletion lite) {
                    super(lite);
                }
            }
        }

        public interface OnboardingCompletionOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserLifetimeEventPayload, UserLifetimeEventPayload.Builder> implements UserLifetimeEventPayloadOrBuilder {
        public Builder(UserLifetimeEventPayload lite) {
            super(lite);
        }
    }

    public interface EventDataOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    }
}
