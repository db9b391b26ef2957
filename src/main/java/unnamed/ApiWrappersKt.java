/*
 * Groups one-line static pass-throughs to newer Android platform calls: font weight adjustment,
 * glyph shaping, rounded corners, render effects, audio device profiles, vendor codec parameters,
 * expedited jobs and metrics session ids. Callers reach all of these members through this single
 * class. No method holds state or depends on another, and each returns or applies the platform
 * result unchanged. The wrapped members exist only from the platform level that added them, so
 * callers need to check the device level before calling any of them.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.AudioDeviceInfo;
import android.media.MediaCodec;
import android.media.metrics.LogSessionId;
import android.os.StrictMode;
import android.util.SparseArray;
import android.view.RoundedCorner;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class ApiWrappersKt {

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static int getGlyphCount(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.glyphCount();
    }

    public static int sparseArrayHashCode(SparseArray sparseArray) {
        return sparseArray.contentHashCode();
    }

    public static int getCornerPosition(RoundedCorner roundedCorner) {
        return roundedCorner.getPosition();
    }

    public static Point getCornerCenter(RoundedCorner roundedCorner) {
        return roundedCorner.getCenter();
    }

    /**
     * Both offsets are 0, so the resulting effect shifts content by no pixels.
     */
    public static RenderEffect createOffsetEffect() {
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static RenderEffect createBlurEffect(float f, float f2, Shader.TileMode tileMode) {
        return RenderEffect.createBlurEffect(f, f2, tileMode);
    }

    public static Shader.TileMode getDecalTileMode() {
        return Shader.TileMode.DECAL;
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    /**
     * Reads the font of glyph 0, so the run must hold at least one glyph. createSpaceGlyphs gives
     * a run shaped from one character.
     */
    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    /**
     * Shapes the one-character text " " over range 0..1, with the same context range, at origin
     * (0, 0), left to right, using the given paint.
     */
    public static PositionedGlyphs createSpaceGlyphs(Paint paint) {
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static List getAudioProfiles(AudioDeviceInfo audioDeviceInfo) {
        return audioDeviceInfo.getAudioProfiles();
    }

    /**
     * Always passes true, so this wrapper can set the flag but never clear it.
     */
    public static void setExpedited(JobInfo.Builder builder2) {
        builder2.setExpedited(true);
    }

    public static void setNodeRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void unsubscribeFromVendorParameters(MediaCodec mediaCodec, ArrayList arrayList) {
        mediaCodec.unsubscribeFromVendorParameters(arrayList);
    }

    public static void setViewRenderEffect(View view, RenderEffect renderEffect) {
        view.setRenderEffect(renderEffect);
    }

    /**
     * Compares with equals against the platform's LOG_SESSION_ID_NONE constant rather than by
     * reference.
     */
    public static boolean isNoneSession(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    /**
     * Compares keys and values rather than identity, so arrays equal here also share a
     * sparseArrayHashCode result.
     */
    public static boolean sparseArrayContentEquals(SparseArray sparseArray, SparseArray sparseArray2) {
        return sparseArray.contentEquals(sparseArray2);
    }

    public static int getCornerRadius(RoundedCorner roundedCorner) {
        return roundedCorner.getRadius();
    }

    public static List getAudioDescriptors(AudioDeviceInfo audioDeviceInfo) {
        return audioDeviceInfo.getAudioDescriptors();
    }

    public static void subscribeToVendorParameters(MediaCodec mediaCodec, ArrayList arrayList) {
        mediaCodec.subscribeToVendorParameters(arrayList);
    }
}
