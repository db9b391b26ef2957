package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Struct;
import com.google.protobuf.Timestamp;

import java.util.List;

import rentavo.common.types.protobuf.Platform;
import rentavo.event_processing.api.protobuf.types.EventContext;


public final class UserDeviceEventPayload
        extends GeneratedMessageLite<UserDeviceEventPayload, UserDeviceEventPayload.Builder>
        implements UserDeviceEventPayloadOrBuilder {
    public static final int APP_LOCATION_FIELD_NUMBER = 16;
    public static final int APP_VERSION_FIELD_NUMBER = 15;
    public static final int BUSINESS_ID_FIELD_NUMBER = 13;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 8;
    public static final int COUNTRY_NAME_FIELD_NUMBER = 7;
    public static final int DEVICE_ID_FIELD_NUMBER = 5;
    public static final int DEVICE_PLATFORM_FIELD_NUMBER = 6;
    public static final int EVENT_CONTEXT_FIELD_NUMBER = 9;
    public static final int EVENT_ID_FIELD_NUMBER;
    public static final int EVENT_TS_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 10;
    public static final int HEARTBEAT_DATA_FIELD_NUMBER = 14;
    public static final int INGESTION_TS_FIELD_NUMBER = 3;
    private static volatile Parser<UserDeviceEventPayload> PARSER;
    public static final int PAYWALL_SCREEN_DATA_FIELD_NUMBER = 12;
    public static final int USER_IDENTIFICATION_DATA_FIELD_NUMBER = 11;
    public static final int USER_ID_FIELD_NUMBER = 4;
    private static final UserDeviceEventPayload DEFAULT_INSTANCE;
    private int appLocation_;
    private int bitField0_;
    private int devicePlatform_;
    private int eventContext_;
    private Object eventData_;
    private Timestamp eventTs_;
    private int eventType_;
    private Timestamp ingestionTs_;
    private int eventDataCase_ = 0;
    private String eventId_ = "";
    private String userId_ = "";
    private String businessId_ = "";
    private String deviceId_ = "";
    private String countryName_ = "";
    private String countryCode_ = "";
    private String appVersion_ = "";

    static {
        EVENT_ID_FIELD_NUMBER = 1;
        DEFAULT_INSTANCE = new UserDeviceEventPayload();
        GeneratedMessageLite.registerDefaultInstance(UserDeviceEventPayload.class, DEFAULT_INSTANCE);
    }

    public static UserDeviceEventPayload.Builder newBuilder() {
        return (UserDeviceEventPayload.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setAppLocation(Location location) {
        appLocation_ = location.getNumber();
    }

    // Stamps the version string this build reports.
    public final void setDefaultAppVersion() {
        appVersion_ = "2.24.2";
    }

    public final void setBusinessId(String businessId_) {
        bitField0_ |= 8;
        this.businessId_ = businessId_;
    }

    public final void setDeviceId(String deviceId_) {
        bitField0_ |= 0x10;
        this.deviceId_ = deviceId_;
    }

    public final void setDevicePlatform(Platform platform) {
        devicePlatform_ = platform.getNumber();
    }

    public final void setEventContext(EventContext context) {
        eventContext_ = context.getNumber();
    }

    public final void setEventTs(Timestamp eventTs_) {
        this.eventTs_ = eventTs_;
        bitField0_ |= 2;
    }

    public final void setEventType(EventType type) {
        eventType_ = type.getNumber();
    }

    public final void setHeartbeatData(EventData.Heartbeat eventData_) {
        this.eventData_ = eventData_;
        eventDataCase_ = 14;
    }

    public final void setPaywallScreenData(EventData.PaywallScreen eventData_) {
        this.eventData_ = eventData_;
        eventDataCase_ = 12;
    }

    public final void setUserId(String userId_) {
        userId_.getClass();
        this.userId_ = userId_;
    }

    public final void setUserIdentificationData(EventData.UserIdentification eventData_) {
        this.eventData_ = eventData_;
        eventDataCase_ = 11;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserDeviceEventPayload();
            case NEW_BUILDER:
                return new UserDeviceEventPayload.Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                {
                    Object[] objArray = {"eventData_", "eventDataCase_", "bitField0_", "eventId_", "eventTs_", "ingestionTs_",
                            "userId_", "deviceId_", "devicePlatform_", "countryName_", "countryCode_", "eventContext_",
                            "eventType_", EventData.UserIdentification.class, EventData.PaywallScreen.class,
                            "businessId_", EventData.Heartbeat.class, "appVersion_", "appLocation_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0010\u0001\u0001\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u1208\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u0208\u0005\u1208\u0004\u0006\f\u0007\u0208\b\u0208\t\f\n\f\u000b<\u0000\f<\u0000\r\u1208\u0003\u000e<\u0000\u000f\u0208\u0010\f", objArray);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                {
                    Parser<UserDeviceEventPayload> parser = PARSER;
                    if (parser == null) {
                        Parser lockedParser;
                        synchronized (UserDeviceEventPayload.class) {
                            lockedParser = PARSER;
                            if (lockedParser == null) {
                                lockedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = lockedParser;
                            }
                        }
                        return lockedParser;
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

    public enum EventDataCase {
        USER_IDENTIFICATION_DATA(11),
        PAYWALL_SCREEN_DATA(12),
        HEARTBEAT_DATA(14),
        EVENTDATA_NOT_SET(0);

        private final int value;

        EventDataCase(int value) {
            this.value = value;
        }
    }

    public enum Location implements Internal.EnumLite {
        LOCATION_UNSPECIFIED(0),
        FOREGROUND(1),
        INACTIVE(2),
        BACKGROUND(3),
        UNRECOGNIZED(-1);

        public static final int BACKGROUND_VALUE = 3;
        public static final int FOREGROUND_VALUE = 1;
        public static final int INACTIVE_VALUE = 2;
        public static final int LOCATION_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<Location> internalValueMap = new Internal.EnumLiteMap<Location>() {
            @Override
            public final Location findValueByNumber(int number) {
                if (number != 0) {
                    if (number != 1) {
                        if (number != 2) {
                            if (number != 3) {
                                return null;
                            }
                            return Location.BACKGROUND;
                        }
                        return Location.INACTIVE;
                    }
                    return Location.FOREGROUND;
                }
                return Location.LOCATION_UNSPECIFIED;
            }
        };
        private final int value;

        Location(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class LocationVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LocationVerifier();

            @Override
            public final boolean isInRange(int number) {
                return (number != 0
                        ? number != 1 ? number != 2 ? number != 3 ? null : Location.BACKGROUND : Location.INACTIVE
                        : Location.FOREGROUND : Location.LOCATION_UNSPECIFIED) != null;
            }
        }
    }

    public enum EventType implements Internal.EnumLite {
        EVENT_TYPE_UNSPECIFIED(0),
        USER_IDENTIFICATION(1),
        APPLICATION_LAUNCH(2),
        PAYWALL_SCREEN(3),
        HEARTBEAT(4),
        UNRECOGNIZED(-1);

        public static final int APPLICATION_LAUNCH_VALUE = 2;
        public static final int EVENT_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int HEARTBEAT_VALUE = 4;
        public static final int PAYWALL_SCREEN_VALUE = 3;
        public static final int USER_IDENTIFICATION_VALUE = 1;
        private static final Internal.EnumLiteMap<EventType> internalValueMap = new Internal.EnumLiteMap<EventType>() {
            @Override
            public final EventType findValueByNumber(int number) {
                return EventType.forNumber(number);
            }
        };
        private final int value;

        EventType(int value) {
            this.value = value;
        }

        public static EventType forNumber(int number) {
            if (number != 0) {
                if (number != 1) {
                    if (number != 2) {
                        if (number != 3) {
                            if (number != 4) {
                                return null;
                            }
                            return HEARTBEAT;
                        }
                        return PAYWALL_SCREEN;
                    }
                    return APPLICATION_LAUNCH;
                }
                return USER_IDENTIFICATION;
            }
            return EVENT_TYPE_UNSPECIFIED;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return value;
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

    public static final class EventData extends GeneratedMessageLite<EventData, EventData.Builder>
            implements EventDataOrBuilder {
        private static volatile Parser<EventData> PARSER;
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
                    {
                        Parser<EventData> parser = PARSER;
                        if (parser == null) {
                            Parser lockedParser;
                            synchronized (EventData.class) {
                                lockedParser = PARSER;
                                if (lockedParser == null) {
                                    lockedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = lockedParser;
                                }
                            }
                            return lockedParser;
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

        public static final class Builder extends GeneratedMessageLite.Builder<EventData, EventData.Builder>
                implements EventDataOrBuilder {
            public Builder(EventData lite) {
                super(lite);
            }
        }

        public static final class Heartbeat extends GeneratedMessageLite<Heartbeat, Heartbeat.Builder>
                implements HeartbeatOrBuilder {
            public static final int INTERVAL_SECONDS_FIELD_NUMBER;
            private static volatile Parser<Heartbeat> PARSER;
            private static final Heartbeat DEFAULT_INSTANCE;
            private int intervalSeconds_;

            static {
                INTERVAL_SECONDS_FIELD_NUMBER = 1;
                DEFAULT_INSTANCE = new Heartbeat();
                GeneratedMessageLite.registerDefaultInstance(Heartbeat.class, DEFAULT_INSTANCE);
            }

            public static Heartbeat.Builder newBuilder() {
                return (Heartbeat.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public final void setIntervalSeconds(int intervalSeconds_) {
                this.intervalSeconds_ = intervalSeconds_;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Heartbeat();
                    case NEW_BUILDER:
                        return new Heartbeat.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        {
                            Object[] objArray = {"intervalSeconds_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objArray);
                        }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        {
                            Parser<Heartbeat> parser = PARSER;
                            if (parser == null) {
                                Parser lockedParser;
                                synchronized (Heartbeat.class) {
                                    lockedParser = PARSER;
                                    if (lockedParser == null) {
                                        lockedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = lockedParser;
                                    }
                                }
                                return lockedParser;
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

            public static final class Builder extends GeneratedMessageLite.Builder<Heartbeat, Heartbeat.Builder>
                    implements HeartbeatOrBuilder {
                public final Builder setIntervalSeconds(int value) {
                    copyOnWrite();
                    Heartbeat instance = this.instance;
                    int fieldNumber = Heartbeat.INTERVAL_SECONDS_FIELD_NUMBER;
                    instance.setIntervalSeconds(value);
                    return this;
                }

                public Builder(Heartbeat lite) {
                    super(lite);
                }
            }
        }

        public interface HeartbeatOrBuilder extends MessageLiteOrBuilder {}

        public static final class PaywallScreen extends GeneratedMessageLite<PaywallScreen, PaywallScreen.Builder>
                implements PaywallScreenOrBuilder {
            private static volatile Parser<PaywallScreen> PARSER;
            public static final int PAYWALL_CONFIGS_FIELD_NUMBER = 2;
            public static final int PAYWALL_CONTEXT_FIELD_NUMBER;
            public static final int PAYWALL_TYPE_FIELD_NUMBER = 3;
            private static final PaywallScreen DEFAULT_INSTANCE;
            private int bitField0_;
            private Struct paywallConfigs_;
            private String paywallContext_ = "";
            private String paywallType_ = "";

            static {
                PAYWALL_CONTEXT_FIELD_NUMBER = 1;
                DEFAULT_INSTANCE = new PaywallScreen();
                GeneratedMessageLite.registerDefaultInstance(PaywallScreen.class, DEFAULT_INSTANCE);
            }

            public static PaywallScreen.Builder newBuilder() {
                return (PaywallScreen.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public final void setPaywallConfigs(Struct paywallConfigs_) {
                this.paywallConfigs_ = paywallConfigs_;
                bitField0_ |= 1;
            }

            public final void setPaywallContext(String paywallContext_) {
                this.paywallContext_ = paywallContext_;
            }

            public final void setPaywallType(String paywallType_) {
                paywallType_.getClass();
                bitField0_ |= 2;
                this.paywallType_ = paywallType_;
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new PaywallScreen();
                    case NEW_BUILDER:
                        return new PaywallScreen.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        {
                            Object[] objArray = {"bitField0_", "paywallContext_", "paywallConfigs_", "paywallType_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1208\u0001", objArray);
                        }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        {
                            Parser<PaywallScreen> parser = PARSER;
                            if (parser == null) {
                                Parser lockedParser;
                                synchronized (PaywallScreen.class) {
                                    lockedParser = PARSER;
                                    if (lockedParser == null) {
                                        lockedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = lockedParser;
                                    }
                                }
                                return lockedParser;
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

            public static final class Builder extends GeneratedMessageLite.Builder<PaywallScreen, PaywallScreen.Builder>
                    implements PaywallScreenOrBuilder {
                public final Builder setPaywallConfigs(Struct value) {
                    copyOnWrite();
                    PaywallScreen instance = this.instance;
                    int fieldNumber = PaywallScreen.PAYWALL_CONTEXT_FIELD_NUMBER;
                    instance.setPaywallConfigs(value);
                    return this;
                }

                public final Builder setPaywallContext(String value) {
                    copyOnWrite();
                    PaywallScreen instance = this.instance;
                    int fieldNumber = PaywallScreen.PAYWALL_CONTEXT_FIELD_NUMBER;
                    instance.setPaywallContext(value);
                    return this;
                }

                public final Builder setPaywallType(String value) {
                    copyOnWrite();
                    PaywallScreen instance = this.instance;
                    int fieldNumber = PaywallScreen.PAYWALL_CONTEXT_FIELD_NUMBER;
                    instance.setPaywallType(value);
                    return this;
                }

                public Builder(PaywallScreen lite) {
                    super(lite);
                }
            }
        }

        public interface PaywallScreenOrBuilder extends MessageLiteOrBuilder {}

        public static final class UserIdentification
                extends GeneratedMessageLite<UserIdentification, UserIdentification.Builder>
                implements UserIdentificationOrBuilder {
            public static final int ALTERNATE_USER_IDS_FIELD_NUMBER;
            private static volatile Parser<UserIdentification> PARSER;
            private static final UserIdentification DEFAULT_INSTANCE;
            private Internal.ProtobufList<String> alternateUserIds_ = GeneratedMessageLite.emptyProtobufList();

            static {
                ALTERNATE_USER_IDS_FIELD_NUMBER = 1;
                DEFAULT_INSTANCE = new UserIdentification();
                GeneratedMessageLite.registerDefaultInstance(UserIdentification.class, DEFAULT_INSTANCE);
            }

            public static UserIdentification.Builder newBuilder() {
                return (UserIdentification.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public final void addAllAlternateUserIds(Iterable values) {
                Internal.ProtobufList<String> alternateUserIds_ = this.alternateUserIds_;
                if (!alternateUserIds_.isModifiable()) {
                    this.alternateUserIds_ = GeneratedMessageLite.mutableCopy(alternateUserIds_);
                }
                AbstractMessageLite.addAll(values, this.alternateUserIds_);
            }

            @Override
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new UserIdentification();
                    case NEW_BUILDER:
                        return new UserIdentification.Builder(DEFAULT_INSTANCE);
                    case BUILD_MESSAGE_INFO:
                        {
                            Object[] objArray = {"alternateUserIds_"};
                            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", objArray);
                        }
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        {
                            Parser<UserIdentification> parser = PARSER;
                            if (parser == null) {
                                Parser lockedParser;
                                synchronized (UserIdentification.class) {
                                    lockedParser = PARSER;
                                    if (lockedParser == null) {
                                        lockedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                        PARSER = lockedParser;
                                    }
                                }
                                return lockedParser;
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

            public static final class Builder
                    extends GeneratedMessageLite.Builder<UserIdentification, UserIdentification.Builder>
                    implements UserIdentificationOrBuilder {
                public final Builder addAllAlternateUserIds(List alternateUserIds) {
                    copyOnWrite();
                    UserIdentification instance = this.instance;
                    int fieldNumber = UserIdentification.ALTERNATE_USER_IDS_FIELD_NUMBER;
                    instance.addAllAlternateUserIds(alternateUserIds);
                    return this;
                }

                public Builder(UserIdentification lite) {
                    super(lite);
                }
            }
        }

        public interface UserIdentificationOrBuilder extends MessageLiteOrBuilder {}
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<UserDeviceEventPayload, UserDeviceEventPayload.Builder>
            implements UserDeviceEventPayloadOrBuilder {
        public final Builder setAppLocation(Location value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setAppLocation(value);
            return this;
        }

        public final Builder setDefaultAppVersion() {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setDefaultAppVersion();
            return this;
        }

        public final Builder setBusinessId(String businessId) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setBusinessId(businessId);
            return this;
        }

        public final Builder setDeviceId(String deviceId) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setDeviceId(deviceId);
            return this;
        }

        public final Builder setDevicePlatform(Platform value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setDevicePlatform(value);
            return this;
        }

        public final Builder setEventContext(EventContext value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setEventContext(value);
            return this;
        }

        public final Builder setEventTs(Timestamp eventTs) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setEventTs(eventTs);
            return this;
        }

        public final Builder setEventType(EventType value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setEventType(value);
            return this;
        }

        public final Builder setHeartbeatData(EventData.Heartbeat value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setHeartbeatData(value);
            return this;
        }

        public final Builder setPaywallScreenData(EventData.PaywallScreen value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setPaywallScreenData(value);
            return this;
        }

        public final Builder setUserId(String userId) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setUserId(userId);
            return this;
        }

        public final Builder setUserIdentificationData(EventData.UserIdentification value) {
            copyOnWrite();
            UserDeviceEventPayload instance = this.instance;
            int fieldNumber = UserDeviceEventPayload.EVENT_ID_FIELD_NUMBER;
            instance.setUserIdentificationData(value);
            return this;
        }

        public Builder(UserDeviceEventPayload lite) {
            super(lite);
        }
    }

    public interface EventDataOrBuilder extends MessageLiteOrBuilder {}
}
