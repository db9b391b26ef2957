/*
 * A lifecycle listener whose four callbacks default to empty bodies, so implementers override only
 * what they need.
 */
package unnamed;

public interface EventListener2 {
  public static final NoOpListener NO_OP = new NoOpListener();

  default void onEvent(LifecycleEvent event) {
  }

  default void onStart() {
  }

  default void onStop() {
  }

  default void onDestroy() {
  }
}
