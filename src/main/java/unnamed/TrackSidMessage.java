/*
 * Protocol Buffers lite message carrying one string field, trackSid, with field number 1. Its q
 * method answers the runtime's MethodToInvoke requests by creating instances, builders, message
 * info and a lazily built parser. The static block creates and registers the default instance that
 * these requests return.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TrackSidMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TrackSidMessage DEFAULT_INSTANCE;
    private static volatile Parser<TrackSidMessage> PARSER;
    public static final int TRACK_SID_FIELD_NUMBER = 1;
    private String trackSid_ = "";

    public static TrackSidMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTrackSid() {
        return this.trackSid_;
    }

    @Override
    public final Object q(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackSidMessage();
            case NEW_BUILDER:
                return new TrackSidBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"trackSid_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser localParser = PARSER;
                if (localParser == null) {
                    // Double-checked locking: the volatile PARSER is read once without the lock
                    // and again inside it, so concurrent first calls create only one parser.
                    synchronized (TrackSidMessage.class) {
                        localParser = PARSER;
                        if (localParser == null) {
                            Parser parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                            localParser = parser;
                        }
                    }
                }
                return localParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always returns 1, and the setter case does nothing, so initialization checks
                // pass for every instance.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        ErrorReporter.fail();
        return null;
    }

    static {
        // Runs when the class loads, so DEFAULT_INSTANCE exists before any call to q or
        // getDefaultInstance.
        TrackSidMessage localTrackSidMessage = new TrackSidMessage();
        DEFAULT_INSTANCE = localTrackSidMessage;
        GeneratedMessageLite.registerDefaultInstance(TrackSidMessage.class, localTrackSidMessage);
    }
}
