/*
 * Stores the arguments of one of two composable calls in a two-argument function, to be run later
 * with a composer. Each constructor fixes a kind: 0 for the variant taking two strings and picker
 * colors, 1 for the variant taking three extra actions. invoke casts the shared Object fields back
 * to the types its kind stored. It then forwards them, with the stored booleans and flags, to the
 * matching target call and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {
  public final byte kind;
  /**
   * These fields are typed Object so both constructors can share them. Kind 0 stores a String in
   * firstArg and secondArg and PickerColors in thirdArg; kind 1 stores a Function0 in all three.
   */
  public final Object firstArg;
  public final boolean active;
  public final Function0 onAction;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final boolean thirdFlag;
  public final Object secondArg;
  public final Object thirdArg;
  /**
   * Forwarded to the target call after invoke sets its lowest bit.
   */
  public final int changed;

  public DualActionLambda(String firstArg, boolean active, Function0 onAction, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String secondArg, PickerColors thirdArg, int changed) {
    this.kind = 0;
    this.firstArg = firstArg;
    this.active = active;
    this.onAction = onAction;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.changed = changed;
  }

  public DualActionLambda(boolean active, Function0 onAction, Function0 firstArg, Function0 secondArg, Function0 thirdArg, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int changed) {
    this.kind = 1;
    this.active = active;
    this.onAction = onAction;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    byte kind = this.kind;
    int changed = this.changed;
    Object thirdArg = this.thirdArg;
    Object secondArg = this.secondArg;
    Object firstArg = this.firstArg;
    // Only the constructors set kind, and only to 0 or 1, so the default branch handles kind 1.
    switch (kind) {
      case 0: {
        // These casts match what the kind-0 constructor stored. They would throw
        // ClassCastException if the fields held other types.
        String text = (String) firstArg;
        String secondText = (String) secondArg;
        PickerColors colors = (PickerColors) thirdArg;
        // p1 must be a Composer. The getClass call that follows rejects a null p2 with
        // NullPointerException, and p2's value is otherwise unused.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changed | 1 forces the lowest bit on before adjustment. For example, 6 becomes 7, and an
        // odd value stays as it is.
        int updateChangedFlags = EmptySerializers.updateChangedFlags(changed | 1);
        androidx.compose.material3.g.e(text, this.active, this.onAction, this.firstFlag, this.secondFlag, this.thirdFlag, secondText, colors, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {
        Function0 firstAction = (Function0) firstArg;
        Function0 secondAction = (Function0) secondArg;
        Function0 thirdAction = (Function0) thirdArg;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int updateChangedFlags = EmptySerializers.updateChangedFlags(changed | 1);
        // The three actions are passed in stored order, between onAction and the three flags.
        ServiceConfigUtil.DialogHost(this.active, this.onAction, firstAction, secondAction, thirdAction, this.firstFlag, this.secondFlag, this.thirdFlag, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
