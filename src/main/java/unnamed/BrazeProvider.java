/*
 * A no-argument Kotlin function whose result is picked by the byte id given at construction. Ids 0
 * to 3 each yield a zero DimensionValue, and every other id returns the value of one static Braze
 * method.
 */
package unnamed;

import android.os.Build;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeProvider implements Function0 {
    /**
     * Selector fixed at construction; any value outside 0 to 28, negatives included, reaches the
     * default branch.
     */
    public final byte id;

    public BrazeProvider(byte b) {
        this.id = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Cases 0 to 3 all build a fresh DimensionValue of 0, so each call returns a new
                // object rather than a shared one.
                return new DimensionValue(0.0F);
            case 1:
                return new DimensionValue(0.0F);
            case 2:
                return new DimensionValue(0.0F);
            case 3:
                return new DimensionValue(0.0F);
            case 4:
                // Each id from 4 upward maps to exactly one Braze accessor, whose result is
                // returned as is, without checks or casting.
                return Braze.o();
            case 5:
                return Braze.A1();
            case 6:
                return Braze.r1();
            case 7:
                return Braze.h0();
            case 8:
                return Braze.H0();
            case 9:
                return Braze.h();
            case 10:
                return Braze.n1();
            case 11:
                return Braze.B();
            case 12:
                return Braze.O0();
            case 13:
                return Braze.R0();
            case 14:
                return Braze.g();
            case 15:
                return Braze.a0();
            case 16:
                return Braze.e1();
            case 17:
                return Braze.x0();
            case 18:
                return Braze.b0();
            case 19:
                return Braze.i0();
            case 20:
                return Braze.X0();
            case 21:
                return Braze.W();
            case 22:
                return Braze.C0();
            case 23:
                String MODEL = Build.MODEL;
                return Braze.m();
            case 24:
                return Braze.z1();
            case 25:
                return Braze.p1();
            case 26:
                return Braze.S0();
            case 27:
                return Braze.L0();
            case 28:
                return Braze.s0();
            default:
                return Braze.j();
        }
    }
}
