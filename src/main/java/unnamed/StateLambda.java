/*
 * A one-argument function whose behaviour is fixed by a kind byte and two zero-argument callbacks.
 * Kind 0 draws a bitmap over a whole DrawScope, kind 1 picks a callback by a Boolean argument,
 * kind 2 runs a callback and then may close a Socket, and any other kind sets a render effect on a
 * GraphicsLayerState. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1 {
    public final byte kind;
    public final Function0 action;
    public final Function0 fallbackAction;

    public StateLambda(Function0 function0, Function0 function02, byte b) {
        this.kind = b;
        this.action = function0;
        this.fallbackAction = function02;
    }

    public final Object invoke(Object p0) {
        byte kind = this.kind;
        Function0 fallbackAction = this.fallbackAction;
        Function0 action = this.action;
        // The argument type differs per kind, so a caller must pair the kind with the matching
        // argument or the cast fails.
        switch (kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) p0;
                drawScope.getClass();
                // Here fallbackAction supplies the bitmap; null skips the draw and returns Unit.
                action.invoke();
                BitmapHolder holder = (BitmapHolder) fallbackAction.invoke();
                if (holder != null) {
                    Bitmap bitmap = holder.bitmap;
                    // The size is unpacked as two floats from the high and low 32 bits, truncated
                    // to ints and repacked: a 100.7 by 50.2 scope gives (100 << 32) | 50.
                    DrawScope.drawImage$default(
                            drawScope,
                            new ImageBitmap(bitmap),
                            0L,
                            ((long) (int) Float.intBitsToFloat(
                                            (int)
                                                    (drawScope.getSizePacked() >> 32))
                                    << 32)
                                    | ((int) Float.intBitsToFloat(
                                                    (int) (drawScope.getSizePacked()
                                                            & 4294967295L))
                                            & 0xFFFFFFFFL),
                            0.0f,
                            null,
                            0,
                            998);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Boolean) p0) {
                    action.invoke();
                } else {
                    fallbackAction.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Socket socket = (Socket) p0;
                action.invoke();
                // A null fallbackAction counts as open, so the socket is closed whenever no check
                // is supplied.
                boolean isOpen = fallbackAction != null ? ((Boolean) fallbackAction.invoke()).booleanValue() : true;
                if (isOpen) {
                    socket.close();
                }
                return Unit.INSTANCE;
            }
            default: {
                GraphicsLayerState state = (GraphicsLayerState) p0;
                state.getClass();
                // fallbackAction gives a fraction turned into a color when action returns true;
                // otherwise ColorConstants.UNSPECIFIED is used.
                long color =
                        ((Boolean) action.invoke())
                                .booleanValue()
                                        ? AppUtils2.fractionToColor(((Number) fallbackAction.invoke())
                                                .floatValue())
                                        : ColorConstants.UNSPECIFIED;
                state.setRenderEffect(new RenderEffectHolder(color, 5));
                return Unit.INSTANCE;
            }
        }
    }
}
