package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import com.google.protobuf.Value;
import com.google.protobuf.WireFormat;

import java.util.Map;

import rentavo.event_processing.api.protobuf.types.EventContext;


public final class UserPropertiesPayload extends GeneratedMessageLite<
        UserPropertiesPayload, UserPropertiesPayload.Builder> implements UserPropertiesPayloadOrBuilder {
    public enum IngestionHint
            implements Internal.EnumLite {
        INGESTION_HINT_UNSPECIFIED(0),
        SET_IF_NOT_EXISTS(1),
        UNRECOGNIZED(-1),
        ;

        public static final int INGESTION_HINT_UNSPECIFIED_VALUE = 0;
        public static final int SET_IF_NOT_EXISTS_VALUE = 1;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final Internal.EnumLiteMap<
                IngestionHint> internalValueMap =
                new Internal.EnumLiteMap<IngestionHint>() {
                    @Override
                    public final IngestionHint findValueByNumber(int number) {
                        switch (number) {
                            case 0: return INGESTION_HINT_UNSPECIFIED;
                            case 1: return SET_IF_NOT_EXISTS;
                            default: return null;
                        }
                    }
                };

        public static final class IngestionHintVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new IngestionHintVerifier();

            @Override
            public final boolean isInRange(int number) {
                return number == 0 || number == 1;
            }
        }

        private final int value;

        private IngestionHint(int value) {
            this.value = value;
        }
    }

    private int bitField0_;

    public static final int EVENT_ID_FIELD_NUMBER = 1;
    private String eventId_ = "";

    public static final int EVENT_TS_FIELD_NUMBER = 2;
    private Timestamp eventTs_;

    public final void setEventTs(Timestamp value) {
        eventTs_ = value;
        bitField0_ |= 0x00000002;
    }

    public static final int INGESTION_TS_FIELD_NUMBER = 3;
    private Timestamp ingestionTs_;

    public static final int USER_ID_FIELD_NUMBER = 4;
    private String userId_ = "";

    public final void setUserId(
            String value) {
        value.getClass();

        userId_ = value;
    }

    public static final int BUSINESS_ID_FIELD_NUMBER = 5;
    private String businessId_ = "";

    public static final int EVENT_CONTEXT_FIELD_NUMBER = 6;
    private int eventContext_;

    public final void setEventContext(EventContext value) {
        eventContext_ = value.getNumber();
    }

    public static final int PROPERTIES_FIELD_NUMBER = 7;

    /**
     * Default entry describing the key and value types of the properties map.
     */
    public static final class PropertiesDefaultEntryHolder {
        static final MapEntryLite<String, Value> defaultEntry =
                MapEntryLite.newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.MESSAGE,
                        Value.getDefaultInstance());
    }

    private MapFieldLite<
            String, Value> properties_ = MapFieldLite.emptyMapField();

    /**
     * Returns the properties map, replacing it with a mutable copy first if needed.
     */
    public final MapFieldLite<String, Value>
    internalGetMutableProperties() {
        if (!properties_.isMutable()) {
            properties_ = properties_.mutableCopy();
        }
        return properties_;
    }

    public static final int INGESTION_HINT_FIELD_NUMBER = 8;
    private int ingestionHint_;

    public final void setIngestionHint(IngestionHint value) {
        ingestionHint_ = value.getNumber();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserPropertiesPayload, Builder> implements
            UserPropertiesPayloadOrBuilder {
        public Builder(UserPropertiesPayload lite) {
            super((UserPropertiesPayload) lite);
        }

        public final Builder setEventTs(Timestamp value) {
            copyOnWrite();
            instance.setEventTs(value);
            return this;
        }

        public final Builder setUserId(
                String value) {
            copyOnWrite();
            instance.setUserId(value);
            return this;
        }

        public final Builder setEventContext(EventContext value) {
            copyOnWrite();
            instance.setEventContext(value);
            return this;
        }

        public final Builder putAllProperties(
                Map<String, Value> values) {
            copyOnWrite();
            instance.internalGetMutableProperties().putAll(values);
            return this;
        }

        public final Builder setIngestionHint(IngestionHint value) {
            copyOnWrite();
            instance.setIngestionHint(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPropertiesPayload();
            }
            case NEW_BUILDER: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "eventId_",
                        "eventTs_",
                        "ingestionTs_",
                        "userId_",
                        "businessId_",
                        "eventContext_",
                        "properties_",
                        PropertiesDefaultEntryHolder.defaultEntry,
                        "ingestionHint_",
                };
                String info =
                        "\u0000\b\u0000\u0001\u0001\b\b\u0001\u0000\u0000\u0001\u1208\u0000\u0002\u1009\u0001\u0003\u1009\u0002\u0004\u0208\u0005\u0208\u0006\f\u00072\b\f";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserPropertiesPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPropertiesPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }


    private static final UserPropertiesPayload DEFAULT_INSTANCE;
    static {
        UserPropertiesPayload defaultInstance = new UserPropertiesPayload();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserPropertiesPayload.class, defaultInstance);
    }

    private static volatile Parser<UserPropertiesPayload> PARSER;

}
