/*
 * Maps a stored byte code to one event object and hands it to a callback, returning Unit. Codes 0
 * to 6 and 9 to 28 pass the matching singleton INSTANCE, codes 7 and 8 build an
 * IndexedInvokerEvent, and every other code goes to InvokerEvent29. The callback runs exactly once
 * per invoke. Because the byte is fixed at construction, one invoker always sends the same event
 * choice.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EventCallbackInvoker implements Function0 {
    /**
     * The byte ranges over -128..127, and only 0..28 select a specific branch.
     */
    public final byte mode;
    public final Function1 callback;

    public EventCallbackInvoker(Function1 callback, byte mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // There is no case for 29: that code reaches default, along with any negative code or any
        // code above 28.
        switch (this.mode) {
            case 0:
                this.callback.invoke(InvokerEvent0.INSTANCE);
                break;
            case 1:
                this.callback.invoke(InvokerEvent1.INSTANCE);
                break;
            case 2:
                this.callback.invoke(InvokerEvent2.INSTANCE);
                break;
            case 3:
                this.callback.invoke(InvokerEvent3.INSTANCE);
                break;
            case 4:
                this.callback.invoke(InvokerEvent4.INSTANCE);
                break;
            case 5:
                this.callback.invoke(InvokerEvent5.INSTANCE);
                break;
            case 6:
                this.callback.invoke(InvokerEvent6.INSTANCE);
                break;
            // Codes 7 and 8 map to indices 1 and 0, the reverse of their order here. A new
            // IndexedInvokerEvent is made on every call, so successive events are distinct
            // objects.
            case 7:
                this.callback.invoke(new IndexedInvokerEvent(1));
                break;
            case 8:
                this.callback.invoke(new IndexedInvokerEvent(0));
                break;
            case 9:
                this.callback.invoke(InvokerEvent9.INSTANCE);
                break;
            case 10:
                this.callback.invoke(InvokerEvent10.INSTANCE);
                break;
            case 11:
                this.callback.invoke(InvokerEvent11.INSTANCE);
                break;
            case 12:
                this.callback.invoke(InvokerEvent12.INSTANCE);
                break;
            case 13:
                this.callback.invoke(InvokerEvent13.INSTANCE);
                break;
            case 14:
                this.callback.invoke(InvokerEvent14.INSTANCE);
                break;
            case 15:
                this.callback.invoke(InvokerEvent15.INSTANCE);
                break;
            case 16:
                this.callback.invoke(InvokerEvent16.INSTANCE);
                break;
            case 17:
                this.callback.invoke(InvokerEvent17.INSTANCE);
                break;
            case 18:
                this.callback.invoke(InvokerEvent18.INSTANCE);
                break;
            case 19:
                this.callback.invoke(InvokerEvent19.INSTANCE);
                break;
            case 20:
                this.callback.invoke(InvokerEvent20.INSTANCE);
                break;
            case 21:
                this.callback.invoke(InvokerEvent21.INSTANCE);
                break;
            case 22:
                this.callback.invoke(InvokerEvent22.INSTANCE);
                break;
            case 23:
                this.callback.invoke(InvokerEvent23.INSTANCE);
                break;
            case 24:
                this.callback.invoke(InvokerEvent24.INSTANCE);
                break;
            case 25:
                this.callback.invoke(InvokerEvent25.INSTANCE);
                break;
            case 26:
                this.callback.invoke(InvokerEvent26.INSTANCE);
                break;
            case 27:
                this.callback.invoke(InvokerEvent27.INSTANCE);
                break;
            case 28:
                this.callback.invoke(InvokerEvent28.INSTANCE);
                break;
            // Example: mode 29 and mode -1 both send InvokerEvent29.INSTANCE.
            default:
                this.callback.invoke(InvokerEvent29.INSTANCE);
                break;
        }
        // The callback's return value is dropped.
        return Unit.INSTANCE;
    }
}
