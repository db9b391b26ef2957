/*
 * Interface that gives Executor a separate type name without adding methods.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
