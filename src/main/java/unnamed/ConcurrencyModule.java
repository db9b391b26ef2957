/*
 * Module that supplies two call handlers, a direct one and one bound to the given executor, plus a
 * single flag holder built with byte 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class ConcurrencyModule extends ModuleBase {

    public ConcurrencyModule(byte b) {
        super(b);
    }

    @Override 
    public List createHandlers(Executor executor) {
        // Arrays.asList returns a fixed-size list in this order, with the direct handler first.
        return Arrays.asList(new CallHandler[]{new DirectHandler(), 
                new ExecutorHandler(executor)});
    }

    @Override 
    public List createFlags() {
        return Collections.singletonList(new FlagHolder((byte) 1));
    }
}
