/*
 * Kotlin one-argument function that converts its argument to an int, reads that element of the
 * list, discards it and returns null. Every kind value runs the same code, including values
 * outside 0 to 12. The only visible effect is therefore the List.get call, which for standard
 * lists throws on an out-of-range index.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexFunction implements Function1 {
    public final byte kind;
    public final List list;

    public ListIndexFunction(List list, byte kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a Number, or the cast throws ClassCastException; intValue truncates
                // fractions, so 2.7 reads index 2.
                this.list.get(((Number) obj).intValue());
                return null;
            case 1:
                this.list.get(((Number) obj).intValue());
                return null;
            case 2:
                this.list.get(((Number) obj).intValue());
                return null;
            case 3:
                this.list.get(((Number) obj).intValue());
                return null;
            case 4:
                this.list.get(((Number) obj).intValue());
                return null;
            case 5:
                this.list.get(((Number) obj).intValue());
                return null;
            case 6:
                this.list.get(((Number) obj).intValue());
                return null;
            case 7:
                this.list.get(((Number) obj).intValue());
                return null;
            case 8:
                this.list.get(((Number) obj).intValue());
                return null;
            case 9:
                this.list.get(((Number) obj).intValue());
                return null;
            case 10:
                this.list.get(((Number) obj).intValue());
                return null;
            case 11:
                this.list.get(((Number) obj).intValue());
                return null;
            case 12:
                this.list.get(((Number) obj).intValue());
                return null;
            // Negative kinds and kinds above 12 land here and behave exactly like the listed
            // cases.
            default:
                this.list.get(((Number) obj).intValue());
                return null;
        }
    }
}
