/*
 * Disposable handle that exposes its parent Job and receives a child's cancellation cause.
 */
package unnamed;

public interface ParentLinkedChild extends DisposableHandle {
    Job getParent();

    boolean onChildCancelled(Throwable cause);
}
