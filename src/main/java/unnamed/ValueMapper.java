/*
 * Declares a value getter, four int-to-int methods and one long-to-LayoutResult method.
 */
package unnamed;

public interface ValueMapper {

    Object getValue();

    int toIndex(int value);

    int scale(int value);

    int offset(int value);

    int reverse(int value);

    LayoutResult toDuration(long value);

}
