/*
 * Stores the given executor, or SdkUiHelpers.backgroundExecutor when null is passed.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
  public final Executor executor;

  public ExecutorHolder(Executor executor) {
    if (executor == null) {
      this.executor = SdkUiHelpers.backgroundExecutor;
    } else {
      this.executor = executor;
    }
  }
}
