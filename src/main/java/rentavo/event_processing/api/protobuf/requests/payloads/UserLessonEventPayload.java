package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;


public final class UserLessonEventPayload extends GeneratedMessageLite<UserLessonEventPayload, UserLessonEventPayload.Builder> implements UserLessonEventPayloadOrBuilder {

    private int eventDataCase_ = 0;

    private Object eventData_;

    public enum EventDataCase {
        LESSON_COMPLETION_DATA(9),
        LESSON_TEMPORAL_STATE_DATA(15),
        OPENER_DATA(10),
        TAKEAWAY_READY_DATA(12),
        USER_ACCEPTED_SUGGESTION_DATA(13),
        EVENTDATA_NOT_SET(0);

        private final int value;

        private EventDataCase(final int i) {
            value = i;
        }
    }

    private int bitField0_;

    public static final int EVENT_ID_FIELD_NUMBER = 1;

    private String eventId_ = "";

    public static final int EVENT_TS_FIELD_NUMBER = 2;

    private Timestamp eventTs_;

    public static final int INGESTION_TS_FIELD_NUMBER = 3;

    private Timestamp ingestionTs_;

    public static final int EVENT_TYPE_FIELD_NUMBER = 4;

    private int eventType_;

    public static final int USER_ID_FIELD_NUMBER = 5;

    private String userId_ = "";

    public static final int LESSON_ID_FIELD_NUMBER = 6;

    private String lessonId_ = "";

    public static final int LESSON_TYPE_FIELD_NUMBER = 7;

    private int lessonType_;

    public static final int BUSINESS_ID_FIELD_NUMBER = 8;

    private String businessId_ = "";

    public static final int LESSON_COMPLETION_DATA_FIELD_NUMBER = 9;

    public static final int OPENER_DATA_FIELD_NUMBER = 10;

    public static final int EVENT_CONTEXT_FIELD_NUMBER = 11;

    private int eventContext_;

    public static final int TAKEAWAY_READY_DATA_FIELD_NUMBER = 12;

    public static final int USER_ACCEPTED_SUGGESTION_DATA_FIELD_NUMBER = 13;

    public static final int LESSON_TITLE_FIELD_NUMBER = 14;

    private String lessonTitle_ = "";

    public static final int LESSON_TEMPORAL_STATE_DATA_FIELD_NUMBER = 15;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return switch (method) {
            case NEW_MUTABLE_INSTANCE -> new UserLessonEventPayload();
            case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO -> {
                Object[] objects = new Object[]{
                        "eventData_",
                        "eventDataCase_",
                        "bitField0_",
                        "eventId_",
                        "eventTs_",
                        "ingestionTs_",
                        "eventType_",
                        "userId_",
                        "lessonId_",
                        "lessonType_",
                        "businessId_",
                        EventData.UserProgress.class,
                        EventData.Opener.class,
                        "eventContext_",
                        EventData.TakeawayReady.class,
                        EventData.UserAcceptedSuggestion.class,
                        "lessonTitle_",
                        EventData.UserProgress.class
                };
                String info = "\u0000\u000f\u0001\u0001\u0001\u000f\u000f\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004\f\u0005\u0208\u0006\u0208\u0007\f\b\u0208\t<\u0000\n<\u0000\u000b\f\f<\u0000\r<\u0000\u000e\u0208\u000f<\u0000";
                yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
            case GET_PARSER -> {
                Parser<UserLessonEventPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (UserLessonEventPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                yield parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED -> null;
            default -> {
                throw new UnsupportedOperationException();
            }

        };
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserLessonEventPayload, Builder> implements UserLessonEventPayloadOrBuilder {
        public Builder(UserLessonEventPayload lite) {
            super(lite);
        }
    }

    private static final UserLessonEventPayload DEFAULT_INSTANCE;

    static {
        UserLessonEventPayload defaultInstance = new UserLessonEventPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserLessonEventPayload.class, defaultInstance);
    }

    private static volatile Parser<UserLessonEventPayload> PARSER;

    public interface EventDataOrBuilder extends MessageLiteOrBuilder {
    }

    public enum EventType implements Internal.EnumLite {
        EVENT_TYPE_UNSPECIFIED(0),
        RENTAVO_OPENER_PRESENTED(1),
        FIRST_USER_MESSAGE_SENT(3),
        LESSON_COMPLETED(2),
        TAKEAWAY_READY(4),
        USER_ACCEPTED_SUGGESTION(5),
        LESSON_TEMPORAL_STATE(6),
        UNRECOGNIZED(-1),

        ;

        public static final int EVENT_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int RENTAVO_OPENER_PRESENTED_VALUE = 1;
        public static final int FIRST_USER_MESSAGE_SENT_VALUE = 3;
        public static final int LESSON_COMPLETED_VALUE = 2;
        public static final int TAKEAWAY_READY_VALUE = 4;
        public static final int USER_ACCEPTED_SUGGESTION_VALUE = 5;
        public static final int LESSON_TEMPORAL_STATE_VALUE = 6;


        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        private static final Internal.EnumLiteMap<
                EventType> internalValueMap =
                new Internal.EnumLiteMap<EventType>() {
                    @Override
                    public final EventType findValueByNumber(int number) {
                        switch (number) {
                            case 0: return EventType.EVENT_TYPE_UNSPECIFIED;
                            case 1: return EventType.RENTAVO_OPENER_PRESENTED;
                            case 2: return EventType.LESSON_COMPLETED;
                            case 3: return EventType.FIRST_USER_MESSAGE_SENT;
                            case 4: return EventType.TAKEAWAY_READY;
                            case 5: return EventType.USER_ACCEPTED_SUGGESTION;
                            case 6: return EventType.LESSON_TEMPORAL_STATE;
                            default: return null;
                        }
                    }
                };

        public static final class EventTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            @Override
            public final boolean isInRange(int number) {
                EventType type;
                switch (number) {
                    case 0: type = EventType.EVENT_TYPE_UNSPECIFIED; break;
                    case 1: type = EventType.RENTAVO_OPENER_PRESENTED; break;
                    case 2: type = EventType.LESSON_COMPLETED; break;
                    case 3: type = EventType.FIRST_USER_MESSAGE_SENT; break;
                    case 4: type = EventType.TAKEAWAY_READY; break;
                    case 5: type = EventType.USER_ACCEPTED_SUGGESTION; break;
                    case 6: type = EventType.LESSON_TEMPORAL_STATE; break;
                    default: type = null; break;
                }
                return type != null;
            }
        }

        private final int value;

        private EventType(int value) {
            this.value = value;
        }

    }

    public static final class EventData extends GeneratedMessageLite<UserLessonEventPayload.EventData, UserLessonEventPayload.EventData.Builder> implements UserLessonEventPayload.EventDataOrBuilder {

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            return switch (method) {
                case NEW_MUTABLE_INSTANCE -> new EventData();
                case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
                case BUILD_MESSAGE_INFO -> newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                case GET_PARSER -> {
                    Parser<UserLessonEventPayload.EventData> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserLessonEventPayload.EventData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    yield parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED -> null;
                default -> {
                    throw new UnsupportedOperationException();
                }

            };
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UserLessonEventPayload.EventData, Builder> implements UserLessonEventPayload.EventDataOrBuilder {
            public Builder(UserLessonEventPayload.EventData lite) {
                super(lite);
            }
        }

        private static final UserLessonEventPayload.EventData DEFAULT_INSTANCE;

        static {
            EventData defaultInstance = new EventData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(UserLessonEventPayload.EventData.class, defaultInstance);
        }

        private static volatile Parser<EventData> PARSER;

        public static final class UserProgress extends GeneratedMessageLite<UserProgress, UserProgress.Builder> implements UserProgressOrBuilder {
            private int bitField0_;

            public static final int SPEAKING_TIME_SECONDS_FIELD_NUMBER = 1;

            private int speakingTimeSeconds_;

            public static final int VOCABULARY_BREADTH_ESTIMATION_FIELD_NUMBER = 2;

            private int vocabularyBreadthEstimation_;

            public static final int AVERAGE_PRONUNCIATION_SCORE_FIELD_NUMBER = 3;

            private double averagePronunciationScore_;

            public static final int AVERAGE_GRAMMAR_SCORE_FIELD_NUMBER = 4;

            private double averageGrammarScore_;

            public static final int AVERAGE_FLUENCY_SCORE_FIELD_NUMBER = 5;

            private double averageFluencyScore_;

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                return switch (method) {
                    case NEW_MUTABLE_INSTANCE -> new UserProgress();
                    case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO -> {
                        Object[] objects = new Object[]{
                                "bitField0_",
                                "speakingTimeSeconds_",
                                "vocabularyBreadthEstimation_",
                                "averagePronunciationScore_",
                                "averageGrammarScore_",
                                "averageFluencyScore_"
                        };
                        String info = "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1004\u0000\u0002\u1004\u0001\u0003\u1000\u0002\u0004\u1000\u0003\u0005\u1000\u0004";
                        yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                    case GET_PARSER -> {
                        Parser<EventData.UserProgress> parser = PARSER;
                        if (parser == null) {
                            synchronized (EventData.UserProgress.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        yield parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED -> null;
                    default -> {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public static final class Builder extends GeneratedMessageLite.Builder<EventData.UserProgress, Builder> implements EventData.UserProgressOrBuilder {
                public Builder(EventData.UserProgress lite) {
                    super(lite);
                }
            }

            private static final UserProgress DEFAULT_INSTANCE;

            static {
                UserProgress defaultInstance = new UserProgress();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(EventData.UserProgress.class, defaultInstance);
            }

            private static volatile Parser<UserProgress> PARSER;
        }

        public interface UserProgressOrBuilder extends MessageLiteOrBuilder {
        }

        public static final class Opener extends GeneratedMessageLite<EventData.Opener, EventData.Opener.Builder> implements EventData.OpenerOrBuilder {
            public static final int TEXT_FIELD_NUMBER = 1;

            private String text_ = "";

            public static final int IS_FALLBACK_FIELD_NUMBER = 2;

            private boolean isFallback_;

            public static final int IS_FIRST_DAILY_LESSON_FIELD_NUMBER = 3;

            private boolean isFirstDailyLesson_;

            public static final int IS_FIRST_EVER_LESSON_FIELD_NUMBER = 4;

            private boolean isFirstEverLesson_;

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                return switch (method) {
                    case NEW_MUTABLE_INSTANCE -> new Opener();
                    case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO -> {
                        Object[] objects = new Object[]{
                                "text_",
                                "isFallback_",
                                "isFirstDailyLesson_",
                                "isFirstEverLesson_"
                        };
                        String info = "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0007\u0004\u0007";
                        yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                    case GET_PARSER -> {
                        Parser<EventData.Opener> parser = PARSER;
                        if (parser == null) {
                            synchronized (EventData.Opener.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        yield parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED -> null;
                    default -> {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public static final class Builder extends GeneratedMessageLite.Builder<EventData.Opener, Builder> implements EventData.OpenerOrBuilder {
                public Builder(EventData.Opener lite) {
                    super(lite);
                }
            }

            private static final Opener DEFAULT_INSTANCE;

            static {
                Opener defaultInstance = new Opener();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(EventData.Opener.class, defaultInstance);
            }

            private static volatile Parser<EventData.Opener> PARSER;
        }

        public interface OpenerOrBuilder extends MessageLiteOrBuilder {
        }

        public static final class TakeawayReady extends GeneratedMessageLite<EventData.TakeawayReady, EventData.TakeawayReady.Builder> implements EventData.TakeawayReadyOrBuilder {
            public static final int TYPE_FIELD_NUMBER = 1;

            private String type_ = "";

            public static final int LATENCY_FIELD_NUMBER = 2;

            private double latency_;

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                return switch (method) {
                    case NEW_MUTABLE_INSTANCE -> new TakeawayReady();
                    case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO -> {
                        Object[] objects = new Object[]{
                                "type_",
                                "latency_"
                        };
                        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0000";
                        yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                    case GET_PARSER -> {
                        Parser<EventData.TakeawayReady> parser = PARSER;
                        if (parser == null) {
                            synchronized (EventData.TakeawayReady.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        yield parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED -> null;
                    default -> {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public static final class Builder extends GeneratedMessageLite.Builder<EventData.TakeawayReady, Builder> implements EventData.TakeawayReadyOrBuilder {
                public Builder(EventData.TakeawayReady lite) {
                    super(lite);
                }
            }

            private static final TakeawayReady DEFAULT_INSTANCE;

            static {
                TakeawayReady defaultInstance = new TakeawayReady();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(TakeawayReady.class, defaultInstance);
            }

            private static volatile Parser<TakeawayReady> PARSER;
        }

        public interface TakeawayReadyOrBuilder extends MessageLiteOrBuilder {
        }

        public static final class UserAcceptedSuggestion extends GeneratedMessageLite<EventData.UserAcceptedSuggestion, EventData.UserAcceptedSuggestion.Builder> implements EventData.UserAcceptedSuggestionOrBuilder {

            public static final int USER_MESSAGE_INDEX_FIELD_NUMBER = 1;

            private int userMessageIndex_;

            public static final int SUGGESTED_TEXT_FIELD_NUMBER = 2;

            private String suggestedText_ = "";

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                return switch (method) {
                    case NEW_MUTABLE_INSTANCE -> new UserAcceptedSuggestion();
                    case NEW_BUILDER -> new Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO -> {
                        Object[] objects = new Object[]{
                                "userMessageIndex_",
                                "suggestedText_"
                        };
                        String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\u0208";
                        yield newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE -> DEFAULT_INSTANCE;
                    case GET_PARSER -> {
                        Parser<EventData.UserAcceptedSuggestion> parser = PARSER;
                        if (parser == null) {
                            synchronized (EventData.UserAcceptedSuggestion.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        yield parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED -> (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED -> null;
                    default -> {
                        throw new UnsupportedOperationException();
                    }
                };
            }

            public static final class Builder extends GeneratedMessageLite.Builder<EventData.UserAcceptedSuggestion, Builder> implements EventData.UserAcceptedSuggestionOrBuilder {
                public Builder(EventData.UserAcceptedSuggestion lite) {
                    super(lite);
                }
            }

            private static final UserAcceptedSuggestion DEFAULT_INSTANCE;

            static {
                UserAcceptedSuggestion defaultInstance = new UserAcceptedSuggestion();
                DEFAULT_INSTANCE = defaultInstance;
                GeneratedMessageLite.registerDefaultInstance(EventData.UserAcceptedSuggestion.class, defaultInstance);
            }

            private static volatile Parser<UserAcceptedSuggestion> PARSER;
        }

        public interface UserAcceptedSuggestionOrBuilder extends MessageLiteOrBuilder {
        }
    }

}
