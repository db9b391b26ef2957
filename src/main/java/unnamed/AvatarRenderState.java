/*
 * Holds a frame index together with a SwitchPlan, a FrameRing, a StreamDecodeStep and vertex and
 * normal float arrays, all as public final fields.
 */
package unnamed;

public final class AvatarRenderState {
    public final int frameIndex;
    public final SwitchPlan texture;
    public final FrameRing transform;
    public final com.rentavo.avatar.ml.core.impl.session.StreamDecodeStep session;
    public final float[] vertices;
    public final float[] normals;

    public AvatarRenderState(int frameIndex, SwitchPlan texture, FrameRing transform, com.rentavo.avatar.ml.core.impl.session.StreamDecodeStep session, float[] vertices, float[] normals) {
        // Only vertices is null-checked, through getClass, which throws NullPointerException; the
        // other references may be null.
        vertices.getClass();
        this.frameIndex = frameIndex;
        this.texture = texture;
        this.transform = transform;
        this.session = session;
        this.vertices = vertices;
        this.normals = normals;
    }
}
