/*
 * Declares setup, start, resize and disposal for a video surface bound to a LiveKit WebRTC target,
 * a Context and a RenderCallback.
 */
package unnamed;

import android.content.Context;

import livekit.org.webrtc.v;

public interface VideoSurfaceController {
    void dispose();

    void initialize(v target, Context context, RenderCallback callback);

    void resize(int width, int height, int rotation);

    void start();
}
