/*
 * A one-argument function whose kind byte picks how the wrapped callback is used: to build a
 * nested snapshot, to receive a number scaled down, or to receive the argument wrapped in an
 * ItemSelected or AgreementClicked2 event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiplexFunction1 implements Function1 {
    public final byte kind;
    public final Function1 callback;

    public MultiplexFunction1(Function1 function1, byte kind) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Function1 function1 = this.callback;

        switch (kind) {
            case 0:
                androidx.compose.runtime.snapshots.a parent = (androidx.compose.runtime.snapshots.a) obj;
                long j;

                // Reading and incrementing under the shared lock gives each nested snapshot a
                // distinct id even when callers run at the same time.
                synchronized (SnapshotIds.lock) {
                    j = SnapshotIds.nextId++;
                }

                return new NestedSnapshot(j, parent, function1);
            case 1:
                // Integer division truncates, e.g. 2,999,999 becomes 2; the callback's own result
                // is returned.
                return function1.invoke(Long.valueOf(((Number) obj).longValue() / 1_000_000L));
            case 2:
                ValueState item = (ValueState) obj;
                function1.invoke(new ItemSelected(item));
                return Unit.INSTANCE;

            default:
                String tag = (String) obj;
                function1.invoke(new AgreementClicked2(tag));
                return Unit.INSTANCE;
        }
    }
}
