/*
 * Zero-argument callback that, when invoked, writes the three captured TransitionSpec values into
 * fields f, g and d of the held r owner and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MaterialStateRestorer implements Function0 {
   public final byte kind;
   /**
    * Overwritten on every invoke; the callback can run repeatedly with the same three values.
    */
   public final androidx.compose.material3.r owner;
   public final TransitionSpec enterSpec;
   public final TransitionSpec exitSpec;
   public final TransitionSpec baseSpec;

   public MaterialStateRestorer(androidx.compose.material3.r owner, TransitionSpec enterSpec, TransitionSpec exitSpec, TransitionSpec baseSpec, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.enterSpec = enterSpec;
      this.exitSpec = exitSpec;
      this.baseSpec = baseSpec;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      androidx.compose.material3.r owner = this.owner;
      TransitionSpec enterSpec = this.enterSpec;
      TransitionSpec exitSpec = this.exitSpec;
      TransitionSpec baseSpec = this.baseSpec;
      // Both branches perform identical assignments, so the kind byte does not change what invoke
      // does.
      switch (kind) {
         case 0:
            owner.f = enterSpec;
            owner.g = exitSpec;
            owner.d = baseSpec;
            return Unit.INSTANCE;
         default:
            owner.f = enterSpec;
            owner.g = exitSpec;
            owner.d = baseSpec;
            return Unit.INSTANCE;
      }
   }
}
