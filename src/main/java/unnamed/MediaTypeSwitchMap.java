/*
 * Builds a table, sized by the MediaType constant count, that maps ordinal 0 to case 1 and ordinal
 * 1 to case 2 for switches over MediaStreamTrack.MediaType; other ordinals stay 0.
 */
package unnamed;

import livekit.org.webrtc.MediaStreamTrack;

public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType;

    static {
        int[] is = new int[MediaStreamTrack.MediaType.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType = is;
    }
}
