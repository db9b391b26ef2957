/*
 * Protobuf lite message holding a track sid string and a repeated list of audio codec messages,
 * wired to the runtime through dynamicMethod. The static block creates and registers the default
 * instance. New builders start from that instance, and the parser is created lazily from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TrackSubscribedAudioCodecs extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public static final int TRACK_SID_FIELD_NUMBER = 1;
    public static final int SUBSCRIBED_AUDIO_CODECS_FIELD_NUMBER = 2;

    private static volatile Parser<TrackSubscribedAudioCodecs> PARSER;
    /**
     * Starts as the empty string, the protobuf default for an unset string field.
     */
    private String trackSid_ = "";
    /**
     * Starts as the empty protobuf list, so readers see an empty list rather than null.
     */
    private Internal.ProtobufList<AudioCodec> subscribedAudioCodecs_ =
            GeneratedMessageLite.emptyProtobufList();

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke methodToInvoke
    ) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TrackSubscribedAudioCodecs();

            case NEW_BUILDER:
                return new TrackSubscribedAudioCodecsBuilder(
                        TrackSubscribedAudioCodecs.DEFAULT_INSTANCE
                );

            case BUILD_MESSAGE_INFO:
                // The names must match the fields above, and the element class follows the
                // repeated field it describes.
                Object[] infoArgs = new Object[]{
                        "trackSid_",
                        "subscribedAudioCodecs_",
                        AudioCodec.class
                };
                return GeneratedMessageLite.newMessageInfo(
                        TrackSubscribedAudioCodecs.DEFAULT_INSTANCE,
                        "",
                        infoArgs
                );

            case GET_DEFAULT_INSTANCE:
                return TrackSubscribedAudioCodecs.DEFAULT_INSTANCE;

            case GET_PARSER:
                Parser<TrackSubscribedAudioCodecs> parser =
                        TrackSubscribedAudioCodecs.PARSER;
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so only one parser is ever stored.
                if (parser == null) {
                    synchronized (TrackSubscribedAudioCodecs.class) {
                        parser = TrackSubscribedAudioCodecs.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    TrackSubscribedAudioCodecs.DEFAULT_INSTANCE
                            );
                            TrackSubscribedAudioCodecs.PARSER = parser;
                        }
                    }
                }
                return parser;

            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1, so the message is treated as initialized, and setting the memo does
                // nothing.
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;

            default:
                // Any other request fails through the error reporter.
                ErrorReporter.fail();
                return null;
        }
    }

    private static final TrackSubscribedAudioCodecs DEFAULT_INSTANCE;

    static {
        // Registration runs when the class loads, so the runtime can find the default instance by
        // its class.
        TrackSubscribedAudioCodecs trackSubscribedAudioCodecs =
                new TrackSubscribedAudioCodecs();
        DEFAULT_INSTANCE = trackSubscribedAudioCodecs;
        GeneratedMessageLite.registerDefaultInstance(
                TrackSubscribedAudioCodecs.class,
                trackSubscribedAudioCodecs
        );
    }
}
