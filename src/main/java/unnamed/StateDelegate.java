/*
 * Delegate whose getValue first writes the owner's current state into the store, then returns the
 * value held in the store's h. write maps the state through keyFactory and valueFactory. When the
 * owner's c.g() is true it calls store.f with keys from both the state's c() and e(). Otherwise it
 * calls store.g with the key from e() alone.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateDelegate implements z09 {
    public final ts9 owner;
    public final xs9 store;
    public Function1 valueFactory;
    public Function1 keyFactory;

    public StateDelegate(ts9 owner, xs9 store, Function1 valueFactory, Function1 keyFactory) {
        this.owner = owner;
        this.store = store;
        this.valueFactory = valueFactory;
        this.keyFactory = keyFactory;
    }

    public final void write(vs9 state) {
        Object current = this.keyFactory.invoke(state.e());
        boolean navigating = this.owner.c.g();
        xs9 store = this.store;
        if (navigating) {
            store.f(this.keyFactory.invoke(state.c()), current, (ef3) this.valueFactory.invoke(state));
        } else {
            store.g(current, (ef3) this.valueFactory.invoke(state));
        }
    }

    @Override
    public final Object getValue() {
        this.write(this.owner.c.f());
        return ((ct8) this.store.h).getValue();
    }
}
