/*
 * Turns dialog window options into a window-flag bit set and a secure-policy inheritance switch,
 * both computed once in init, while the other settings are fixed constants covered by equality and
 * hashing.
 */
package unnamed

import androidx.compose.ui.window.SecureFlagPolicy

class DialogWindowProperties(
    focusable: Boolean,
    securePolicy: SecureFlagPolicy,
    clippingEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") ignored: Int,
) {
    /**
     * Example: not focusable, SecureOn and clipping disabled give 262152 or 0x2000 or 0x200, which
     * is 270856.
     */
    val flags: Int
    val inheritSecurePolicy: Boolean
    val dismissOnBackPress: Boolean = true
    val dismissOnClickOutside: Boolean = true
    val isAppearanceLightStatusBars: Boolean = true
    val previousWC: Short = 1002

    init {
        // FLAG_WATCH_OUTSIDE_TOUCH, plus FLAG_NOT_FOCUSABLE when the window is not focusable.
        var windowFlags = if (!focusable) 262152 else 262144
        if (securePolicy == SecureFlagPolicy.SecureOn) {
            // FLAG_SECURE
            windowFlags = windowFlags or 0x2000
        }
        // Only Inherit sets this; SecureOff leaves both it and the secure bit off.
        inheritSecurePolicy = securePolicy == SecureFlagPolicy.Inherit
        // FLAG_LAYOUT_NO_LIMITS when clipping is disabled.
        flags = if (!clippingEnabled) windowFlags or 0x200 else windowFlags
    }

    /**
     * Inherits the secure policy and keeps clipping, so flags is just the base value, 262144 when
     * focusable.
     */
    constructor(focusable: Boolean) : this(focusable, SecureFlagPolicy.Inherit, true, 0)

    /**
     * Uses the fields equals compares, plus constants, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = flags
        result = 31 * result + inheritSecurePolicy.hashCode()
        result = 31 * result + dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + isAppearanceLightStatusBars.hashCode()
        // A fixed false setting also takes part in the hash.
        result = 31 * result + false.hashCode()
        result = 31 * result + previousWC
        return result * 31
    }

    /**
     * The last four settings are constants, so in practice only flags and inheritSecurePolicy can
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogWindowProperties) return false
        if (flags != other.flags) return false
        if (inheritSecurePolicy != other.inheritSecurePolicy) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (isAppearanceLightStatusBars != other.isAppearanceLightStatusBars) return false
        return previousWC == other.previousWC
    }
}
