/*
 * Builds a WebRTC PeerConnectionFactory from the audio module, audio processor, video codec
 * factories and optional options held by the instance, then wraps it in a
 * PeerConnectionFactoryManager. Before returning the manager, call hands it to the callback
 * wrapped in a dagger holder, so the callback and the caller of call receive the same manager. The
 * work runs on whatever thread executes call.
 */
package unnamed;

import java.util.concurrent.Callable;

import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.VideoDecoderFactory;
import livekit.org.webrtc.VideoEncoderFactory;

public final class PeerConnectionFactoryCallable implements Callable {
    public final PeerAudioModule audioModule;
    public final PeerAudioProcessor audioProcessor;
    public final VideoEncoderFactory videoEncoderFactory;
    public final VideoDecoderFactory videoDecoderFactory;
    public final PeerConnectionFactory.Options options;
    public final FactoryCallback callback;
    public PeerConnectionFactoryCallable(PeerAudioModule audioModule,PeerAudioProcessor audioProcessor,VideoEncoderFactory videoEncoderFactory,VideoDecoderFactory videoDecoderFactory,PeerConnectionFactory.Options options,FactoryCallback callback) {
        this.audioModule=audioModule;
        this.audioProcessor=audioProcessor;
        this.videoEncoderFactory=videoEncoderFactory;
        this.videoDecoderFactory=videoDecoderFactory;
        this.options=options;
        this.callback=callback;
    }
    @Override
    public final Object call() {
        // Each field is copied onto a builder object, which then creates the factory.
        livekit.org.webrtc.t tVar=new livekit.org.webrtc.t();
        tVar.b=this.audioModule;
        tVar.g=this.audioProcessor;
        tVar.e=this.videoEncoderFactory;
        tVar.f=this.videoDecoderFactory;
        PeerConnectionFactory.Options options=this.options;
        // Options are assigned only when non-null, so without them the builder keeps whatever
        // value it already holds.
        if(options!=null) {
            tVar.a=options;
        }
        PeerConnectionFactory peerConnectionFactory=tVar.a();
        PeerConnectionFactoryManager peerConnectionFactoryManager=new PeerConnectionFactoryManager(peerConnectionFactory);
        io.livekit.android.dagger.b bVar=new io.livekit.android.dagger.b(peerConnectionFactoryManager);
        // The callback runs before the manager is returned, on the thread executing call.
        this.callback.onCreated(bVar);
        return peerConnectionFactoryManager;
    }
}
