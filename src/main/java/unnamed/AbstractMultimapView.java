/*
 * Gives a multimap view lazily created, cached map and values views, and bases equality, hash code
 * and text form on the map view. Subclasses supply createAsMap and createKeySet; asMap calls
 * createAsMap on first use and then keeps returning that result.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimapView implements MultimapView {

    /**
     * Each cached view stays null until its first request and then holds the created instance.
     */
    public transient Map asMapView;
    public transient Set keySetView;
    public transient Collection valuesView;

    public AbstractMultimapView() {
    }

    public AbstractMultimapView(int ignored) {
    }

    public abstract Map createAsMap();

    public abstract Set createKeySet();

    @Override
    public Map asMap() {
        Map result = this.asMapView;
        // Only the first call builds the map view; later calls return the same instance.
        if (result == null) {
            result = createAsMap();
            this.asMapView = result;
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Any MultimapView can compare equal, whatever its class, as long as its asMap result
        // equals this one's.
        if (object instanceof MultimapView) {
            MultimapView multimapView = (MultimapView) object;
            return asMap().equals(multimapView.asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asMap().hashCode();
    }

    @Override
    public final String toString() {
        return asMap().toString();
    }

    @Override
    public Collection values() {
        Collection collection = this.valuesView;
        if (collection == null) {
            collection = new com.google.common.collect.l(this, (byte) 0);
            this.valuesView = collection;
        }
        return collection;
    }
}
