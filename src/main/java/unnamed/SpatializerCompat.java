/*
 * Thin static wrappers that each forward one call to the platform spatializer, an audio attributes
 * builder or an accessibility drag action. Callers must only use them on platform releases that
 * provide these APIs, because the class does no version check of its own.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class SpatializerCompat {

    public static int immersiveAudioLevel(Spatializer spatialize) {
        return spatialize.getImmersiveAudioLevel();
    }

    public static Spatializer getSpatializer(AudioManager manager) {
        return manager.getSpatializer();
    }

    /**
     * An object that is not a Spatializer throws a ClassCastException here.
     */
    public static Spatializer castSpatializer(Object spatialize) {
        return (Spatializer) spatialize;
    }

    public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }

    public static void disableContentSpatialized(AudioAttributes.Builder attrsBuilder) {
        // Marks the content as not already spatialized, unlike disableSpatialization below, which
        // asks the platform never to spatialize it.
        attrsBuilder.setIsContentSpatialized(false);
    }
    public static void addStateListener(Spatializer spatialize, PostingExecutor executor, SpatializerStateListener listener) {
        // State changes are delivered on the given executor; removing the listener needs the same
        // instance that was added.
        spatialize.addOnSpatializerStateChangedListener(executor, listener);
    }
    public static void removeStateListener(Spatializer spatialize, SpatializerStateListener listener) {
        spatialize.removeOnSpatializerStateChangedListener(listener);
    }
    public static boolean isSpatializerAvailable(Spatializer spatialize) {
        return spatialize.isAvailable();
    }
    public static boolean canBeSpatialized(Spatializer spatialize, AudioAttributes audioAttributes,
                                           AudioFormat format) {
        // The answer depends on the attributes and the format together, so each pair must be asked
        // separately.
        return spatialize.canBeSpatialized(audioAttributes, format);
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }
    public static void disableSpatialization(AudioAttributes.Builder attrsBuilder) {
        attrsBuilder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER);
    }
    public static boolean isSpatializerEnabled(Spatializer spatialize) {
        return spatialize.isEnabled();
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }

}
