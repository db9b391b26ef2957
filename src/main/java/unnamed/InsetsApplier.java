/*
 * Contract for producing a new ThrowableCause value from an incoming one and the view it applies
 * to.
 */
package unnamed;

import android.view.View;

public interface InsetsApplier {
    ThrowableCause applyInsets(ThrowableCause throwableCause, View view);
}
