/*
 * Lets one Function0 class stand in for many distinct zero-argument suppliers. Each instance
 * carries a kind byte, and invoke maps that byte to one static call into the Braze SDK classes and
 * returns its result unchanged. Kinds 0 through 28 each pick their own call, and every other byte
 * value shares the default branch. The instance holds no other state, so the same kind always
 * reaches the same static method.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeInstanceFactory implements Function0 {
    /**
     * Set at construction and never changed; it is the only input invoke uses to choose which
     * static call to make.
     */
    public final byte kind;

    public BrazeInstanceFactory(byte kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.f.m();
            case 1:
                return com.braze.triggers.managers.f.n();
            case 2:
                return com.braze.requests.f.l();
            case 3:
                return com.braze.triggers.managers.f.c();
            case 4:
                return com.braze.triggers.managers.f.d();
            case 5:
                return com.braze.triggers.managers.f.e();
            case 6:
                return com.braze.requests.f.m();
            case 7:
                return com.braze.triggers.managers.f.f();
            case 8:
                return com.braze.triggers.actions.f.e();
            case 9:
                return com.braze.triggers.managers.f.k();
            case 10:
                return com.braze.dispatch.f.g();
            case 11:
                return com.braze.dispatch.f.h();
            case 12:
                return com.braze.triggers.managers.f.h();
            case 13:
                return com.braze.triggers.managers.f.i();
            case 14:
                return com.braze.dispatch.f.d();
            case 15:
                return com.braze.dispatch.f.e();
            case 16:
                return com.braze.managers.f0.d();
            case 17:
                return com.braze.managers.f0.g();
            case 18:
                return com.braze.managers.f0.b();
            case 19:
                return com.braze.storage.f1.a();
            case 20:
                return com.braze.storage.f1.b();
            case 21:
                return com.braze.storage.f1.d();
            case 22:
                return com.braze.requests.g.l();
            case 23:
                return com.braze.requests.framework.g.j();
            case 24:
                return com.braze.communication.g.a();
            case 25:
                return com.braze.requests.framework.g.f();
            case 26:
                return com.braze.dispatch.g.a();
            case 27:
                return com.braze.communication.g.b();
            case 28:
                return com.braze.requests.framework.g.b();
            // Catches every kind not listed above, including negative bytes and values from 29 to
            // 127; for example, kind 29 and kind -1 both return
            // com.braze.requests.framework.g.h().
            default:
                return com.braze.requests.framework.g.h();
        }
    }
}
