/*
 * Wraps a StateConfig, returning it from config() and forwarding bind to it; copy() builds a
 * holder around a new StateConfig made with 0 rather than duplicating the current one.
 */
package unnamed;

public final class StateHolder3 implements Buildable, BindableListener {
  public final StateConfig state;

  public StateHolder3(StateConfig state) {
    this.state = state;
  }

  @Override
  public StateConfig config() {
    return state;
  }

  @Override
  public void bind(ProfileSource builder) {
    state.bind(builder);
  }

  @Override
  public Buildable copy() {
    return new StateHolder3(new StateConfig((byte) 0));
  }
}
