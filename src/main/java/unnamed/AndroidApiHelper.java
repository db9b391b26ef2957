/*
 * Static forwarders that each make one Android framework call on the object they are given and
 * return its result unchanged. They cover Insets sides, raw touch coordinates and classification
 * on MotionEvent, RenderNode recording and drawing, the notification delegate of a
 * NotificationManager, MediaCodecInfo and AudioRecordingConfiguration flags, activity lifecycle
 * registration and gesture exclusion rects. No state is kept, and the abstract class with only
 * static members is never instantiated itself.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.media.AudioRecordingConfiguration;
import android.media.MediaCodecInfo;
import android.view.MotionEvent;

import java.util.ArrayList;

public abstract class AndroidApiHelper {

    public static int insetsTop(Insets insets) {
        return insets.top;
    }

    public static float rawY(MotionEvent motionEvent) {
        // Reads pointer index 0, the first pointer of the event; rawYForIndex and rawYForPointer
        // take the index as an argument instead.
        return motionEvent.getRawY(0);
    }

    public static int insetsBottom(Insets insets) {
        return insets.bottom;
    }

    public static Insets insetsOf(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static int insetsLeft(Insets insets) {
        return insets.left;
    }

    public static float rawXForIndex(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getRawX(pointerIndex);
    }

    public static String notificationDelegate(NotificationManager notificationManager) {
        return notificationManager.getNotificationDelegate();
    }

    public static RenderNode newEdgeEffectRenderNode() {
        // Each call builds a new, separate node carrying the literal as its name.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void getTextBounds(Paint paint, CharSequence charSequence, int start, int end, Rect rect) {
        paint.getTextBounds(charSequence, start, end, rect);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Sets the delegate to the package name in the literal; clearNotificationDelegate undoes
        // it by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static boolean isClientSilenced(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.isClientSilenced();
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static RecordingCanvas beginRecordingSized(RenderNode renderNode, int width, int height) {
        // Recording started here must be closed with endRecording on the same node before the node
        // is drawn with drawRenderNode.
        return renderNode.beginRecording(width, height);
    }

    public static float rawYForIndex(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getRawY(pointerIndex);
    }

    public static void drawRenderNode(Canvas canvas, RenderNode renderNode) {
        canvas.drawRenderNode(renderNode);
    }

    public static RecordingCanvas beginRecording(RenderNode renderNode) {
        // Without a size argument the recording uses the node's current width and height, which
        // setRenderPosition or setRenderPositionAt fixes.
        return renderNode.beginRecording();
    }

    public static void setRenderPositionAt(RenderNode renderNode, int width, int height) {
        // Anchors the node at the origin with the given size; setRenderPosition makes the
        // identical call.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setRenderPosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static int motionClassification(MotionEvent motionEvent) {
        return motionEvent.getClassification();
    }

    public static boolean isVendor(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isVendor();
    }

    public static void registerLifecycleCallbacks(Activity activity, ActivityTracker.LifecycleCallbacks callbacks) {
        // Registers on this single activity, so the callbacks hear only its lifecycle events.
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static float rawX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static int motionEventClassification(MotionEvent motionEvent) {
        // Makes the same call as motionClassification.
        return motionEvent.getClassification();
    }

    public static void endRecording(RenderNode renderNode) {
        renderNode.endRecording();
    }

    public static boolean isAlias(MediaCodecInfo mediaCodecInfo) {
        return mediaCodecInfo.isAlias();
    }

    public static void setSystemGestureExclusionRects(androidx.compose.ui.window.i window, ArrayList arrayList) {
        window.setSystemGestureExclusionRects(arrayList);
    }

    public static int insetsRight(Insets insets) {
        return insets.right;
    }

    public static float rawYForPointer(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getRawY(pointerIndex);
    }
}
