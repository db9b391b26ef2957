/*
 * Builds one of two RPC objects from the same pair of dependencies, chosen by the type byte fixed
 * at construction: 0 yields io.livekit.android.room.rpc.a and every other value yields rpc.b. Each
 * get call asks both providers again before constructing a new object.
 */
package unnamed;

public final class RpcFactory implements Provider3 {
    public final byte type;
    public final Provider4 roomProvider;
    public final DependencyProvider2 clientProvider;

    public RpcFactory(Provider4 room1, DependencyProvider2 client, byte type) {
        this.type = type;
        this.roomProvider = room1;
        this.clientProvider = client;
    }

    @Override
    public final Object get() {
        ValueProvider roomSource = roomProvider;
        DependencyProvider2 clientSource = clientProvider;

        switch (type) {
            case 0: {
                io.livekit.android.room.d room = (io.livekit.android.room.d) roomSource.get();
                Dispatcher2 client = (Dispatcher2) clientSource.get();

                return new io.livekit.android.room.rpc.a(room, client);
            }
            // Any byte other than 0, negatives included, lands here.
            default: {
                io.livekit.android.room.d room = (io.livekit.android.room.d) roomSource.get();
                Dispatcher2 client = (Dispatcher2) clientSource.get();

                return new io.livekit.android.room.rpc.b(room, client);
            }
        }
    }
}
