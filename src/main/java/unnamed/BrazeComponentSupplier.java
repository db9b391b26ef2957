/*
 * Supplies one Braze SDK object on demand. The byte given to the constructor picks which static
 * method invoke calls. Each call to invoke runs that selection again, because this class stores no
 * result between calls. The value comes back as a plain Object, so the caller must cast it to the
 * type its case yields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeComponentSupplier implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 each select one case, and any other value, including
     * negative bytes, falls to the default branch.
     */
    public final byte which;

    public BrazeComponentSupplier(byte which) {
        this.which = which;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return com.braze.communication.dust.d.a();
            case 1:
                return com.braze.requests.d.d();
            case 2:
                return com.braze.images.d.b();
            case 3:
                return com.braze.models.outgoing.d.b();
            case 4:
                return com.braze.requests.framework.d.b();
            case 5:
                return com.braze.support.d.c();
            case 6:
                return com.braze.images.d.c();
            case 7:
                return com.braze.requests.framework.d.c();
            case 8:
                return com.braze.images.d.d();
            case 9:
                return com.braze.requests.d.b();
            case 10:
                return com.braze.support.d.b();
            case 11:
                return com.braze.events.d.b();
            case 12:
                return com.braze.support.d.a();
            case 13:
                return com.braze.managers.d1.a();
            case 14:
                return com.braze.managers.d1.b();
            case 15:
                return com.braze.managers.d1.c();
            case 16:
                return com.braze.managers.d1.d();
            case 17:
                return com.braze.managers.d1.e();
            case 18:
                return com.braze.managers.d1.f();
            case 19:
                return com.braze.dispatch.e.a();
            case 20:
                // Cases 20 and 25 call their method with a null argument.
                return com.braze.managers.e.b(null);
            case 21:
                return com.braze.requests.e.l();
            case 22:
                return com.braze.configuration.e.b();
            case 23:
                return com.braze.communication.e.a();
            case 24:
                return com.braze.communication.e.b();
            case 25:
                return com.braze.managers.f.c(null);
            case 26:
                return com.braze.requests.f.d();
            case 27:
                return com.braze.dispatch.f.a();
            case 28:
                return com.braze.triggers.managers.f.j();
            // Reached when which is 29 or more, or below zero.
            default:
                return com.braze.dispatch.f.j();
        }
    }
}
