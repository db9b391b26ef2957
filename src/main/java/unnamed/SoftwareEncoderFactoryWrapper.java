/*
 * Pairs one VideoCodecInfo with a SoftwareVideoEncoderFactory and reports itself as a software,
 * not hardware, encoder.
 */
package unnamed;

import livekit.org.webrtc.SoftwareVideoEncoderFactory;
import livekit.org.webrtc.VideoCodecInfo;

public final class SoftwareEncoderFactoryWrapper extends livekit.org.webrtc.f0 {

    public final VideoCodecInfo codecInfo;
    public final SoftwareVideoEncoderFactory factory;

    public SoftwareEncoderFactoryWrapper(final SoftwareVideoEncoderFactory factory, final VideoCodecInfo codecInfo) {
        super();
        this.codecInfo = codecInfo;
        this.factory = factory;
    }

    @Override
    public final boolean isHardwareEncoder() {
        return false;
    }

    @Override
    public final long createNative(final long handle) {
        // Passes the factory's a field, the handle and the stored codec info to the factory's
        // static a method and returns its result unchanged.
        return SoftwareVideoEncoderFactory.a(this.factory.a, handle, this.codecInfo);
    }
}
