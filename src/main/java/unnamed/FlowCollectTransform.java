/*
 * Adapts a source flow into an event flow. Collecting it subscribes to the source through a
 * DataStoreFlowCollector that pairs the downstream collector with the data store. The byte id
 * fixed at construction picks which collector variant is built, so one class serves several
 * transformations over the same source and store.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.rentavo.data.manager.AppDataStore;

public final class FlowCollectTransform implements EventFlow {
    public final byte $id;
    public final AppDataStore dataStore;
    public final FlowSource source;

    public FlowCollectTransform(FlowSource source, AppDataStore dataStore, byte id) {
        super();
        this.$id = id;
        this.source = source;
        this.dataStore = dataStore;
    }

    @Override
    public final Object collect(FlowValueCollector collector, ResumableCallback cb) {
        Object collect;
        Object collect2;
        Object collect3;
        Object collect4;
        Object collect5;
        // Ids 0, 1 and 2 are passed to the collector unchanged. Id 3 builds the collector with 4,
        // and any other id builds it with 5.
        switch ($id) {
            case 0: {
                collect5 = source.collect(new DataStoreFlowCollector(collector, dataStore, (byte) 0), cb);
                // A COROUTINE_SUSPENDED marker from the source is returned as is, so the caller
                // suspends. Any other result means collection has finished, and that is reported
                // as Unit.
                return CoroutineSingletons.COROUTINE_SUSPENDED == collect5 ? collect5 : Unit.INSTANCE;
            }
            case 1: {
                collect4 = source.collect(new DataStoreFlowCollector(collector, dataStore, (byte) 1), cb);
                return CoroutineSingletons.COROUTINE_SUSPENDED == collect4 ? collect4 : Unit.INSTANCE;
            }
            case 2: {
                collect3 = source.collect(new DataStoreFlowCollector(collector, dataStore, (byte) 2), cb);
                return CoroutineSingletons.COROUTINE_SUSPENDED == collect3 ? collect3 : Unit.INSTANCE;
            }
            case 3: {
                collect2 = source.collect(new DataStoreFlowCollector(collector, dataStore, (byte) 4), cb);
                return CoroutineSingletons.COROUTINE_SUSPENDED == collect2 ? collect2 : Unit.INSTANCE;
            }
            default: {
                collect = source.collect(new DataStoreFlowCollector(collector, dataStore, (byte) 5), cb);
                return CoroutineSingletons.COROUTINE_SUSPENDED == collect ? collect : Unit.INSTANCE;
            }
        }
    }
}
