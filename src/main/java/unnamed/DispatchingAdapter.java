/*
 * Implements several single-method interfaces in one class, and the kind byte picks the behavior
 * where a method has more than one. transferValue maps a double through one of six curves, and
 * invoke handles an event object in one of three ways. apply encodes a report to UTF-8 bytes
 * whatever the kind is. The static helpers each build a message and throw.
 */
package unnamed;

import java.io.EOFException;
import java.nio.charset.Charset;

public final class DispatchingAdapter implements Consumer, DoubleTransfer, PayloadTransformer, Cancellable {
    public final byte kind;

    /**
     * Appends the three objects and then i as a character, so i = 41 ends the message with ')'.
     */
    public static void throwIllegalArgumentWithSuffix(int i, String message, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).append((char) i).toString());
    }

    public static void throwIllegalArgumentAppending(int i, StringBuilder sb) {
        sb.append(i);
        String text = sb.toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwAssertion(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentConcat(String message, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateConcat(String s, Object obj, Object obj2) {
        String text = new StringBuilder(s).append(obj).append(obj2).toString();
        throw new IllegalStateException(text.toString());
    }

    public static void throwIllegalArgumentOf(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    /**
     * Both arguments are ignored; kind 29 matches no listed case, so transferValue takes its
     * default curve and invoke reaches the final cast.
     */
    public DispatchingAdapter(ListenerSource source, int i) {
        kind = 29;
    }

    public DispatchingAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public void cancel() {
    }

    @Override
    public double transferValue(double x) {
        double magnitude;
        switch (this.kind) {
            case 12: {
                magnitude = x < 0.0d ? -x : x;
                // The magnitude is mapped and copySign restores the sign of x. Below the threshold
                // the mapping is linear, and above it a power with exponent 1/2.4 (0.41667),
                // shifted and scaled. For example 0.001 gives 0.001 / 0.0774 ≈ 0.0129.
                return Math.copySign(magnitude >= 0.0031308049535603718d ? ((Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d) : (magnitude / 0.07739938080495357d), x);
            }
            case 13: {
                magnitude = x < 0.0d ? -x : x;
                // Inverts case 12: the linear branch multiplies by the constant that case 12
                // divides by, the power branch raises to 2.4, and 0.04045 is case 12's output at
                // its threshold 0.0031308. So 0.0129 maps back to 0.001.
                return Math.copySign(magnitude >= 0.04045d ? Math.pow((0.9478672985781991d * magnitude) + 0.05213270142180095d, 2.4d) : magnitude * 0.07739938080495357d, x);
            }
            case 14: {
                float[] coefficients = TransferCurves.coefficients;
                // Cases 14 to 16 and the default each pair an encode or decode helper with the
                // first or second curve.
                return TransferCurves.encodeFirst(TransferCurves.firstCurve, x);
            }
            case 15: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.decodeFirst(TransferCurves.firstCurve, x);
            }
            case 16: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.encodeSecond(TransferCurves.secondCurve, x);
            }
            default: {
                float[] coefficients = TransferCurves.coefficients;
                return TransferCurves.decodeSecond(TransferCurves.secondCurve, x);
            }
        }
    }

    @Override
    public Object apply(Object userSerializer) {
        Utf8Charsets report = (Utf8Charsets) userSerializer;
        ReportJsonTransform.INSTANCE.getClass();
        return ReportJsonEncoding.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                OwnedHandle event = (OwnedHandle) obj;
                HandleOwner owner = event.owner;
                // Sets the flag only while the event's handle is still the owner's current one and
                // the owner is tracking; events for older handles change nothing.
                if (event == owner.currentHandle && owner.tracking) {
                    owner.handleSignalled = true;
                }
                return;
            }
            case 1: {
                OwnerEvent state = (OwnerEvent) obj;
                OutputHolder output = state.source.output;
                if (output != null) {
                    RendererBase renderer = (TargetRenderer) output.target;
                    RendererDecoder decoder;
                    // The decoder is read while holding the renderer's lock and used after the
                    // lock is released.
                    synchronized (renderer.lock) {
                        decoder = renderer.decoder;
                    }
                    if (decoder != null) {
                        decoder.parameters.getClass();
                    }
                }
                return;
            }
            case 27:
                ((SourceListener) obj).getClass();
                return;
            case 28:
                ((SourceListener) obj).getClass();
                return;
        }
        ((SourceListener) obj).getClass();
    }

    /**
     * Throws a checked EOFException from a method without a throws clause by passing it through
     * rethrow's unchecked cast.
     */
    public static void throwEof() {
        try {
            throw new EOFException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static void throwIllegalState(int errorCode, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(errorCode).toString().toString());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
