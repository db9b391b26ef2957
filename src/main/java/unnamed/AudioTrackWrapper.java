/*
 * An abstract audio track base that passes the WebRTC AudioTrack to the LiveKit track superclass
 * with the AUDIO kind and keeps it so that b() can return it.
 */
package unnamed;

import io.livekit.android.room.track.Track$Kind;

import livekit.org.webrtc.AudioTrack;
import livekit.org.webrtc.MediaStreamTrack;

import java.util.Objects;

public abstract class AudioTrackWrapper extends io.livekit.android.room.track.d {
    public final AudioTrack audioTrack;

    public AudioTrackWrapper(String name, AudioTrack audioTrack, TrackContext trackContext) {
        // requireNonNull throws NullPointerException for a null trackContext before the superclass
        // constructor runs.
        super(name, Track$Kind.AUDIO, audioTrack, Objects.requireNonNull(trackContext));
        this.audioTrack = audioTrack;
    }

    @Override
    public final MediaStreamTrack b() {
        return this.audioTrack;
    }
}
