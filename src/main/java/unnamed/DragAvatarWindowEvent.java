/*
 * Stateless analytics event singleton whose instances all compare equal and share one fixed hash
 * code. getName returns the event name that callers send.
 */
package unnamed;

public final class DragAvatarWindowEvent implements AnalyticsEvent2 {
    public static final DragAvatarWindowEvent INSTANCE = new DragAvatarWindowEvent();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DragAvatarWindowEvent)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.AnalyticsEvent2
    public final String getName() {
        return "drag_avatar_window";
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with equals, which checks only the type.
        return 1418062191;
    }

    @Override
    public final String toString() {
        // This differs from the event name "drag_avatar_window". Only getName returns that
        // name.
        return "DragAvatarWindow";
    }
}
