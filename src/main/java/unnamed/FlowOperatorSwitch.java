/*
 * Wraps the downstream collector in a transforming collector picked by kind, then collects the
 * upstream flow through it. Each kind pairs one collector class with a fixed byte code, so a new
 * operator needs a case here and a matching code in that collector. Suspension is passed up so the
 * caller's coroutine can resume later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowOperatorSwitch implements EventFlow {
   public final FlowCollectTransform upstream;
   public final byte kind;

   public FlowOperatorSwitch(FlowCollectTransform upstream, byte kind) {
      this.kind = kind;
      this.upstream = upstream;
   }

   @Override
   public Object collect(FlowValueCollector collector, ResumableCallback continuation) {
      Object result;
      Object suspended;
      switch (this.kind) {
         // Kind 0 uses FlowMapper2 with code 0, kind 3 uses FlowTransformCollector2 with code 15,
         // and kind 5 uses FlowTransformCollector with code 25.
         case 0:
            result = this.upstream.collect(new FlowMapper2(collector, (byte)0), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 1:
            result = this.upstream.collect(new FlowMapper2(collector, (byte)21), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 2:
            result = this.upstream.collect(new FlowTransformCollector2(collector, (byte)5), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 3:
            result = this.upstream.collect(new FlowTransformCollector2(collector, (byte)15), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 4:
            result = this.upstream.collect(new FlowTransformCollector(collector, (byte)1), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 5:
            result = this.upstream.collect(new FlowTransformCollector(collector, (byte)25), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         case 6:
            result = this.upstream.collect(new FlowTransformCollector(collector, (byte)27), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
         // Every kind of 7 or more, and any negative kind, takes this branch with code 28.
         default:
            result = this.upstream.collect(new FlowTransformCollector(collector, (byte)28), continuation);
            suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result == suspended ? result : Unit.INSTANCE;
      }
   }
}
