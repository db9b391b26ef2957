/*
 * Value holder pairing session data with application info for a Firebase sessions event.
 */
package unnamed

import com.google.firebase.sessions.EventType

// The event type is always SESSION_START.
public class SessionEvent(
    public val sessionData: SessionData,
    public val applicationInfo: ApplicationInfo2,
) {
    /**
     * Only the two stored fields are compared, because the event type is a constant shared by
     * every instance.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SessionEvent) {
            return false
        }
        val that = other
        if (sessionData != that.sessionData) {
            return false
        }
        if (applicationInfo != that.applicationInfo) {
            return false
        }
        return true
    }

    /**
     * Folds the constant SESSION_START hash in first, as if it were a field, then sessionData and
     * applicationInfo; equal objects still hash alike because the constant never varies.
     */
    public override fun hashCode(): Int = 31 * (
        EventType.SESSION_START.hashCode() * 31 + sessionData.hashCode()
    ) + applicationInfo.hashCode()

    /**
     * Prints eventType as though it were stored, although it is the fixed constant.
     */
    public override fun toString(): String = "SessionEvent(eventType=" + ("" + EventType.SESSION_START) +
        ", sessionData=" + ("" + sessionData) + ", applicationInfo=" + ("" + applicationInfo) + ")"
}
