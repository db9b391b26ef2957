package rentavo.event_processing.api.protobuf.types;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;


public final class BillingCycle extends GeneratedMessageLite<BillingCycle, BillingCycle.Builder>
        implements BillingCycleOrBuilder {
    public static final int FREQUENCY_FIELD_NUMBER = 1;
    public static final int INTERVAL_FIELD_NUMBER = 2;

    private static final BillingCycle DEFAULT_INSTANCE;

    private int frequency_;

    private int interval_;

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new BillingCycle();
            case NEW_BUILDER:
                return new Builder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // The runtime resolves these fields by name.
                Object[] fieldNames = {
                        "frequency_",
                        "interval_",
                };
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\f", fieldNames);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BillingCycle> parser = PARSER;
                if (parser == null) {
                    synchronized (BillingCycle.class) {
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
        }
        throw new UnsupportedOperationException();
    }

    static {
        BillingCycle defaultInstance = new BillingCycle();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BillingCycle.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BillingCycle, Builder>
            implements BillingCycleOrBuilder {
        public Builder(BillingCycle defaultInstance) {
            super(defaultInstance);
        }
    }

    private static volatile Parser<BillingCycle> PARSER;
}
