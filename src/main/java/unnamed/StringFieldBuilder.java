/*
 * Protobuf-lite builder that edits a StringField. Each setter calls copyOnWrite first, so the
 * message being edited is not shared with one already built, while getLength reads without
 * copying.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringFieldBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setText(String text) {
        copyOnWrite();
        ((StringField) this.instance).setText(text);
    }

    public final int getLength() {
        return ((StringField) this.instance).getLength();
    }

    public final void setLabel(String label) {
        copyOnWrite();
        ((StringField) this.instance).setLabel(label);
    }

    public StringFieldBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
