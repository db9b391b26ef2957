/*
 * Groups static one-line pass-throughs to Android platform calls, each forwarding its arguments to
 * one framework method, field read or cast and returning the result unchanged. The class holds no
 * state, so calls can come in any order, except that a ContentInfo is made by creating the
 * builder, applying the setters, then building. Many of the wrapped classes, such as ContentInfo,
 * RenderEffect, VibratorManager and RoundedCorner, exist only on newer API levels, so a call needs
 * a device that provides them.
 */
package unnamed;

import android.content.AttributionSource;
import android.content.ClipData;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.ScrollCaptureSession;
import android.view.Surface;

import java.util.List;

public abstract class AndroidApiWrappers {
    /**
     * Clip and source are fixed here; flags, extras and link URI can only be added through the
     * builder before it is built.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
    public static ContentInfo buildContentInfo(ContentInfo.Builder builder) { return builder.build(); }
    /**
     * Throws ClassCastException when the object is not a ContentInfo; a null reference passes
     * through as null.
     */
    public static ContentInfo castContentInfo(Object info) { return (ContentInfo) info; }
    public static int getContentInfoSource(ContentInfo info) { return info.getSource(); }
    /**
     * Same call as getSessionSurface below; either one gives the session's surface.
     */
    public static Surface getScrollCaptureSurface(ScrollCaptureSession s) { return s.getSurface(); }

    public static int getFontWeightAdjustment(Configuration config) { return config.fontWeightAdjustment; }
    /**
     * Static AudioManager query, so no manager instance is needed; it returns an int mode constant
     * for this format and attributes pair.
     */
    public static int getPlaybackOffloadSupport(AudioFormat format, AudioAttributes attrs) {
        return AudioManager.getPlaybackOffloadSupport(format, attrs);
    }

    public static int getContentInfoFlags(ContentInfo info) { return info.getFlags(); }

    public static ImageDecoder.Source createImageSource(byte[] bytes) {
        return ImageDecoder.createSource(bytes);
    }

    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        // Uses CLAMP tiling, so pixels sampled past the edge repeat the edge colour while the blur
        // is computed.
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    public static AttributionSource getAttributionSource(Context context) { return context.getAttributionSource(); }

    public static PlaybackMetrics buildPlaybackMetrics(PlaybackMetrics.Builder builder) { return builder.build(); }

    public static Vibrator getDefaultVibrator(VibratorManager vibratorManager) { return vibratorManager.getDefaultVibrator(); }

    /**
     * Takes the Object returned by a system-service lookup; any other type throws
     * ClassCastException.
     */
    public static VibratorManager castVibratorManager(Object service) { return (VibratorManager) service; }

    public static ClipData getContentInfoClip(ContentInfo info) { return info.getClip(); }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) { builder.setFlags(flags); }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) { builder.setLinkUri(uri); }

    public static RoundedCorner getRoundedCorner(Display display, int position) {
        return display.getRoundedCorner(position);
    }

    public static ScrollCaptureSession castScrollCaptureSession(Object session) {
        return (ScrollCaptureSession) session;
    }
    public static Surface getSessionSurface(ScrollCaptureSession session) {
        return session.getSurface();
    }

    public static String getBuildSku() { return Build.SKU; }

    public static String getLogSessionStringId(LogSessionId id) { return id.getStringId(); }

    public static void setPlaybackStreamSource(PlaybackMetrics.Builder builder, int source) { builder.setStreamSource(source); }
    public static void setPlaybackNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) { builder.setNetworkBytesRead(bytes); }

    /**
     * Returns the platform's List unchanged, as a raw type; its elements are AudioDeviceInfo
     * objects.
     */
    public static List getAvailableCommunicationDevices(AudioManager am) { return am.getAvailableCommunicationDevices(); }
    /**
     * To unregister, pass the same listener instance to removeCommunicationDeviceListener; the
     * executor decides which thread runs the callbacks.
     */
    public static void addCommunicationDeviceListener(AudioManager am, ListenerExecutor executor, CommunicationDeviceListener listener) { am.addOnCommunicationDeviceChangedListener(executor, listener); }
    public static void removeCommunicationDeviceListener(AudioManager am, CommunicationDeviceListener listener) { am.removeOnCommunicationDeviceChangedListener(listener); }

    public static void drawNinePatch(Canvas canvas, NinePatch ninePatch, RectF location, Paint paint) {
        canvas.drawPatch(ninePatch, location, paint);
    }
}
