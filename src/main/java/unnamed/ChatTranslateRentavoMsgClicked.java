/*
 * Stateless analytics event singleton. Every instance equals every other and hashes to one fixed
 * constant, getName supplies the event name, and toString returns the class name.
 */
package unnamed;

public final class ChatTranslateRentavoMsgClicked implements AnalyticsEvent2 {
    public static final ChatTranslateRentavoMsgClicked INSTANCE = new ChatTranslateRentavoMsgClicked();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatTranslateRentavoMsgClicked)) {
            return false;
        }
        return true;
    }

    @Override // unnamed.AnalyticsEvent2
    public final String getName() {
        // Changing this string changes the name every getName caller receives.
        return "rentavo_msg_translate_click";
    }

    @Override
    public final int hashCode() {
        // A fixed hash agrees with equals, which treats all instances as equal.
        return 1162187517;
    }

    @Override
    public final String toString() {
        return "ChatTranslateRentavoMsgClicked";
    }
}
