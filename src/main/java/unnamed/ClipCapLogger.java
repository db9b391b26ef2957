/*
 * Logs a capped playback clip and returns a new LatentClip with the same id and latent dimension,
 * limited to frameCount frames. invoke ignores its argument. It passes one message to the
 * session's logger before building the copy.
 */
package unnamed;

import com.rentavo.avatar.ml.core.impl.session.AvatarStreamSession;

import kotlin.jvm.functions.Function1;

public final class ClipCapLogger implements Function1 {
    public final AvatarStreamSession session;
    public final LatentClip clip;
    public final int frameCount;
    public final int mode;

    public ClipCapLogger(AvatarStreamSession session, int mode, LatentClip clip, int frameCount) {
        this.session = session;
        this.mode = mode;
        this.clip = clip;
        this.frameCount = frameCount;
    }

    @Override
    public final Object invoke(Object obj) {
        AvatarStreamSession avatarStreamSession = this.session;
        Function1 log = avatarStreamSession.logger;
        int mode = this.mode;
        int capped = this.clip.frameCount;
        // Example: mode 2, a clip of 120 frames and frameCount 75 log "playback clip for mode 2
        // capped 120 -> 75 frames".
        StringBuilder builder = MiscUtils.stringBuilderOf("playback clip for mode ", mode, " capped ", capped, " -> ");
        builder.append(this.frameCount);
        builder.append(" frames");
        log.invoke(builder.toString());
        LatentClip latentClip = this.clip;
        return new LatentClip(latentClip.clipId, latentClip.getFrameLatents(this.frameCount), this.frameCount, this.clip.latentDim);
    }
}
