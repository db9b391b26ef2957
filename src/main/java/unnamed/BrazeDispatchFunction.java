/*
 * Adapts a family of no-argument static Braze helpers to Function0. The byte fixed at construction
 * picks the helper that invoke calls. Opcodes 0 to 28 each map to their own helper, and any other
 * value falls to one default helper. One class can therefore stand in for many lambdas that differ
 * only in which helper they call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BrazeDispatchFunction implements Function0 {
    /**
     * Final, so one instance always dispatches to the same helper.
     */
    public final byte opcode;

    public BrazeDispatchFunction(byte opcode) {
        this.opcode = opcode;
    }

    // The opcode selects which Braze helper supplies the result
    @Override
    public final Object invoke() {
        return switch (opcode) {
            case 0 -> com.braze.requests.b.j();
            case 1 -> com.braze.requests.b.k();
            case 2 -> com.braze.requests.b.f();
            case 3 -> com.braze.managers.b0.d();
            case 4 -> com.braze.managers.b0.c();
            case 5 -> com.braze.managers.b0.e();
            case 6 -> com.braze.managers.b0.b();
            case 7 -> com.braze.support.c.a();
            case 8 -> com.braze.triggers.config.c.c();
            case 9 -> com.braze.triggers.managers.c.a();
            case 10 -> com.braze.triggers.utils.c.a();
            case 11 -> com.braze.dispatch.c.a();
            case 12 -> com.braze.dispatch.c.b();
            case 13 -> com.braze.triggers.utils.c.c();
            case 14 -> com.braze.triggers.actions.c.g();
            case 15 -> com.braze.triggers.actions.c.f();
            case 16 -> com.braze.triggers.utils.c.b();
            case 17 -> com.braze.triggers.actions.c.e();
            case 18 -> com.braze.managers.c0.a();
            case 19 -> com.braze.managers.c0.b();
            case 20 -> com.braze.managers.c1.j();
            case 21 -> com.braze.managers.c1.e();
            case 22 -> com.braze.managers.c1.f();
            case 23 -> com.braze.managers.c1.h();
            case 24 -> com.braze.managers.c1.d();
            case 25 -> com.braze.managers.c1.b();
            case 26 -> com.braze.images.d.a();
            case 27 -> com.braze.models.outgoing.d.a();
            case 28 -> com.braze.requests.framework.d.a();
            // Any opcode outside 0 to 28, negatives included, lands here.
            default -> com.braze.support.d.d();
        };
    }
}
