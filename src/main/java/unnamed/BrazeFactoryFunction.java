/*
 * Lets one Function0 class stand for many no-argument calls into the Braze SDK. The byte given at
 * construction picks which static method invoke() calls, and invoke() returns that method's result
 * unchanged. Selectors 0 to 18 go to com.braze.events.a, 19 to 28 go to classes in the triggers,
 * models, requests, managers and storage packages, and any other value goes to the default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeFactoryFunction implements Function0 {

    /**
     * Set once and never changed, so every invoke() on one instance makes the same call.
     */
    public final byte selector;

    public BrazeFactoryFunction(byte selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return com.braze.events.a.N();
            case 1: return com.braze.events.a.u();
            case 2: return com.braze.events.a.m();
            case 3: return com.braze.events.a.b0();
            case 4: return com.braze.events.a.f();
            case 5: return com.braze.events.a.g();
            case 6: return com.braze.events.a.h();
            case 7: return com.braze.events.a.i();
            case 8: return com.braze.events.a.j();
            case 9: return com.braze.events.a.k();
            case 10: return com.braze.events.a.l();
            case 11: return com.braze.events.a.S();
            case 12: return com.braze.events.a.T();
            case 13: return com.braze.events.a.J();
            case 14: return com.braze.events.a.K();
            case 15: return com.braze.events.a.P();
            case 16: return com.braze.events.a.Q();
            case 17: return com.braze.events.a.Y();
            case 18: return com.braze.events.a.Z();
            case 19: return com.braze.triggers.managers.a.a();
            case 20: return com.braze.models.outgoing.event.b.c();
            case 21: return com.braze.triggers.config.b.c();
            case 22: return com.braze.requests.b.d();
            case 23: return com.braze.models.inappmessage.b.a();
            case 24: return com.braze.triggers.managers.b.a();
            case 25: return com.braze.managers.b.b();
            case 26: return com.braze.requests.b.g();
            case 27: return com.braze.storage.b.b();
            case 28: return com.braze.requests.b.h();
            // Catches 29 and above as well as negative bytes, e.g. selector -1 or 29 both call
            // com.braze.requests.b.i().
            default: return com.braze.requests.b.i();
        }
    }
}
