/*
 * Adapts a stored duration, content function and expanded flag into a two-argument call that
 * forwards them along with the received composer. The constructor's changed argument is not kept.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeAction implements Function2 {
  public final long durationMs;
  public final Function0 content;
  public final boolean expanded;

  public ComposeAction(long durationMs, Function0 content, boolean expanded, int changed) {
      this.durationMs = durationMs;
      this.content = content;
      this.expanded = expanded;
   }

  @Override
  public final Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      ((Integer)second).intValue();
      int flags = ComposeUtils2.changedFlags(1);
      androidx.compose.material3.o.c(this.durationMs, this.content, this.expanded, composer, flags);
      return Unit.INSTANCE;
   }
}
