/*
 * Deferred call that, when invoked, passes the stored class to one of five static Braze library
 * helpers chosen by the tag byte.
 */
package unnamed;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeClassAccessor implements Function0 {
    public final byte tag;
    public final Class type;

    public BrazeClassAccessor(Class cls, byte b2) {
        this.tag = b2;
        this.type = cls;
    }

    @Override
    public final Object invoke() {
        byte b2 = this.tag;
        Class cls = this.type;
        switch (b2) {
            case 0:
                return Braze.J0(cls);
            case 1:
                return Braze.Q(cls);
            case 2:
                return com.braze.events.d.d(cls);
            case 3:
                return com.braze.events.d.b(cls);
            // Any tag outside 0 to 3 lands here, so an unexpected tag still calls a helper rather
            // than failing.
            default:
                return com.braze.events.d.c(cls);
        }
    }
}
