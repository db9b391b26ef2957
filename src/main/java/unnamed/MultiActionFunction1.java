/*
 * Wraps a no-argument action as a one-argument function whose behaviour is chosen by kind. Most
 * kinds cast or null-check the argument, invoke the action and return Unit. Kinds 15 to 17 return
 * the action's result instead. Kinds 12 and 13 set a 0 to 1 progress value on a le8 receiver. Kind
 * 18 and the default draw a glowing disc or a ring whose size and colour come from the float the
 * action returns.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

import com.rentavo.app.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction1 implements Function1 {
    public final byte kind;
    public final Function0 action;

    public MultiActionFunction1(Function0 function0, byte kind) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object p1) {
        byte classId = this.kind;
        float p_it = 0.0f;
        final Function0 s_f = action;
        switch (classId) {
            case 0: {
                Throwable error = (Throwable) p1;
                int appState = App.state;
                // Kind 0 runs the action only when no error was passed.
                if (error == null) {
                    s_f.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((h18) p1).c(((Number) s_f.invoke()).floatValue());
                return Unit.INSTANCE;
            case 2:
                ((qp6) p1).getClass();
                s_f.invoke();
                return Unit.INSTANCE;
            case 3:
                ((zo4) p1).getClass();
                s_f.invoke();
                return Unit.INSTANCE;
            case 4: {
                se7 value = (se7) p1;
                s_f.invoke();
                return Unit.INSTANCE;
            }
            case 5:
                ((zo4) p1).getClass();
                s_f.invoke();
                return Unit.INSTANCE;
            case 6:
                ((zo4) p1).getClass();
                s_f.invoke();
                return Unit.INSTANCE;
            case 7: {
                Throwable error = (Throwable) p1;
                s_f.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                do6 value = (do6) p1;
                s_f.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                do6 value = (do6) p1;
                s_f.invoke();
                return Unit.INSTANCE;
            }
            case 10:
                ((Boolean) p1).booleanValue();
                s_f.invoke();
                return Unit.INSTANCE;
            case 11:
                ((Boolean) p1).booleanValue();
                s_f.invoke();
                return Unit.INSTANCE;
            case 12: {
                le8 receiver = (le8) p1;
                Object current = s_f.invoke();
                // A NaN from the action becomes 0, so the progress value set with range 0 to 1 is
                // never NaN.
                Float progress = (Float) (Float.isNaN(((Number) current).floatValue()) ? null : current);
                float progressValue = progress != null ? progress.floatValue() : 0.0f;
                ro1 range = new ro1(0.0f, 1.0f);
                androidx.compose.ui.semantics.f.j(receiver, new ml7(progressValue, range, 0));
                return Unit.INSTANCE;
            }
            case 13: {
                le8 fixed = (le8) p1;
                fixed.getClass();
                float fr = ((Number) s_f.invoke()).floatValue();
                androidx.compose.ui.semantics.f.j(fixed, new ml7(fr, new ro1(0.0f, 1.0f), 0));
                return Unit.INSTANCE;
            }
            case 14:
                ((Float) p1).floatValue();
                s_f.invoke();
                return Unit.INSTANCE;
            case 15:
                p1.getClass();
                // The argument is only null-checked; the action's own result is returned
                // unchanged.
                return s_f.invoke();
            case 16:
                ((Float) p1).floatValue();
                // The Float argument is unboxed and ignored; the action's Number is returned as a
                // float.
                return ((Number) s_f.invoke()).floatValue();
            case 17: {
                tn2 density = (tn2) p1;
                return (do6) s_f.invoke();
            }
            case 18: {
                lv2 scope = (lv2) p1;
                scope.getClass();
                float level = ((Number) s_f.invoke()).floatValue();
                // Diameter grows from 96 to 178 over the first half of the level and to 266 over the second.
                float radius = scope.n0(level <= 0.5f
                        ? coa.T(96.0f, 178.0f, fr7.b(level * 2.0f, 0.0f, 1.0f))
                        : coa.T(178.0f, 266.0f, fr7.b((level - 0.5f) * 2.0f, 0.0f, 1.0f))) / 2.0f;
                long color = AppUtils2.colorFor(level);
                long glowColor = iq1.b(color, 0.4f, 0.0f, 0.0f, 0.0f, 14);
                // scope.g() packs width in the high 32 bits and height in the low 32 as float
                // bits; halving each gives the centre.
                float cx = Float.intBitsToFloat((int) (scope.g() >> 32)) / 2.0f;
                float cy = Float.intBitsToFloat((int) (scope.g() & 4294967295L)) / 2.0f;
                f61 canvas = scope.r0().r();
                sr9 paintHolder = d82.i();
                Paint paint = (Paint) paintHolder.c;
                paint.setAntiAlias(true);
                paint.setColor(g10.L(glowColor));
                paint.setMaskFilter(new BlurMaskFilter(scope.n0(30.0f), BlurMaskFilter.Blur.NORMAL));
                // The glow is drawn 10 units below the centre and blurred by 30 units, so it shows
                // mostly under the disc.
                float glowY = scope.n0(10.0f) + cy;
                long cxBits = Float.floatToRawIntBits(cx);
                // Repacks the glow centre the same way: x in the high 32 bits, y in the low 32.
                long glowCenter = Float.floatToRawIntBits(glowY) & 4294967295L | cxBits << 32;
                float glowRadius = radius - scope.n0(5.0f);
                // The glow radius is 5 units smaller than the disc and is clamped at 0 for small
                // discs.
                canvas.n(!(glowRadius < 0.0f) ? glowRadius : p_it, glowCenter, paintHolder);
                lv2.w0(scope, color, radius,
                        (long) Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 4294967295L, null,
                        120);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.node.i drawWithContent = (androidx.compose.ui.node.i) p1;
                drawWithContent.getClass();
                // Content is drawn first, so the ring is drawn over it.
                drawWithContent.a();
                // The radius is half of zp8.d of the size, less 0.5 units, which is half the
                // 1-unit width passed to u59.
                lv2.w0(drawWithContent, AppUtils2.colorFor(((Number) s_f.invoke()).floatValue()),
                        zp8.d(drawWithContent.a.g()) / 2.0f - drawWithContent.n0(0.5f), 0L,
                        new u59(drawWithContent.n0(1.0f), 0.0f, 0, 0, null, 30), 108);
                return Unit.INSTANCE;
            }
        }
    }

}
