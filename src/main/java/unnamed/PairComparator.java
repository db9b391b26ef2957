package unnamed;

import java.util.Comparator;

// On a tie of the first comparator, the second one compares the nodes' c fields.
public final class PairComparator implements Comparator {
    public final Comparator l;
    public final Comparator r;

    public PairComparator(Comparator first, Comparator second) {
        this.l = first;
        this.r = second;
    }

    @Override
    public final int compare(Object first, Object second) {
        int i = this.l.compare(first, second);
        if (i != 0) {
            return i;
        }
        // Reached only on a tie. Both arguments must then be androidx.compose.ui.semantics.c
        // instances, or the casts throw ClassCastException.
        return this.r.compare(((androidx.compose.ui.semantics.c) first).c, ((androidx.compose.ui.semantics.c) second).c);
    }
}
