/*
 * Camera capturer built on livekit.org.webrtc.j. It gives the superclass a Camera2DeviceEnumerator
 * and keeps the system CameraManager. Each call to e constructs a livekit.org.webrtc.h from its
 * arguments plus that stored manager, without keeping a reference to it.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class Camera2Capturer extends livekit.org.webrtc.j {
    public final CameraManager cameraManager;

    public Camera2Capturer(Context context, String cameraName, CameraEventsListener eventsListener) {
        super(cameraName, eventsListener, new Camera2DeviceEnumerator(context));
        // "camera" is the Context camera-service name, so the cast to CameraManager matches what
        // that service returns.
        this.cameraManager = (CameraManager) context.getSystemService("camera");
    }

    @Override
    public final void e(livekit.org.webrtc.i sessionCallback, MultiRoleHolder events, Context context, livekit.org.webrtc.v textureHelper, String cameraId, int width, int height, int frameRate) {
        new livekit.org.webrtc.h(sessionCallback, events, context, this.cameraManager, textureHelper, cameraId, width, height, frameRate);
    }
}
