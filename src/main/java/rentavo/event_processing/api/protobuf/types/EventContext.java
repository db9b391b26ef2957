/*
 * Protobuf lite enum for an event's business context, with B2C and B2B on wire numbers 1 and 2 and
 * 0 as the unspecified default. The value map and the verifier each hold their own copy of the
 * number switch. A new constant must therefore be added to both switches as well as to the _VALUE
 * constants.
 */
package rentavo.event_processing.api.protobuf.types;

import com.google.protobuf.Internal;


public enum EventContext implements Internal.EnumLite {
    EVENT_CONTEXT_UNSPECIFIED(0),
    B2C(1),
    B2B(2),
    /**
     * UNRECOGNIZED carries -1 and neither switch below ever produces it.
     */
    UNRECOGNIZED(-1),
    ;

    public static final int EVENT_CONTEXT_UNSPECIFIED_VALUE = 0;
    public static final int B2C_VALUE = 1;
    public static final int B2B_VALUE = 2;

    @Override
    public final int getNumber() {
        // Throwing here keeps the -1 placeholder from being used as a real wire number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    private static final Internal.EnumLiteMap<EventContext>
            internalValueMap =
                    new Internal.EnumLiteMap<EventContext>() {
                        @Override
                        public EventContext findValueByNumber(int number) {
                            switch (number) {
                                case 0: return EventContext.EVENT_CONTEXT_UNSPECIFIED;
                                case 1: return EventContext.B2C;
                                case 2: return EventContext.B2B;
                                // Numbers outside 0 to 2 give null, so callers must handle a
                                // missing constant.
                                default: return null;
                            }
                        }
                    };

    /**
     * Repeats the value map's switch, so it must stay in step with it.
     */
    public static final class EventContextVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new EventContextVerifier();
        @Override
        public final boolean isInRange(int number) {
            EventContext found;
            switch (number) {
                case 0: found = EventContext.EVENT_CONTEXT_UNSPECIFIED; break;
                case 1: found = EventContext.B2C; break;
                case 2: found = EventContext.B2B; break;
                default: found = null; break;
            }
            // Returns true only for 0, 1 and 2, the same set the value map resolves; 3 returns
            // false.
            return found != null;
        }
    }

    private final int value;

    private EventContext(int value) {
        this.value = value;
    }

}
