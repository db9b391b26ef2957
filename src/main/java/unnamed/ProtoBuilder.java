/*
 * Protobuf lite builder for SessionDescriptionProto. Its setters forward each change to the
 * message instance held by the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ProtoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void clearValue() {
        // Every setter calls v() before writing to this.instance; new setters should keep that
        // order.
        v();
        ((SessionDescriptionProto) this.instance).clearValue();
    }

    public final void setCount(int i) {
        v();
        ((SessionDescriptionProto) this.instance).setCount(i);
    }

    public final void setName(String str) {
        v();
        ((SessionDescriptionProto) this.instance).setName(str);
    }

    public final void setTitle(String str) {
        v();
        ((SessionDescriptionProto) this.instance).setTitle(str);
    }
}
