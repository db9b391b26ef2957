/*
 * Immutable pairing of a display label with the no-argument callback to run when it is clicked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LabeledAction {
    public final String label;
    public final Function0 onClick;

    public LabeledAction(String label, Function0 onClick) {
        this.label = label;
        this.onClick = onClick;
    }
}
