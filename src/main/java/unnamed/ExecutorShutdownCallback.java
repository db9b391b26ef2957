/*
 * Forwards each failure or event to a delegate callback and then shuts down the given thread pool.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends UiUtils2 {
    public final UiUtils2 delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(UiUtils2 uiUtils2, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = uiUtils2;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void handleFailure(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.handleFailure(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void handleEvent(DependencyInjector dependencyInjector) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.handleEvent(dependencyInjector);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
