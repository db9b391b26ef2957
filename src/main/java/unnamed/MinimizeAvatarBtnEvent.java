/*
 * Analytics event with no data, reported under the name "minimize_avatar_btn". All instances
 * compare equal and share a fixed hash, so INSTANCE and any newly created one are interchangeable.
 */
package unnamed;

public final class MinimizeAvatarBtnEvent implements AnalyticsEvent2 {
    public static final MinimizeAvatarBtnEvent INSTANCE = new MinimizeAvatarBtnEvent();

    @Override
    public String getName() {
        return "minimize_avatar_btn";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinimizeAvatarBtnEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -2038448109;
    }

    public String toString() {
        return "MinimizeAvatarBtn";
    }
}
