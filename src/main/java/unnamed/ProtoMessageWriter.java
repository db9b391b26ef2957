/*
 * Feeds one protobuf message to an observer sink. write wraps the message in a
 * MessageLiteInputStream with the parser from holder's message registry, sets that stream as the
 * channel's listener, then flushes the channel.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class ProtoMessageWriter implements ObserverSource {
    public final MessageHolder holder;
    public final Object message;

    public ProtoMessageWriter(MessageHolder holder, Object message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final void write(ObserverSink observerSink) {
        ProtoMessages messages = this.holder.registry.messageRegistry;
        MessageLite messageLite = (MessageLite) this.message;
        observerSink.channel.setListener(new MessageLiteInputStream(messageLite, messages.parser));
        observerSink.channel.flush();
    }
}
