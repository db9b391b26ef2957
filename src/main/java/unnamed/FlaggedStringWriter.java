/*
 * Axis writer that passes an object's toString text and the stored flag to a StringSink; a null
 * value writes nothing.
 */
package unnamed;

public final class FlaggedStringWriter extends Axis {
    public final boolean flag;

    public FlaggedStringWriter(boolean flag) {
        super();
        this.flag = flag;
    }

    @Override // unnamed.Axis
    public final void write(StringSink stringSink, Object obj) {
        if (obj == null) {
            return;
        }
        stringSink.write(obj.toString(), null, this.flag);
    }
}
