/*
 * Grows an array stored in a reflected field. Each method reads the current array, allocates a
 * larger one of the field's component type, copies the old and new elements, and writes it back.
 * appendList adds the new elements after the existing ones; appendCollection adds them before.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ReflectiveArrayAppender extends FilterConfig {
    public final void appendList(List<?> list) {
        Object[] current = (Object[]) readValue();
        // A null array counts as empty, so the result holds just the new elements.
        int length = current == null ? 0 : current.length;
        Object[] grown = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), list.size() + length);
        if (current != null) {
            System.arraycopy(current, 0, grown, 0, current.length);
        }
        Iterator<?> it = list.iterator();
        while (it.hasNext()) {
            // For example, with 3 existing and 2 new elements, the new ones land at indices 3 and
            // 4. An element of the wrong type throws ArrayStoreException.
            grown[length] = it.next();
            length++;
        }
        writeValue(grown);
    }

    public final void appendCollection(Collection<?> collection) {
        Object[] current = (Object[]) readValue();
        int i = 0;
        int length = current == null ? 0 : current.length;
        Object[] grown = (Object[]) Array.newInstance(((Field) this.field).getType().getComponentType(), collection.size() + length);
        // New elements go first, existing ones are shifted behind them.
        if (current != null) {
            // For example, with 2 new and 3 existing elements, the existing ones move to indices 2
            // to 4.
            System.arraycopy(current, 0, grown, collection.size(), current.length);
        }
        for (Object obj : collection) {
            grown[i] = obj;
            i++;
        }
        writeValue(grown);
    }

    public ReflectiveArrayAppender(Object first, Object second, Object third, byte variant) {
        super(first, second, third, variant);
    }
}
