/*
 * Wraps a text stream's header and exposes its incoming chunk channel as a flow.
 */
package unnamed;

public final class IncomingDataStreamHandler2 extends io.livekit.android.room.datastream.incoming.a {

    public final TextStreamInfo header;

    public final FlowDispatch reader;

    public IncomingDataStreamHandler2(TextStreamInfo header, DataChannel chunks) {
        this.header = header;
        // The flow is built once here, so every call to a() returns this same instance.
        this.reader = new FlowDispatch(new ChannelAsFlow(chunks), (byte) 15);
    }

    @Override // io.livekit.android.room.datastream.incoming.a
    public final EventFlow a() {
        return this.reader;
    }
}
