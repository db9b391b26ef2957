/*
 * Wraps one of three static Braze calls, each given the key, the Braze instance and the provider
 * string, choosing which one by mode.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeCallable implements Function0 {

    public final byte mode;

    public final String key;

    public final String provider;

    public final Braze braze;

    /**
     * Fixes mode at 2, so invoke always takes the default branch.
     */
    public BrazeCallable(String str, Braze braze, String str2) {
        this.mode = 2;
        this.key = str;
        this.provider = str2;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        byte id = this.mode;
        Braze braze = this.braze;
        String providerStr = this.provider;
        String keyStr = this.key;
        switch (id) {
            case 0:
                return Braze.o0(keyStr, braze, providerStr);
            case 1:
                return Braze.U0(keyStr, braze, providerStr);
            // Every mode other than 0 and 1 lands here, including the 2 set by the three-argument
            // constructor.
            default:
                return Braze.v0(keyStr, braze, providerStr);
        }
    }

    public BrazeCallable(String str, Braze braze, String str2, byte mode) {
        this.mode = mode;
        this.key = str;
        this.braze = braze;
        this.provider = str2;
    }
}
