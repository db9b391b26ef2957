/*
 * Contract for setting a Status2 listener and creating Runnables from TargetControllers.
 */
package unnamed;

public interface Scheduler extends SessionFactory {
  void setListener(Status2 status2);

  Runnable createRunnable(TargetController targetController);
}
