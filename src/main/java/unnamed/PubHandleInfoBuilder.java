/*
 * A lite protobuf builder that only hands its starting message to the library base class.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PubHandleInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PubHandleInfoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
