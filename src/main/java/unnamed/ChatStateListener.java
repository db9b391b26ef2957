/*
 * Listener contract whose only required members are the getter and setter for the active flag; the
 * style and callback setters default to doing nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ChatStateListener {
    default void applyStyle(Offset2 style) {
    }

    boolean isActive();

    default void setOnChangeListener(Function1 listener) {
    }

    default void setOnDismissListener(Function1 listener) {
    }

    void setActive(boolean active);
}
