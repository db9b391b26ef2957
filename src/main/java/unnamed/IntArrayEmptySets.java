package unnamed;

import java.util.Set;

public abstract class IntArrayEmptySets {

    public static Set<int[]> getEmptyIntArraySet() {
        return SetFactory.createSet();
    }
}
