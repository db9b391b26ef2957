/*
 * Holds a target and an argument and performs one of five deferred actions on invoke, chosen by
 * the variant byte; what the two fields hold depends on the variant.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

public final class DeferredInvocation0 implements Function0 {
    public final byte variant;
    public final Object target;
    public final Object argument;
    public DeferredInvocation0(Object obj,Object obj2,byte b){
        this.variant=b;
        this.target=obj;
        this.argument=obj2;
    }

    @Override
    public final Object invoke() {
        byte b=variant;
        Object obj=this.argument;
        Object obj2=this.target;
        switch(b) {
            case 0:
                ((CoachmarkCallbacks)obj2).onValueChange.invoke((CoachmarkState)((MutableState)obj).getValue());
                return Unit.INSTANCE;
            case 1:
                // Variant 1 applies the config's serializer factory to the arguments and wraps the
                // resulting serializer in a SerializerHolder.
                return new SerializerHolder((KSerializer)((Function1)((CacheConfig)obj2).serializerFactory).invoke((SerializerArgs)obj));
            case 2:
                CancellableContinuation cancellableContinuation=(CancellableContinuation)obj;
                AtomicBoolean atomicBoolean=(AtomicBoolean)obj2;
                // compareAndSet flips the flag only once, so the continuation is resumed at most
                // once; every later call only logs.
                if(atomicBoolean.compareAndSet(false, true)) {
                    Result.Companion companion=Result.Companion;
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                }else {
                    Logger logger3=LogHolder.logger;
                    logger3.tag("Rentavo_DynamicFeatureLoader");
                    logger3.log("coroutine cannot be resumed twice "+cancellableContinuation);
                }
                return Unit.INSTANCE;
            // Variants 3 and 4 pass a value to the target function: the pair's value field here,
            // the takeaway item itself in the default case.
            case 3:
                ((Function1)obj2).invoke(((PairEntity)obj).value);
                return Unit.INSTANCE;
            default:
                ((Function1)obj2).invoke((SavedTakeawayUi)obj);
                return Unit.INSTANCE;
        }
    }
}
