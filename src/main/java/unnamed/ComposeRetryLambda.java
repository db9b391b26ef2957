/*
 * Runs one of two composables again with the arguments captured at construction. Kind 0 calls
 * ViewUtils2.keyedItem, and any other kind calls the streak screen's TopBar. Argument a is the
 * composer, b is unboxed as a number but its value is not used, and both branches return Unit.
 */
package unnamed;

import com.rentavo.presentation.features.streak.StreakScreenViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRetryLambda implements Function2 {
  public final byte kind;
  public final Object receiver;

  public final int flags;
  public final Object payload;

  public final BaseFunction content;
  public final int changed;

  public ComposeRetryLambda(
      Object receiver, int flags, Object payload, BaseFunction content, int changed, byte kind) {
    this.kind = kind;
    this.receiver = receiver;
    this.flags = flags;
    this.payload = payload;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object a, Object b) {
    // The low bit is ORed into the stored change bits before updateChangedFlags adjusts them, and
    // both branches share the result.
    final int updatedChanged = ComposeUtils2.updateChangedFlags(changed | 1);
    switch (kind) {
      case 0:
        {
          LayoutHolder layoutParams = (LayoutHolder) payload;
          androidx.compose.runtime.internal.a composable =
              (androidx.compose.runtime.internal.a) content;
          final ou1 composer = (ou1) a;
          ((Number) b).intValue();

          ViewUtils2.keyedItem(
              receiver,
              flags,
              layoutParams,
              composable,
              composer,
              updatedChanged);
          return Unit.INSTANCE;
        }
      default:
        {
          // The fields are reused per branch: receiver carries the modifier, payload the back
          // callback and content the retry callback.
          final o76 modifier = (o76) receiver;
          Function1 onBack = (Function1) payload;
          Function0 onRetry = (Function0) content;
          final ou1 composer = (ou1) a;
          ((Number) b).intValue();

          StreakScreenViewKt.TopBar(
              modifier, flags, onBack, onRetry, composer, updatedChanged);
          return Unit.INSTANCE;
        }
    }
  }
}
