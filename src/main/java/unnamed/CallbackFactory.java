/*
 * An interface that produces a no-argument callback from a given host argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface CallbackFactory {
  Function0 createCallback(androidx.compose.ui.platform.a host);
}
