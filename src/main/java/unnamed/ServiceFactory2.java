/*
 * Supplier whose kind byte picks which object each get call builds from two other suppliers. Kind
 * 0 builds a VariantDataSource from a Context and a VariantHolder. Every other kind builds an
 * EventStore that receives the first supplier's value and the second supplier itself.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements Supplier {
    public final byte kind;
    public final Supplier firstProvider;
    public final Supplier secondProvider;

    public ServiceFactory2(Supplier supplier, Supplier supplier2, byte b) {
        this.kind = b;
        this.firstProvider = supplier;
        this.secondProvider = supplier2;
    }

    @Override
    public final Object get() {
        byte b = this.kind;
        Supplier supplier = this.firstProvider;
        switch (b) {
            case 0:
                // This branch requires both suppliers to be InstanceHolder: the first is read
                // through its instance field and the second through get.
                return new VariantDataSource((Context) ((InstanceHolder) supplier).instance, (VariantHolder) ((InstanceHolder) this.secondProvider).get());
            default:
                EventFactory eventFactory = new EventFactory((byte) 29);
                CloudHealthGaugeFactory cloudHealthGaugeFactory = new CloudHealthGaugeFactory((byte) 28);
                Supplier supplier2 = this.secondProvider;
                // firstProvider is resolved now and cast to StoreBackend, while secondProvider is
                // passed on unresolved. A new store is built on every call.
                return new EventStore(eventFactory, cloudHealthGaugeFactory, StoreSettings.DEFAULT, (StoreBackend) supplier.get(), supplier2);
        }
    }
}
