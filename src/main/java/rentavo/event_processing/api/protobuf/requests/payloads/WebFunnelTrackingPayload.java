package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import rentavo.event_processing.api.protobuf.types.BillingCycle;


public final class WebFunnelTrackingPayload
        extends GeneratedMessageLite<WebFunnelTrackingPayload, WebFunnelTrackingPayload.Builder> implements WebFunnelTrackingPayloadOrBuilder {
    public static final int COUNTRY_CODE_FIELD_NUMBER = 20;
    public static final int COUNTRY_NAME_FIELD_NUMBER = 21;
    public static final int CURRENT_URL_FIELD_NUMBER = 22;
    public static final int FBCLID_FIELD_NUMBER = 23;
    public static final int FUNNEL_ID_FIELD_NUMBER = 16;
    public static final int FUNNEL_LOCALE_FIELD_NUMBER = 15;
    public static final int GBRAID_FIELD_NUMBER = 31;
    public static final int GCLID_FIELD_NUMBER = 32;
    public static final int PLATFORM_FIELD_NUMBER = 14;
    public static final int STATSIG_EXPERIMENT_FIELD_NUMBER = 17;
    public static final int STATSIG_USER_ID_FIELD_NUMBER = 19;
    public static final int STATSIG_VARIANT_FIELD_NUMBER = 18;
    public static final int TTCLID_FIELD_NUMBER = 33;
    public static final int UTM_CAMPAIGN_FIELD_NUMBER = 24;
    public static final int UTM_CONTENT_FIELD_NUMBER = 25;
    public static final int UTM_ID_FIELD_NUMBER = 26;
    public static final int UTM_MEDIUM_FIELD_NUMBER = 27;
    public static final int UTM_SOURCE_FIELD_NUMBER = 28;
    public static final int UTM_TERM_FIELD_NUMBER = 29;
    public static final int WBRAID_FIELD_NUMBER = 30;
    private static final WebFunnelTrackingPayload DEFAULT_INSTANCE;
    private static volatile Parser<WebFunnelTrackingPayload> PARSER;
    private String countryCode_;
    private String countryName_;
    private String currentUrl_;
    private String fbclid_;
    private String funnelId_;
    private String funnelLocale_;
    private String gbraid_;
    private String gclid_;
    private int bitField0_;
    private String platform_;
    private String statsigExperiment_;
    private String statsigUserId_;
    private String statsigVariant_;
    private String ttclid_;
    private String utmCampaign_;
    private String utmContent_;
    private String utmId_;
    private String utmMedium_;
    private String utmSource_;
    private String utmTerm_;
    private String wbraid_;
    public static final int CHECKOUT_STARTED_DATA_FIELD_NUMBER = 11;
    public static final int CHECKOUT_SUCCESS_DATA_FIELD_NUMBER = 12;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TS_FIELD_NUMBER = 2;
    public static final int EVENT_TYPE_FIELD_NUMBER = 5;
    public static final int INGESTION_TS_FIELD_NUMBER = 3;
    public static final int LWF_MILESTONE_DATA_FIELD_NUMBER = 9;
    public static final int LWF_PAGE_VIEW_DATA_FIELD_NUMBER = 8;
    public static final int PAGE_ROUTE_DATA_FIELD_NUMBER = 6;
    public static final int PAGE_VIEW_DATA_FIELD_NUMBER = 7;
    public static final int USER_ALIASING_DATA_FIELD_NUMBER = 13;
    public static final int USER_ID_FIELD_NUMBER = 4;
    public static final int USER_SELECTION_DATA_FIELD_NUMBER = 10;
    private Object eventData_;
    private int eventDataCase_ = 0;
    private String eventId_ = "";
    private Timestamp eventTs_;
    private int eventType_;
    private Timestamp ingestionTs_;
    private String userId_ = "";

    public WebFunnelTrackingPayload() {
        platform_ = "";
        funnelLocale_ = "";
        funnelId_ = "";
        statsigExperiment_ = "";
        statsigVariant_ = "";
        statsigUserId_ = "";
        countryCode_ = "";
        countryName_ = "";
        currentUrl_ = "";
        fbclid_ = "";
        utmCampaign_ = "";
        utmContent_ = "";
        utmId_ = "";
        utmMedium_ = "";
        utmSource_ = "";
        utmTerm_ = "";
        wbraid_ = "";
        gbraid_ = "";
        gclid_ = "";
        ttclid_ = "";
    }

    static {
        WebFunnelTrackingPayload target = new WebFunnelTrackingPayload();
        DEFAULT_INSTANCE = target;
        GeneratedMessageLite.registerDefaultInstance(WebFunnelTrackingPayload.class, target);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object values;
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                values = null;
                break;
            }
            case BUILD_MESSAGE_INFO: {
                values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000!\u0001\u0001\u0001!!\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u1009\u0001\u0004\u0208\u0005\f\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000\r<\u0000\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208", new Object[] {"eventData_", "eventDataCase_", "bitField0_", "eventId_", "eventTs_", "ingestionTs_", "userId_", "eventType_", EventData.PageRoute.class, EventData.PageView.class, EventData.LwfPageView.class, EventData.LwfMilestone.class, EventData.UserSelection.class, EventData.CheckoutStarted.class, EventData.CheckoutSuccess.class, EventData.UserAliasing.class, "platform_", "funnelLocale_", "funnelId_", "statsigExperiment_", "statsigVariant_", "statsigUserId_", "countryCode_", "countryName_", "currentUrl_", "fbclid_", "utmCampaign_", "utmContent_", "utmId_", "utmMedium_", "utmSource_", "utmTerm_", "wbraid_", "gbraid_", "gclid_", "ttclid_"});
                break;
            }
            case NEW_MUTABLE_INSTANCE: {
                values = new WebFunnelTrackingPayload();
                break;
            }
            case NEW_BUILDER: {
                values = new Builder(DEFAULT_INSTANCE);
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                values = DEFAULT_INSTANCE;
                break;
            }
            case GET_PARSER: {
                Parser value = PARSER;
                if (value == null) {
                    synchronized (WebFunnelTrackingPayload.class) {
                        value = PARSER;
                        if (value == null) {
                            value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = value;
                        }
                    }
                }
                values = value;
                break;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return values;
    }

    public enum EventDataCase {
        PAGE_ROUTE_DATA(6),
        PAGE_VIEW_DATA(7),
        LWF_PAGE_VIEW_DATA(8),
        LWF_MILESTONE_DATA(9),
        USER_SELECTION_DATA(10),
        CHECKOUT_STARTED_DATA(11),
        CHECKOUT_SUCCESS_DATA(12),
        USER_ALIASING_DATA(13),
        EVENTDATA_NOT_SET(0);

        private final int value;
        EventDataCase(int i) {
            this.value = i;
        }
    }

    public enum EventType
            implements Internal.EnumLite {
        EVENT_TYPE_UNSPECIFIED(0),
        PAGE_ROUTE(1),
        PAGE_VIEW(2),
        LWF_PAGE_VIEW(3),
        LWF_MILESTONE(4),
        USER_SELECTION(5),
        CHECKOUT_STARTED(6),
        CHECKOUT_SUCCESS(7),
        USER_ALIASING(8),
        UNRECOGNIZED(-1);

        public static final int CHECKOUT_STARTED_VALUE = 6;
        public static final int CHECKOUT_SUCCESS_VALUE = 7;
        public static final int EVENT_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int LWF_MILESTONE_VALUE = 4;
        public static final int LWF_PAGE_VIEW_VALUE = 3;
        public static final int PAGE_ROUTE_VALUE = 1;
        public static final int PAGE_VIEW_VALUE = 2;
        public static final int USER_ALIASING_VALUE = 8;
        public static final int USER_SELECTION_VALUE = 5;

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

        public static EventType forNumber(int value) {
            switch (value) {
                case 0:
                    return EVENT_TYPE_UNSPECIFIED;
                case 1:
                    return PAGE_ROUTE;
                case 2:
                    return PAGE_VIEW;
                case 3:
                    return LWF_PAGE_VIEW;
                case 4:
                    return LWF_MILESTONE;
                case 5:
                    return USER_SELECTION;
                case 6:
                    return CHECKOUT_STARTED;
                case 7:
                    return CHECKOUT_SUCCESS;
                case 8:
                    return USER_ALIASING;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            EventType event = this;
            if (event != UNRECOGNIZED) {
                return value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class EventTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new EventTypeVerifier();

            @Override
            public final boolean isInRange(int event) {
                return EventType.forNumber(event) != null;
            }
        }
    }

    public static final class EventData extends GeneratedMessageLite<EventData, EventData.Builder> implements EventDataOrBuilder {
        private static final EventData DEFAULT_INSTANCE;
        private static volatile Parser<EventData> PARSER;

        static {
            EventData target = new EventData();
            DEFAULT_INSTANCE = target;
            GeneratedMessageLite.registerDefaultInstance(EventData.class, target);
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            Object values;
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    values = null;
                    break;
                }
                case BUILD_MESSAGE_INFO: {
                    values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                    break;
                }
                case NEW_MUTABLE_INSTANCE: {
                    values = new EventData();
                    break;
                }
                case NEW_BUILDER: {
                    values = new Builder(DEFAULT_INSTANCE);
                    break;
                }
                case GET_DEFAULT_INSTANCE: {
                    values = DEFAULT_INSTANCE;
                    break;
                }
                case GET_PARSER: {
                    Parser value = PARSER;
                    if (value == null) {
                        synchronized (EventData.class) {
                            value = PARSER;
                            if (value == null) {
                                value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = value;
                            }
                        }
                    }
                    values = value;
                    break;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
            return values;
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<EventData, EventData.Builder>
                implements EventDataOrBuilder {
            public Builder(EventData lite) {
                super(lite);
            }
        }

        public static final class UserAliasing
                extends GeneratedMessageLite<UserAliasing, UserAliasing.Builder>
                implements UserAliasingOrBuilder {
            private static final UserAliasing DEFAULT_INSTANCE;
            public static final int ALTERNATE_USER_IDS_FIELD_NUMBER = 1;
            private static volatile Parser<UserAliasing> PARSER;
            private Internal.ProtobufList<AlternateUserId> alternateUserIds_ = GeneratedMessageLite.emptyProtobufList();

            static {
                UserAliasing target = new UserAliasing();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(UserAliasing.class, target);
            }

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[] {"alternateUserIds_", AlternateUserId.class});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new UserAliasing();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (UserAliasing.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<UserAliasing, UserAliasing.Builder>
                    implements UserAliasingOrBuilder {
                public Builder(UserAliasing lite) {
                    super(lite);
                }
            }

            public interface AlternateUserIdOrBuilder extends MessageLiteOrBuilder {

            }

            public static final class AlternateUserId
                    extends GeneratedMessageLite<AlternateUserId, AlternateUserId.Builder>
                    implements AlternateUserIdOrBuilder {
                private static final AlternateUserId DEFAULT_INSTANCE;
                private static volatile Parser<AlternateUserId> PARSER;
                public static final int SOURCE_FIELD_NUMBER = 2;
                public static final int USER_ID_FIELD_NUMBER = 1;
                private int source_;
                private String userId_ = "";

                @Override
                protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    Object values;
                    switch (method) {
                        case GET_MEMOIZED_IS_INITIALIZED: {
                            return (byte) 1;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                            values = null;
                            break;
                        }
                        case BUILD_MESSAGE_INFO: {
                            values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f", new Object[] {"userId_", "source_"});
                            break;
                        }
                        case NEW_MUTABLE_INSTANCE: {
                            values = new AlternateUserId();
                            break;
                        }
                        case NEW_BUILDER: {
                            values = new Builder(DEFAULT_INSTANCE);
                            break;
                        }
                        case GET_DEFAULT_INSTANCE: {
                            values = DEFAULT_INSTANCE;
                            break;
                        }
                        case GET_PARSER: {
                            Parser value = PARSER;
                            if (value == null) {
                                synchronized (AlternateUserId.class) {
                                    value = PARSER;
                                    if (value == null) {
                                        value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = value;
                                    }
                                }
                            }
                            values = value;
                            break;
                        }
                        default: {
                            throw new UnsupportedOperationException();
                        }
                    }
                    return values;
                }

                static {
                    AlternateUserId target = new AlternateUserId();
                    DEFAULT_INSTANCE = target;
                    GeneratedMessageLite.registerDefaultInstance(AlternateUserId.class, target);
                }

                public static final class Builder
                        extends GeneratedMessageLite.Builder<AlternateUserId, AlternateUserId.Builder>
                        implements AlternateUserIdOrBuilder {
                    public Builder(AlternateUserId lite) {
                        super(lite);
                    }
                }
            }
        }

        public interface UserAliasingOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class CheckoutSuccess
                extends GeneratedMessageLite<CheckoutSuccess, CheckoutSuccess.Builder>
                implements CheckoutSuccessOrBuilder {
            public static final int BILLING_CYCLE_FIELD_NUMBER = 1;
            private static final CheckoutSuccess DEFAULT_INSTANCE;
            public static final int CURRENCY_FIELD_NUMBER = 7;
            public static final int DISCOUNT_FIELD_NUMBER = 3;
            public static final int EXTERNAL_PLAN_ID_FIELD_NUMBER = 9;
            public static final int EXTERNAL_TRANSACTION_ID_FIELD_NUMBER = 8;
            public static final int NUM_SEATS_FIELD_NUMBER = 2;
            private static volatile Parser<CheckoutSuccess> PARSER;
            public static final int SUBTOTAL_FIELD_NUMBER = 4;
            public static final int TAX_FIELD_NUMBER = 5;
            public static final int TOTAL_FIELD_NUMBER = 6;
            private BillingCycle billingCycle_;
            private int bitField0_;
            private int currency_;
            private String discount_ = "";
            private String externalPlanId_;
            private String externalTransactionId_;
            private int numSeats_;
            private String subtotal_;
            private String tax_;
            private String total_;

            public CheckoutSuccess() {
                discount_ = "";
                subtotal_ = "";
                tax_ = "";
                total_ = "";
                externalTransactionId_ = "";
                externalPlanId_ = "";
            }

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\f\b\u0208\t\u0208", new Object[] {"bitField0_", "billingCycle_", "numSeats_", "discount_", "subtotal_", "tax_", "total_", "currency_", "externalTransactionId_", "externalPlanId_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new CheckoutSuccess();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (CheckoutSuccess.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                CheckoutSuccess target = new CheckoutSuccess();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(CheckoutSuccess.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<CheckoutSuccess, CheckoutSuccess.Builder>
                    implements CheckoutSuccessOrBuilder {
                public Builder(CheckoutSuccess lite) {
                    super(lite);
                }
            }
        }

        public interface CheckoutSuccessOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class CheckoutStarted
                extends GeneratedMessageLite<CheckoutStarted, CheckoutStarted.Builder>
                implements CheckoutStartedOrBuilder {
            public static final int BILLING_CYCLE_FIELD_NUMBER = 1;
            private static final CheckoutStarted DEFAULT_INSTANCE;
            public static final int NUM_SEATS_FIELD_NUMBER = 2;
            private static volatile Parser<CheckoutStarted> PARSER;
            private BillingCycle billingCycle_;
            private int bitField0_;
            private int numSeats_;

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0004", new Object[] {"bitField0_", "billingCycle_", "numSeats_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new CheckoutStarted();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (CheckoutStarted.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                CheckoutStarted target = new CheckoutStarted();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(CheckoutStarted.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<CheckoutStarted, CheckoutStarted.Builder>
                    implements CheckoutStartedOrBuilder {
                public Builder(CheckoutStarted lite) {
                    super(lite);
                }
            }
        }

        public interface CheckoutStartedOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class UserSelection
                extends GeneratedMessageLite<UserSelection, UserSelection.Builder>
                implements UserSelectionOrBuilder {
            private static final UserSelection DEFAULT_INSTANCE;
            private static volatile Parser<UserSelection> PARSER;
            public static final int QUESTION_FIELD_NUMBER = 1;
            public static final int SCREEN_FIELD_NUMBER = 2;
            public static final int SELECTED_FIELD_NUMBER = 3;
            public static final int SELECTED_RAW_FIELD_NUMBER = 4;
            private String question_ = "";
            private String screen_ = "";
            private String selected_ = "";
            private Internal.ProtobufList<SelectedOption> selectedRaw_ = GeneratedMessageLite.emptyProtobufList();

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u001b", new Object[] {"question_", "screen_", "selected_", "selectedRaw_", SelectedOption.class});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new UserSelection();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (UserSelection.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                UserSelection target = new UserSelection();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(UserSelection.class, target);
            }

            public static final class SelectedOption
                    extends GeneratedMessageLite<SelectedOption, SelectedOption.Builder>
                    implements SelectedOptionOrBuilder {
                private static final SelectedOption DEFAULT_INSTANCE;
                public static final int LABEL_FIELD_NUMBER = 1;
                private static volatile Parser<SelectedOption> PARSER;
                public static final int VALUE_FIELD_NUMBER = 2;
                private String label_ = "";
                private String value_ = "";

                @Override
                protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                    Object values;
                    switch (method) {
                        case GET_MEMOIZED_IS_INITIALIZED: {
                            return (byte) 1;
                        }
                        case SET_MEMOIZED_IS_INITIALIZED: {
                            values = null;
                            break;
                        }
                        case BUILD_MESSAGE_INFO: {
                            values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[] {"label_", "value_"});
                            break;
                        }
                        case NEW_MUTABLE_INSTANCE: {
                            values = new SelectedOption();
                            break;
                        }
                        case NEW_BUILDER: {
                            values = new Builder(DEFAULT_INSTANCE);
                            break;
                        }
                        case GET_DEFAULT_INSTANCE: {
                            values = DEFAULT_INSTANCE;
                            break;
                        }
                        case GET_PARSER: {
                            Parser value = PARSER;
                            if (value == null) {
                                synchronized (SelectedOption.class) {
                                    value = PARSER;
                                    if (value == null) {
                                        value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = value;
                                    }
                                }
                            }
                            values = value;
                            break;
                        }
                        default: {
                            throw new UnsupportedOperationException();
                        }
                    }
                    return values;
                }

                static {
                    SelectedOption target = new SelectedOption();
                    DEFAULT_INSTANCE = target;
                    GeneratedMessageLite.registerDefaultInstance(SelectedOption.class, target);
                }

                public static final class Builder
                        extends GeneratedMessageLite.Builder<SelectedOption, SelectedOption.Builder>
                        implements SelectedOptionOrBuilder {
                    public Builder(SelectedOption lite) {
                        super(lite);
                    }
                }
            }

            public interface SelectedOptionOrBuilder extends MessageLiteOrBuilder {

            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<UserSelection, UserSelection.Builder>
                    implements UserSelectionOrBuilder {
                public Builder(UserSelection lite) {
                    super(lite);
                }
            }
        }

        public interface UserSelectionOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class LwfMilestone
                extends GeneratedMessageLite<LwfMilestone, LwfMilestone.Builder>
                implements LwfMilestoneOrBuilder {
            private static final LwfMilestone DEFAULT_INSTANCE;
            public static final int MILESTONE_FIELD_NUMBER = 1;
            private static volatile Parser<LwfMilestone> PARSER;
            private String milestone_ = "";

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] {"milestone_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new LwfMilestone();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (LwfMilestone.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                LwfMilestone target = new LwfMilestone();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(LwfMilestone.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<LwfMilestone, LwfMilestone.Builder>
                    implements LwfMilestoneOrBuilder {
                public Builder(LwfMilestone lite) {
                    super(lite);
                }
            }
        }

        public interface LwfMilestoneOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class LwfPageView
                extends GeneratedMessageLite<LwfPageView, LwfPageView.Builder>
                implements LwfPageViewOrBuilder {
            private static final LwfPageView DEFAULT_INSTANCE;
            public static final int PAGE_NAME_FIELD_NUMBER = 1;
            private static volatile Parser<LwfPageView> PARSER;
            public static final int STEP_FIELD_NUMBER = 2;
            private String pageName_ = "";
            private int step_;

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[] {"pageName_", "step_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new LwfPageView();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (LwfPageView.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                LwfPageView target = new LwfPageView();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(LwfPageView.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<LwfPageView, LwfPageView.Builder>
                    implements LwfPageViewOrBuilder {
                public Builder(LwfPageView lite) {
                    super(lite);
                }
            }
        }

        public interface LwfPageViewOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class PageView
                extends GeneratedMessageLite<PageView, PageView.Builder>
                implements PageViewOrBuilder {
            private static final PageView DEFAULT_INSTANCE;
            public static final int PAGE_NAME_FIELD_NUMBER = 1;
            private static volatile Parser<PageView> PARSER;
            public static final int URL_FIELD_NUMBER = 2;
            private String pageName_ = "";
            private String url_ = "";

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[] {"pageName_", "url_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new PageView();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (PageView.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                PageView target = new PageView();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(PageView.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<PageView, PageView.Builder>
                    implements PageViewOrBuilder {
                public Builder(PageView lite) {
                    super(lite);
                }
            }
        }

        public interface PageViewOrBuilder extends MessageLiteOrBuilder {

        }

        public static final class PageRoute
                extends GeneratedMessageLite<PageRoute, PageRoute.Builder>
                implements PageRouteOrBuilder {
            private static final PageRoute DEFAULT_INSTANCE;
            private static volatile Parser<PageRoute> PARSER;
            public static final int URL_FIELD_NUMBER = 1;
            private String url_ = "";

            @Override
            protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
                Object values;
                switch (method) {
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        values = null;
                        break;
                    }
                    case BUILD_MESSAGE_INFO: {
                        values = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[] {"url_"});
                        break;
                    }
                    case NEW_MUTABLE_INSTANCE: {
                        values = new PageRoute();
                        break;
                    }
                    case NEW_BUILDER: {
                        values = new Builder(DEFAULT_INSTANCE);
                        break;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        values = DEFAULT_INSTANCE;
                        break;
                    }
                    case GET_PARSER: {
                        Parser value = PARSER;
                        if (value == null) {
                            synchronized (PageRoute.class) {
                                value = PARSER;
                                if (value == null) {
                                    value = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                    PARSER = value;
                                }
                            }
                        }
                        values = value;
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException();
                    }
                }
                return values;
            }

            static {
                PageRoute target = new PageRoute();
                DEFAULT_INSTANCE = target;
                GeneratedMessageLite.registerDefaultInstance(PageRoute.class, target);
            }

            public static final class Builder
                    extends GeneratedMessageLite.Builder<PageRoute, PageRoute.Builder>
                    implements PageRouteOrBuilder {
                public Builder(PageRoute lite) {
                    super(lite);
                }
            }
        }

        public interface PageRouteOrBuilder extends MessageLiteOrBuilder {

        }
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<WebFunnelTrackingPayload, WebFunnelTrackingPayload.Builder>
            implements WebFunnelTrackingPayloadOrBuilder {
        public Builder(WebFunnelTrackingPayload lite) {
            super(lite);
        }
    }

    public interface EventDataOrBuilder extends MessageLiteOrBuilder {

    }

    public enum UserIdSource
            implements Internal.EnumLite {
        USER_ID_SOURCE_UNSPECIFIED(0),
        MIXPANEL(1),
        STATSIG(2),
        RENTAVO(3),
        UNRECOGNIZED(-1);

        public static final int RENTAVO_VALUE = 3;
        public static final int MIXPANEL_VALUE = 1;
        public static final int STATSIG_VALUE = 2;
        public static final int USER_ID_SOURCE_UNSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<UserIdSource> internalValueMap;
        private final int value;
        static {
            internalValueMap = new Internal.EnumLiteMap<UserIdSource>() {
                @Override
                public final UserIdSource findValueByNumber(int source) {
                    switch (source) {
                        case 0:
                            return UserIdSource.USER_ID_SOURCE_UNSPECIFIED;
                        case 1:
                            return UserIdSource.MIXPANEL;
                        case 2:
                            return UserIdSource.STATSIG;
                        case 3:
                            return UserIdSource.RENTAVO;
                        default:
                            return null;
                    }
                }
            };
        }

        UserIdSource(int source) {
            this.value = source;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class UserIdSourceVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new UserIdSourceVerifier();

            @Override
            public final boolean isInRange(int source) {
                // Only the numbers 0..3 map to a known source
                switch (source) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}
