/*
 * Holds an incoming byte stream's header and exposes its channel as a flow through a().
 */
package unnamed;

public final class IncomingDataStreamHandler extends io.livekit.android.room.datastream.incoming.a {

   public final ByteStreamInfo header;
   public final ChannelAsFlow reader;


   public IncomingDataStreamHandler(ByteStreamInfo header, StreamChannel channel) {
      this.header = header;
      // The channel is wrapped once, so every call to a() returns the same reader.
      this.reader = new ChannelAsFlow(channel);
   }

   @Override
   public final EventFlow a() {
      return this.reader;
   }
}
