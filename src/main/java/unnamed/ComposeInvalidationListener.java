/*
 * Defines three callbacks: dispose, invalidate a restart scope for an instance, and record a
 * written value.
 */
package unnamed;

import androidx.compose.runtime.InvalidationResult;

public interface ComposeInvalidationListener {
    void dispose();

    InvalidationResult invalidate(RestartScope scope, Object instance);

    void recordWrite(Object value);
}
