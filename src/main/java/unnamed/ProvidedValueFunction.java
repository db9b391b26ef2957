/*
 * Zero-argument function whose result depends on kind. Kind 0 returns the process name from the
 * holder's lazily computed details, and any other kind gets the current process info from
 * CommonUtils using the holder's context.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProvidedValueFunction implements Function0 {
    public final byte kind;
    public final ProcessInfoHolder holder;

    public ProvidedValueFunction(ProcessInfoHolder processInfoHolder, byte b) {
        this.kind = b;
        this.holder = processInfoHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ProcessDetails) this.holder.lazyDetails.getValue()).processName;
            default:
                return CommonUtils.getCurrentProcessInfo(this.holder.context);
        }
    }
}
