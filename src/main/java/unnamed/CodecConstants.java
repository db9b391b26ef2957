/*
 * Creates, once at class load, a shared codec serializer and a default drag curve.
 */
package unnamed;

public abstract class CodecConstants {
    public static final CodecSerializer serializer = new CodecSerializer(new OrdinalActionFunction((byte) 27));
    public static final DampedDragCurve defaultFactory = new DampedDragCurve();
}
