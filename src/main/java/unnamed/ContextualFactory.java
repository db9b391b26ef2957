/*
 * Declares a factory that builds a WindowMetrics2 from a context wrapper and options.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ContextualFactory {
    WindowMetrics2 create(ContextWrapper contextWrapper, ContextOptions contextOptions);
}
