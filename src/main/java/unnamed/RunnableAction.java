/*
 * Function0 that runs target.a() and then the stored action, returning Unit. Both switch branches
 * take the same two steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableAction implements Function0 {
  public final Function0 action;
  public final byte selector;
  public final ViewModelStore target;

  public RunnableAction(ViewModelStore target, Function0 action, byte selector) {
    this.selector = selector;
    this.target = target;
    this.action = action;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      case 0:
        // target.a() runs first, so the action runs after it has completed.
        target.a();
        this.action.invoke();
        return Unit.INSTANCE;
      default:
        target.a();
        this.action.invoke();
        return Unit.INSTANCE;
    }
  }
}
