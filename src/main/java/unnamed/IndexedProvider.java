package unnamed;

import com.rentavo.chat.transport.livekit.DataChannelMessageHandler;
import javax.inject.Provider;

/**
 * AppComponent's two views of the chat's protocol codec (DependencyFactory #13, the codec over the
 * chat message processor and Json) for the LiveKit transport (FactoryProvider #2): index 0 is the
 * chunk assembler over the codec, index 1 the data channel's message handler over the codec's
 * processor. Each get() reads the codec provider and builds a new view.
 */
public final class IndexedProvider implements Provider<Object> {
    public final Provider codecProvider;
    public final byte index;

    public IndexedProvider(Provider codecProvider, byte index) {
        this.codecProvider = codecProvider;
        this.index = index;
    }

    @Override
    public Object get() {
        ChatProtocolCodec codec = (ChatProtocolCodec) codecProvider.get();
        switch (index) {
            case 0:
                return new ChunkAssembler(codec);
            case 1:
                return new DataChannelMessageHandler(codec.getEncoder());
            default:
                throw new AssertionError(index);
        }
    }
}
