/*
 * Protobuf lite enum for billing interval units, mapping DAY, WEEK, MONTH and YEAR to wire numbers
 * 1 to 4, with 0 as the unspecified default. forNumber is the one lookup that both the value map
 * and the verifier call, so changing it changes decoding and range checks together.
 */
package rentavo.event_processing.api.protobuf.types;

import com.google.protobuf.Internal;


public enum BillingIntervals implements Internal.EnumLite {
    BILLING_INTERVAL_UNSPECIFIED(0),
    DAY(1),
    WEEK(2),
    MONTH(3),
    YEAR(4),
    /**
     * UNRECOGNIZED carries -1 and is never returned by forNumber.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int BILLING_INTERVAL_UNSPECIFIED_VALUE = 0;
    public static final int DAY_VALUE = 1;
    public static final int WEEK_VALUE = 2;
    public static final int MONTH_VALUE = 3;
    public static final int YEAR_VALUE = 4;

    @Override
    public final int getNumber() {
        // Throwing here keeps the -1 of UNRECOGNIZED from being used as a real wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static BillingIntervals forNumber(int value) {
        switch (value) {
            case 0: return BILLING_INTERVAL_UNSPECIFIED;
            case 1: return DAY;
            case 2: return WEEK;
            case 3: return MONTH;
            case 4: return YEAR;
            // Any other number, such as 5 or -1, yields null rather than UNRECOGNIZED.
            default: return null;
        }
    }

    /**
     * Delegates to forNumber, so the map and forNumber cannot disagree.
     */
    private static final Internal.EnumLiteMap<BillingIntervals>
            internalValueMap =
                    new Internal.EnumLiteMap<BillingIntervals>() {
                        @Override
                        public BillingIntervals findValueByNumber(int number) {
                            return BillingIntervals.forNumber(number);
                        }
                    };

    public static final class BillingIntervalsVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new BillingIntervalsVerifier();
        @Override
        public final boolean isInRange(int number) {
            // A number is in range exactly when forNumber maps it, so 0 through 4 pass and 5
            // fails.
            return BillingIntervals.forNumber(number) != null;
        }
    }

    private final int value;

    private BillingIntervals(int value) {
        this.value = value;
    }

}
