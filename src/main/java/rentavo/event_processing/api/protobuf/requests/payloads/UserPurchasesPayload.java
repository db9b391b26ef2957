package rentavo.event_processing.api.protobuf.requests.payloads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;


public final class UserPurchasesPayload extends GeneratedMessageLite<
        UserPurchasesPayload, UserPurchasesPayload.Builder> implements UserPurchasesPayloadOrBuilder {
    public static final int CURRENCY_FIELD_NUMBER = 7;
    public static final int DISCOUNT_USD_FIELD_NUMBER = 20;
    public static final int EARNINGS_USD_FIELD_NUMBER = 12;
    public static final int EMAIL_FIELD_NUMBER = 10;
    public static final int EVENT_CONTEXT_FIELD_NUMBER = 9;
    public static final int EVENT_ID_FIELD_NUMBER = 1;
    public static final int EVENT_TS_FIELD_NUMBER = 2;
    public static final int EXCHANGE_RATE_USD_FIELD_NUMBER = 21;
    public static final int EXTERNAL_PRODUCT_DESCRIPTION_FIELD_NUMBER = 5;
    public static final int EXTERNAL_PRODUCT_ID_FIELD_NUMBER = 4;
    public static final int INGESTION_TS_FIELD_NUMBER = 8;
    public static final int PLATFORM_FIELD_NUMBER = 11;
    public static final int PURCHASE_CURRENCY_FIELD_NUMBER = 22;
    public static final int PURCHASE_PRICE_FIELD_NUMBER = 6;
    public static final int PURCHASE_TYPE_FIELD_NUMBER = 13;
    public static final int REPORTED_STORE_COUNTRY_CODE_FIELD_NUMBER = 16;
    public static final int REPORTED_USER_COUNTRY_CODE_FIELD_NUMBER = 23;
    public static final int STORE_COMMISSIONS_USD_FIELD_NUMBER = 14;
    public static final int STORE_FEES_USD_FIELD_NUMBER = 15;
    public static final int TAX_RATE_USD_FIELD_NUMBER = 19;
    public static final int TAX_USD_FIELD_NUMBER = 18;
    public static final int TRANSACTION_ID_FIELD_NUMBER = 17;
    public static final int USER_ID_FIELD_NUMBER = 3;

    private int bitField0_;
    private int currency_;
    private int eventContext_;
    private Timestamp eventTs_;
    private Timestamp ingestionTs_;
    private int platform_;
    private int purchaseCurrency_;
    private int purchaseType_;
    private String eventId_ = "";
    private String userId_ = "";
    private String externalProductId_ = "";
    private String externalProductDescription_ = "";
    private String purchasePrice_ = "";
    private String email_ = "";
    private String earningsUsd_ = "";
    private String storeCommissionsUsd_ = "";
    private String storeFeesUsd_ = "";
    private String reportedStoreCountryCode_ = "";
    private String transactionId_ = "";
    private String taxUsd_ = "";
    private String taxRateUsd_ = "";
    private String discountUsd_ = "";
    private String exchangeRateUsd_ = "";
    private String reportedUserCountryCode_ = "";

    public enum PurchaseType
            implements com.google.protobuf.Internal.EnumLite {
        PURCHASE_TYPE_UNSPECIFIED(0),
        ONE_TIME(1),
        UNRECOGNIZED(-1),
        ;

        public static final int PURCHASE_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int ONE_TIME_VALUE = 1;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                PurchaseType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PurchaseType>() {
                    @Override
                    public final PurchaseType findValueByNumber(int number) {
                        switch (number) {
                            case 0: return PURCHASE_TYPE_UNSPECIFIED;
                            case 1: return ONE_TIME;
                            default: return null;
                        }
                    }
                };

        public static final class PurchaseTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PurchaseTypeVerifier();

            @Override
            public final boolean isInRange(int number) {
                return number == 0 || number == 1;
            }
        }

        private final int value;

        private PurchaseType(int value) {
            this.value = value;
        }
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    UserPurchasesPayload, Builder> implements
            UserPurchasesPayloadOrBuilder {
        public Builder(UserPurchasesPayload lite) {
            super((UserPurchasesPayload) lite);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserPurchasesPayload();
            }
            case NEW_BUILDER: {
                return new Builder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "eventId_",
                        "eventTs_",
                        "userId_",
                        "externalProductId_",
                        "externalProductDescription_",
                        "purchasePrice_",
                        "currency_",
                        "ingestionTs_",
                        "eventContext_",
                        "email_",
                        "platform_",
                        "earningsUsd_",
                        "purchaseType_",
                        "storeCommissionsUsd_",
                        "storeFeesUsd_",
                        "reportedStoreCountryCode_",
                        "transactionId_",
                        "taxUsd_",
                        "taxRateUsd_",
                        "discountUsd_",
                        "exchangeRateUsd_",
                        "purchaseCurrency_",
                        "reportedUserCountryCode_",
                };
                String info =
                        "\u0000\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\f\b\u1009\u0001\t\f\n\u0208\u000b\f\f\u0208\r\f\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\f\u0017\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserPurchasesPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPurchasesPayload.class) {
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


    private static final UserPurchasesPayload DEFAULT_INSTANCE;
    static {
        UserPurchasesPayload defaultInstance = new UserPurchasesPayload();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                UserPurchasesPayload.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<UserPurchasesPayload> PARSER;

}
