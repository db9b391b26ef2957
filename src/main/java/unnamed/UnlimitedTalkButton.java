/*
 * Represents a single analytics event with a fixed name through one shared instance.
 */
package unnamed;

public final class UnlimitedTalkButton implements AnalyticsEvent2 {

    public static final UnlimitedTalkButton INSTANCE = new UnlimitedTalkButton();

    @Override
    public final String getName() {
        return "unlimited_talk_btn";
    }

    @Override
    public final boolean equals(Object object) {
        // Every instance of this class equals every other, which is consistent with the fixed hash
        // code.
        if (this == object) return true;
        if (!(object instanceof UnlimitedTalkButton)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1013750431;
    }

    @Override
    public final String toString() {
        // This text differs from the name returned by getName.
        return "UnlimitedTalkBtn";
    }
}
