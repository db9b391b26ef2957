/*
 * Flow collector that hands each emitted value to client; the kind fixed at construction decides
 * how the value is read.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;

import okhttp3.WebSocket;

public final class RoomCollector implements FlowCollector {
    public final byte kind;
    public final io.livekit.android.room.g client;

    public RoomCollector(io.livekit.android.room.g client, byte kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final Object emit(Object value, ResumableCallback callback) {
        byte b = this.kind;
        io.livekit.android.room.g client = this.client;
        switch(b) {
            // Kind 0 expects a Pair of WebSocket and ConnectResponse and passes both to client.k
            // after calling client.s.r(). Any other kind expects a SignalMessage, which goes to
            // client.r after client.p.r().
            case 0: {
                Pair pair = (Pair)value;
                WebSocket webSocket = (WebSocket)pair.a;
                ConnectResponse response = (ConnectResponse)pair.b;
                client.s.r();
                client.k(webSocket, response);
                return Unit.INSTANCE;
            }
            default: {
                SignalMessage message = (SignalMessage)value;
                client.p.r();
                client.r(message);
                return Unit.INSTANCE;
            }
        }
    }
}
