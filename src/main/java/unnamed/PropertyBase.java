/*
 * Base for observable properties, in which kind records which constructor ran and decides what
 * toString prints.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class PropertyBase {
    public final byte kind;
    public Object value;

    /**
     * The no-argument form stores a fresh Object, so this value equals nothing but itself.
     */
    public PropertyBase() {
        this.kind = 1;
        this.value = new Object();
    }

    public PropertyBase(Object value) {
        this.kind = 0;
        this.value = value;
    }

    public abstract void afterChange();

    public abstract void beforeChange(DataSource2 data);

    public abstract Function1 createListener(DataSource2 data);

    public abstract void notifyChanged();

    @Override
    public String toString() {
        // Kind 0 prints the value, for example "ObservableProperty(value=5)"; kind 1 falls back to
        // Object.toString.
        switch (kind) {
            case 0:
                return "ObservableProperty(value=" + value + ")";
            default:
                return super.toString();
        }
    }

    public abstract void bind(BindingGroup group);
}
