/*
 * Job whose result can be awaited, read directly, or checked for failure.
 */
package unnamed;

public interface Deferred extends Job {
    Object await(ResumableCallback callback);

    Object getCompleted();

    Throwable getCompletionExceptionOrNull();
}
