package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class LiteMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    public LiteMessageBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

}
