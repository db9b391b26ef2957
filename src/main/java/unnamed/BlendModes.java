/*
 * Static accessors for Android framework members that exist only from API level 29: blend mode
 * constants, paging accessibility actions, the text-entry-key flag on accessibility nodes and TLS
 * session-ticket control on sockets. Each method forwards one platform call or constant and keeps
 * no state, so callers must check the device's API level before calling any of them.
 */
package unnamed;

import android.graphics.BlendMode;
import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;

import javax.net.ssl.SSLSocket;

/**
 * Being abstract, it cannot be instantiated directly, and all its members are static.
 */
public abstract class BlendModes {

    /**
     * PLUS adds the source and destination color channels, clamped to the valid range.
     */
    public static BlendMode getPlusBlendMode() {
        return BlendMode.PLUS;
    }

    /**
     * Paging actions let accessibility services move a paged container by a whole page rather than
     * scrolling item by item.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    /**
     * Mutates the given node in place, marking it as a key of a keyboard or keypad for
     * accessibility services.
     */
    public static void markTextEntryKey(AccessibilityNodeInfo nodeInfo) {
        nodeInfo.setTextEntryKey(true);
    }

    /**
     * SSLSockets rejects a socket it does not support with IllegalArgumentException, so the socket
     * should first pass isSocketSupported.
     */
    public static void enableSessionTickets(final SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean isSocketSupported(final SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static BlendMode getSoftLightBlendMode() {
        return BlendMode.SOFT_LIGHT;
    }

    public static BlendMode getHardLightBlendMode() {
        return BlendMode.HARD_LIGHT;
    }

    public static BlendMode getXorBlendMode() {
        return BlendMode.XOR;
    }

    /**
     * CLEAR leaves the destination fully transparent wherever it draws.
     */
    public static BlendMode getClearBlendMode() {
        return BlendMode.CLEAR;
    }

    public static BlendMode getSrcBlendMode() {
        return BlendMode.SRC;
    }

    public static BlendMode getDstBlendMode() {
        return BlendMode.DST;
    }

    /**
     * SRC_OVER is ordinary alpha compositing of the source over the destination.
     */
    public static BlendMode getSrcOverBlendMode() {
        return BlendMode.SRC_OVER;
    }

    public static BlendMode getDstOverBlendMode() {
        return BlendMode.DST_OVER;
    }

    public static BlendMode getSrcInBlendMode() {
        return BlendMode.SRC_IN;
    }

    public static BlendMode getDstInBlendMode() {
        return BlendMode.DST_IN;
    }

    public static BlendMode getSrcOutBlendMode() {
        return BlendMode.SRC_OUT;
    }

    public static BlendMode getDstOutBlendMode() {
        return BlendMode.DST_OUT;
    }

    public static BlendMode getSrcAtopBlendMode() {
        return BlendMode.SRC_ATOP;
    }

    public static BlendMode getDstAtopBlendMode() {
        return BlendMode.DST_ATOP;
    }

    public static BlendMode getColorBlendMode() {
        return BlendMode.COLOR;
    }

    public static BlendMode getHueBlendMode() {
        return BlendMode.HUE;
    }

    public static BlendMode getSaturationBlendMode() {
        return BlendMode.SATURATION;
    }

    public static BlendMode getLuminosityBlendMode() {
        return BlendMode.LUMINOSITY;
    }

    public static BlendMode getMultiplyBlendMode() {
        return BlendMode.MULTIPLY;
    }

    public static BlendMode getColorBurnBlendMode() {
        return BlendMode.COLOR_BURN;
    }

    public static BlendMode getDifferenceBlendMode() {
        return BlendMode.DIFFERENCE;
    }

    public static BlendMode getExclusionBlendMode() {
        return BlendMode.EXCLUSION;
    }
}
