/*
 * Singleton analytics event whose name is always "tabbar_me_btn"; every instance of the class
 * compares equal and shares one fixed hash code.
 */
package unnamed;

public final class BottomNavProfileBtn implements AnalyticsEvent2 {
    public static final BottomNavProfileBtn INSTANCE = new BottomNavProfileBtn();

    @Override
    public final String getName() {
        return "tabbar_me_btn";
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BottomNavProfileBtn);
    }

    public final int hashCode() {
        return -1160849319;
    }

    public final String toString() {
        return "BottomNavProfileBtn";
    }
}
