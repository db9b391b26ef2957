/*
 * Wraps single Android and JDK calls in static methods. These cover RenderNode property setters
 * and recording, Canvas and Paint drawing settings, MediaCodecInfo and PerformancePoint queries, a
 * predefined VibrationEffect, and TLS application-protocol settings. Each method forwards its
 * arguments unchanged and returns what the platform call returns, so exceptions and API-level
 * requirements are those of the wrapped call.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.os.VibrationEffect;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public abstract class RenderNodeHelper {
    public static void setTranslationX(RenderNode node, float value) {
        node.setTranslationX(value);
    }

    public static void setRotationY(RenderNode node, float value) {
        node.setRotationY(value);
    }

    public static void setRotationZ(RenderNode node, float value) {
        node.setRotationZ(value);
    }

    /**
     * Must be paired with endRecording on the same node; RenderNode throws if a recording starts
     * while another is still open.
     */
    public static RecordingCanvas beginRecording(RenderNode node) {
        return node.beginRecording();
    }

    /**
     * A plain cast: an object that is not a PerformancePoint throws ClassCastException, while null
     * passes through as null.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint castPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    public static VibrationEffect createPredefinedVibration() {
        // The effect id is fixed at 0, so callers cannot choose another predefined effect through
        // this method.
        return VibrationEffect.createPredefined(0);
    }

    /**
     * Returns null while the protocol is not yet determined, such as before the handshake.
     */
    public static String getApplicationProtocol(SSLSocket socket) {
        return socket.getApplicationProtocol();
    }

    public static void noOp() {}

    public static void drawRenderNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    public static void setBlendMode(Paint paint, BlendMode blendMode) {
        paint.setBlendMode(blendMode);
    }

    public static void discardDisplayList(RenderNode node) {
        node.discardDisplayList();
    }

    public static void setRotationX(RenderNode node, float value) {
        node.setRotationX(value);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static void setPosition(RenderNode node, int left, int top, int right, int bottom) {
        node.setPosition(left, top, right, bottom);
    }

    public static void enableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(true, paint);
    }

    public static void setApplicationProtocols(SSLParameters parameters, String[] protocols) {
        parameters.setApplicationProtocols(protocols);
    }

    public static boolean covers(
            MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint,
            MediaCodecInfo.VideoCapabilities.PerformancePoint otherPerformancePoint) {
        return performancePoint.covers(otherPerformancePoint);
    }

    public static boolean isSoftwareOnly(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isSoftwareOnly();
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void setPivotX(RenderNode node, float value) {
        node.setPivotX(value);
    }

    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void disableCompositingLayer(RenderNode node, Paint paint) {
        node.setUseCompositingLayer(false, paint);
    }

    public static boolean isHardwareAccelerated(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isHardwareAccelerated();
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void setPivotY(RenderNode node, float value) {
        node.setPivotY(value);
    }

    /**
     * Clears pivots set through setPivotX and setPivotY, so the node goes back to its default
     * pivot at its center.
     */
    public static void resetPivot(RenderNode node) {
        node.resetPivot();
    }

    public static void setCameraDistance(RenderNode node, float value) {
        node.setCameraDistance(value);
    }

    /**
     * Closes the recording opened by beginRecording; calling it with no open recording throws.
     */
    public static void endRecording(RenderNode node) {
        node.endRecording();
    }

    public static void setElevation(RenderNode node, float value) {
        node.setElevation(value);
    }
}
