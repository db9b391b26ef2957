/*
 * Editable factory that builds a ReflectiveEditable when the static editableClass is set, and
 * otherwise falls back to the platform's default Editable.
 */
package unnamed;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    public static volatile CustomEditableFactory instance;
    public static Class editableClass;
    public static final Object lock = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class editable = editableClass;
        return editable != null ? new ReflectiveEditable(editable, source) : super.newEditable(source);
    }
}
