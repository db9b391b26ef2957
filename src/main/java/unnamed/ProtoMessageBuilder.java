/*
 * Builds a ProtoMessage by forwarding each setter to the wrapped instance. Every setter calls v()
 * before it touches this.instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllEntries(ArrayList list) {
        v();
        ((ProtoMessage) this.instance).addAllEntries(list);
    }

    public final void addAllValues(Iterable iterable) {
        v();
        ((ProtoMessage) this.instance).addAllValues(iterable);
    }

    public final void setTimestamp(long value) {
        v();
        ((ProtoMessage) this.instance).setTimestamp(value);
    }

    /**
     * The setters cast this.instance to ProtoMessage, so they throw ClassCastException if the
     * builder wraps a different message type.
     */
    public ProtoMessageBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
