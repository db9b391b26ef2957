/*
 * Protobuf-lite builder for RequestMessage whose setters write straight into the message instance
 * the builder holds.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class RequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void addAllItems(List list) {
        // Every setter calls v() before writing to instance; keep that order when you add a
        // setter.
        v();
        ((RequestMessage) this.instance).addAllItems(list);
    }

    public final void setMode(int i) {
        v();
        ((RequestMessage) this.instance).setMode(i);
    }

    public final void setCount(int i) {
        v();
        ((RequestMessage) this.instance).setCount(i);
    }

    public final void setLevel(int i) {
        v();
        ((RequestMessage) this.instance).setLevel(i);
    }

    public final void setScore(int i) {
        v();
        ((RequestMessage) this.instance).setScore(i);
    }

    public RequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
