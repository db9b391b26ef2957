/*
 * Job node that disposes its stored handle when onCancellation runs, and reports itself as never
 * removable by returning false from isRemovable.
 */
package unnamed;

public final class DisposeOnCompletion extends ParentJobNode {
  public final DisposableHandle handle;

  public DisposeOnCompletion(DisposableHandle disposableHandle) {
    this.handle = disposableHandle;
  }

  @Override
  public final boolean isRemovable() {
    return false;
  }

  @Override
  public final void onCancellation(Throwable cause) {
    this.handle.dispose();
  }
}
